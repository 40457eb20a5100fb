/*
 * Holds the values of one externPublishToInternalHub call: Object slots, a HandleValue, String and
 * MapValue slots, and two flags.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * The call frame for externPublishToInternalHub.
 *
 */
public class externPublishToInternalHubFrame {

    public int state;

    public Object _0;
    /**
     * Typed Object, so it accepts any reference value, and a reader must cast to use it.
     */
    public Object $_ret_jobject_var_$;


    public HandleValue _1;

	public String $_param_jobject_var0_$;
	public MapValue $_param_jobject_var1_$;

    public MapValue _2;



    public boolean _syn0;
    public boolean _syn1;
}
