/*
 * Stand-in for the module-init class of ballerina/io: its type descriptors.
 */
package ballerina.io;

import org.ballerinalang.jvm.types.BObjectType;

/**
 * Type descriptors of the module.
 */
public class ___init {
    public static BObjectType $type$ReadableByteChannel = new BObjectType("ReadableByteChannel");
}
