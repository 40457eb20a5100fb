package ballerina.websub;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code respondWithStatusFrame} holds the saved locals of a suspended hub_service.respondWithStatus
 * call and its resume point.
 */
public class respondWithStatusFrame {
    public int state;
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public long _2;
    public boolean _syn1;
    public String _3;
    public boolean _syn2;
    public ObjectValue _4;
    public Object _5;
}
