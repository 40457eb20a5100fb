/*
 * Drives SubscriptionClient as a caller would: it is built with a hub URL and an optional HTTP
 * client configuration, then asked to subscribe or unsubscribe. The hub comes from HubFixture, and
 * the client's answers are checked against the hub's recorded subscribers, a signed delivery to a
 * callback server, and a 307 redirect from a second local server. Hub-side effects are polled with
 * waitUntil rather than checked once. The fixture is stopped after every test.
 */
package ballerina.websub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.After;
import org.junit.Test;

/**
 * SubscriptionClient as a caller builds it, against a hub started on loopback.
 */
public class SubscriptionClientTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own fixture, and
     * stopHub stops the hub that test started.
     */
    private final HubFixture fixture = new HubFixture();

    @After
    public void stopHub() {
        fixture.stop();
    }

    /**
     * $__init$ takes the URL and then the config. The config's flag is false when null is passed,
     * so a missing config counts as not given.
     */
    private ObjectValue client(String url, MapValue config) {
        ObjectValue client = new $value$SubscriptionClient((BObjectType) ___init.$type$SubscriptionClient);
        client.call(fixture.strand, "$__init$", url, true, config, config != null);
        return client;
    }

    /**
     * $init fills the record's defaults (leaseSeconds 0 and secret "", as ModuleValuesTest checks)
     * before topic and callback are set over them.
     */
    private MapValue request(String topic, String callback) {
        MapValue request = new $value$SubscriptionChangeRequest(___init.$type$SubscriptionChangeRequest);
        $value$SubscriptionChangeRequest.$init(fixture.strand, request);
        request.put("topic", topic);
        request.put("callback", callback);
        return request;
    }

    @Test
    public void subscribeAndUnsubscribe() throws Exception {
        ObjectValue hub = fixture.startHub(null);
        hub.call(fixture.strand, "registerTopic", "news", true);
        try (HubFixture.Callback callback = new HubFixture.Callback()) {
            String hubUrl = (String) hub.get("subscriptionUrl");
            ObjectValue client = client(hubUrl, null);
            MapValue subscription = request("news", callback.url("/cb"));
            // The space and ampersand in the secret test that it survives form encoding. The
            // X-Hub-Signature header the callback receives must equal HubFixture.signature
            // computed over the same secret and the body "update".
            subscription.put("leaseSeconds", 300L);
            subscription.put("secret", "s e&cret");
            Object response = client.call(fixture.strand, "subscribe", subscription, true);
            assertTrue(String.valueOf(response),
                    TypeChecker.checkIsType(response, ___init.$type$SubscriptionChangeResponse));
            assertEquals(hubUrl, ((MapValue) response).get("hub"));
            assertEquals("news", ((MapValue) response).get("topic"));
            // The subscribe response alone does not show that the hub has recorded the subscriber,
            // so the check is polled rather than made once.
            fixture.waitUntil("the subscription is made", () -> fixture.isSubscribed("news", callback.url("/cb")));
            assertEquals(300L, ((MapValue) fixture.subscribers("news").get(0)).get("leaseSeconds"));
            // publishUpdate gets the topic, the payload "update", and a null third argument whose
            // flag marks it as not given.
            hub.call(fixture.strand, "publishUpdate", "news", true, "update", true, null, false);
            assertEquals(HubFixture.signature("s e&cret", "update"), callback.nextDelivery().header("X-Hub-Signature"));

            response = client.call(fixture.strand, "unsubscribe", request("news", callback.url("/cb")), true);
            assertTrue(TypeChecker.checkIsType(response, ___init.$type$SubscriptionChangeResponse));
            fixture.waitUntil("the subscription is removed", () -> !fixture.isSubscribed("news", callback.url("/cb")));
        }
    }

    @Test
    public void redirectIsFollowedOnlyWhenConfigured() throws Exception {
        ObjectValue hub = fixture.startHub(null);
        hub.call(fixture.strand, "registerTopic", "news", true);
        // A second server on a free loopback port answers every path with 307 and no body (length
        // -1). Its Location header points at the hub's subscription URL.
        HttpServer redirecting = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        redirecting.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Location", (String) hub.get("subscriptionUrl"));
            exchange.sendResponseHeaders(307, -1);
            exchange.close();
        });
        redirecting.start();
        try (HubFixture.Callback callback = new HubFixture.Callback()) {
            String url = "http://127.0.0.1:" + redirecting.getAddress().getPort() + "/hub";
            // With no config the client does not follow the redirect. It returns an error whose
            // message starts with "Redirection response received".
            Object refused = client(url, null).call(fixture.strand, "subscribe", request("news", callback.url("/cb")),
                    true);
            assertTrue(HubFixture.message(refused).startsWith("Redirection response received"));

            // The same request, now with a config that enables following up to 2 redirects.
            MapValue followRedirects = new MapValueImpl<>(ballerina.http.___init.$type$FollowRedirects);
            followRedirects.put("enabled", true);
            followRedirects.put("maxCount", 2L);
            MapValue config = new MapValueImpl<>(ballerina.http.___init.$type$ClientConfiguration);
            config.put("followRedirects", followRedirects);
            Object response = client(url, config).call(fixture.strand, "subscribe",
                    request("news", callback.url("/cb")), true);
            // The response names the hub URL reached after the redirect, not the redirecting
            // server's URL.
            assertEquals(hub.get("subscriptionUrl"), ((MapValue) response).get("hub"));
            fixture.waitUntil("the subscription is made", () -> fixture.isSubscribed("news", callback.url("/cb")));
        } finally {
            // Stopped in finally so the redirecting server's port is released even when an
            // assertion fails.
            redirecting.stop(0);
        }
    }

    @Test
    public void hubRefusalGivesErrorWithStatusAndMessage() throws Exception {
        ObjectValue hub = fixture.startHub(null);
        // The topic "unregistered" was never registered on this hub, so the hub refuses the
        // subscribe. The error message must carry the mode, the 400 status and the hub's reason.
        Object error = client((String) hub.get("subscriptionUrl"), null).call(fixture.strand, "subscribe",
                request("unregistered", "http://127.0.0.1:1/cb"), true);
        String message = HubFixture.message(error);
        assertTrue(message, message.contains("Mode[subscribe]") && message.contains("400")
                && message.contains("unregistered topic"));
    }
}
