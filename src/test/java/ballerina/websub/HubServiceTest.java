/*
 * Exercises the hub's HTTP endpoints end to end against local subscriber servers: subscription and
 * unsubscription with intent verification, signed deliveries with Link headers, topic registration
 * through the publish URL, remote publishing in direct and fetch modes, a persistence store that
 * records changes and restores them on restart, and removal of expired or gone subscribers. Each
 * test starts its own hub through HubFixture, and the @After method stops it; a test that restarts
 * a hub stops the old one first. Changes the hub completes after answering, such as a subscription
 * made once verification succeeds, are awaited with waitUntil rather than checked at once.
 */
package ballerina.websub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ballerina.http.$value$Client;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.After;
import org.junit.Test;

/**
 * The hub's http service over real HTTP on loopback: intent verification, distribution, topic
 * registration and remote publishing over HTTP, persistence, and the removal of gone subscribers.
 */
public class HubServiceTest {
    private static final String FORM = "application/x-www-form-urlencoded";
    private final HubFixture fixture = new HubFixture();

    /**
     * Runs even after a failed assertion, so no hub outlives its test.
     */
    @After
    public void stopHub() {
        fixture.stop();
    }

    private String subscriptionUrl() {
        return (String) fixture.hub.get("subscriptionUrl");
    }

    /**
     * extra is appended as is and must start with "&", for example "&hub.secret=key".
     */
    private HttpResponse<String> changeSubscription(String mode, String topic, String callback, String extra)
            throws Exception {
        return HubFixture.post(subscriptionUrl(), FORM,
                "hub.mode=" + mode + "&hub.topic=" + topic + "&hub.callback=" + callback + extra);
    }

    @Test
    public void subscribeVerifiesIntentThenDeliveriesCarryLinkAndSignature() throws Exception {
        ObjectValue hub = fixture.startHub(null);
        // Topic registration is required by default, so "news" is registered before anyone
        // subscribes to it.
        hub.call(fixture.strand, "registerTopic", "news", true);
        try (HubFixture.Callback refusing = new HubFixture.Callback();
             HubFixture.Callback callback = new HubFixture.Callback()) {
            // This subscriber answers verification with text that is not the challenge.
            refusing.echo = false;
            // 202 only acknowledges the request; verification happens afterwards, so the status
            // does not tell whether the subscription will be made.
            assertEquals(202, changeSubscription("subscribe", "news", refusing.url("/cb"), "").statusCode());
            // Waiting for the verification request ensures the hub has already asked this
            // subscriber before the later subscription checks.
            refusing.nextVerification();

            assertEquals(202, changeSubscription("subscribe", "news", callback.url("/cb"), "&hub.secret=key")
                    .statusCode());
            String verification = callback.nextVerification().getRequestURI().getQuery();
            assertTrue(verification, verification.matches(
                    "hub\\.mode=subscribe&hub\\.topic=news&hub\\.challenge=[^&]+&hub\\.lease_seconds=86400"));
            fixture.waitUntil("the subscription is made", () -> fixture.isSubscribed("news", callback.url("/cb")));
            assertFalse(fixture.isSubscribed("news", refusing.url("/cb")));

            // The trailing null with false leaves the content type to be derived from the payload.
            hub.call(fixture.strand, "publishUpdate", "news", true, "update", true, null, false);
            HubFixture.Delivery delivery = callback.nextDelivery();
            // The Link header names the hub's subscription URL with rel="hub" and the topic with
            // rel="self".
            assertEquals("<" + subscriptionUrl() + ">; rel=\"hub\", <news>; rel=\"self\"", delivery.header("Link"));
            // The subscription carried hub.secret=key, so the delivery is signed with it; the
            // expected value is computed separately by HubFixture.signature.
            assertEquals(HubFixture.signature("key", "update"), delivery.header("X-Hub-Signature"));
        }
        // Each of the three requests below is answered 400 directly: an unregistered topic, a
        // missing hub.callback, and a lease that is not a number.
        HttpResponse<String> denied = changeSubscription("subscribe", "other", "http://127.0.0.1:1/cb", "");
        assertEquals(400, denied.statusCode());
        assertTrue(denied.body(), denied.body().contains("unregistered topic"));
        assertEquals(400, HubFixture.post(subscriptionUrl(), FORM, "hub.mode=subscribe&hub.topic=news").statusCode());
        assertEquals(400, changeSubscription("subscribe", "news", "http://127.0.0.1:1/cb", "&hub.lease_seconds=x")
                .statusCode());
    }

    @Test
    public void unsubscribeVerifiesIntentAndRemoves() throws Exception {
        ObjectValue hub = fixture.startHub(null);
        hub.call(fixture.strand, "registerTopic", "news", true);
        try (HubFixture.Callback callback = new HubFixture.Callback()) {
            // A requested lease of 120 seconds is stored as given and repeated in the verification
            // query.
            changeSubscription("subscribe", "news", callback.url("/cb"), "&hub.lease_seconds=120");
            fixture.waitUntil("the subscription is made", () -> fixture.isSubscribed("news", callback.url("/cb")));
            assertEquals(120L, ((MapValue) fixture.subscribers("news").get(0)).get("leaseSeconds"));
            assertEquals(202, changeSubscription("unsubscribe", "news", callback.url("/cb"), "").statusCode());
            // The unsubscribe is answered 202 before verification; removal shows only once the
            // callback has confirmed.
            fixture.waitUntil("the subscription is removed", () -> !fixture.isSubscribed("news", callback.url("/cb")));
            // Verifications queue in arrival order: the subscribe one first, then the unsubscribe
            // one.
            assertTrue(callback.nextVerification().getRequestURI().getQuery().endsWith("hub.lease_seconds=120"));
            assertTrue(callback.nextVerification().getRequestURI().getQuery().startsWith("hub.mode=unsubscribe"));
        }
    }

    @Test
    public void registerAndUnregisterOverHttp() throws Exception {
        ObjectValue hub = fixture.startHub(null);
        ObjectValue client = new $value$Client((BObjectType) ballerina.http.___init.$type$Client);
        // The client targets the publish URL; buildTopicRegistrationChangeRequest builds the
        // request for each mode.
        client.call(fixture.strand, "$__init$", hub.get("publishUrl"), true, null, false);
        // Pairs of mode and expected status: the second register of "news" is refused as a
        // duplicate, and the unregister that follows succeeds.
        Object[] expected = {"register", 202L, "register", 400L, "unregister", 202L};
        for (int i = 0; i < expected.length; i += 2) {
            ObjectValue request = publisher_client.buildTopicRegistrationChangeRequest(fixture.strand,
                    (String) expected[i], true, "news", true);
            ObjectValue response = (ObjectValue) client.call(fixture.strand, "post", "", true, request, true);
            assertEquals(expected[i + 1], response.get("statusCode"));
            // Only after the first register is the topic expected in the list.
            if (i == 0) {
                ArrayValue topics = (ArrayValue) hub.call(fixture.strand, "getAvailableTopics");
                assertEquals("news", topics.get(0));
            }
        }
        assertEquals(0, ((ArrayValue) hub.call(fixture.strand, "getAvailableTopics")).size());
        // An unknown hub.mode on the publish URL is refused.
        assertEquals(400, HubFixture.post(hub.get("publishUrl") + "?hub.mode=other&hub.topic=news", FORM, "")
                .statusCode());
        // Stopped before the next start, because startHub answers with HubStartedUpError while a
        // hub runs.
        fixture.stop();

        MapValue configuration = fixture.configuration();
        // With registration not required, the publish URL refuses register requests with the
        // message checked below.
        configuration.put("topicRegistrationRequired", false);
        hub = fixture.startHub(configuration);
        HttpResponse<String> refused = HubFixture.post((String) hub.get("publishUrl"), FORM,
                "hub.mode=register&hub.topic=news");
        assertEquals(400, refused.statusCode());
        assertEquals("Topic registration not allowed/not required at the Hub", refused.body());
    }

    @Test
    public void remotePublishDirectFetchAndDisabled() throws Exception {
        try (HubFixture.Callback callback = new HubFixture.Callback()) {
            // The topic is the subscriber's own /topic URL, so in fetch mode the hub reads the
            // update content from there.
            String topic = callback.url("/topic");
            callback.topicContent = "fetched";
            for (String mode : new String[] {"PUBLISH_MODE_DIRECT", "PUBLISH_MODE_FETCH"}) {
                MapValue configuration = fixture.configuration();
                configuration.put("remotePublish", fixture.remotePublish(mode));
                ObjectValue hub = fixture.startHub(configuration);
                hub.call(fixture.strand, "registerTopic", topic, true);
                // Added straight to the hub without intent verification, with an empty secret and
                // a one-hour lease starting now.
                natives.addSubscription(fixture.strand, fixture.subscription(topic, callback.url("/cb"), "", 3600,
                        System.currentTimeMillis()), true);
                // The posted body is the JSON string "direct"; direct mode forwards it with its
                // content type, while fetch mode delivers the text fetched from the topic URL as
                // text/plain.
                HttpResponse<String> response = HubFixture.post(hub.get("publishUrl") + "?hub.mode=publish&hub.topic="
                        + topic, "application/json", "\"direct\"");
                assertEquals(202, response.statusCode());
                HubFixture.Delivery delivery = callback.nextDelivery();
                String expected = mode.equals("PUBLISH_MODE_DIRECT") ? "\"direct\"" : "fetched";
                assertEquals(expected, delivery.text());
                assertEquals(mode.equals("PUBLISH_MODE_DIRECT") ? "application/json" : "text/plain",
                        delivery.header("Content-Type"));
                // Each mode gets its own hub, stopped before the next start.
                fixture.stop();
            }
            // The default configuration leaves remote publishing off, so a publish request is
            // refused with 400 and nothing is delivered.
            ObjectValue hub = fixture.startHub(null);
            hub.call(fixture.strand, "registerTopic", topic, true);
            HttpResponse<String> disabled = HubFixture.post(hub.get("publishUrl") + "?hub.mode=publish&hub.topic="
                    + topic, "text/plain", "x");
            assertEquals(400, disabled.statusCode());
            assertTrue(callback.deliveries.isEmpty());
        }
    }

    @Test
    public void persistenceRecordsChangesAndRestoresOnRestart() throws Exception {
        // Passed in the configuration, so the hub writes each topic and subscription change to
        // this store and reads it back on start.
        MemoryStore store = new MemoryStore();
        MapValue configuration = fixture.configuration();
        configuration.put("hubPersistenceStore", store);
        ObjectValue hub = fixture.startHub(configuration);
        try (HubFixture.Callback callback = new HubFixture.Callback()) {
            String cb = callback.url("/cb");
            // The registration reaches the store before registerTopic returns, so it is checked at
            // once.
            assertNull(hub.call(fixture.strand, "registerTopic", "news", true));
            assertTrue(store.topics.contains("news"));
            changeSubscription("subscribe", "news", cb, "");
            // A subscription made over HTTP is stored only after verification succeeds, hence the
            // wait.
            fixture.waitUntil("the subscription is stored", () -> store.subscriptions.containsKey(cb));
            // Removal through the hub object is stored before the call returns.
            assertNull(hub.call(fixture.strand, "removeSubscription", "news", true, cb, true));
            assertFalse(store.subscriptions.containsKey(cb));
            changeSubscription("subscribe", "news", cb, "");
            fixture.waitUntil("the subscription is stored", () -> store.subscriptions.containsKey(cb));
            // The store outlives the hub, so starting again with the same configuration restores
            // what it kept.
            fixture.stop();

            hub = fixture.startHub(configuration);
            ArrayValue topics = (ArrayValue) hub.call(fixture.strand, "getAvailableTopics");
            assertEquals("news", topics.get(0));
            // Checked without waiting: the restored subscription is present as soon as the start
            // returns.
            assertTrue(fixture.isSubscribed("news", cb));
            // Only changing calls are recorded, so this list also shows that restoring on restart
            // and stopping the hub wrote nothing to the store.
            assertEquals(List.of("addTopic", "addSubscription", "removeSubscription", "addSubscription"), store.calls);
        }
    }

    @Test
    public void expiredLeaseAndGoneCallbackRemoveTheSubscription() throws Exception {
        ObjectValue hub = fixture.startHub(null);
        hub.call(fixture.strand, "registerTopic", "news", true);
        try (HubFixture.Callback expired = new HubFixture.Callback();
             HubFixture.Callback gone = new HubFixture.Callback()) {
            // A subscriber whose delivery is answered 410 Gone is expected to be dropped.
            gone.postStatus = 410;
            // A 1-second lease created 5 seconds ago has already expired when the update is
            // published.
            natives.addSubscription(fixture.strand, fixture.subscription("news", expired.url("/cb"), "", 1,
                    System.currentTimeMillis() - 5000), true);
            natives.addSubscription(fixture.strand, fixture.subscription("news", gone.url("/cb"), "", 3600,
                    System.currentTimeMillis()), true);
            hub.call(fixture.strand, "publishUpdate", "news", true, "update", true, null, false);
            // Waiting for the delivery to gone places the checks after the hub's delivery attempt.
            gone.nextDelivery();
            // Both subscribers are gone: the expired one without any delivery, the other after its
            // 410.
            assertEquals(0, fixture.subscribers("news").size());
            assertTrue(expired.deliveries.isEmpty());
        }
    }

    /**
     * A persistence store as a caller implements it, keeping what it is given in memory.
     */
    static class MemoryStore extends AbstractObjectValue implements ObjectValue {
        /**
         * Names of changing calls in order; the retrieve calls return early and are never
         * recorded.
         */
        final List<String> calls = new ArrayList<>();
        final Set<String> topics = new LinkedHashSet<>();
        /**
         * Keyed by callback URL, so adding a subscription for the same callback replaces the
         * stored one; iteration keeps insertion order.
         */
        final Map<String, MapValue> subscriptions = new LinkedHashMap<>();

        MemoryStore() {
            super(new BObjectType("MemoryStore"));
        }

        @Override
        public synchronized Object call(Strand strand, String funcName, Object... args) {
            switch (funcName) {
                case "retrieveTopics":
                    ArrayValue storedTopics = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1);
                    // Adding at the current size appends, so topics come back in the order they
                    // were added.
                    topics.forEach(topic -> storedTopics.add(storedTopics.size(), topic));
                    return storedTopics;
                case "retrieveAllSubscribers":
                    ArrayValue stored = new ArrayValueImpl(new BArrayType(___init.$type$SubscriptionDetails, -1), -1);
                    subscriptions.values().forEach(subscription -> stored.add(stored.size(), subscription));
                    return stored;
                case "addTopic":
                    topics.add((String) args[0]);
                    break;
                case "removeTopic":
                    topics.remove(args[0]);
                    break;
                case "addSubscription":
                    subscriptions.put((String) ((MapValue) args[0]).get("callback"), (MapValue) args[0]);
                    break;
                case "removeSubscription":
                    subscriptions.remove(((MapValue) args[0]).get("callback"));
                    break;
                // Any other store function fails with its name instead of being ignored.
                default:
                    throw new IllegalArgumentException(funcName);
            }
            calls.add(funcName);
            return null;
        }

        @Override
        public Object get(String fieldName) {
            // The store has no fields, so any field access fails.
            throw new IllegalArgumentException(fieldName);
        }

        @Override
        public void set(String fieldName, Object value) {
            throw new IllegalArgumentException(fieldName);
        }
    }
}
