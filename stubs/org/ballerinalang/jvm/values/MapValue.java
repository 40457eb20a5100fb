/*
 * Stand-in for the host runtime's map and record value interface.
 */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

/**
 * A map from string keys to values; records are maps with typed fields.
 */
public interface MapValue<K, V> extends RefValue {
    V get(Object key);

    V put(K key, V value);

    boolean containsKey(Object key);

    K[] getKeys();

    BType getType();

    boolean isFrozen();

    void freezeDirect();
}
