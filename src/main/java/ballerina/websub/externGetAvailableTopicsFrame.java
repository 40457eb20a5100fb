/*
 * Keeps the values of one externGetAvailableTopics call: a state counter, ObjectValue and
 * ArrayValue pairs including $_param_jobject_var0_$ and $_ret_jobject_var_$, and a flag.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The call frame for externGetAvailableTopics.
 *
 */
public class externGetAvailableTopicsFrame {

    public int state;



    public ObjectValue _1;
    public ObjectValue $_param_jobject_var0_$;

    public ArrayValue _0;
    public ArrayValue $_ret_jobject_var_$;

    public boolean _syn0;
}
