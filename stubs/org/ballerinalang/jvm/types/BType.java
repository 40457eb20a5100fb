/*
 * Stand-in for the host runtime's type descriptor. Each kind of type tells which values belong to
 * it, which is what TypeChecker asks.
 */
package org.ballerinalang.jvm.types;

/**
 * A named type; subclasses decide membership.
 */
public abstract class BType {
    private final String name;

    protected BType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Whether the value belongs to this type.
     */
    public abstract boolean contains(Object value);
}
