package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code Detail__init_Frame} holds the saved locals of a suspended $value$Detail.Detail__init_ call and its resume point.
 */
public class Detail__init_Frame {
    public int state;
    public Object _1;
    public MapValue $__self;
}
