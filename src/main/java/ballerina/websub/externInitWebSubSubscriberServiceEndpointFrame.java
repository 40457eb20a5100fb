/*
 * Holds the values of one externInitWebSubSubscriberServiceEndpoint call: an Object slot, two
 * ObjectValue slots, a flag and a state counter.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The call frame for externInitWebSubSubscriberServiceEndpoint.
 *
 */
public class externInitWebSubSubscriberServiceEndpointFrame {

    public int state;

    public Object _0;


    public ObjectValue _1;
    public ObjectValue $_param_jobject_var0_$;



    public boolean _syn0;
}
