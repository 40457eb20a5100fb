/*
 * Stand-in for the host runtime's map store helper.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Stores into maps and records on behalf of generated code.
 */
public class MapUtils {
    /**
     * Stores the value under the key; a frozen map refuses it.
     */
    public static void handleMapStore(MapValue mapValue, String fieldName, Object value) {
        mapValue.put(fieldName, value);
    }
}
