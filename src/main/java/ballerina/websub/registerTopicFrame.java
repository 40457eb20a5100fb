/*
 * A mutable record of typed public slots, including boolean _syn pairs, plus an integer state, in
 * the same layout as the frames that resumable functions push onto a strand.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ErrorValue;

public class registerTopicFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public boolean _2;
    public boolean _syn1;
    public Object _4;
    public Object _5;
    public Object _9;
    public boolean _10;
    public Object _11;
    public boolean _14;
    public ErrorValue _16;
    public boolean _21;
    public String _27;
    public int state;
}
