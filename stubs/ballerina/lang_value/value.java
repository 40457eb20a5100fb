/*
 * Stand-in for the ballerina/lang.value module's clone functions.
 */
package ballerina.lang_value;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Functions on any value.
 */
public class value {
    /**
     * A read-only deep copy of the value. Maps, records and arrays are copied member by member and
     * frozen; a value that is already read-only, and values that cannot change (strings, numbers,
     * errors, xml, handles) or are not copied (objects), are returned as they are.
     */
    public static Object cloneReadOnly(Strand strand, Object value, boolean valueFlag) {
        if (value instanceof MapValueImpl && !((MapValue) value).isFrozen()) {
            MapValueImpl<String, Object> source = (MapValueImpl<String, Object>) value;
            MapValueImpl<String, Object> copy;
            try {
                copy = source.getClass().getConstructor(BType.class).newInstance(source.getType());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            for (String key : source.getKeys()) {
                copy.put(key, cloneReadOnly(strand, source.get(key), true));
            }
            copy.freezeDirect();
            return copy;
        }
        if (value instanceof ArrayValue && !((ArrayValue) value).isFrozen()) {
            ArrayValue source = (ArrayValue) value;
            ArrayValue copy = new ArrayValueImpl(source.getType(), -1);
            for (int i = 0; i < source.size(); i++) {
                copy.add(i, cloneReadOnly(strand, source.get(i), true));
            }
            copy.freezeDirect();
            return copy;
        }
        return value;
    }
}
