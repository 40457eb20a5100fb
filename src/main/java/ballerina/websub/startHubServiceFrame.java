package ballerina.websub;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code startHubServiceFrame} holds the saved locals of a suspended hub_configuration.startHubService call and its resume point.
 */
public class startHubServiceFrame {
    public int state;
    public Object _0;
    public ObjectValue _1;
    public Object _2;
    public Object _3;
    public ObjectValue _5;
    public Object _8;
    public boolean _9;
    public Object _10;
    public boolean _13;
    public ErrorValue _15;
    public Object _20;
    public Object _21;
    public Object _25;
    public boolean _26;
    public Object _27;
    public boolean _30;
    public ErrorValue _32;
    public boolean _syn0;
}
