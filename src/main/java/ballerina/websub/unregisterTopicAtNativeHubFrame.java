package ballerina.websub;

import org.ballerinalang.jvm.values.HandleValue;

/**
 * {@code unregisterTopicAtNativeHubFrame} holds the saved locals of a suspended natives.unregisterTopicAtNativeHub call and its resume point.
 */
public class unregisterTopicAtNativeHubFrame {
    public int state;
    public Object _0;
    public String _1;
    public HandleValue _3;
    public boolean _syn0;
}
