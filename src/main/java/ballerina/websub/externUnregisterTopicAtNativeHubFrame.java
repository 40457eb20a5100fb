/*
 * Keeps the values of one externUnregisterTopicAtNativeHub call: two Object slots, a HandleValue,
 * a String and a flag.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.HandleValue;

/**
 * The call frame for externUnregisterTopicAtNativeHub.
 *
 */
public class externUnregisterTopicAtNativeHubFrame {

    public int state;

    public Object _0;
    public Object $_ret_jobject_var_$;


    public HandleValue _1;

	public String $_param_jobject_var0_$;



    public boolean _syn0;
}
