/*
 * Plain holder: int state, three Ballerina maps and three strings, all public.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$0Frame {
    public int state;
    public MapValue _0;
    public MapValue _1;
    public MapValue _3;
    public String _7;
    public String _10;
    public String _13;
}
