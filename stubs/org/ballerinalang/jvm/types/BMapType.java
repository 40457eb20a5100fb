/*
 * Stand-in for the host runtime's map type.
 */
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * A map value belongs to map&lt;T&gt; when every member belongs to T.
 */
public class BMapType extends BType {
    private final BType constraint;

    public BMapType(BType constraint) {
        super("map<" + constraint.getName() + ">");
        this.constraint = constraint;
    }

    public BType getConstrainedType() {
        return constraint;
    }

    @Override
    public boolean contains(Object value) {
        return value instanceof MapValueImpl
                && ((MapValueImpl<?, ?>) value).values().stream().allMatch(constraint::contains);
    }
}
