package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code buildSubscriptionChangeRequestFrame} holds the saved locals of a suspended
 * subscriber_client.buildSubscriptionChangeRequest call and its resume point.
 */
public class buildSubscriptionChangeRequestFrame {
    public int state;
    public ObjectValue _0;
    public String _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public Object _4;
    public String _5;
}
