/*
 * Keeps the values of one getHubService call: four ObjectValue slots, one boolean and state.
 */
package ballerina.websub;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The call frame for getHubService.
 *
 */
public class getHubServiceFrame {

    public int state;



    public ObjectValue _6;


    public ObjectValue _0;
    public ObjectValue _3;
    public ObjectValue _1;

    public boolean _7;
}
