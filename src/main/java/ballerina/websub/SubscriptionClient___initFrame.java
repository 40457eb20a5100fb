/*
 * A plain data holder with public, mutable fields and no behaviour of its own. The resumable code
 * that owns it writes and reads every field directly, so each field's type has to match the local
 * it saves.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code SubscriptionClient___initFrame} holds the saved locals of a suspended $value$SubscriptionClient.__init call and its resume point.
 */
public class SubscriptionClient___initFrame {
    public int state;
    public Object _1;
    public String _2;
    public Object _3;
    public Object _5;
    public String _8;
    public ObjectValue _9;
    public String _12;
    public String _14;
    public Object _16;
    public String _19;
    public Object _20;
    public Object _21;
    public Object _24;
    public boolean _25;
    public Object _26;
    public boolean _30;
    public MapValue _32;
    public MapValue _36;
    public String _38;
    public String _41;
    public boolean _syn0;
    public boolean _syn1;
}
