package ballerina.websub;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.HandleValue;

/**
 * {@code Hub_getSubscribersFrame} holds the saved locals of a suspended $value$Hub.getSubscribers call and its resume point.
 */
public class Hub_getSubscribersFrame {
    public int state;
    public ArrayValue _1;
    public String _2;
    public HandleValue _5;
    public boolean _syn0;
}
