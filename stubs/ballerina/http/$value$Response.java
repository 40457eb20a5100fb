/*
 * Stand-in for the Response object of ballerina/http.
 */
package ballerina.http;

import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;

/**
 * An HTTP response: besides headers and payload, its status code (200 until set).
 */
public class $value$Response extends HttpMessage {
    long statusCode = 200;

    public $value$Response(BObjectType type) {
        super(type);
    }

    @Override
    public Object get(String fieldName) {
        if ("statusCode".equals(fieldName)) {
            return statusCode;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        checkFieldUpdate(fieldName, value);
        if ("statusCode".equals(fieldName)) {
            statusCode = (Long) value;
            return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
