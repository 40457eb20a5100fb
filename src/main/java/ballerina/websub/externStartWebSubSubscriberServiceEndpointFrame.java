/*
 * Stores the values of one externStartWebSubSubscriberServiceEndpoint call: two Object slots, two
 * ObjectValue slots, a flag and state.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The call frame for externStartWebSubSubscriberServiceEndpoint.
 *
 */
public class externStartWebSubSubscriberServiceEndpointFrame {

    public int state;

    public Object _0;
    public Object $_ret_jobject_var_$;


    public ObjectValue _1;
    public ObjectValue $_param_jobject_var0_$;



    public boolean _syn0;
}
