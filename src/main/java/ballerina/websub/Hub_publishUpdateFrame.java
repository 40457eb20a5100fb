/*
 * Plain holder with public mutable fields and no behaviour, one field per saved local, typed to
 * match it. The HubService frames show the pattern: a resource copies its locals into a frame at a
 * yield and reads them back on resume, so these fields must stay in step with the locals the
 * method saves.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code Hub_publishUpdateFrame} holds the saved locals of a suspended $value$Hub.publishUpdate call and its resume point.
 */
public class Hub_publishUpdateFrame {
    /**
     * In the HubService frames this field holds the switch case to re-enter, and that case re-runs
     * the call that yielded.
     */
    public int state;
    public Object _1;
    public String _2;
    public Object _3;
    public Object _4;
    public Object _6;
    public String _7;
    public String _9;
    public String _10;
    public boolean _11;
    public ErrorValue _12;
    public String _14;
    public MapValue _15;
    public MapValue _16;
    public String _18;
    public Object _19;
    public String _20;
    public String _22;
    public Object _24;
    public MapValue _26;
    public MapValue _27;
    public boolean _30;
    public Object _32;
    public ObjectValue _33;
    public ArrayValue _35;
    public String _37;
    public Object _38;
    public Object _39;
    public String _42;
    public boolean _43;
    public String _45;
    public String _48;
    public boolean _49;
    public String _51;
    public String _53;
    public boolean _54;
    public Object _55;
    public String _57;
    public String _59;
    public boolean _60;
    public Object _61;
    public String _63;
    public String _65;
    public String _66;
    public String _68;
    public String _69;
    public String _71;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
}
