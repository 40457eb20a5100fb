/*
 * Public slots plus an integer state, shaped like the resume frames pushed onto a strand.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.HandleValue;

public class registerTopicAtNativeHubFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public HandleValue _3;
    public int state;
}
