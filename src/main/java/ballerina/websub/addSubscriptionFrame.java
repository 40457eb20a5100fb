package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * {@code addSubscriptionFrame} holds the saved locals of a suspended natives.addSubscription call and its resume point.
 */
public class addSubscriptionFrame {
    public int state;
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public MapValue $_param_jobject_var0_$;
}
