/*
 * Module-level functions of the hub_service unit: the hub's http service, intent verification,
 * content distribution, fetching a topic's update, and persisting changes to the hub's store. Each
 * function is resumable: it throws on a cancelled strand, restores its locals from its frame when
 * resumeIndex is above zero, records its state before every call that may yield, and saves its
 * frame when the strand yielded. Where a function branches, its switch sits in a loop: a branch
 * sets the next state and continues, and a yield leaves through the suspend label to the frame save.
 */
package ballerina.websub;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HexFormat;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import ballerina.http.$value$Client;
import ballerina.http.$value$Request;
import ballerina.http.$value$Response;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Static methods only; state kept across a yield lives in the strand's frames.
 */
public class hub_service {

    /**
     * The hub's http service: its type declares the base path and the POST resources "subscription"
     * and "publish" at the subscription and publish resource paths that startHub set.
     */
    public static ObjectValue getHubService(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (getHubServiceFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The annotations belong to the shared static service type, so they are changed in
                // place and each call overwrites the previous entries. The values come from the
                // module variables that startHub wrote, which must already be set.
                MapValue annotations = ((BObjectType) ___init.$type$HubService).getAnnotations();
                MapValue serviceConfig = new MapValueImpl(new BMapType(BTypes.typeAny));
                // The whole service is mounted under hubBasePath, which is "/" unless startHub was
                // given another path.
                MapUtils.handleMapStore(serviceConfig, "basePath", ___init.hubBasePath);
                MapUtils.handleMapStore(annotations, "ballerina/http:ServiceConfig", serviceConfig);
                // Each pair holds the resource name, used as the annotation key, and its path.
                // With the defaults, the subscription resource sits at "/" and publish at
                // "/publish" under the base path.
                String[][] resources = {{"subscription", ___init.hubSubscriptionResourcePath},
                        {"publish", ___init.hubPublishResourcePath}};
                for (String[] resource : resources) {
                    // Each resource gets a fresh methods array holding only POST, so the two
                    // resources do not share one array.
                    ArrayValue methods = new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1);
                    methods.add(0, "POST");
                    MapValue resourceConfig = new MapValueImpl(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(resourceConfig, "methods", methods);
                    MapUtils.handleMapStore(resourceConfig, "path", resource[1]);
                    MapValue resourceAnnotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(resourceAnnotations, "ballerina/http:ResourceConfig", resourceConfig);
                    MapUtils.handleMapStore(annotations, resource[0], resourceAnnotations);
                }
                // The service object is created only after its type's annotations are complete.
                result = new $value$HubService((BObjectType) ___init.$type$HubService);
            // Nothing here yields, so a fresh call always leaves through this break with the new
            // service. The default branch saves a frame only for a restored state outside 0 and 1.
            case 1:
                break;
            default:
                var frame = new getHubServiceFrame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Adds ("subscribe") or removes (any other mode) the subscription at the hub's persistence
     * store, and returns the store's error, or nil.
     */
    public static Object persistSubscriptionChange(Strand strand, String mode, boolean modeFlag,
            MapValue subscriptionDetails, boolean subscriptionDetailsFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object storeResult = null;
        boolean subscribe = false;
        ObjectValue store = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (persistSubscriptionChangeFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            mode = frame._1;
            modeFlag = frame._syn0;
            subscriptionDetails = frame._2;
            subscriptionDetailsFlag = frame._syn1;
            storeResult = frame._3;
            subscribe = frame._5;
            store = frame._12;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The store is read from the module variable on each call. Callers in this file
                // check hubPersistenceEnabled first, and startHub sets that flag only together
                // with a non-nil store.
                store = ___init.hubPersistenceStoreImpl;
                // Only the exact string "subscribe" adds. For example, "unsubscribe", or any other
                // text, removes.
                subscribe = TypeChecker.isEqual(mode, "subscribe");
            case 1:
                state = 1;
                // The store method is chosen by name and invoked through the object's dynamic
                // call, with the details record as its single argument.
                storeResult = store.call(strand, subscribe ? "addSubscription" : "removeSubscription",
                        subscriptionDetails, true);
                if (strand.isYielded()) {
                    break;
                }
                // Any non-error store result is turned into nil, so callers see only an error or
                // nil.
                result = TypeChecker.checkIsType(storeResult, BTypes.typeError) ? storeResult : null;
            case 2:
                return result;
            default:
                break;
        }
        var frame = new persistSubscriptionChangeFrame();
        frame._0 = result;
        frame._1 = mode;
        frame._syn0 = modeFlag;
        frame._2 = subscriptionDetails;
        frame._syn1 = subscriptionDetailsFlag;
        frame._3 = storeResult;
        frame._5 = subscribe;
        frame._12 = store;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Adds ("register") or removes (any other mode) the topic at the hub's persistence store, and
     * returns the store's error, or nil.
     */
    public static Object persistTopicRegistrationChange(Strand strand, String mode, boolean modeFlag, String topic,
            boolean topicFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object storeResult = null;
        boolean register = false;
        ObjectValue store = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (persistTopicRegistrationChangeFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            mode = frame._1;
            modeFlag = frame._syn0;
            topic = frame._2;
            topicFlag = frame._syn1;
            storeResult = frame._3;
            register = frame._5;
            store = frame._12;
            state = frame.state;
        }
        switch (state) {
            case 0:
                store = ___init.hubPersistenceStoreImpl;
                // Only "register" adds the topic. unregisterTopic's "unregister", and any other
                // mode, removes it.
                register = TypeChecker.isEqual(mode, "register");
            case 1:
                state = 1;
                storeResult = store.call(strand, register ? "addTopic" : "removeTopic", topic, true);
                if (strand.isYielded()) {
                    break;
                }
                // As with subscriptions, only an error from the store is passed back; everything
                // else becomes nil.
                result = TypeChecker.checkIsType(storeResult, BTypes.typeError) ? storeResult : null;
            case 2:
                return result;
            default:
                break;
        }
        var frame = new persistTopicRegistrationChangeFrame();
        frame._0 = result;
        frame._1 = mode;
        frame._syn0 = modeFlag;
        frame._2 = topic;
        frame._syn1 = topicFlag;
        frame._3 = storeResult;
        frame._5 = register;
        frame._12 = store;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Delivers the content to one subscriber: a POST to the callback with the content's type, a
     * Link header naming the hub and the topic, and an X-Hub-Signature when the subscription has a
     * secret. A subscription whose lease has run out is removed instead, and so is one whose
     * callback answers 410 Gone; with persistence enabled the removal is persisted. Returns the
     * error of the delivery or of the removal, or nil.
     */
    public static Object distributeContent(Strand strand, String callback, boolean callbackFlag,
            MapValue subscriptionDetails, boolean subscriptionDetailsFlag, MapValue content, boolean contentFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        ObjectValue client = null;
        ObjectValue request = null;
        Object response = null;
        Object callResult = null;
        String topic = null;
        String link = null;
        String secret = null;
        String signature = null;
        boolean expired = false;
        long leaseSeconds = 0;
        long createdAt = 0;
        long statusCode = 0;
        ArrayValue body = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (distributeContentFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            callback = frame._1;
            callbackFlag = frame._syn0;
            subscriptionDetails = frame._2;
            subscriptionDetailsFlag = frame._syn1;
            content = frame._3;
            contentFlag = frame._syn2;
            client = frame._4;
            request = frame._7;
            response = frame._11;
            callResult = frame._14;
            topic = frame._16;
            link = frame._21;
            secret = frame._23;
            signature = frame._45;
            expired = frame._27;
            leaseSeconds = frame._38;
            createdAt = frame._42;
            statusCode = frame._46;
            body = frame._98;
            state = frame.state;
        }
        // The switch runs inside a labelled loop. A branch sets the next state and continues to
        // jump there, while break suspend leaves the loop for the frame save after a yield.
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    // The topic, lease and creation time are taken from the stored subscription.
                    // createdAt is in milliseconds, as verifyIntent records it.
                    topic = (String) subscriptionDetails.get("topic");
                    leaseSeconds = TypeChecker.anyToInt(subscriptionDetails.get("leaseSeconds"));
                    createdAt = TypeChecker.anyToInt(subscriptionDetails.get("createdAt"));
                    // The lease ends leaseSeconds times 1000 milliseconds after createdAt. For
                    // example, createdAt 1000000 and leaseSeconds 60 give an end of 1060000: a
                    // delivery at 1060001 finds the subscription expired, while one at 1060000
                    // still serves it. A lease of 0 expires as soon as a millisecond has passed.
                    expired = createdAt + leaseSeconds * 1000 < System.currentTimeMillis();
                    // State 1 removes the subscription and state 3 starts the delivery. Each
                    // branch is entered with its state already set, which is why cases 1 and 3
                    // need not set it themselves.
                    state = expired ? 1 : 3;
                    continue;
                case 1:
                    // The subscription is removed instead of served
                    result = natives.removeNativeSubscription(strand, topic, true, callback, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 2:
                    state = 2;
                    // Case 2 reads hubPersistenceEnabled each time it runs. With persistence off,
                    // the removal result is returned and nothing touches the store.
                    if (!___init.hubPersistenceEnabled) {
                        return result;
                    }
                    // "unsubscribe" is not "subscribe", so the store's removeSubscription is
                    // called with the same details record.
                    result = persistSubscriptionChange(strand, "unsubscribe", true, subscriptionDetails, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return result;
                case 3:
                    // A new client is built for each delivery, based at the callback URL and using
                    // the hub's client configuration.
                    client = getSubcriberCallbackClient(strand, callback, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // The request is built outside case 4 so that a yield in its $__init$ replays
                    // the init on the same object, kept in the frame, instead of building another.
                    request = new $value$Request((BObjectType) ballerina.http.___init.$type$Request);
                case 4:
                    state = 4;
                    callResult = request.call(strand, "$__init$");
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 5:
                    state = 5;
                    // The content's payload and then its contentType become the body and the
                    // Content-Type header. Both are set before the body is read back for signing.
                    callResult = request.call(strand, "setPayload", content.get("payload"), true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 6:
                    state = 6;
                    callResult = request.call(strand, "setHeader", "Content-Type", true, content.get("contentType"),
                            true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 7:
                    state = 7;
                    // hubUrl is the subscription URL that startHub recorded. Before any hub has
                    // started it is "", which gives a hub part of "<>".
                    link = buildWebSubLinkHeader(strand, ___init.hubUrl, true, topic, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 8:
                    state = 8;
                    callResult = request.call(strand, "setHeader", "Link", true, link, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // A null or empty secret means no signature: the signature steps are skipped
                    // and the POST at state 11 follows.
                    secret = (String) subscriptionDetails.get("secret");
                    if (secret == null || secret.isEmpty()) {
                        state = 11;
                        continue;
                    }
                case 9:
                    state = 9;
                    // The body is read back from the request as bytes, so the signature covers
                    // exactly the payload that will be posted.
                    body = (ArrayValue) request.call(strand, "getBinaryPayload");
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // <method>=<hex HMAC of the body keyed with the secret>, method sha256 or sha1
                    try {
                        // The algorithm name is "Hmac" followed by the configured method. The
                        // default "SHA256" gives HmacSHA256, and "SHA1" would give HmacSHA1. A
                        // name the JCA does not know makes getInstance throw.
                        Mac mac = Mac.getInstance("Hmac" + ___init.hubSignatureMethod);
                        // The key is the secret's UTF-8 bytes, tagged with the Mac's own algorithm
                        // name.
                        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), mac.getAlgorithm()));
                        // The header value is the lowercased method, "=", and the HMAC in
                        // lowercase hex. With SHA256 that is "sha256=" followed by 64 hex digits
                        // for the 32-byte digest.
                        signature = ___init.hubSignatureMethod.toLowerCase() + "="
                                + HexFormat.of().formatHex(mac.doFinal(body.getBytes()));
                    } catch (GeneralSecurityException e) {
                        // A security exception is thrown as an interop error rather than returned,
                        // so the delivery ends without posting.
                        throw BallerinaErrors.createInteropError(e);
                    }
                case 10:
                    state = 10;
                    callResult = request.call(strand, "setHeader", "X-Hub-Signature", true, signature, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 11:
                    state = 11;
                    // An empty path posts to the callback URL the client was built on.
                    response = client.call(strand, "post", "", true, request, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // A transport error is returned to the caller, and the subscription is kept.
                    if (TypeChecker.checkIsType(response, BTypes.typeError)) {
                        return response;
                    }
                    // Any status other than 410 counts as delivered, including 4xx and 5xx
                    // answers, and nil is returned.
                    statusCode = (Long) ((ObjectValue) response).get("statusCode");
                    // 410 Gone: the subscriber is gone, so its subscription is removed
                    if (statusCode == 410) {
                        // Jumping back to state 1 reuses the expiry branch, so the removal and its
                        // persistence happen exactly as for a lapsed lease.
                        state = 1;
                        continue;
                    }
                    return null;
                default:
                    // Only a restored state outside 0 to 11 lands here.
                    break suspend;
            }
        }
        var frame = new distributeContentFrame();
        frame._0 = result;
        frame._1 = callback;
        frame._syn0 = callbackFlag;
        frame._2 = subscriptionDetails;
        frame._syn1 = subscriptionDetailsFlag;
        frame._3 = content;
        frame._syn2 = contentFlag;
        frame._4 = client;
        frame._7 = request;
        frame._11 = response;
        frame._14 = callResult;
        frame._16 = topic;
        frame._21 = link;
        frame._23 = secret;
        frame._45 = signature;
        frame._27 = expired;
        frame._38 = leaseSeconds;
        frame._42 = createdAt;
        frame._46 = statusCode;
        frame._98 = body;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The Link header of a delivery: {@code <hub>; rel="hub", <topic>; rel="self"}.
     */
    public static String buildWebSubLinkHeader(Strand strand, String hub, boolean hubFlag, String topic,
            boolean topicFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (buildWebSubLinkHeaderFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            hub = frame._1;
            hubFlag = frame._syn0;
            topic = frame._2;
            topicFlag = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The hub and topic are inserted as given, without escaping. For example, hub H
                // and topic T give <H>; rel="hub", <T>; rel="self".
                result = "<" + hub + ">; rel=\"hub\", <" + topic + ">; rel=\"self\"";
            // Nothing yields, so the result is returned after the switch. The default branch runs
            // only for a restored state other than 0 and 1.
            case 1:
                break;
            default:
                var frame = new buildWebSubLinkHeaderFrame();
                frame._0 = result;
                frame._1 = hub;
                frame._syn0 = hubFlag;
                frame._2 = topic;
                frame._syn1 = topicFlag;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * GETs the topic URL with the hub's client configuration; returns the Response or the error.
     */
    public static Object fetchTopicUpdate(Strand strand, String topic, boolean topicFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        ObjectValue client = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (fetchTopicUpdateFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            topic = frame._1;
            topicFlag = frame._syn0;
            client = frame._2;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // The topic itself is the client's base URL, and the client is built with the
                // hub's client configuration, like a callback client.
                client = getSubcriberCallbackClient(strand, topic, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                // An empty path fetches the topic URL itself. The message argument is left
                // unsupplied (flag false).
                result = client.call(strand, "get", "", true, null, false);
                if (strand.isYielded()) {
                    break;
                }
            // Either the Response or the error from get is returned unchanged.
            case 3:
                return result;
            default:
                break;
        }
        var frame = new fetchTopicUpdateFrame();
        frame._0 = result;
        frame._1 = topic;
        frame._syn0 = topicFlag;
        frame._2 = client;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Whether the status code is 2xx.
     */
    public static boolean isSuccessStatusCode(Strand strand, long statusCode, boolean statusCodeFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean result = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (isSuccessStatusCodeFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            statusCode = frame._1;
            statusCodeFlag = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The range is half-open: 200 and 299 give true, while 199 and 300 give false, as
                // do redirects.
                result = statusCode >= 200 && statusCode < 300;
            case 1:
                break;
            default:
                var frame = new isSuccessStatusCodeFrame();
                frame._0 = result;
                frame._1 = statusCode;
                frame._syn0 = statusCodeFlag;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * An http client for the URL (a subscriber's callback, or a topic to fetch), with the hub's
     * client configuration.
     */
    public static ObjectValue getSubcriberCallbackClient(Strand strand, String callback, boolean callbackFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue result = null;
        MapValue clientConfig = null;
        Object initResult = null;
        ObjectValue client = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (getSubcriberCallbackClientFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            callback = frame._1;
            callbackFlag = frame._syn0;
            clientConfig = frame._2;
            initResult = frame._7;
            client = frame._11;
            state = frame.state;
        }
        switch (state) {
            case 0:
                clientConfig = ___init.hubClientConfig;
                // The client object is created before its $__init$, so a yield during init resumes
                // on the same object saved in the frame.
                client = new $value$Client((BObjectType) ballerina.http.___init.$type$Client);
            case 1:
                state = 1;
                // The configuration flag is true only when the hub has a client configuration.
                // With hubClientConfig nil, the argument counts as not supplied.
                initResult = client.call(strand, "$__init$", callback, true, clientConfig, clientConfig != null);
                if (strand.isYielded()) {
                    break;
                }
                result = client;
            case 2:
                return result;
            default:
                break;
        }
        var frame = new getSubcriberCallbackClientFrame();
        frame._0 = result;
        frame._1 = callback;
        frame._syn0 = callbackFlag;
        frame._2 = clientConfig;
        frame._7 = initResult;
        frame._11 = client;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The key of a pending subscription change: topic and callback joined by "_".
     */
    public static String generateKey(Strand strand, String topic, boolean topicFlag, String callback,
            boolean callbackFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (generateKeyFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            topic = frame._1;
            callback = frame._2;
            topicFlag = frame._syn0;
            callbackFlag = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Topic comes first, then callback: topic T and callback C give T_C, the key under
                // which pendingRequests holds the change.
                result = topic + "_" + callback;
            case 1:
                break;
            default:
                var frame = new generateKeyFrame();
                frame._0 = result;
                frame._1 = topic;
                frame._2 = callback;
                frame._syn0 = topicFlag;
                frame._syn1 = callbackFlag;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Verifies the intent of the pending change (held under key): a GET on the callback with
     * hub.mode, hub.topic, a random hub.challenge and, to subscribe, hub.lease_seconds. The change
     * is made only when a 2xx answer echoes the challenge and the request is still the pending one:
     * a subscription (with the secret, the lease and the current time) is added, or removed, and
     * persisted when persistence is enabled. Returns the error of persisting, or nil.
     */
    public static Object verifyIntent(Strand strand, ObjectValue pendingRequest, boolean pendingRequestFlag,
            String key, boolean keyFlag, long leaseSeconds, boolean leaseSecondsFlag, String secret,
            boolean secretFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        String mode = null;
        String topic = null;
        String callback = null;
        String challenge = null;
        String query = null;
        ObjectValue client = null;
        Object response = null;
        boolean verified = false;
        boolean applies = false;
        MapValue subscriptionDetails = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (verifyIntentFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            pendingRequest = frame._1;
            pendingRequestFlag = frame._syn0;
            key = frame._2;
            keyFlag = frame._syn1;
            leaseSeconds = frame._3;
            leaseSecondsFlag = frame._syn2;
            secret = frame._4;
            secretFlag = frame._syn3;
            mode = frame._5;
            topic = frame._6;
            callback = frame._7;
            challenge = frame._8;
            query = frame._9;
            client = frame._10;
            response = frame._11;
            verified = frame._12;
            applies = frame._13;
            subscriptionDetails = frame._14;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    // The pending request's mode, topic and callback are read once and kept in the
                    // frame, so a resumption uses the same values.
                    mode = (String) pendingRequest.get("mode");
                    topic = (String) pendingRequest.get("topic");
                    callback = (String) pendingRequest.get("callback");
                case 1:
                    state = 1;
                    // The client is based at the callback URL, so the verification GET goes to the
                    // subscriber.
                    client = getSubcriberCallbackClient(strand, callback, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // Each verification gets a new random UUID. It is saved in the frame, so a
                    // yield during the GET does not change the challenge the answer is compared
                    // with.
                    challenge = UUID.randomUUID().toString();
                    // The parameters are joined to the callback with & when it already has a
                    // query, and with ? otherwise. Only the topic is URL-encoded. For mode
                    // subscribe, topic "a b" and a lease of 3600, this gives
                    // ?hub.mode=subscribe&hub.topic=a+b&hub.challenge=<uuid>&hub.lease_seconds=3600;
                    // other modes omit the lease.
                    query = (callback.contains("?") ? "&" : "?") + "hub.mode=" + mode + "&hub.topic="
                            + URLEncoder.encode(topic, StandardCharsets.UTF_8) + "&hub.challenge=" + challenge
                            + (TypeChecker.isEqual(mode, "subscribe") ? "&hub.lease_seconds=" + leaseSeconds : "");
                case 2:
                    state = 2;
                    // The query string is passed as the path of the GET, and no message is
                    // supplied.
                    response = client.call(strand, "get", query, true, null, false);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // A failed request skips the checks and goes to case 5 with verified still
                    // false, so the pending entry is cleared without any change.
                    if (TypeChecker.checkIsType(response, BTypes.typeError)) {
                        state = 5;
                        continue;
                    }
                case 3:
                    state = 3;
                    // Only a 2xx status goes on to the echo check. For example, a 404 jumps to
                    // case 5 as unverified.
                    verified = isSuccessStatusCode(strand, (Long) ((ObjectValue) response).get("statusCode"), true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    if (!verified) {
                        state = 5;
                        continue;
                    }
                case 4:
                    state = 4;
                    // The body is read as text. If that fails, the result is not the challenge and
                    // the check below fails.
                    Object echoed = ((ObjectValue) response).call(strand, "getTextPayload");
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // The comparison is exact: the subscriber must answer with the challenge and
                    // nothing else, not even a trailing newline.
                    verified = TypeChecker.isEqual(echoed, challenge);
                case 5:
                    state = 5;
                    // Whatever the answer, this request stops being pending if it still is
                    synchronized (___init.pendingRequests) {
                        Object pending = ___init.pendingRequests.get(key);
                        // The stored request must still be this one. If a newer change for the
                        // same topic and callback has replaced it, equals is false, the newer
                        // entry stays, and this verification changes nothing.
                        applies = pending != null
                                && (Boolean) ((ObjectValue) pending).call(strand, "equals", pendingRequest, true);
                        if (applies) {
                            ___init.pendingRequests.remove(key);
                        }
                    }
                    // A failed or superseded verification returns nil, not an error.
                    if (!verified || !applies) {
                        return null;
                    }
                    // The SubscriptionDetails record gets its initial values from $init, then
                    // topic and callback. The same record is used for adding and for persisting.
                    subscriptionDetails = new $value$SubscriptionDetails(___init.$type$SubscriptionDetails);
                    $value$SubscriptionDetails.$init(strand, subscriptionDetails);
                    MapUtils.handleMapStore(subscriptionDetails, "topic", topic);
                    MapUtils.handleMapStore(subscriptionDetails, "callback", callback);
                    // An unsubscription needs no secret or lease and goes to the removal at case
                    // 7.
                    if (!TypeChecker.isEqual(mode, "subscribe")) {
                        state = 7;
                        continue;
                    }
                    MapUtils.handleMapStore(subscriptionDetails, "secret", secret);
                    MapUtils.handleMapStore(subscriptionDetails, "leaseSeconds", leaseSeconds);
                    // createdAt is the current time in milliseconds, the unit that
                    // distributeContent's lease check expects.
                    MapUtils.handleMapStore(subscriptionDetails, "createdAt", System.currentTimeMillis());
                case 6:
                    state = 6;
                    // After adding, state 8 skips the removal step and goes straight to
                    // persisting.
                    result = natives.addSubscription(strand, subscriptionDetails, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    state = 8;
                    continue;
                case 7:
                    // Case 7 is entered only by continue, with state already 7, so it need not set
                    // it.
                    result = natives.removeNativeSubscription(strand, topic, true, callback, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 8:
                    state = 8;
                    // With persistence off, nil is returned whatever the native hub call gave.
                    if (!___init.hubPersistenceEnabled) {
                        return null;
                    }
                    // The pending mode is passed on: "subscribe" adds to the store, and any other
                    // mode removes.
                    result = persistSubscriptionChange(strand, mode, true, subscriptionDetails, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return result;
                default:
                    break suspend;
            }
        }
        var frame = new verifyIntentFrame();
        frame._0 = result;
        frame._1 = pendingRequest;
        frame._syn0 = pendingRequestFlag;
        frame._2 = key;
        frame._syn1 = keyFlag;
        frame._3 = leaseSeconds;
        frame._syn2 = leaseSecondsFlag;
        frame._4 = secret;
        frame._syn3 = secretFlag;
        frame._5 = mode;
        frame._6 = topic;
        frame._7 = callback;
        frame._8 = challenge;
        frame._9 = query;
        frame._10 = client;
        frame._11 = response;
        frame._12 = verified;
        frame._13 = applies;
        frame._14 = subscriptionDetails;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Answers the request with the status code and the message as a text payload.
     */
    public static Object respondWithStatus(Strand strand, ObjectValue caller, boolean callerFlag, long statusCode,
            boolean statusCodeFlag, String message, boolean messageFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        ObjectValue response = null;
        Object callResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (respondWithStatusFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            caller = frame._1;
            callerFlag = frame._syn0;
            statusCode = frame._2;
            statusCodeFlag = frame._syn1;
            message = frame._3;
            messageFlag = frame._syn2;
            response = frame._4;
            callResult = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Created outside case 1 so that a yield in $__init$ replays the init on the same
                // response, which the frame keeps.
                response = new $value$Response((BObjectType) ballerina.http.___init.$type$Response);
            case 1:
                state = 1;
                callResult = response.call(strand, "$__init$");
                if (strand.isYielded()) {
                    break;
                }
                // The status is set on the response object right after init, between yield points.
                // A replay of a later step keeps it because the object itself is restored from the
                // frame.
                response.set("statusCode", statusCode);
            case 2:
                state = 2;
                // The message becomes the whole text payload, and the content-type argument is
                // left unsupplied (flag false).
                callResult = response.call(strand, "setTextPayload", message, true, null, false);
                if (strand.isYielded()) {
                    break;
                }
            case 3:
                state = 3;
                // Whatever respond returns becomes the return value.
                result = caller.call(strand, "respond", response, true);
                if (strand.isYielded()) {
                    break;
                }
            case 4:
                return result;
            default:
                break;
        }
        var frame = new respondWithStatusFrame();
        frame._0 = result;
        frame._1 = caller;
        frame._syn0 = callerFlag;
        frame._2 = statusCode;
        frame._syn1 = statusCodeFlag;
        frame._3 = message;
        frame._syn2 = messageFlag;
        frame._4 = response;
        frame._5 = callResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
