/*
 * Stand-in for the host runtime's object and service type. A type may declare the types of its
 * fields, which AbstractObjectValue.checkFieldUpdate enforces, and carries the annotations of a
 * service and its resources (for example the http service and resource configurations).
 */
package org.ballerinalang.jvm.types;

import java.util.HashMap;
import java.util.Map;

import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * An object value belongs to the object type it was made with.
 */
public class BObjectType extends BType {
    private final Map<String, BType> fields = new HashMap<>();
    private final MapValue<String, Object> annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));

    public BObjectType(String typeName) {
        super(typeName);
    }

    public BObjectType addField(String fieldName, BType fieldType) {
        fields.put(fieldName, fieldType);
        return this;
    }

    public BType getFieldType(String fieldName) {
        return fields.get(fieldName);
    }

    /**
     * Annotations keyed by their tag, such as "ballerina/http:ServiceConfig"; those of a resource
     * sit under the resource's name.
     */
    public MapValue<String, Object> getAnnotations() {
        return annotations;
    }

    @Override
    public boolean contains(Object value) {
        return value instanceof AbstractObjectValue && ((AbstractObjectValue) value).getType() == this;
    }
}
