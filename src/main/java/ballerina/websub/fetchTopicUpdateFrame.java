/*
 * Keeps the values of one fetchTopicUpdate call: four Object slots, four ObjectValue slots, two
 * String slots and a flag.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The call frame for fetchTopicUpdate.
 *
 */
public class fetchTopicUpdateFrame {

    public int state;

    public Object _0;
    public Object _8;
    public Object _14;
    public Object _16;

    public ObjectValue _2;
    public ObjectValue _3;
    public ObjectValue _10;
    public ObjectValue _11;

    public String _1;
    public String _18;


    public boolean _syn0;
}
