/*
 * Holds the values of one getRedirectionMaxCount call: an Object slot, two MapValue slots, two
 * Strings, a long and three booleans.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * The call frame for getRedirectionMaxCount.
 *
 */
public class getRedirectionMaxCountFrame {

    public int state;

    public Object _1;

    public MapValue _5;
    public MapValue _9;

    public String _7;
    public String _11;

    public long _0;

    public boolean _2;
    public boolean _4;


    public boolean _syn0;
}
