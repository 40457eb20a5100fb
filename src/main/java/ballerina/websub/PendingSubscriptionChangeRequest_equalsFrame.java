package ballerina.websub;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code PendingSubscriptionChangeRequest_equalsFrame} holds the saved locals of a suspended $value$PendingSubscriptionChangeRequest.equals call and its resume point.
 */
public class PendingSubscriptionChangeRequest_equalsFrame {
    public int state;
    public boolean _1;
    public ObjectValue _2;
    public boolean _3;
    public boolean _4;
    public String _5;
    public String _7;
    public String _8;
    public String _10;
    public boolean _11;
    public String _12;
    public String _14;
    public String _15;
    public String _17;
    public String _21;
    public String _23;
    public String _24;
    public String _26;
    public boolean _syn0;
}
