/*
 * Holds an int state, four Ballerina maps and two strings as public fields.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$6Frame {
    public int state;
    public MapValue _0;
    public MapValue _1;
    public MapValue _3;
    public String _5;
    public MapValue _6;
    public String _8;
}
