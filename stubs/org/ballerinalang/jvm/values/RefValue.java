/*
 * Stand-in for the host runtime's marker of reference values (objects, maps, arrays, errors, xml).
 * An extern wrapper passes such a value on as it is instead of wrapping it in a handle.
 */
package org.ballerinalang.jvm.values;

/**
 * Implemented by every Ballerina reference value.
 */
public interface RefValue {
}
