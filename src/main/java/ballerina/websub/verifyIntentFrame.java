package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code verifyIntentFrame} holds the saved locals of a suspended hub_service.verifyIntent call and
 * its resume point.
 */
public class verifyIntentFrame {
    public int state;
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public long _3;
    public boolean _syn2;
    public String _4;
    public boolean _syn3;
    public String _5;
    public String _6;
    public String _7;
    public String _8;
    public String _9;
    public ObjectValue _10;
    public Object _11;
    public boolean _12;
    public boolean _13;
    public MapValue _14;
}
