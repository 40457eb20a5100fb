/*
 * Holds the values a distributeContent call keeps in this frame, in public fields grouped by type:
 * Object slots, MapValue, ObjectValue, ErrorValue and ArrayValue slots, long slots, a long run of
 * String slots and boolean flags. There are no methods or constructor logic, so a new instance
 * starts with state at 0, every reference null, every long 0 and every boolean false. The code
 * using the frame must write a slot before reading it to see anything else. Renaming, removing or
 * retyping a field breaks any code that refers to it by name.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The call frame for distributeContent.
 *
 */
public class distributeContentFrame {

    /**
     * Starts at 0 in a fresh frame, since Java zeroes int fields; only the code using the frame
     * gives it other values.
     */
    public int state;



    /**
     * Declared as Object, so each slot can hold a value of any reference type, including boxed
     * numbers. A reader needs a cast to use a more specific type, and that cast fails if a
     * different type was stored.
     */
    public Object _0;
    public Object _11;
    public Object _14;
    public Object _17;
    public Object _18;
    public Object _19;
    public Object _26;
    public Object _28;
    public Object _59;
    public Object _61;
    public Object _67;
    public Object _71;
    public Object _72;
    public Object _128;
    public Object _132;
    public Object _138;
    public Object _146;
    public Object _147;
    public Object _161;
    public Object _173;
    public Object _181;
    public Object _183;
    public Object _189;
    public Object _193;
    public Object _194;
    public Object _206;
    public Object _207;
    public Object _220;
    public Object _224;
    public Object _227;
    public Object _231;
    public Object _236;
    public Object _250;

    /**
     * MapValue slots, null until written, so reading one before it is set yields null.
     */
    public MapValue _2;
    public MapValue _3;
    public MapValue _40;
    public MapValue _232;
    public MapValue _234;

    /**
     * ObjectValue slots, each null in a new frame.
     */
    public ObjectValue _4;
    public ObjectValue _7;
    public ObjectValue _8;
    public ObjectValue _156;

    /**
     * Typed ErrorValue rather than Object, so each of these slots can hold only an ErrorValue or
     * null.
     */
    public ErrorValue _33;
    public ErrorValue _69;
    public ErrorValue _191;
    public ErrorValue _225;

    /**
     * ArrayValue slots; a slot written once keeps that reference until overwritten, because
     * nothing in the class clears it.
     */
    public ArrayValue _98;
    public ArrayValue _100;
    public ArrayValue _101;
    public ArrayValue _105;
    public ArrayValue _106;
    public ArrayValue _112;
    public ArrayValue _114;
    public ArrayValue _115;
    public ArrayValue _119;
    public ArrayValue _120;

    /**
     * Primitive long slots: unlike the reference slots they can't be null and read 0 until set.
     */
    public long _38;
    public long _42;
    public long _46;
    public long _52;
    public long _154;
    public long _175;

    /**
     * String slots holding Java strings, all null in a fresh frame.
     */
    public String _1;
    public String _16;
    public String _21;
    public String _23;
    public String _41;
    public String _45;
    public String _49;
    public String _55;
    public String _57;
    public String _62;
    public String _68;
    public String _75;
    public String _76;
    public String _83;
    public String _85;
    public String _86;
    public String _88;
    public String _90;
    public String _92;
    public String _94;
    public String _102;
    public String _104;
    public String _107;
    public String _108;
    public String _116;
    public String _118;
    public String _121;
    public String _126;
    public String _130;
    public String _131;
    public String _134;
    public String _135;
    public String _137;
    public String _140;
    public String _142;
    public String _144;
    public String _145;
    public String _149;
    public String _158;
    public String _162;
    public String _164;
    public String _165;
    public String _166;
    public String _167;
    public String _169;
    public String _170;
    public String _171;
    public String _172;
    public String _177;
    public String _179;
    public String _184;
    public String _190;
    public String _195;
    public String _197;
    public String _198;
    public String _199;
    public String _200;
    public String _202;
    public String _203;
    public String _204;
    public String _205;
    public String _208;
    public String _210;
    public String _211;
    public String _212;
    public String _213;
    public String _215;
    public String _216;
    public String _217;
    public String _218;
    public String _219;
    public String _222;
    public String _223;
    public String _229;
    public String _235;
    public String _237;
    public String _239;
    public String _240;
    public String _241;
    public String _242;
    public String _244;
    public String _245;
    public String _246;
    public String _247;
    public String _249;

    /**
     * Plain boolean fields, the _syn flags and the numbered ones alike; each reads false until the
     * using code sets it.
     */
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public boolean _27;
    public boolean _31;
    public boolean _54;
    public boolean _65;
    public boolean _77;
    public boolean _87;
    public boolean _96;
    public boolean _110;
    public boolean _152;
    public boolean _160;
    public boolean _176;
    public boolean _187;
}
