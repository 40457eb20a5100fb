/*
 * Stand-in for the host runtime's array value.
 */
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;

/**
 * A growable array; byte members are Integers from 0 to 255.
 */
public class ArrayValueImpl implements ArrayValue {
    private final BArrayType type;
    private final List<Object> members = new ArrayList<>();
    private volatile boolean frozen;

    /**
     * A size below zero makes an open array that starts empty.
     */
    public ArrayValueImpl(BArrayType type, long size) {
        this.type = type;
        // Slots made for a fixed size start as null in this stub, whereas the Ballerina runtime
        // fills an array such as int[3] with its element type's default, such as 0.
        for (long i = 0; i < size; i++) {
            members.add(null);
        }
    }

    public ArrayValueImpl(byte[] bytes) {
        this(new BArrayType(BTypes.typeByte, -1), -1);
        for (byte b : bytes) {
            members.add(b & 0xFF);
        }
    }

    @Override
    public synchronized void add(long index, Object value) {
        if (frozen) {
            throw BallerinaErrors.createError("{ballerina/lang.array}InvalidUpdate",
                    "modification not allowed on readonly value");
        }
        while (members.size() <= index) {
            members.add(null);
        }
        members.set((int) index, value);
    }

    @Override
    public synchronized Object get(long index) {
        if (index < 0 || index >= members.size()) {
            throw BallerinaErrors.createError("{ballerina/lang.array}IndexOutOfRange",
                    "array index out of range: index: " + index + ", size: " + members.size());
        }
        return members.get((int) index);
    }

    @Override
    public synchronized int size() {
        return members.size();
    }

    @Override
    public BArrayType getType() {
        return type;
    }

    @Override
    public synchronized byte[] getBytes() {
        byte[] bytes = new byte[members.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (int) (Integer) members.get(i);
        }
        return bytes;
    }

    @Override
    public boolean isFrozen() {
        return frozen;
    }

    @Override
    public void freezeDirect() {
        frozen = true;
    }

    @Override
    public synchronized String toString() {
        return members.toString();
    }
}
