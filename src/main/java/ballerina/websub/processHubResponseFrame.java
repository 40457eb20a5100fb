/*
 * Keeps the saved locals of a suspended processHubResponse call, with an int resume point. It is
 * the largest frame here, mixing Strings, MapValues, ObjectValues, ErrorValues, longs and
 * booleans. The class does nothing with these values itself; it only keeps them alive between a
 * yield and the matching resume.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code processHubResponseFrame} represents a call frame for an asynchronous method invocation
 * generated from function processHubResponse.
 */
public class processHubResponseFrame {

    /**
     * Every field is public and unchecked, so a writer and a reader must agree on which slot holds
     * which value. A slot never written keeps Java's default of null, false or 0. That default is
     * what gets read back if a value is restored before it was saved.
     */
    public Object _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public MapValue _3;
    public boolean _syn2;
    public Object _4;
    public boolean _syn3;
    public ObjectValue _5;
    public boolean _syn4;
    public long _6;
    public boolean _syn5;
    public String _7;
    public String _10;
    public boolean _11;
    public String _13;
    public Object _15;
    public MapValue _16;
    public ErrorValue _17;
    public MapValue _19;
    public String _20;
    public ErrorValue _21;
    public String _23;
    public MapValue _24;
    public MapValue _25;
    public String _27;
    public Object _28;
    public String _29;
    public String _31;
    public String _32;
    public String _33;
    public String _35;
    public String _36;
    public String _37;
    public String _39;
    public String _41;
    public Object _43;
    public long _45;
    public ObjectValue _47;
    public String _49;
    public boolean _50;
    public long _52;
    public boolean _53;
    public long _56;
    public long _60;
    public boolean _61;
    public String _62;
    public ObjectValue _63;
    public String _65;
    public Object _70;
    public MapValue _71;
    public String _73;
    public String _74;
    public long _76;
    public long _77;
    public ErrorValue _79;
    public String _81;
    public MapValue _82;
    public MapValue _83;
    public String _85;
    public Object _86;
    public String _87;
    public String _88;
    public String _89;
    public String _91;
    public String _92;
    public String _93;
    public String _94;
    public String _96;
    public String _97;
    public String _98;
    public String _99;
    public String _101;
    public Object _103;
    public boolean _106;
    public boolean _107;
    public Object _108;
    public ObjectValue _109;
    public String _112;
    public String _113;
    public String _115;
    public String _116;
    public String _117;
    public String _119;
    public String _120;
    public boolean _122;
    public String _125;
    public String _126;
    public String _127;
    public ErrorValue _130;
    public Object _132;
    public String _134;
    public Object _136;
    public MapValue _137;
    public MapValue _139;
    public String _140;
    public String _142;
    public String _143;
    public ErrorValue _146;
    public String _148;
    public MapValue _149;
    public MapValue _150;
    public String _152;
    public Object _153;
    public String _156;
    public Object _158;
    public long _161;
    public boolean _162;
    public Object _163;
    public String _164;
    public String _165;
    public Object _166;
    public String _168;
    public String _169;
    public Object _170;
    public MapValue _171;
    public MapValue _172;
    public String _176;
    public String _179;
    public ObjectValue _180;
    public String _183;

    /**
     * Resume point of the suspended call. It starts at 0 in a new frame and is the only field not
     * tied to a single saved local.
     */
    public int state;

}
