/*
 * Stand-in for the host runtime's map value. Records extend it and keep their declared fields
 * themselves, handing every other key to this map.
 */
package org.ballerinalang.jvm.values;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.types.BType;

/**
 * An insertion-ordered map that refuses updates once frozen.
 */
public class MapValueImpl<K, V> implements MapValue<K, V> {
    private final BType type;
    private final Map<K, V> entries = new LinkedHashMap<>();
    private volatile boolean frozen;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    @Override
    public BType getType() {
        return type;
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return entries.put(key, value);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        return entries.entrySet();
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    public Collection<V> values() {
        return entries.values();
    }

    public int size() {
        return entries.size();
    }

    public void clear() {
        validateFreezeStatus();
        entries.clear();
    }

    public V remove(Object key) {
        validateFreezeStatus();
        return entries.remove(key);
    }

    public Set<K> keySet() {
        return entries.keySet();
    }

    @Override
    public K[] getKeys() {
        return (K[]) entries.keySet().toArray(new String[0]);
    }

    public void validateFreezeStatus() {
        if (frozen) {
            throw BallerinaErrors.createError("{ballerina/lang.map}InvalidUpdate",
                    "modification not allowed on readonly value");
        }
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }

    /**
     * Only this map's own flag is set and its members stay mutable, unlike the host runtime's
     * freezeDirect, which also freezes every member value.
     */
    @Override
    public void freezeDirect() {
        frozen = true;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (K key : getKeys()) {
            text.append(text.length() > 1 ? ", " : "").append(key).append(": ").append(get(key));
        }
        return text.append('}').toString();
    }
}
