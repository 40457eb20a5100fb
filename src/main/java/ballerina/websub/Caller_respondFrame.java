package ballerina.websub;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code Caller_respondFrame} holds the saved locals of a suspended $value$Caller.respond call and its resume point.
 */
public class Caller_respondFrame {
    public int state;
    public Object _1;
    public Object _2;
    public Object _4;
    public ObjectValue _5;
    public String _7;
    public boolean _syn0;
}
