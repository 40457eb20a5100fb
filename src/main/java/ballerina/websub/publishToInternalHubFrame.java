/*
 * Keeps the saved locals of a suspended publishToInternalHub call, including a MapValue and a
 * HandleValue, with an int resume point.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code publishToInternalHubFrame} represents a call frame for an asynchronous method invocation
 * generated from function publishToInternalHub.
 */
public class publishToInternalHubFrame {

    public Object _0;
    public String _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public HandleValue _4;

    /**
     * Resume point, 0 until assigned.
     */
    public int state;

}
