/*
 * Public-field holder: int state, three maps, a Ballerina array, two longs and five strings, all
 * starting at Java defaults.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$44Frame {
    public int state;
    public MapValue _0;
    public MapValue _1;
    public MapValue _3;
    public ArrayValue _5;
    public long _6;
    public String _7;
    public long _8;
    public String _10;
    public String _13;
    public String _16;
    public String _19;
}
