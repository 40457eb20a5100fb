/*
 * Stand-in for the host runtime's array type.
 */
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.ArrayValue;

/**
 * An array value belongs to an array type when it was made with the same element type.
 */
public class BArrayType extends BType {
    private final BType elementType;

    public BArrayType(BType elementType, int size) {
        super(elementType.getName() + "[]");
        this.elementType = elementType;
    }

    public BType getElementType() {
        return elementType;
    }

    @Override
    public boolean contains(Object value) {
        return value instanceof ArrayValue && ((ArrayValue) value).getType().getElementType() == elementType;
    }
}
