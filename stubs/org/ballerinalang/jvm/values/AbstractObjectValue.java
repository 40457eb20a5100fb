/*
 * Stand-in for the host runtime's base of object values.
 */
package org.ballerinalang.jvm.values;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;

/**
 * Keeps the object's type and the Java data that natives attach to it.
 */
public abstract class AbstractObjectValue implements RefValue {
    private final BObjectType type;
    private final Map<String, Object> nativeData = new ConcurrentHashMap<>();

    public AbstractObjectValue(BObjectType type) {
        this.type = type;
    }

    public BObjectType getType() {
        return type;
    }

    public void addNativeData(String key, Object data) {
        nativeData.put(key, data);
    }

    public Object getNativeData(String key) {
        return nativeData.get(key);
    }

    /**
     * Refuses a value that does not belong to the type the object type declares for the field.
     */
    public void checkFieldUpdate(String fieldName, Object value) {
        BType fieldType = type.getFieldType(fieldName);
        if (fieldType != null && !fieldType.contains(value)) {
            throw BallerinaErrors.createError("{ballerina/lang.object}InherentTypeViolation",
                    "invalid value for object field '" + fieldName + "': expected value of type '"
                            + fieldType.getName() + "'");
        }
    }
}
