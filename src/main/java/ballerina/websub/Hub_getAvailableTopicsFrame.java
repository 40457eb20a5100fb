package ballerina.websub;

import org.ballerinalang.jvm.values.ArrayValue;

/**
 * {@code Hub_getAvailableTopicsFrame} holds the saved locals of a suspended $value$Hub.getAvailableTopics call and its resume point.
 */
public class Hub_getAvailableTopicsFrame {
    public int state;
    public ArrayValue _1;
}
