/*
 * Holds the values an extractTopicAndHubUrls call keeps in this frame, in public fields grouped by
 * type: Object, MapValue, ObjectValue, ErrorValue and ArrayValue slots, String slots, long slots
 * and boolean flags. With no methods, a new instance starts with state 0, references null, longs 0
 * and booleans false. Code that reads a slot it has not yet written gets those defaults.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The call frame for extractTopicAndHubUrls.
 *
 */
public class extractTopicAndHubUrlsFrame {

    public int state;

    /**
     * Declared as Object, so these slots take any reference value and need a cast before typed
     * use.
     */
    public Object _0;
    public Object _23;
    public Object _28;
    public Object _57;
    public Object _61;
    public Object _72;
    public Object _122;
    public Object _127;
    public Object _143;
    public Object _155;
    public Object _160;

    /**
     * MapValue slots, null until set.
     */
    public MapValue _19;
    public MapValue _20;
    public MapValue _66;
    public MapValue _118;
    public MapValue _119;
    public MapValue _151;
    public MapValue _152;

    public ObjectValue _1;
    public ObjectValue _53;
    public ObjectValue _56;

    /**
     * Typed ErrorValue, so only ErrorValue instances or null fit here, not any other Object.
     */
    public ErrorValue _16;
    public ErrorValue _115;
    public ErrorValue _148;

    /**
     * ArrayValue slots; each holds a reference, so two slots can point to the same array.
     */
    public ArrayValue _2;
    public ArrayValue _32;
    public ArrayValue _37;
    public ArrayValue _51;
    public ArrayValue _73;

    public String _6;
    public String _9;
    public String _18;
    public String _22;
    public String _24;
    public String _26;
    public String _35;
    public String _47;
    public String _48;
    public String _64;
    public String _68;
    public String _75;
    public String _79;
    public String _80;
    public String _82;
    public String _86;
    public String _87;
    public String _89;
    public String _90;
    public String _93;
    public String _94;
    public String _98;
    public String _99;
    public String _109;
    public String _110;
    public String _113;
    public String _117;
    public String _121;
    public String _123;
    public String _125;
    public String _137;
    public String _150;
    public String _154;
    public String _156;
    public String _158;

    /**
     * Primitive long slots that can't be null and start at 0; a long holds values up to 2^63 - 1
     * before wrapping.
     */
    public long _4;
    public long _11;
    public long _13;
    public long _14;
    public long _30;
    public long _34;
    public long _39;
    public long _40;
    public long _42;
    public long _43;
    public long _46;
    public long _78;
    public long _85;
    public long _97;
    public long _105;
    public long _108;
    public long _131;
    public long _133;
    public long _134;
    public long _142;
    public long _145;
    public long _147;

    /**
     * Boolean flags, false in a new frame.
     */
    public boolean _syn0;
    public boolean _7;
    public boolean _15;
    public boolean _44;
    public boolean _62;
    public boolean _81;
    public boolean _100;
    public boolean _111;
    public boolean _114;
    public boolean _130;
    public boolean _135;
}
