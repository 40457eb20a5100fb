/*
 * Plain holder with public fields: int state, five Ballerina maps and three strings; no methods.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$11Frame {
    public int state;
    public MapValue _0;
    public MapValue _1;
    public MapValue _3;
    public String _5;
    public MapValue _6;
    public String _8;
    public MapValue _9;
    public String _11;
}
