/*
 * Stand-in for the host runtime's array value interface.
 */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BArrayType;

/**
 * A list of values of one element type.
 */
public interface ArrayValue extends RefValue {
    void add(long index, Object value);

    Object get(long index);

    int size();

    BArrayType getType();

    /**
     * The members of a byte array as Java bytes.
     */
    byte[] getBytes();

    boolean isFrozen();

    void freezeDirect();
}
