/*
 * Stores a state counter, five String slots and two flags for one generateKey call.
 */
package ballerina.websub;

/**
 * The call frame for generateKey.
 *
 */
public class generateKeyFrame {

    public int state;



    public String _0;
    public String _1;
    public String _2;
    public String _4;
    public String _5;

    public boolean _syn0;
    public boolean _syn1;
}
