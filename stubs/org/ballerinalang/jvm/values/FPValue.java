/*
 * Stand-in for the host runtime's function pointer value.
 */
package org.ballerinalang.jvm.values;

import java.util.function.Function;

/**
 * A function held as a value; call runs it with the given arguments.
 */
public class FPValue implements RefValue {
    private final Function<Object[], Object> function;

    public FPValue(Function<Object[], Object> function) {
        this.function = function;
    }

    public Object call(Object[] args) {
        return function.apply(args);
    }
}
