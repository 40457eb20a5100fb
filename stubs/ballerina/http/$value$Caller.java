/*
 * Stand-in for the Caller object of ballerina/http: answers the request a resource is serving.
 */
package ballerina.http;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Sends one response for the exchange; a second one is an error.
 */
public class $value$Caller extends AbstractObjectValue implements ObjectValue {
    private final HttpExchange exchange;
    private boolean responded;

    $value$Caller(HttpExchange exchange) {
        super((BObjectType) ___init.$type$Caller);
        this.exchange = exchange;
    }

    /**
     * respond sends a Response as it is, or a payload with status 200; ok and accepted send the
     * payload (or the Response) with 200 or 202.
     */
    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "respond":
                return respond(args[0], -1);
            case "ok":
                return respond(args[0], 200);
            case "accepted":
                return respond(args[0], 202);
            default:
                throw new BLangRuntimeException("No such field or method: " + funcName);
        }
    }

    synchronized Object respond(Object message, long status) {
        if (responded) {
            return BallerinaErrors.createError("{ballerina/http}GenericListenerError",
                    "a response has already been sent for this request");
        }
        $value$Response response;
        if (message instanceof $value$Response) {
            response = ($value$Response) message;
        } else {
            response = new $value$Response((BObjectType) ___init.$type$Response);
            if (message != null) {
                response.setPayload(message);
            }
        }
        responded = true;
        try {
            for (Map.Entry<String, List<String>> header : response.headers.entrySet()) {
                exchange.getResponseHeaders().put(header.getKey(), header.getValue());
            }
            exchange.sendResponseHeaders((int) (status < 0 ? response.statusCode : status),
                    response.payload.length == 0 ? -1 : response.payload.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(response.payload);
            }
            return null;
        } catch (IOException e) {
            return BallerinaErrors.createError("{ballerina/http}GenericListenerError",
                    "the response could not be sent: " + e);
        } finally {
            exchange.close();
        }
    }

    boolean hasResponded() {
        return responded;
    }

    /**
     * In this stub, reading any field throws. The Caller of ballerina/http has public fields such
     * as remoteAddress and localAddress that can be read.
     */
    @Override
    public Object get(String fieldName) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
