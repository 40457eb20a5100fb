/*
 * Keeps one externIsTopicRegistered call's values: a HandleValue, a String and boolean slots.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.HandleValue;

/**
 * The call frame for externIsTopicRegistered.
 *
 */
public class externIsTopicRegisteredFrame {

    public int state;



    public HandleValue _1;

	public String $_param_jobject_var0_$;

    /**
     * Primitive booleans, so both read false until set.
     */
    public boolean _0;
    public boolean $_ret_jobject_var_$;


    public boolean _syn0;
}
