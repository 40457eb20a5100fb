/*
 * Keeps the saved locals and resume point of a suspended invokeClientConnectorOnRedirection call.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code invokeClientConnectorOnRedirectionFrame} represents a call frame for an asynchronous method invocation
 * generated from function invokeClientConnectorOnRedirection.
 */
public class invokeClientConnectorOnRedirectionFrame {

    public Object _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public MapValue _3;
    public boolean _syn2;
    public Object _4;
    public boolean _syn3;
    public long _5;
    public boolean _syn4;
    public String _7;
    public boolean _8;
    public ObjectValue _9;
    public ObjectValue _10;
    public Object _11;
    public Object _12;

    /**
     * Resume point. It stays 0 until assigned.
     */
    public int state;

}
