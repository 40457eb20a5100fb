/*
 * Stand-in for the host runtime's record type.
 */
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * A record value belongs to the record type it was made with.
 */
public class BRecordType extends BType {
    public BRecordType(String typeName) {
        super(typeName);
    }

    @Override
    public boolean contains(Object value) {
        return value instanceof MapValueImpl && ((MapValueImpl<?, ?>) value).getType() == this;
    }
}
