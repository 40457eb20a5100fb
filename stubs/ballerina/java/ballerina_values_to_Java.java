/*
 * Stand-in for the ballerina/java module's value conversions.
 */
package ballerina.java;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.HandleValue;

/**
 * Turns Ballerina values into handles to Java objects.
 */
public class ballerina_values_to_Java {
    /**
     * A handle to the Java String of the value.
     */
    public static HandleValue fromString(Strand strand, String value, boolean valueFlag) {
        return new HandleValue(value);
    }
}
