/*
 * Holds the values of one externValidateAndPublishToInternalHub call: two Object slots, two
 * HandleValue slots, two String slots, two MapValue slots and three flags.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * The call frame for externValidateAndPublishToInternalHub.
 *
 */
public class externValidateAndPublishToInternalHubFrame {

    public int state;

    public Object _0;
    public Object $_ret_jobject_var_$;


    public HandleValue _1;
    public HandleValue _2;

	public String $_param_jobject_var0_$;
	public String $_param_jobject_var1_$;
	/**
	 * The only MapValue among the $_param_jobject_ slots here; the two before it are Strings.
	 */
	public MapValue $_param_jobject_var2_$;

    public MapValue _3;



    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
}
