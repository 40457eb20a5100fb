/*
 * Keeps the values of one externRegisterWebSubSubscriberService call: an Object slot, four
 * ObjectValue slots including $_param_jobject_var0_$ and $_param_jobject_var1_$, and two flags.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The call frame for externRegisterWebSubSubscriberService.
 *
 */
public class externRegisterWebSubSubscriberServiceFrame {

    public int state;

    public Object _0;


    public ObjectValue $_param_jobject_var0_$;
    public ObjectValue $_param_jobject_var1_$;
    public ObjectValue _1;
    public ObjectValue _2;


    public boolean _syn0;
    public boolean _syn1;
}
