/*
 * Stores the values of one getRemotePublishConfig call: an Object slot, three MapValue slots and
 * two flags.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;

/**
 * The call frame for getRemotePublishConfig.
 *
 */
public class getRemotePublishConfigFrame {

    public int state;

    public Object _1;

    public MapValue _2;
    public MapValue _7;

    public MapValue _0;

    public boolean _3;


    public boolean _syn0;
}
