/*
 * Stand-in for the host runtime's finite (singleton set) type.
 */
package org.ballerinalang.jvm.types;

import java.util.Set;

/**
 * A value belongs to a finite type when it is one of the listed values.
 */
public class BFiniteType extends BType {
    private final Set<Object> valueSpace;

    public BFiniteType(String typeName, Set<Object> values, int typeFlags) {
        super(typeName);
        this.valueSpace = values;
    }

    @Override
    public boolean contains(Object value) {
        return valueSpace.contains(value);
    }
}
