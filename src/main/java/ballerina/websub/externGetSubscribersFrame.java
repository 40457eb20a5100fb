/*
 * Stores the values of one externGetSubscribers call: ObjectValue slots, a HandleValue, a String,
 * two ArrayValue slots and two flags.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The call frame for externGetSubscribers.
 *
 */
public class externGetSubscribersFrame {

    public int state;



    public ObjectValue _1;
    public ObjectValue $_param_jobject_var0_$;

    public HandleValue _2;

	/**
	 * Typed String, unlike the ObjectValue $_param_jobject_var0_$, so it holds a plain Java string
	 * or null.
	 */
	public String $_param_jobject_var1_$;

    public ArrayValue _0;
    public ArrayValue $_ret_jobject_var_$;


    public boolean _syn0;
    public boolean _syn1;
}
