/*
 * Shared helpers for the websub tests: they start a hub through commons.startHub on a fresh
 * loopback listener, build configuration and subscription records, query and stop the running hub,
 * and run a local HTTP server that plays a subscriber. The fixture keeps one strand for its calls
 * and remembers the hub from a successful start, so stop() can shut it down from an @After method.
 * Callback records intent verifications and content deliveries in blocking queues that the test
 * thread drains with bounded waits, while the server answers on its own threads.
 */
package ballerina.websub;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HexFormat;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import ballerina.http.$value$Listener;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * What the tests share: a hub started on a loopback listener the way a host program starts it,
 * subscriber callbacks, plain HTTP requests and bounded waits. Every test stops its hub.
 */
class HubFixture {
    /**
     * One client for all plain requests, pinned to HTTP/1.1.
     */
    static final HttpClient HTTP = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
    final Strand strand = new Strand();
    /**
     * Set only by a start that returns a hub and cleared by stop(); a test that stops the hub some
     * other way must clear it itself.
     */
    ObjectValue hub;

    /**
     * Binding port 0 lets the system pick an unused port; the socket is closed on return so a
     * listener can then take the number.
     */
    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    ObjectValue listener(int port) {
        ObjectValue listener = new $value$Listener((BObjectType) ballerina.http.___init.$type$Listener);
        // The port goes as a long with its supplied flag, and the trailing null with false leaves
        // the listener's configuration to its default.
        listener.call(strand, "$__init$", (long) port, true, null, false);
        return listener;
    }

    MapValue configuration() {
        MapValue configuration = new $value$HubConfiguration(___init.$type$HubConfiguration);
        // $init fills the record's default field values, so callers change only the fields a test
        // needs.
        $value$HubConfiguration.$init(strand, configuration);
        return configuration;
    }

    MapValue remotePublish(String mode) {
        MapValue remotePublish = new $value$RemotePublishConfig(___init.$type$RemotePublishConfig);
        $value$RemotePublishConfig.$init(strand, remotePublish);
        // Remote publishing is switched on here; mode picks direct or fetch handling of publish
        // requests.
        remotePublish.put("enabled", true);
        remotePublish.put("mode", mode);
        return remotePublish;
    }

    /**
     * startHub on a new listener with base path /websub, subscription path /hub and publish path
     * /publish; keeps the hub when one starts.
     */
    Object start(int port, MapValue configuration) {
        // Each argument is followed by its supplied flag; the configuration's flag is false when
        // none is given, so startHub falls back to its default, and the null with false leaves one
        // parameter to its default.
        Object started = commons.startHub(strand, listener(port), true, "/websub", true, "/hub", true, "/publish",
                true, null, false, configuration, configuration != null);
        // A refused or failed start returns an error value instead, and hub keeps whatever it held
        // before.
        if (started instanceof $value$Hub) {
            hub = (ObjectValue) started;
        }
        return started;
    }

    ObjectValue startHub(MapValue configuration) throws IOException {
        Object started = start(freePort(), configuration);
        // The returned value is the assertion message, so a start error shows its text.
        assertTrue(String.valueOf(started), started instanceof $value$Hub);
        return hub;
    }

    void stop() {
        // After the first call hub is null, so a second stop() does nothing.
        if (hub != null) {
            hub.call(strand, "stop");
            hub = null;
        }
    }

    /**
     * Builds the record passed to natives.addSubscription, which puts a subscriber in place
     * without intent verification; createdAt in epoch milliseconds and leaseSeconds together set
     * when the lease ends.
     */
    MapValue subscription(String topic, String callback, String secret, long leaseSeconds, long createdAt) {
        MapValue details = new $value$SubscriptionDetails(___init.$type$SubscriptionDetails);
        $value$SubscriptionDetails.$init(strand, details);
        details.put("topic", topic);
        details.put("callback", callback);
        details.put("secret", secret);
        details.put("leaseSeconds", leaseSeconds);
        details.put("createdAt", createdAt);
        return details;
    }

    ArrayValue subscribers(String topic) {
        return (ArrayValue) hub.call(strand, "getSubscribers", topic, true);
    }

    /**
     * Scans the hub's current subscribers for the topic, comparing callback URLs exactly.
     */
    boolean isSubscribed(String topic, String callback) {
        ArrayValue subscribers = subscribers(topic);
        for (int i = 0; i < subscribers.size(); i++) {
            if (callback.equals(((MapValue) subscribers.get(i)).get("callback"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the "message" detail of an error value; any other value fails with a
     * ClassCastException.
     */
    static String message(Object error) {
        return (String) ((ErrorValue) error).getDetails().get("message");
    }

    /**
     * The X-Hub-Signature of a body under the hub's default method, SHA256.
     */
    static String signature(String secret, String body) throws Exception {
        // Encodes secret and body with the platform default charset; the result is "sha256="
        // followed by 64 lowercase hex digits.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(), "HmacSHA256"));
        return "sha256=" + HexFormat.of().formatHex(mac.doFinal(body.getBytes()));
    }

    static HttpResponse<String> post(String url, String contentType, String body) throws Exception {
        return HTTP.send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", contentType)
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Polls every 20 ms for at most 10 seconds and fails with the given description once the
     * deadline passes.
     */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting until " + what, System.nanoTime() < deadline);
            Thread.sleep(20);
        }
    }

    /**
     * A subscriber: GET answers intent verification (echoing hub.challenge when echo is set), POST
     * records the delivery and answers postStatus. GET on /topic serves topicContent as text.
     */
    static class Callback implements AutoCloseable {
        final HttpServer server;
        /**
         * Filled by handler threads and drained by the test thread, hence blocking queues; the
         * volatile fields below are set by the test and read by handlers.
         */
        final BlockingQueue<HttpExchange> verifications = new LinkedBlockingQueue<>();
        final BlockingQueue<Delivery> deliveries = new LinkedBlockingQueue<>();
        volatile boolean echo = true;
        volatile int postStatus = 200;
        volatile String topicContent = "";

        Callback() throws IOException {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // A cached thread pool keeps one slow request from holding up others to the same
            // subscriber.
            server.setExecutor(Executors.newCachedThreadPool());
            // The root context receives every path, and handle() tells POST deliveries, /topic
            // reads and verifications apart.
            server.createContext("/", this::handle);
            server.start();
        }

        String url(String path) {
            return "http://127.0.0.1:" + server.getAddress().getPort() + path;
        }

        private void handle(HttpExchange exchange) throws IOException {
            String body = "";
            int status = 200;
            if ("POST".equals(exchange.getRequestMethod())) {
                // The body is read in full before the response goes out, so each recorded Delivery
                // holds the whole payload.
                deliveries.add(new Delivery(exchange, exchange.getRequestBody().readAllBytes()));
                status = postStatus;
            } else if (exchange.getRequestURI().getPath().equals("/topic")) {
                body = topicContent;
                exchange.getResponseHeaders().add("Content-Type", "text/plain");
            } else {
                String query = exchange.getRequestURI().getQuery();
                // For the query
                // "hub.mode=subscribe&hub.topic=news&hub.challenge=abc&hub.lease_seconds=86400"
                // the regex yields "abc"; with echo off the answer never equals the challenge,
                // which the tests use to refuse a subscription.
                body = echo ? query.replaceAll(".*hub\\.challenge=([^&]*).*", "$1") : "not the challenge";
                verifications.add(exchange);
            }
            byte[] bytes = body.getBytes();
            // HttpServer takes -1 to mean no response body, whereas 0 would start a chunked body.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            // Closing the response stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }

        Delivery nextDelivery() throws InterruptedException {
            // Returns within 10 seconds or fails; each delivery is taken once, in arrival order.
            Delivery delivery = deliveries.poll(10, TimeUnit.SECONDS);
            assertTrue("no delivery arrived", delivery != null);
            return delivery;
        }

        HttpExchange nextVerification() throws InterruptedException {
            HttpExchange verification = verifications.poll(10, TimeUnit.SECONDS);
            assertTrue("no intent verification arrived", verification != null);
            return verification;
        }

        @Override
        public void close() {
            // A zero delay stops the server without waiting for exchanges in progress.
            server.stop(0);
        }
    }

    /**
     * One POST received by a Callback: its exchange, kept for the request headers, and the body
     * bytes read before answering.
     */
    static class Delivery {
        final HttpExchange exchange;
        final byte[] body;

        Delivery(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.body = body;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /**
         * Decodes with the platform default charset, matching how signature() and the test
         * payloads encode.
         */
        String text() {
            return new String(body);
        }
    }
}
