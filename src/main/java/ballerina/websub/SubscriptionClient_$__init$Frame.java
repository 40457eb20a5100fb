package ballerina.websub;

/**
 * {@code SubscriptionClient_$__init$Frame} holds the saved locals of a suspended $value$SubscriptionClient.$__init$ call and its resume point.
 */
public class SubscriptionClient_$__init$Frame {
    public int state;
    public Object _1;
    public String _2;
    public Object _3;
    public Object _5;
    public Object _6;
    public Object _7;
    public String _9;
    public boolean _syn0;
    public boolean _syn1;
}
