package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code RemotePublishConfig__init_Frame} holds the saved locals of a suspended $value$RemotePublishConfig.RemotePublishConfig__init_ call and its resume point.
 */
public class RemotePublishConfig__init_Frame {
    public int state;
    public Object _1;
    public boolean _2;
    public String _4;
    public Object _5;
    public Object _6;
    public String _7;
    public String _9;
    public MapValue $__self;
}
