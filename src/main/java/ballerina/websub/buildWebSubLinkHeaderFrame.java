/*
 * Stores a state counter, ten String slots and two boolean flags for one buildWebSubLinkHeader
 * call; in a new instance they start as 0, null and false.
 */
package ballerina.websub;

/**
 * The call frame for buildWebSubLinkHeader.
 *
 */
public class buildWebSubLinkHeaderFrame {

    public int state;



    public String _0;
    public String _1;
    public String _2;
    public String _3;
    public String _4;
    public String _6;
    public String _7;
    public String _8;
    public String _10;
    public String _11;

    public boolean _syn0;
    public boolean _syn1;
}
