package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code SubscriberListenerConfiguration__init_Frame} holds the saved locals of a suspended $value$SubscriberListenerConfiguration.SubscriberListenerConfiguration__init_ call and its resume point.
 */
public class SubscriberListenerConfiguration__init_Frame {
    public int state;
    public Object _1;
    public String _2;
    public String _4;
    public Object _5;
    public Object _6;
    public String _8;
    public Object _9;
    public Object _10;
    public String _12;
    public MapValue $__self;
}
