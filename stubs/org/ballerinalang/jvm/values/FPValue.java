/*
 * Stand-in for the host runtime's function pointer value. The module only declares a frame slot of
 * this type, so the stand-in has no members.
 */
package org.ballerinalang.jvm.values;

/**
 * A function held as a value.
 */
public class FPValue implements RefValue {
}
