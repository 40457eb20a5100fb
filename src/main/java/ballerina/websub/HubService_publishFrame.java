package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code HubService_publishFrame} holds the saved locals of a suspended $value$HubService.publish
 * call and its resume point.
 */
public class HubService_publishFrame {
    public int state;
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public String _3;
    public String _4;
    public String _5;
    public MapValue _6;
    public Object _7;
    public ObjectValue _8;
    public Object _9;
    public String _10;
    public MapValue _11;
}
