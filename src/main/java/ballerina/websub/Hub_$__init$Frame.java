package ballerina.websub;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code Hub_$__init$Frame} holds the saved locals of a suspended $value$Hub.$__init$ call and its resume point.
 */
public class Hub_$__init$Frame {
    public int state;
    public Object _1;
    public String _2;
    public String _3;
    public ObjectValue _4;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
}
