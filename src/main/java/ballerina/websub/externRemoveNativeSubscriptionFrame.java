/*
 * Holds the values of one externRemoveNativeSubscription call: an Object slot, two HandleValue
 * slots, two String slots and two flags.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.HandleValue;

/**
 * The call frame for externRemoveNativeSubscription.
 *
 */
public class externRemoveNativeSubscriptionFrame {

    public int state;

    public Object _0;


    public HandleValue _1;
    public HandleValue _2;

	public String $_param_jobject_var0_$;
	public String $_param_jobject_var1_$;


    public boolean _syn0;
    public boolean _syn1;
}
