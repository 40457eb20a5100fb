/*
 * Stand-in for the host runtime's handle: an opaque reference to a Java object.
 */
package org.ballerinalang.jvm.values;

/**
 * Carries a Java object through Ballerina code.
 */
public class HandleValue implements SimpleValue {
    private final Object value;

    public HandleValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
