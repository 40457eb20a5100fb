package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code Hub_removeSubscriptionFrame} holds the saved locals of a suspended $value$Hub.removeSubscription call and its resume point.
 */
public class Hub_removeSubscriptionFrame {
    public int state;
    public Object _1;
    public String _2;
    public String _3;
    public Object _6;
    public String _8;
    public MapValue _9;
    public String _13;
    public String _16;
    public boolean _syn0;
    public boolean _syn1;
}
