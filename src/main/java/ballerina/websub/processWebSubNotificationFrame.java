/*
 * Keeps the saved locals of a suspended processWebSubNotification call, with an int resume point.
 * Its slots are typed as Strings, MapValues, ObjectValues, ErrorValues, booleans and general
 * Objects. The class itself has no logic.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code processWebSubNotificationFrame} represents a call frame for an asynchronous method invocation
 * generated from function processWebSubNotification.
 */
public class processWebSubNotificationFrame {

    /**
     * These are public, unchecked slots. A value must be read back with the type it was stored
     * under, and unassigned slots stay null, false or 0.
     */
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public Object _3;
    public String _6;
    public String _7;
    public Object _8;
    public Object _9;
    public Object _10;
    public Object _13;
    public boolean _14;
    public Object _15;
    public boolean _19;
    public MapValue _21;
    public String _25;
    public String _27;
    public Object _30;
    public boolean _31;
    public boolean _33;
    public String _35;
    public Object _40;
    public String _44;
    public boolean _45;
    public boolean _46;
    public String _48;
    public boolean _49;
    public ErrorValue _50;
    public String _52;
    public MapValue _53;
    public MapValue _54;
    public String _56;
    public Object _57;
    public String _58;
    public String _59;
    public String _60;
    public String _61;
    public String _62;
    public String _64;
    public Object _66;
    public String _69;
    public String _71;
    public boolean _73;
    public String _75;
    public boolean _76;
    public String _78;
    public Object _82;
    public String _83;
    public String _84;
    public String _85;
    public String _86;
    public String _87;
    public Object _88;
    public boolean _90;
    public String _93;
    public ErrorValue _97;
    public Object _99;
    public String _101;
    public Object _103;
    public MapValue _104;
    public MapValue _106;
    public String _107;
    public ErrorValue _108;
    public String _110;
    public MapValue _111;
    public MapValue _112;
    public String _114;
    public Object _115;
    public String _116;
    public String _117;
    public String _118;
    public String _120;
    public String _122;
    public Object _124;

    /**
     * Resume point of the suspended call, 0 in a new frame.
     */
    public int state;

}
