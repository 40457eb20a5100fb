/*
 * Holds an int state, an Object and the MapValue named $__self.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

public class $anonType$41__init_Frame {
    public int state;
    public Object _1;
    public MapValue $__self;
}
