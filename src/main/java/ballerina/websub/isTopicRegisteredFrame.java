/*
 * Keeps the saved locals of a suspended isTopicRegistered call, including one HandleValue,
 * alongside its resume point.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.HandleValue;

/**
 * {@code isTopicRegisteredFrame} represents a call frame for an asynchronous method invocation
 * generated from function isTopicRegistered.
 */
public class isTopicRegisteredFrame {

    public boolean _0;
    public String _1;
    public boolean _syn0;
    public HandleValue _3;

    /**
     * Resume point, 0 until assigned.
     */
    public int state;

}
