/*
 * Keeps the values of one externSetTopic call: an Object slot, an ObjectValue pair, two
 * HandleValue slots, two String slots and three flags.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The call frame for externSetTopic.
 *
 */
public class externSetTopicFrame {

    public int state;

    public Object _0;


    public ObjectValue _1;
    public ObjectValue $_param_jobject_var0_$;
    public HandleValue _2;
    public HandleValue _3;

	/**
	 * Both are Strings, while $_param_jobject_var0_$ is an ObjectValue.
	 */
	public String $_param_jobject_var1_$;
	public String $_param_jobject_var2_$;



    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
}
