package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code HubStartedUpError__init_Frame} holds the saved locals of a suspended $value$HubStartedUpError.HubStartedUpError__init_ call and its resume point.
 */
public class HubStartedUpError__init_Frame {
    public int state;
    public Object _1;
    public String _2;
    public String _4;
    public Object _5;
    public Object _6;
    public String _8;
    public MapValue $__self;
}
