package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code TopicRegistration__init_Frame} holds the saved locals of a suspended $value$TopicRegistration.TopicRegistration__init_ call and its resume point.
 */
public class TopicRegistration__init_Frame {
    public int state;
    public Object _1;
    public String _2;
    public String _4;
    public MapValue $__self;
}
