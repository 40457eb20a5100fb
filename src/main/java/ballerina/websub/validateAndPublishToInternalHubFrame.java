package ballerina.websub;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code validateAndPublishToInternalHubFrame} holds the saved locals of a suspended natives.validateAndPublishToInternalHub call and its resume point.
 */
public class validateAndPublishToInternalHubFrame {
    public int state;
    public Object _0;
    public String _1;
    public String _2;
    public MapValue _3;
    public HandleValue _5;
    public HandleValue _7;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
}
