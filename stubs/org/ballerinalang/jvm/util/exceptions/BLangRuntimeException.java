/*
 * Stand-in for the host runtime's unchecked runtime failure.
 */
package org.ballerinalang.jvm.util.exceptions;

/**
 * Thrown for a failure of the runtime itself, such as a call to a method an object does not have.
 */
public class BLangRuntimeException extends RuntimeException {
    public BLangRuntimeException(String message) {
        super(message);
    }
}
