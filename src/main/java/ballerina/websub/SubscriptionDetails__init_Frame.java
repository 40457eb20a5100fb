package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code SubscriptionDetails__init_Frame} holds the saved locals of a suspended $value$SubscriptionDetails.SubscriptionDetails__init_ call and its resume point.
 */
public class SubscriptionDetails__init_Frame {
    public int state;
    public Object _1;
    public String _2;
    public String _4;
    public String _5;
    public String _7;
    public String _8;
    public String _10;
    public long _11;
    public String _13;
    public long _14;
    public String _16;
    public MapValue $__self;
}
