package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code SubscriberDetails__init_Frame} holds the saved locals of a suspended $value$SubscriberDetails.SubscriberDetails__init_ call and its resume point.
 */
public class SubscriberDetails__init_Frame {
    public int state;
    public Object _1;
    public String _2;
    public String _4;
    public long _5;
    public String _7;
    public long _8;
    public String _10;
    public MapValue $__self;
}
