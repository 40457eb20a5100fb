package ballerina.websub;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code Caller_$__init$Frame} holds the saved locals of a suspended $value$Caller.$__init$ call and its resume point.
 */
public class Caller_$__init$Frame {
    public int state;
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
}
