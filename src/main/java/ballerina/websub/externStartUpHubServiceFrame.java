/*
 * Holds the values of one externStartUpHubService call: Object slots, four HandleValue slots, an
 * ObjectValue, String slots, one boolean slot and six flags.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The call frame for externStartUpHubService.
 *
 */
public class externStartUpHubServiceFrame {

    public int state;

    public Object _0;
    public Object $_ret_jobject_var_$;


    public HandleValue _1;
    public HandleValue _2;
    public HandleValue _3;
    public HandleValue _5;

    public ObjectValue _6;

	/**
	 * $_param_jobject_var4_$ is a String while $_param_jobject_var5_$ is an ObjectValue, so code
	 * that fills these slots must match each one's type.
	 */
	public String $_param_jobject_var0_$;
	public String $_param_jobject_var1_$;
	public String $_param_jobject_var2_$;
	public String $_param_jobject_var4_$;
	public ObjectValue $_param_jobject_var5_$;


    /**
     * A plain boolean slot kept apart from the six _syn flags; all seven start false.
     */
    public boolean _4;

    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public boolean _syn3;
    public boolean _syn4;
    public boolean _syn5;
}
