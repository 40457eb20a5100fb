package ballerina.websub;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code Hub_registerTopicFrame} holds the saved locals of a suspended $value$Hub.registerTopic call and its resume point.
 */
public class Hub_registerTopicFrame {
    public int state;
    public Object _1;
    public String _2;
    public boolean _4;
    public ErrorValue _5;
    public String _7;
    public MapValue _8;
    public MapValue _9;
    public String _11;
    public Object _12;
    public String _13;
    public String _15;
    public Object _17;
    public boolean _syn0;
}
