/*
 * Stand-in for the Listener object of ballerina/http: real HTTP through the JDK server. It routes
 * a request to an attached service by the base path in the service's "ballerina/http:ServiceConfig"
 * annotation and by the methods and path in each resource's "ballerina/http:ResourceConfig"
 * annotation, and calls the resource by name with (caller, true, request, true).
 */
package ballerina.http;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Serves the attached services on its port, on loopback unless its configuration names a host.
 */
public class $value$Listener extends AbstractObjectValue implements ObjectValue {
    private final List<ObjectValue> services = new CopyOnWriteArrayList<>();
    private long port;
    private String host = "127.0.0.1";
    private HttpServer server;
    private ExecutorService executor;

    public $value$Listener(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$__init$":
                port = (Long) args[0];
                if (args.length > 2 && args[2] instanceof MapValue && ((MapValue) args[2]).get("host") != null) {
                    host = (String) ((MapValue) args[2]).get("host");
                }
                return null;
            case "__attach":
                services.add((ObjectValue) args[0]);
                return null;
            case "__start":
                return start();
            case "__gracefulStop":
                return stop();
            default:
                throw new BLangRuntimeException("No such field or method: " + funcName);
        }
    }

    private synchronized Object start() {
        if (server != null) {
            return null;
        }
        try {
            HttpServer started = HttpServer.create(new InetSocketAddress(host, (int) port), 0);
            executor = Executors.newCachedThreadPool();
            started.setExecutor(executor);
            started.createContext("/", this::dispatch);
            started.start();
            server = started;
            return null;
        } catch (IOException e) {
            return BallerinaErrors.createError("{ballerina/http}ListenerStartupError",
                    "failed to start the listener on " + host + ":" + port + ": " + e);
        }
    }

    private synchronized Object stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdown();
            server = null;
        }
        return null;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        ObjectValue service = null;
        String basePath = "";
        for (ObjectValue candidate : services) {
            MapValue config = (MapValue) candidate.getType().getAnnotations().get("ballerina/http:ServiceConfig");
            // A service without ServiceConfig is mounted at the root path here, whereas
            // ballerina/http uses the service's name as the default base path.
            String candidatePath = trimSlash(config == null ? "/" : (String) config.get("basePath"));
            if ((path.equals(candidatePath) || path.startsWith(candidatePath + "/"))
                    && (service == null || candidatePath.length() > basePath.length())) {
                service = candidate;
                basePath = candidatePath;
            }
        }
        String resource = service == null ? null : findResource(service, exchange.getRequestMethod(),
                "/" + trimSlash(path.substring(basePath.length())).replaceFirst("^/", ""));
        $value$Caller caller = new $value$Caller(exchange);
        if (resource == null) {
            $value$Response notFound = new $value$Response((BObjectType) ___init.$type$Response);
            notFound.statusCode = 404;
            notFound.setPayload("no matching resource found for path " + path, "text/plain");
            caller.respond(notFound, -1);
            return;
        }
        $value$Request request = new $value$Request((BObjectType) ___init.$type$Request);
        request.rawQuery = exchange.getRequestURI().getRawQuery();
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name, values));
        request.payload = exchange.getRequestBody().readAllBytes();
        Object result;
        try {
            // The resource runs on a fresh Strand, with each argument followed by true to mark it
            // as given. If it returns without answering, the block below sends a 500 carrying the
            // error's message or a fixed text.
            result = service.call(new Strand(), resource, caller, true, request, true);
        } catch (ErrorValue e) {
            result = e;
        }
        if (!caller.hasResponded()) {
            $value$Response failure = new $value$Response((BObjectType) ___init.$type$Response);
            failure.statusCode = 500;
            failure.setPayload(result instanceof ErrorValue ? ((ErrorValue) result).getMessage()
                    : "the resource sent no response", "text/plain");
            caller.respond(failure, -1);
        }
    }

    /**
     * The resource whose configuration names this path and lists this method (any method when it
     * lists none).
     */
    private static String findResource(ObjectValue service, String method, String path) {
        MapValue<String, Object> annotations = service.getType().getAnnotations();
        for (String name : annotations.getKeys()) {
            Object resourceAnnotations = annotations.get(name);
            if (!(resourceAnnotations instanceof MapValue)) {
                continue;
            }
            MapValue config = (MapValue) ((MapValue) resourceAnnotations).get("ballerina/http:ResourceConfig");
            // A resource without ResourceConfig, or one without a path, never matches in this
            // stub. In ballerina/http the resource's name serves as its default path.
            if (config == null || !path.equals("/" + trimSlash((String) config.get("path")).replaceFirst("^/", ""))) {
                continue;
            }
            ArrayValue methods = (ArrayValue) config.get("methods");
            for (int i = 0; methods != null && i < methods.size(); i++) {
                if (method.equalsIgnoreCase((String) methods.get(i))) {
                    return name;
                }
            }
            if (methods == null) {
                return name;
            }
        }
        return null;
    }

    private static String trimSlash(String path) {
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    @Override
    public Object get(String fieldName) {
        if ("port".equals(fieldName)) {
            return port;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
