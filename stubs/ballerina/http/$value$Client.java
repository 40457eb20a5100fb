/*
 * Stand-in for the Client object of ballerina/http: real HTTP through the JDK client. It does not
 * follow redirects itself; a redirect comes back as the response it is.
 */
package ballerina.http;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Sends requests to paths under its URL and returns a Response, or an error when no response came.
 */
public class $value$Client extends AbstractObjectValue implements ObjectValue {
    private static final HttpClient HTTP = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1)
            .followRedirects(HttpClient.Redirect.NEVER)
            .connectTimeout(Duration.ofSeconds(10)).build();
    String url;
    Object config;

    public $value$Client(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$__init$":
                url = (String) args[0];
                // The config is kept only so the config field can be read; send never uses it.
                // Redirects are therefore never followed here, while the ballerina/http Client
                // follows them when its followRedirects configuration enables it.
                config = args.length > 2 ? args[2] : null;
                return null;
            case "post":
            case "get":
                return send(funcName.toUpperCase(), (String) args[0], args.length > 2 ? args[2] : null);
            default:
                throw new BLangRuntimeException("No such field or method: " + funcName);
        }
    }

    /**
     * The message is a Request, or a payload (string, xml, json, bytes) that becomes one.
     */
    private Object send(String method, String path, Object message) {
        HttpMessage request;
        if (message instanceof HttpMessage) {
            request = (HttpMessage) message;
        } else {
            request = new $value$Request((BObjectType) ___init.$type$Request);
            if (message != null) {
                request.setPayload(message);
            }
        }
        try {
            HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url + path))
                    .timeout(Duration.ofSeconds(60))
                    .method(method, "GET".equals(method) ? HttpRequest.BodyPublishers.noBody()
                            : HttpRequest.BodyPublishers.ofByteArray(request.payload));
            for (Map.Entry<String, List<String>> header : request.headers.entrySet()) {
                for (String value : header.getValue()) {
                    builder.header(header.getKey(), value);
                }
            }
            HttpResponse<byte[]> received = HTTP.send(builder.build(), HttpResponse.BodyHandlers.ofByteArray());
            $value$Response response = new $value$Response((BObjectType) ___init.$type$Response);
            response.statusCode = received.statusCode();
            received.headers().map().forEach((name, values) -> response.headers.put(name, new ArrayList<>(values)));
            response.payload = received.body();
            return response;
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            return BallerinaErrors.createError("{ballerina/http}ClientError",
                    "request to " + url + path + " failed: " + e);
        }
    }

    @Override
    public Object get(String fieldName) {
        // Only config can be read here. The ballerina/http Client also exposes its url as a public
        // field.
        if ("config".equals(fieldName)) {
            return config;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
