/*
 * Stand-in for the host runtime's error value: a reason string and a detail record, thrown as an
 * unchecked exception when a function panics.
 */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

/**
 * A Ballerina error.
 */
public class ErrorValue extends RuntimeException implements RefValue {
    private final BType type;
    private final String reason;
    private final MapValue details;

    public ErrorValue(BType type, String reason, MapValue details) {
        super(reason + (details == null ? "" : " " + details));
        this.type = type;
        this.reason = reason;
        this.details = details;
    }

    public BType getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public MapValue getDetails() {
        return details;
    }
}
