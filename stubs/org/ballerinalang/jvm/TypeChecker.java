/*
 * Stand-in for the host runtime's type checker.
 */
package org.ballerinalang.jvm;

import java.util.Objects;

import org.ballerinalang.jvm.types.BType;

/**
 * Type tests, casts and conversions that generated code asks for.
 */
public class TypeChecker {
    public static boolean checkIsType(Object value, BType type) {
        return type.contains(value);
    }

    /**
     * Returns the value when it belongs to the type, and panics with a TypeCastError otherwise.
     */
    public static Object checkCast(Object value, BType type) {
        if (type.contains(value)) {
            return value;
        }
        throw BallerinaErrors.createError("{ballerina}TypeCastError", "incompatible types: '"
                + (value == null ? "()" : value.getClass().getSimpleName()) + "' cannot be cast to '"
                + type.getName() + "'");
    }

    public static boolean isEqual(Object lhs, Object rhs) {
        return Objects.equals(lhs, rhs);
    }

    public static long anyToInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        throw BallerinaErrors.createError("{ballerina}NumberConversionError",
                "'" + value + "' cannot be converted to 'int'");
    }

    public static boolean anyToJBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        throw BallerinaErrors.createError("{ballerina}TypeCastError",
                "'" + value + "' cannot be converted to 'boolean'");
    }
}
