/*
 * Stand-in for the module-init class of ballerina/lang.annotations: its type descriptors.
 */
package ballerina.lang_annotations;

import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;

/**
 * Type descriptors of the module.
 */
public class ___init {
    /**
     * The open record used as the detail of errors: an optional message and cause, and any other
     * field.
     */
    public static BType $type$$anonType$builtin$0 = new BRecordType("$anonType$builtin$0");
}
