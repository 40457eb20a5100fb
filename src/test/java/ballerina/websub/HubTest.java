/*
 * Drives a running hub through its object methods rather than over HTTP: start and restart rules,
 * stop, topic registration, publishing each payload type, and the subscriber list. Each test
 * starts the hub through HubFixture so the @After method can stop it, and deliveries are checked
 * through a local Callback server and its queue.
 */
package ballerina.websub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import ballerina.io.$value$ReadableByteChannel;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.junit.After;
import org.junit.Test;

/**
 * The hub engine as a caller uses $value$Hub after commons.startHub on a loopback listener.
 */
public class HubTest {
    /**
     * Holds the hub under test; a second fixture is used only where a start must not replace this
     * one.
     */
    private final HubFixture fixture = new HubFixture();

    @After
    public void stopHub() {
        fixture.stop();
    }

    @Test
    public void startGivesHubThenStartedUpErrorAndTakenPortStartupError() throws Exception {
        // A known port lets the test predict the URLs, built from localhost, the /websub base path
        // and the /hub and /publish paths that HubFixture.start passes.
        int port = HubFixture.freePort();
        ObjectValue hub = (ObjectValue) fixture.start(port, null);
        assertEquals("http://localhost:" + port + "/websub/hub", hub.get("subscriptionUrl"));
        assertEquals("http://localhost:" + port + "/websub/publish", hub.get("publishUrl"));

        MapValue noRegistration = fixture.configuration();
        noRegistration.put("topicRegistrationRequired", false);
        // A separate fixture, so its refused start neither replaces nor clears the hub held here.
        Object again = new HubFixture().start(HubFixture.freePort(), noRegistration);
        assertTrue(TypeChecker.checkIsType(again, ___init.$type$HubStartedUpError));
        // The error carries the hub that is already running.
        assertSame(hub, ((MapValue) again).get("startedUpHub"));
        // the refused start leaves the running hub's settings: it still takes topic registrations
        assertNull(hub.call(fixture.strand, "registerTopic", "news", true));
        // Stopped so the next start finds no hub running.
        fixture.stop();

        // Holding this socket occupies the port, so the listener cannot bind it.
        try (ServerSocket taken = new ServerSocket(HubFixture.freePort())) {
            Object failed = fixture.start(taken.getLocalPort(), null);
            assertTrue(TypeChecker.checkIsType(failed, ___init.$type$HubStartupError));
            // The startup error keeps the underlying error as its cause.
            assertTrue(((ErrorValue) failed).getDetails().get("cause") instanceof ErrorValue);
        }
        // a failed start leaves no hub running
        assertTrue(fixture.start(HubFixture.freePort(), null) instanceof $value$Hub);
    }

    @Test
    public void stopGivesNilThenError() throws Exception {
        ObjectValue hub = fixture.startHub(null);
        // The first stop returns nil; the second returns an error because the hub is already
        // stopped.
        assertNull(hub.call(fixture.strand, "stop"));
        assertTrue(hub.call(fixture.strand, "stop") instanceof ErrorValue);
        // Cleared by hand because the hub was stopped directly, so @After does not stop it again.
        fixture.hub = null;
    }

    @Test
    public void registerAndUnregisterTopics() throws Exception {
        ObjectValue hub = fixture.startHub(null);
        assertNull(hub.call(fixture.strand, "registerTopic", "news", true));
        ArrayValue topics = (ArrayValue) hub.call(fixture.strand, "getAvailableTopics");
        assertEquals(1, topics.size());
        assertEquals("news", topics.get(0));
        // Registering a topic that is already present returns an error.
        assertTrue(hub.call(fixture.strand, "registerTopic", "news", true) instanceof ErrorValue);
        assertNull(hub.call(fixture.strand, "unregisterTopic", "news", true));
        assertEquals(0, ((ArrayValue) hub.call(fixture.strand, "getAvailableTopics")).size());
        // Unregistering a topic that is no longer present returns an error too.
        assertTrue(hub.call(fixture.strand, "unregisterTopic", "news", true) instanceof ErrorValue);
        fixture.stop();

        MapValue configuration = fixture.configuration();
        configuration.put("topicRegistrationRequired", false);
        hub = fixture.startHub(configuration);
        // With registration not required, both calls are refused with a WebSubError whose message
        // is checked below.
        Object refused = hub.call(fixture.strand, "registerTopic", "news", true);
        assertEquals("{ballerina/websub}WebSubError", ((ErrorValue) refused).getReason());
        assertEquals("Topic registration not allowed/not required at the Hub", HubFixture.message(refused));
        assertEquals("Topic unregistration not allowed/not required at the Hub",
                HubFixture.message(hub.call(fixture.strand, "unregisterTopic", "news", true)));
    }

    @Test
    public void publishUpdateDeliversEachPayloadTypeWithItsContentType() throws Exception {
        ObjectValue hub = fixture.startHub(null);
        try (HubFixture.Callback callback = new HubFixture.Callback()) {
            hub.call(fixture.strand, "registerTopic", "news", true);
            // Subscribed directly, with no secret and a one-hour lease, so each publish reaches
            // this callback.
            natives.addSubscription(fixture.strand, fixture.subscription("news", callback.url("/cb"), "", 3600,
                    System.currentTimeMillis()), true);

            MapValue json = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
            json.put("a", "b");
            // Each row is payload, expected Content-Type and expected body: a string goes as text,
            // XML and JSON as their serialized forms, and both a byte array and a byte channel as
            // raw bytes.
            Object[][] cases = {
                    {"hello", "text/plain", "hello"},
                    {new XMLValue("<a>b</a>"), "application/xml", "<a>b</a>"},
                    {json, "application/json", "{\"a\":\"b\"}"},
                    {new ArrayValueImpl("raw".getBytes()), "application/octet-stream", "raw"},
                    {new $value$ReadableByteChannel("channel".getBytes()), "application/octet-stream", "channel"}};
            for (Object[] each : cases) {
                // publishUpdate returns nil on success; the null with false lets the content type
                // follow the payload.
                assertNull(hub.call(fixture.strand, "publishUpdate", "news", true, each[0], true, null, false));
                HubFixture.Delivery delivery = callback.nextDelivery();
                assertEquals(each[1], delivery.header("Content-Type"));
                assertArrayEquals(((String) each[2]).getBytes(), delivery.body);
            }
            // "unregistered" was never registered, so publishing to it is refused.
            Object denied = hub.call(fixture.strand, "publishUpdate", "unregistered", true, "x", true, null, false);
            assertTrue(HubFixture.message(denied).contains("unregistered topic"));
        }
    }

    @Test
    public void getSubscribersListsAndRemoveSubscriptionRemoves() throws Exception {
        ObjectValue hub = fixture.startHub(null);
        // Nothing listens on port 1, but nothing is published here, so the callback is never
        // contacted; the lease 60 and createdAt 42 come back unchanged as longs.
        natives.addSubscription(fixture.strand, fixture.subscription("news", "http://127.0.0.1:1/cb", "", 60, 42),
                true);
        ArrayValue subscribers = fixture.subscribers("news");
        assertEquals(1, subscribers.size());
        MapValue subscriber = (MapValue) subscribers.get(0);
        assertEquals("http://127.0.0.1:1/cb", subscriber.get("callback"));
        assertEquals(60L, subscriber.get("leaseSeconds"));
        assertEquals(42L, subscriber.get("createdAt"));

        // removeSubscription takes the topic and the callback and returns nil when it removes the
        // subscription.
        assertNull(hub.call(fixture.strand, "removeSubscription", "news", true, "http://127.0.0.1:1/cb", true));
        assertEquals(0, fixture.subscribers("news").size());
    }
}
