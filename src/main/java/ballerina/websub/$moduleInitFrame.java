/*
 * Holds an int state, an Object named _ret and a boolean.
 */
package ballerina.websub;

public class $moduleInitFrame {
    public int state;
    public Object _ret;
    public boolean _0;
}
