package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code SubscriptionChangeResponse__init_Frame} holds the saved locals of a suspended $value$SubscriptionChangeResponse.SubscriptionChangeResponse__init_ call and its resume point.
 */
public class SubscriptionChangeResponse__init_Frame {
    public int state;
    public Object _1;
    public String _2;
    public String _4;
    public String _5;
    public String _7;
    public MapValue $__self;
}
