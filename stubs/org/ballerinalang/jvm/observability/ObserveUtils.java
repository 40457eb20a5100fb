/*
 * Stand-in for the host runtime's observability hooks. No observer (metrics or tracing) is part
 * of this project, and with none configured the runtime records nothing, so these calls do
 * nothing.
 */
package org.ballerinalang.jvm.observability;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Start, stop and error hooks around remote and resource calls.
 */
public class ObserveUtils {
    public static void startCallableObservation(Strand strand, String typeName, String functionName) {
        // no observer is configured
    }

    public static void stopObservation(Strand strand) {
        // no observer is configured
    }

    public static void reportError(Strand strand, ErrorValue error) {
        // no observer is configured
    }
}
