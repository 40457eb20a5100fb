package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code SubscriptionClient_unsubscribeFrame} holds the saved locals of a suspended $value$SubscriptionClient.unsubscribe call and its resume point.
 */
public class SubscriptionClient_unsubscribeFrame {
    public int state;
    public Object _1;
    public MapValue _2;
    public ObjectValue _3;
    public String _6;
    public ObjectValue _7;
    public String _8;
    public Object _11;
    public String _13;
    public long _16;
    public Object _17;
    public String _19;
    public String _21;
    public String _23;
    public String _24;
    public boolean _syn0;
}
