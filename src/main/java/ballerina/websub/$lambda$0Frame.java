/*
 * Holds an int state, a map, an Object, a boolean and six strings, all public.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

public class $lambda$0Frame {
    public int state;
    public String _0;
    public MapValue _1;
    public boolean _syn0;
    public String _2;
    public String _3;
    public String _5;
    public Object _6;
    public String _7;
    public String _8;
}
