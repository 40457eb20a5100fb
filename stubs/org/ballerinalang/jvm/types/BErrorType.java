/*
 * Stand-in for the host runtime's distinct error type.
 */
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.ErrorValue;

/**
 * An error value belongs to the error type it was made with.
 */
public class BErrorType extends BType {
    public BErrorType(String typeName) {
        super(typeName);
    }

    @Override
    public boolean contains(Object value) {
        return value instanceof ErrorValue && ((ErrorValue) value).getType() == this;
    }
}
