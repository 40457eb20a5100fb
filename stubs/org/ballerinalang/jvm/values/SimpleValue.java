/*
 * Stand-in for the host runtime's marker of simple values that are not Java primitives (handles).
 * An extern wrapper passes such a value on as it is instead of wrapping it in a handle.
 */
package org.ballerinalang.jvm.values;

/**
 * Implemented by Ballerina simple values that have a class of their own.
 */
public interface SimpleValue {
}
