package ballerina.websub;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code Caller___initFrame} holds the saved locals of a suspended $value$Caller.__init call and its resume point.
 */
public class Caller___initFrame {
    public int state;
    public Object _1;
    public ObjectValue _2;
    public String _5;
    public boolean _syn0;
}
