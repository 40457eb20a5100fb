/*
 * Stores the values of one externRegisterTopicAtNativeHub call: Object slots, a HandleValue, a
 * String and a flag.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.HandleValue;

/**
 * The call frame for externRegisterTopicAtNativeHub.
 *
 */
public class externRegisterTopicAtNativeHubFrame {

    public int state;

    public Object _0;


    public HandleValue _1;

	public String $_param_jobject_var0_$;

    public Object $_ret_jobject_var_$;


    public boolean _syn0;
}
