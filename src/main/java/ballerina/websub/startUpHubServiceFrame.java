package ballerina.websub;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code startUpHubServiceFrame} holds the saved locals of a suspended natives.startUpHubService call and its resume point.
 */
public class startUpHubServiceFrame {
    public int state;
    public Object _0;
    public String _1;
    public String _2;
    public String _3;
    public boolean _4;
    public String _5;
    public ObjectValue _6;
    public HandleValue _8;
    public HandleValue _10;
    public HandleValue _12;
    public HandleValue _15;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public boolean _syn3;
    public boolean _syn4;
    public boolean _syn5;
}
