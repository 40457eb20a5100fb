package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code HubService_subscriptionFrame} holds the saved locals of a suspended
 * $value$HubService.subscription call and its resume point.
 */
public class HubService_subscriptionFrame {
    public int state;
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public MapValue _3;
    public String _4;
    public String _5;
    public String _6;
    public String _7;
    public String _8;
    public long _9;
    public boolean _10;
    public String _11;
    public ObjectValue _12;
    public Object _13;
}
