/*
 * Plain holder: int state, two maps, an Object, a boolean, a string.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$12Frame {
    public int state;
    public MapValue _0;
    public MapValue _1;
    public Object _3;
    public boolean _4;
    public String _6;
}
