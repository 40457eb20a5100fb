/*
 * Stand-in for the host runtime's built-in types.
 */
package org.ballerinalang.jvm.types;

import java.util.function.Predicate;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * The built-in types, each with its membership test. Ballerina's int is a Java Long and its byte
 * a Java Integer from 0 to 255.
 */
public class BTypes {
    public static final BType typeNull = new Builtin("()", value -> value == null);
    public static final BType typeString = new Builtin("string", value -> value instanceof String);
    public static final BType typeByte = new Builtin("byte",
            value -> value instanceof Integer && (Integer) value >= 0 && (Integer) value <= 255);
    public static final BType typeXML = new Builtin("xml", value -> value instanceof XMLValue);
    public static final BType typeError = new Builtin("error", value -> value instanceof ErrorValue);
    public static final BType typeAny = new Builtin("any", value -> !(value instanceof ErrorValue));
    public static final BType typeJSON = new Builtin("json", BTypes::isJson);

    private static boolean isJson(Object value) {
        return value == null || value instanceof String || value instanceof Long || value instanceof Double
                || value instanceof Boolean
                || value instanceof MapValueImpl && isJsonType(((MapValueImpl<?, ?>) value).getType())
                || value instanceof ArrayValue && isJsonType(((ArrayValue) value).getType());
    }

    /**
     * json, string and nil, and maps and arrays of those. A byte array is binary content, not json.
     */
    private static boolean isJsonType(BType type) {
        if (type instanceof BMapType) {
            return isJsonType(((BMapType) type).getConstrainedType());
        }
        if (type instanceof BArrayType) {
            return isJsonType(((BArrayType) type).getElementType());
        }
        return type == typeJSON || type == typeString || type == typeNull;
    }

    private static class Builtin extends BType {
        private final Predicate<Object> test;

        Builtin(String name, Predicate<Object> test) {
            super(name);
            this.test = test;
        }

        @Override
        public boolean contains(Object value) {
            return test.test(value);
        }
    }
}
