/*
 * Holds the values of one getSubcriberCallbackClient call in public fields grouped by type:
 * Object, MapValue, ObjectValue and ErrorValue slots, String slots, an FPValue slot and boolean
 * flags. The class has no methods, so the code using the frame decides what each slot holds. A new
 * instance starts with state 0, every reference null and every boolean false.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The call frame for getSubcriberCallbackClient.
 *
 */
public class getSubcriberCallbackClientFrame {

    public int state;

    /**
     * Typed Object, so these accept any reference value and need a cast for typed use.
     */
    public Object _7;
    public Object _16;
    public Object _23;
    public Object _24;
    public Object _25;
    public Object _30;
    public Object _37;
    public Object _38;
    public Object _45;
    public Object _47;
    public Object _49;
    public Object _54;
    public Object _60;

    public MapValue _2;
    public MapValue _4;

    public ObjectValue _0;
    public ObjectValue _11;
    public ObjectValue _39;

    /**
     * Typed ErrorValue, so it holds only an ErrorValue or null.
     */
    public ErrorValue _65;

    public String _1;
    public String _10;
    public String _13;
    public String _15;
    public String _20;
    public String _22;
    public String _27;
    public String _29;
    public String _34;
    public String _36;
    public String _42;
    public String _44;
    public String _51;
    public String _53;

    /**
     * Typed FPValue, so only that runtime value type or null can be stored here.
     */
    public FPValue _59;


    /**
     * Boolean flags, all false until set.
     */
    public boolean _syn0;
    public boolean _17;
    public boolean _31;
    public boolean _57;
    public boolean _63;
}
