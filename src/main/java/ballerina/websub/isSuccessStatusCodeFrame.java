/*
 * Keeps the saved locals of a suspended isSuccessStatusCode call, which are booleans and longs
 * only.
 */
package ballerina.websub;

/**
 * {@code isSuccessStatusCodeFrame} represents a call frame for an asynchronous method invocation
 * generated from function isSuccessStatusCode.
 */
public class isSuccessStatusCodeFrame {

    public boolean _0;
    public long _1;
    public boolean _syn0;
    public boolean _2;
    public long _3;
    public boolean _5;
    public long _7;

    /**
     * Resume point, 0 until assigned.
     */
    public int state;

}
