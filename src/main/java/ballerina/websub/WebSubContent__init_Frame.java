package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code WebSubContent__init_Frame} holds the saved locals of a suspended $value$WebSubContent.WebSubContent__init_ call and its resume point.
 */
public class WebSubContent__init_Frame {
    public int state;
    public Object _1;
    public Object _2;
    public String _3;
    public String _5;
    public String _6;
    public String _8;
    public MapValue $__self;
}
