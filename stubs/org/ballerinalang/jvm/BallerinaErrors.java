/*
 * Stand-in for the host runtime's error factory.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Builds the errors the runtime raises itself.
 */
public class BallerinaErrors {
    public static ErrorValue createCancelledFutureError() {
        return createError("{ballerina}FutureAlreadyCancelled", "future is already cancelled");
    }

    public static ErrorValue createInteropError(Throwable cause) {
        return createError("{ballerina/java}InteropError", String.valueOf(cause));
    }

    /**
     * An error of the given reason whose read-only detail holds the message.
     */
    public static ErrorValue createError(String reason, String message) {
        MapValue<String, Object> details = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        details.put("message", message);
        details.freezeDirect();
        return new ErrorValue(BTypes.typeError, reason, details);
    }
}
