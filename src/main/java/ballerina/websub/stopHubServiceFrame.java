package ballerina.websub;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code stopHubServiceFrame} holds the saved locals of a suspended natives.stopHubService call and its resume point.
 */
public class stopHubServiceFrame {
    public int state;
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
}
