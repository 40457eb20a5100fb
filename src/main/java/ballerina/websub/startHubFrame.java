package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code startHubFrame} holds the saved locals of a suspended commons.startHub call and its resume
 * point.
 */
public class startHubFrame {
    public int state;
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public String _3;
    public boolean _syn2;
    public String _4;
    public boolean _syn3;
    public String _5;
    public boolean _syn4;
    public MapValue _6;
    public boolean _syn5;
    public String _7;
    public MapValue _8;
    public boolean _9;
}
