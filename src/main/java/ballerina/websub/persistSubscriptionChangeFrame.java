/*
 * Keeps the saved locals of a suspended persistSubscriptionChange call, with an int resume point.
 * The fields include ObjectValue and ErrorValue slots, so objects and errors can be held across
 * the suspension.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code persistSubscriptionChangeFrame} represents a call frame for an asynchronous method invocation
 * generated from function persistSubscriptionChange.
 */
public class persistSubscriptionChangeFrame {

    /**
     * These are plain public slots with no logic. Unassigned ones stay null, false or 0.
     */
    public Object _0;
    public String _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public Object _3;
    public boolean _5;
    public String _8;
    public boolean _9;
    public Object _10;
    public Object _11;
    public ObjectValue _12;
    public Object _17;
    public boolean _18;
    public Object _19;
    public boolean _22;
    public ErrorValue _24;
    public Object _29;
    public Object _30;
    public ObjectValue _31;
    public Object _36;
    public boolean _37;
    public Object _38;
    public boolean _41;
    public ErrorValue _43;

    /**
     * Resume point of the suspended call. A fresh frame holds 0.
     */
    public int state;

}
