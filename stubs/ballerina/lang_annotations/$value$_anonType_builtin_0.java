/*
 * Stand-in for the error detail record of ballerina/lang.annotations.
 */
package ballerina.lang_annotations;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * An open record whose fields (message, cause and any other) all live in the inherited map.
 */
public class $value$_anonType_builtin_0<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    public $value$_anonType_builtin_0(BType type) {
        super(type);
    }

    /**
     * Its fields are all optional and have no defaults, so there is nothing to fill; a cancelled
     * strand still throws.
     */
    public static void $init(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
    }
}
