package ballerina.websub;

/**
 * {@code unregisterTopicFrame} holds the saved locals of a suspended commons.unregisterTopic call and
 * its resume point.
 */
public class unregisterTopicFrame {
    public int state;
    public Object _0;
    public String _1;
    public boolean _syn0;
    public Object _3;
    public boolean _4;
}
