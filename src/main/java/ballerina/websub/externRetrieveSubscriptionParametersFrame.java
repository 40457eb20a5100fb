/*
 * Stores the values of one externRetrieveSubscriptionParameters call: two ObjectValue slots, two
 * ArrayValue slots including $_ret_jobject_var_$, a flag and state.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The call frame for externRetrieveSubscriptionParameters.
 *
 */
public class externRetrieveSubscriptionParametersFrame {

    public int state;



    public ObjectValue _1;
    public ObjectValue $_param_jobject_var0_$;

    public ArrayValue _0;
    public ArrayValue $_ret_jobject_var_$;

    public boolean _syn0;
}
