/*
 * Holds an int state, three Ballerina maps and one string.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$18Frame {
    public int state;
    public MapValue _0;
    public MapValue _1;
    public MapValue _3;
    public String _5;
}
