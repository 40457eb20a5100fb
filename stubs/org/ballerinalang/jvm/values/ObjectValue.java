/*
 * Stand-in for the host runtime's object value interface: methods are called and fields read and
 * written by name.
 */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;

/**
 * An object whose methods and fields are reached by name.
 */
public interface ObjectValue extends RefValue {
    Object call(Strand strand, String funcName, Object... args);

    Object get(String fieldName);

    void set(String fieldName, Object value);

    BObjectType getType();

    Object getNativeData(String key);
}
