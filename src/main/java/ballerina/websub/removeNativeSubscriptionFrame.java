/*
 * Typed public slots, two flag pairs and an integer state, shaped like the frames saved on a
 * strand.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.HandleValue;

public class removeNativeSubscriptionFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public HandleValue _4;
    public HandleValue _6;
    public int state;
}
