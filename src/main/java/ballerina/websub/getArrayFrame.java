/*
 * Holds the values of one getArray call: ArrayValue, long and String slots, and two booleans.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ArrayValue;

/**
 * The call frame for getArray.
 *
 */
public class getArrayFrame {

    public int state;



    /**
     * These slots are declared in mixed type order, which has no effect because Java fields are
     * reached by name.
     */
    public ArrayValue _2;
    public long _7;
    public String _12;

    public long _4;
    public ArrayValue _0;
    public long _5;
    public long _8;
    public String _1;


    public boolean _syn0;
    public boolean _9;
}
