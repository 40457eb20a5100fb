package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code SubscriberServiceConfiguration__init_Frame} holds the saved locals of a suspended $value$SubscriberServiceConfiguration.SubscriberServiceConfiguration__init_ call and its resume point.
 */
public class SubscriberServiceConfiguration__init_Frame {
    public int state;
    public Object _1;
    public boolean _2;
    public String _4;
    public boolean _5;
    public String _7;
    public MapValue $__self;
}
