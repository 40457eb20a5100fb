package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code SubscriptionChangeRequest__init_Frame} holds the saved locals of a suspended $value$SubscriptionChangeRequest.SubscriptionChangeRequest__init_ call and its resume point.
 */
public class SubscriptionChangeRequest__init_Frame {
    public int state;
    public Object _1;
    public String _2;
    public String _4;
    public String _5;
    public String _7;
    public long _8;
    public String _10;
    public String _11;
    public String _13;
    public MapValue $__self;
}
