/*
 * Stand-in for the Request object of ballerina/http.
 */
package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;

/**
 * An HTTP request: besides headers and payload, the query string it arrived with.
 */
public class $value$Request extends HttpMessage {
    String rawQuery;

    public $value$Request(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        if ("getQueryParamValue".equals(funcName)) {
            return parseParams(rawQuery).get(args[0]);
        }
        return super.call(strand, funcName, args);
    }

    @Override
    public Object get(String fieldName) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
