package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code ExtensionConfig__init_Frame} holds the saved locals of a suspended $value$ExtensionConfig.ExtensionConfig__init_ call and its resume point.
 */
public class ExtensionConfig__init_Frame {
    public int state;
    public Object _1;
    public Object _2;
    public Object _3;
    public String _4;
    public String _6;
    public Object _7;
    public Object _8;
    public String _10;
    public Object _11;
    public Object _12;
    public String _14;
    public Object _15;
    public Object _16;
    public String _18;
    public Object _19;
    public Object _20;
    public String _22;
    public MapValue $__self;
}
