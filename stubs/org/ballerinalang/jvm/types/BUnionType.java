/*
 * Stand-in for the host runtime's union type.
 */
package org.ballerinalang.jvm.types;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * A value belongs to a union when it belongs to one of its members.
 */
public class BUnionType extends BType {
    private final BType[] memberTypes;

    public BUnionType(BType[] memberTypes, int typeFlags) {
        super(Arrays.stream(memberTypes).map(BType::getName).collect(Collectors.joining("|")));
        this.memberTypes = memberTypes;
    }

    @Override
    public boolean contains(Object value) {
        for (BType member : memberTypes) {
            if (member.contains(value)) {
                return true;
            }
        }
        return false;
    }
}
