/*
 * Keeps the saved locals of one suspended invokeClientConnectorForSubscription call in public
 * fields, one slot each, plus an int that records where execution resumes. The class holds data
 * only and adds no behaviour.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code invokeClientConnectorForSubscriptionFrame} represents a call frame for an asynchronous method invocation
 * generated from function invokeClientConnectorForSubscription.
 */
public class invokeClientConnectorForSubscriptionFrame {

    /**
     * The fields have no accessors and no checks. Whatever code writes them must read them back
     * with the same types. A field that is never assigned keeps Java's default: null for
     * references, false for booleans and 0 for numbers.
     */
    public Object _0;
    public String _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public MapValue _3;
    public boolean _syn2;
    public ObjectValue _4;
    public ObjectValue _5;
    public Object _10;
    public ArrayValue _12;
    public String _15;
    public Object _16;
    public String _17;
    public long _20;
    public Object _21;
    public String _22;
    public String _25;
    public Object _26;
    public MapValue _27;
    public MapValue _28;
    public String _32;
    public String _35;
    public boolean _37;
    public String _39;
    public boolean _40;
    public long _41;
    public String _43;
    public Object _44;
    public String _46;
    public boolean _47;
    public String _49;
    public boolean _50;
    public String _51;
    public String _53;
    public Object _54;
    public String _56;
    public Object _57;
    public boolean _61;
    public String _63;
    public String _64;
    public String _65;
    public MapValue _66;
    public String _68;
    public String _69;
    public String _70;
    public String _71;
    public String _72;
    public MapValue _73;
    public String _75;
    public String _76;
    public String _77;
    public String _78;
    public String _80;
    public String _81;
    public boolean _83;
    public String _86;
    public Object _87;
    public Object _89;
    public String _91;
    public String _92;
    public Object _93;
    public Object _95;
    public Object _97;
    public String _98;
    public Object _100;
    public MapValue _101;
    public ErrorValue _102;
    public MapValue _104;
    public String _105;
    public Object _106;
    public String _107;
    public String _109;
    public String _110;
    public String _111;
    public String _113;
    public String _114;
    public String _115;
    public String _117;
    public Object _118;

    /**
     * Resume point of the suspended call. A new frame holds 0 until it is assigned.
     */
    public int state;

}
