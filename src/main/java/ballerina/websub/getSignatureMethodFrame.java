/*
 * Keeps the values of one getSignatureMethod call: six Object slots, three String slots and three
 * booleans.
 */
package ballerina.websub;

/**
 * The call frame for getSignatureMethod.
 *
 */
public class getSignatureMethodFrame {

    public int state;

    public Object _1;
    public Object _2;
    public Object _4;
    public Object _6;
    public Object _10;
    public Object _12;


    public String _0;
    public String _7;
    public String _13;



    public boolean _syn0;
    public boolean _8;
    public boolean _14;
}
