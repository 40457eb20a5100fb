/*
 * Plain holder with public mutable fields and no behaviour, one typed field per saved local,
 * following the save-and-restore pattern the HubService resources show with their frames.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code Hub_stopFrame} holds the saved locals of a suspended $value$Hub.stop call and its resume point.
 */
public class Hub_stopFrame {
    /**
     * As in the HubService frames, this is the switch case the resumed call re-enters.
     */
    public int state;
    public Object _1;
    public Object _2;
    public ObjectValue _3;
    public String _5;
    public Object _7;
    public boolean _10;
    public boolean _11;
    public boolean _18;
    public boolean _20;
    public ArrayValue _22;
    public long _24;
    public ErrorValue _25;
    public long _27;
    public ErrorValue _28;
    public long _30;
    public String _32;
    public MapValue _33;
    public MapValue _34;
    public Object _36;
    public String _39;
    public Object _41;
    public String _43;
    public MapValue _44;
    public MapValue _45;
    public Object _47;
    public ErrorValue _48;
    public String _51;
    public Object _53;
    public String _55;
    public MapValue _56;
    public MapValue _57;
    public Object _59;
    public ErrorValue _60;
    public String _63;
    public Object _65;
}
