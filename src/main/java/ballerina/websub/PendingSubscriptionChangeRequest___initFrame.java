package ballerina.websub;

/**
 * {@code PendingSubscriptionChangeRequest___initFrame} holds the saved locals of a suspended $value$PendingSubscriptionChangeRequest.__init call and its resume point.
 */
public class PendingSubscriptionChangeRequest___initFrame {
    public int state;
    public Object _1;
    public String _2;
    public String _3;
    public String _4;
    public String _7;
    public String _10;
    public String _13;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
}
