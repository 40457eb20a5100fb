/*
 * Java side of the hub: the one running hub, its registered topics and its subscriptions. natives
 * reaches these methods through its extern wrappers; where they must run module code they make a
 * Strand of their own.
 */
package org.ballerinalang.net.websub.nativeimpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ballerina.lang_annotations.$value$_anonType_builtin_0;
import ballerina.lang_value.value;
import ballerina.websub.$value$Detail;
import ballerina.websub.$value$Hub;
import ballerina.websub.$value$HubStartedUpError;
import ballerina.websub.$value$SubscriberDetails;
import ballerina.websub.___init;
import ballerina.websub.commons;
import ballerina.websub.hub_configuration;
import ballerina.websub.hub_service;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Static state guarded by the class lock. Subscriptions are kept per topic, one per callback.
 */
public class HubNativeOperationHandler {
    /**
     * Holds the running hub, or null when none is running. It is assigned only after the listener
     * has started.
     */
    private static ObjectValue startedUpHub;
    /**
     * Holds the registered topic names in registration order, each name at most once.
     */
    private static final Set<String> topics = new LinkedHashSet<>();
    /**
     * Maps each topic to its callbacks, and each callback to its subscription details. Both levels
     * keep insertion order.
     */
    private static final Map<String, Map<String, MapValue>> subscriptions = new LinkedHashMap<>();

    /**
     * Starts the hub service on the listener and returns the Hub; with a hub already running it
     * returns a HubStartedUpError holding that hub, and when the listener fails a HubStartupError.
     * With persistence enabled it restores the stored topics and the unexpired subscriptions.
     */
    public static synchronized Object startUpHubService(String basePath, String subscriptionResourcePath,
            String publishResourcePath, boolean topicRegistrationRequired, String publicUrl, ObjectValue hubListener) {
        // A fresh strand runs the module calls made here, since this method is entered from an
        // extern wrapper.
        Strand strand = new Strand();
        // A second start does not throw. It returns a HubStartedUpError whose startedUpHub field
        // points at the hub that is already running.
        if (startedUpHub != null) {
            MapValue startedUpError = new $value$HubStartedUpError(___init.$type$HubStartedUpError);
            $value$HubStartedUpError.$init(strand, startedUpError);
            startedUpError.put("message", "Ballerina Hub already started up");
            startedUpError.put("startedUpHub", startedUpHub);
            return startedUpError;
        }
        // An empty publicUrl falls back to localhost with the listener's port. One trailing slash
        // is then dropped, so joining it with a path that starts with "/" gives no double slash.
        String hubUrl = publicUrl.isEmpty() ? "http://localhost:" + hubListener.get("port") : publicUrl;
        hubUrl = hubUrl.endsWith("/") ? hubUrl.substring(0, hubUrl.length() - 1) : hubUrl;
        ObjectValue hub = new $value$Hub((BObjectType) ___init.$type$Hub);
        // The Hub is initialised with two URLs. With basePath "/websub" and resource "/hub", the
        // subscription URL is hubUrl + "/websub/hub".
        hub.call(strand, "$__init$", hubUrl + joinPath(basePath, subscriptionResourcePath), true,
                hubUrl + joinPath(basePath, publishResourcePath), true, hubListener, true);
        // A listener failure is caught and returned as a HubStartupError with the original error
        // as its cause. startedUpHub stays null, so a later start can try again.
        try {
            hub_configuration.startHubService(strand, hubListener, true);
        } catch (ErrorValue e) {
            MapValue detail = new $value$Detail(___init.$type$Detail);
            $value$Detail.$init(strand, detail);
            detail.put("message", "error starting up the hub: " + message(e));
            detail.put("cause", e);
            return new ErrorValue(___init.$type$HubStartupError, "{ballerina/websub}HubStartupError",
                    (MapValue) value.cloneReadOnly(strand, detail, true));
        }
        startedUpHub = hub;
        // When persistence is enabled, the stored topics are registered and the subscriptions are
        // put straight into the map. Subscriptions whose lease has run out are skipped.
        if (hub_configuration.isHubPersistenceEnabled(strand)) {
            ArrayValue storedTopics = (ArrayValue) ___init.hubPersistenceStoreImpl.call(strand, "retrieveTopics");
            for (int i = 0; i < storedTopics.size(); i++) {
                commons.registerTopic(strand, (String) storedTopics.get(i), true, true, true);
            }
            ArrayValue stored = (ArrayValue) ___init.hubPersistenceStoreImpl.call(strand, "retrieveAllSubscribers");
            for (int i = 0; i < stored.size(); i++) {
                MapValue subscription = (MapValue) stored.get(i);
                if (!isExpired(subscription)) {
                    addSubscription(subscription);
                }
            }
        }
        return hub;
    }

    /**
     * "/" and "/" give "/", "/websub" and "/hub" give "/websub/hub", "/websub" and "/" give "/websub".
     */
    private static String joinPath(String basePath, String resourcePath) {
        // One trailing slash is cut from the base, and the resource is given a leading slash. A
        // resource of "/" alone then yields just the base, unless the base is empty.
        String base = basePath.endsWith("/") ? basePath.substring(0, basePath.length() - 1) : basePath;
        String resource = resourcePath.startsWith("/") ? resourcePath : "/" + resourcePath;
        return resource.equals("/") && !base.isEmpty() ? base : base + resource;
    }

    public static synchronized Object stopHubService(ObjectValue hub) {
        // Only the same object as the running hub, compared by identity, can stop it. A second
        // stop returns an error.
        if (startedUpHub == null || startedUpHub != hub) {
            return createWebSubError("Hub Service not running: it was never started or is already stopped");
        }
        // All topics and subscriptions are cleared with the hub, so a later start begins empty
        // unless persistence restores them.
        startedUpHub = null;
        topics.clear();
        subscriptions.clear();
        return null;
    }

    public static synchronized ObjectValue getStartedUpHub() {
        return startedUpHub;
    }

    /**
     * Keeps one subscription per topic and callback; a new one replaces the old.
     */
    public static synchronized void addSubscription(MapValue subscriptionDetails) {
        // The inner map is created on the first subscription to a topic. A second subscription
        // with the same callback replaces the earlier details.
        subscriptions.computeIfAbsent((String) subscriptionDetails.get("topic"), topic -> new LinkedHashMap<>())
                .put((String) subscriptionDetails.get("callback"), subscriptionDetails);
    }

    /**
     * An unknown topic or callback is ignored. A topic's inner map stays in place even when it is
     * left empty.
     */
    public static synchronized void removeNativeSubscription(String topic, String callback) {
        Map<String, MapValue> ofTopic = subscriptions.get(topic);
        if (ofTopic != null) {
            ofTopic.remove(callback);
        }
    }

    public static synchronized Object registerTopicAtNativeHub(String topic) {
        // Set.add returns false for a topic already present. That gives an error, while null means
        // the topic was added.
        return topics.add(topic) ? null : createWebSubError("Topic [" + topic + "] already registered at the Hub");
    }

    public static synchronized Object unregisterTopicAtNativeHub(String topic) {
        // Set.remove returns false for an unknown topic. That gives an error, while null means the
        // topic was removed.
        return topics.remove(topic) ? null : createWebSubError("Topic [" + topic + "] not registered at the Hub");
    }

    public static synchronized boolean isTopicRegistered(String topic) {
        return topics.contains(topic);
    }

    /**
     * Hands the content to every subscriber of the topic through hub_service.distributeContent.
     */
    public static Object publishToInternalHub(String topic, MapValue content) {
        // The hub checks and the copy of the subscriber list happen under the class lock. Delivery
        // happens outside it, so subscriptions added or removed during delivery do not change this
        // publish.
        Strand strand = new Strand();
        List<Map.Entry<String, MapValue>> subscribers;
        synchronized (HubNativeOperationHandler.class) {
            if (startedUpHub == null) {
                return createWebSubError("Hub Service not started up: publish request denied");
            }
            // An unregistered topic is refused only when the hub configuration requires
            // registration. Otherwise a topic with no subscribers just delivers nothing.
            if (hub_configuration.isHubTopicRegistrationRequired(strand) && !topics.contains(topic)) {
                return createWebSubError("Publish request denied for unregistered topic[" + topic + "]");
            }
            subscribers = new ArrayList<>(subscriptions.getOrDefault(topic, Map.of()).entrySet());
        }
        for (Map.Entry<String, MapValue> subscriber : subscribers) {
            hub_service.distributeContent(strand, subscriber.getKey(), true, subscriber.getValue(), true, content, true);
        }
        return null;
    }

    public static synchronized ArrayValue getAvailableTopics(ObjectValue hub) {
        ArrayValue available = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1);
        // Any object other than the running hub gets an empty array.
        if (hub == startedUpHub) {
            for (String topic : topics) {
                available.add(available.size(), topic);
            }
        }
        return available;
    }

    /**
     * The callback, lease and creation time of each subscription to the topic.
     */
    public static synchronized ArrayValue getSubscribers(ObjectValue hub, String topic) {
        ArrayValue subscribers = new ArrayValueImpl(new BArrayType(___init.$type$SubscriberDetails, -1), -1);
        // Any object other than the running hub gets an empty array.
        if (hub != startedUpHub) {
            return subscribers;
        }
        Strand strand = new Strand();
        // Only the callback, leaseSeconds and createdAt fields of each stored subscription are
        // copied into the SubscriberDetails records.
        for (MapValue subscription : subscriptions.getOrDefault(topic, Map.of()).values()) {
            MapValue subscriber = new $value$SubscriberDetails(___init.$type$SubscriberDetails);
            $value$SubscriberDetails.$init(strand, subscriber);
            subscriber.put("callback", subscription.get("callback"));
            subscriber.put("leaseSeconds", subscription.get("leaseSeconds"));
            subscriber.put("createdAt", subscription.get("createdAt"));
            subscribers.add(subscribers.size(), subscriber);
        }
        return subscribers;
    }

    /**
     * A subscription expires leaseSeconds after its createdAt (in milliseconds).
     */
    private static boolean isExpired(MapValue subscription) {
        // With createdAt at 1000 ms and leaseSeconds at 60, the subscription counts as expired
        // once the clock passes 61000 ms. A lease of 0 expires right after creation.
        return (Long) subscription.get("createdAt") + (Long) subscription.get("leaseSeconds") * 1000
                < System.currentTimeMillis();
    }

    private static String message(ErrorValue error) {
        // The details message is preferred. When there are no details, or no message in them, the
        // error's reason is used instead.
        Object message = error.getDetails() == null ? null : error.getDetails().get("message");
        return message == null ? error.getReason() : (String) message;
    }

    /**
     * A WebSubError with the message, its detail read-only, as the module builds its errors.
     */
    static ErrorValue createWebSubError(String message) {
        // Each error is built on a fresh strand, so this method can be called from code that holds
        // no strand.
        Strand strand = new Strand();
        MapValue detail = new $value$_anonType_builtin_0(
                ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
        $value$_anonType_builtin_0.$init(strand, detail);
        detail.put("message", message);
        return new ErrorValue(BTypes.typeError, "{ballerina/websub}WebSubError",
                (MapValue) value.cloneReadOnly(strand, detail, true));
    }
}
