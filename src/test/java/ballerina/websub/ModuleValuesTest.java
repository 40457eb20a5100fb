/*
 * Tests the module's generated values and functions directly, with no hub or network. Each record
 * is made by its constructor and then filled by its generated $init, and the test checks the
 * defaults that step writes and that a read-only clone refuses a put. It also checks the
 * signature-method and remote-publish fallbacks in hub_configuration, the form body and annotation
 * maps from publisher_client, and equality of PendingSubscriptionChangeRequest objects. Every
 * generated call is given the one Strand field as its first argument.
 */
package ballerina.websub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import ballerina.lang_value.value;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.Test;

/**
 * The module's records, hub_configuration, publisher_client and PendingSubscriptionChangeRequest.
 */
public class ModuleValuesTest {
    private final Strand strand = new Strand();

    /**
     * Builds a record in two steps: the constructor gives an empty map of the given type, then the
     * $init function writes the field defaults into it. Without the second step every asserted
     * default below would be missing.
     */
    private MapValue record(Function<BType, MapValue> constructor, BType type, BiConsumer<Strand, MapValue> init) {
        MapValue record = constructor.apply(type);
        init.accept(strand, record);
        return record;
    }

    /**
     * Checks only the keys named in the map, so other fields of the record go unchecked. Each key
     * is also the failure message, so a failure names the field that differed.
     */
    private static void assertFields(MapValue record, Map<String, Object> expected) {
        expected.forEach((key, value) -> assertEquals(key, value, record.get(key)));
    }

    @Test
    public void recordInitsFillDefaultsAndReadOnlyCloneRefusesUpdates() {
        MapValue hubConfiguration = record($value$HubConfiguration::new, ___init.$type$HubConfiguration,
                $value$HubConfiguration::$init);
        // 86400 seconds is one day.
        assertFields(hubConfiguration, Map.of("leaseSeconds", 86400L, "signatureMethod", "SHA256",
                "topicRegistrationRequired", true));
        // remotePublish gets no default, so $init must leave the key out rather than store a value
        // under it.
        assertFalse(hubConfiguration.containsKey("remotePublish"));
        assertFields(record($value$RemotePublishConfig::new, ___init.$type$RemotePublishConfig,
                $value$RemotePublishConfig::$init), Map.of("enabled", false, "mode", "PUBLISH_MODE_DIRECT"));
        assertFields(record($value$SubscriptionDetails::new, ___init.$type$SubscriptionDetails,
                $value$SubscriptionDetails::$init), Map.of("topic", "", "callback", "", "secret", "",
                "leaseSeconds", 0L, "createdAt", 0L));
        assertFields(record($value$SubscriberDetails::new, ___init.$type$SubscriberDetails,
                $value$SubscriberDetails::$init), Map.of("callback", "", "leaseSeconds", 0L, "createdAt", 0L));
        assertFields(record($value$SubscriptionChangeRequest::new, ___init.$type$SubscriptionChangeRequest,
                $value$SubscriptionChangeRequest::$init), Map.of("topic", "", "callback", "", "leaseSeconds", 0L,
                "secret", ""));
        assertFields(record($value$SubscriptionChangeResponse::new, ___init.$type$SubscriptionChangeResponse,
                $value$SubscriptionChangeResponse::$init), Map.of("hub", "", "topic", ""));
        assertFields(record($value$WebSubContent::new, ___init.$type$WebSubContent, $value$WebSubContent::$init),
                Map.of("payload", "", "contentType", ""));
        assertFields(record($value$HubStartedUpError::new, ___init.$type$HubStartedUpError,
                $value$HubStartedUpError::$init), Map.of("message", ""));
        assertFields(record($value$TopicRegistration::new, ___init.$type$TopicRegistration,
                $value$TopicRegistration::$init), Map.of("topic", ""));
        assertFields(record($value$ExtensionConfig::new, ___init.$type$ExtensionConfig,
                $value$ExtensionConfig::$init), Map.of("topicIdentifier", "TOPIC_ID_HEADER"));
        assertFields(record($value$SubscriberServiceConfiguration::new,
                ___init.$type$SubscriberServiceConfiguration, $value$SubscriberServiceConfiguration::$init),
                Map.of("subscribeOnStartUp", true, "expectIntentVerification", false));
        assertFields(record($value$SubscriberListenerConfiguration::new,
                ___init.$type$SubscriberListenerConfiguration, $value$SubscriberListenerConfiguration::$init),
                Map.of("host", ""));

        // The clone keeps the original's values. A put on it must throw ErrorValue, and the catch
        // also checks that the value is still 86400 after the refused update.
        MapValue readOnly = (MapValue) value.cloneReadOnly(strand, hubConfiguration, true);
        assertEquals(86400L, readOnly.get("leaseSeconds"));
        try {
            readOnly.put("leaseSeconds", 1L);
            fail("a read-only record took an update");
        } catch (ErrorValue expected) {
            assertEquals(86400L, readOnly.get("leaseSeconds"));
        }
    }

    @Test
    public void hubConfigurationFunctions() {
        // Each argument is followed by a boolean that marks it as given, as the config != null
        // flag in SubscriptionClientTest shows. "SHA1" and "SHA256" pass through, and any other
        // name, such as "MD5", falls back to "SHA256".
        assertEquals("SHA1", hub_configuration.getSignatureMethod(strand, "SHA1", true));
        assertEquals("SHA256", hub_configuration.getSignatureMethod(strand, "SHA256", true));
        assertEquals("SHA256", hub_configuration.getSignatureMethod(strand, "MD5", true));

        MapValue given = record($value$RemotePublishConfig::new, ___init.$type$RemotePublishConfig,
                $value$RemotePublishConfig::$init);
        // A value that already is a RemotePublishConfig comes back as the same object. Anything
        // else, such as the string here, gives a new record holding the defaults: enabled false
        // and mode PUBLISH_MODE_DIRECT.
        assertSame(given, hub_configuration.getRemotePublishConfig(strand, given, true));
        MapValue made = hub_configuration.getRemotePublishConfig(strand, "not a config", true);
        assertEquals(false, made.get("enabled"));
        assertEquals("PUBLISH_MODE_DIRECT", made.get("mode"));

        // These are module-level values in ___init that the two functions read. They are saved,
        // overridden, and restored in finally, so later tests see the original values even when an
        // assertion fails.
        boolean persistence = ___init.hubPersistenceEnabled;
        boolean registration = ___init.hubTopicRegistrationRequired;
        try {
            ___init.hubPersistenceEnabled = true;
            ___init.hubTopicRegistrationRequired = false;
            assertTrue(hub_configuration.isHubPersistenceEnabled(strand));
            assertFalse(hub_configuration.isHubTopicRegistrationRequired(strand));
        } finally {
            ___init.hubPersistenceEnabled = persistence;
            ___init.hubTopicRegistrationRequired = registration;
        }
    }

    @Test
    public void publisherClientBuildsRegistrationRequestAndAnnotations() {
        // Mode "register" and topic "news" become a form-encoded body, with hub.mode first and
        // hub.topic second, sent as application/x-www-form-urlencoded.
        ObjectValue request = publisher_client.buildTopicRegistrationChangeRequest(strand, "register", true, "news",
                true);
        assertEquals("hub.mode=register&hub.topic=news", request.call(strand, "getTextPayload"));
        assertEquals("application/x-www-form-urlencoded", request.call(strand, "getContentType"));

        // $annot_func$6 gives parameter annotations keyed as "$param$." plus the parameter name,
        // and both mode and topic carry untainted. The map from $annot_func$46 marks its $returns$
        // entry as tainted.
        MapValue parameters = publisher_client.$annot_func$6(strand);
        assertEquals(true, ((MapValue) parameters.get("$param$.mode")).get("ballerina/lang.annotations:untainted"));
        assertEquals(true, ((MapValue) parameters.get("$param$.topic")).get("ballerina/lang.annotations:untainted"));
        MapValue returns = (MapValue) publisher_client.$annot_func$46(strand).get("$returns$");
        assertEquals(true, returns.get("ballerina/lang.annotations:tainted"));
    }

    /**
     * Two requests are equal only when mode, topic and callback all match. Each false case changes
     * exactly one of the three.
     */
    @Test
    public void pendingRequestsAreEqualOnlyForSameModeTopicAndCallback() {
        ObjectValue pending = pending("subscribe", "news", "http://cb");
        assertTrue((Boolean) pending.call(strand, "equals", pending("subscribe", "news", "http://cb"), true));
        assertFalse((Boolean) pending.call(strand, "equals", pending("unsubscribe", "news", "http://cb"), true));
        assertFalse((Boolean) pending.call(strand, "equals", pending("subscribe", "sport", "http://cb"), true));
        assertFalse((Boolean) pending.call(strand, "equals", pending("subscribe", "news", "http://other"), true));
    }

    /**
     * Builds the object through its generated constructor, then runs $__init$ with mode, topic and
     * callback, each followed by its given-flag.
     */
    private ObjectValue pending(String mode, String topic, String callback) {
        ObjectValue pending = new $value$PendingSubscriptionChangeRequest(
                (BObjectType) ___init.$type$PendingSubscriptionChangeRequest);
        pending.call(strand, "$__init$", mode, true, topic, true, callback, true);
        return pending;
    }
}
