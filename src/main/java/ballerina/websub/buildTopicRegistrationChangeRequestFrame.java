/*
 * Keeps the values of one buildTopicRegistrationChangeRequest call in public, mutable fields
 * grouped by type. The class has no methods, so the code that reads and writes the frame alone
 * decides what each slot holds and when.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The call frame for buildTopicRegistrationChangeRequest.
 *
 */
public class buildTopicRegistrationChangeRequestFrame {

    /**
     * An int, so a new frame starts with this at 0 until the code using it sets a value.
     */
    public int state;

    public Object _7;
    public Object _23;
    public Object _27;

    public ObjectValue _0;
    public ObjectValue _3;
    public ObjectValue _4;

    public String _1;
    public String _2;
    public String _10;
    public String _11;
    public String _12;
    public String _14;
    public String _15;
    public String _16;
    public String _17;
    public String _18;
    public String _19;
    public String _20;
    public String _22;
    public String _25;
    public String _26;

    public boolean _syn0;
    public boolean _syn1;
}
