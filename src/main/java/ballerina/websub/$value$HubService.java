/*
 * The hub's http service, which hub_service.getHubService builds and the listener routes to. Its
 * resources are called by name with the http caller and request: "subscription" takes
 * subscription and unsubscription requests and verifies their intent, and "publish" takes topic
 * registration changes and remote publishing. Each resource is resumable like the module's
 * functions: its switch sits in a loop, a branch sets the next state and continues, and a yield
 * leaves through the suspend label to the frame save.
 */
package ballerina.websub;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A service object with no fields.
 */
public class $value$HubService extends AbstractObjectValue implements ObjectValue {

    /**
     * Takes the form-encoded hub.mode (subscribe or unsubscribe), hub.topic and hub.callback, with
     * hub.lease_seconds (the hub's lease seconds by default) and hub.secret optional. A bad request,
     * or a topic not registered where registration is required, gets 400 with a message; otherwise
     * the request becomes the pending one for its topic and callback, the caller gets 202, and then
     * the intent is verified.
     */
    public Object subscription(Strand strand, ObjectValue caller, boolean callerFlag, ObjectValue request,
            boolean requestFlag) {
        // A cancelled strand throws here, before the frame restore, so a call resumed after
        // cancellation stops instead of continuing from its saved state.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local is declared outside the loop so the frame save after it can capture all of
        // them; a fresh call keeps these defaults and enters at state 0.
        Object result = null;
        MapValue params = null;
        String mode = null;
        String topic = null;
        String callback = null;
        String secret = null;
        String message = null;
        long leaseSeconds = 0;
        boolean registered = false;
        String key = null;
        ObjectValue pendingRequest = null;
        Object callResult = null;
        int state = 0;
        // A positive resumeIndex means an earlier yield pushed a frame; the pre-decrement pops the
        // top one, and the restore overwrites even the parameters, so the call goes on with the
        // caller and request it held when it yielded.
        if (strand.resumeIndex > 0) {
            var frame = (HubService_subscriptionFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            caller = frame._1;
            callerFlag = frame._syn0;
            request = frame._2;
            requestFlag = frame._syn1;
            params = frame._3;
            mode = frame._4;
            topic = frame._5;
            callback = frame._6;
            secret = frame._7;
            message = frame._8;
            leaseSeconds = frame._9;
            registered = frame._10;
            key = frame._11;
            pendingRequest = frame._12;
            callResult = frame._13;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    // Each case stores its own number before its call, so a yield inside
                    // getFormParams resumes by calling it again rather than skipping it; cases 0
                    // and 1 share this entry.
                    state = 1;
                    params = (MapValue) request.call(strand, "getFormParams");
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // The values are cast to String, and the check below treats a null topic or
                    // callback as missing.
                    mode = (String) params.get("hub.mode");
                    topic = (String) params.get("hub.topic");
                    callback = (String) params.get("hub.callback");
                    // Only the exact strings subscribe and unsubscribe pass; for example
                    // hub.mode=Subscribe, or a request without hub.callback, sets the message and
                    // jumps to state 8 for a 400.
                    if (!(TypeChecker.isEqual(mode, "subscribe") || TypeChecker.isEqual(mode, "unsubscribe"))
                            || topic == null || callback == null) {
                        message = "Invalid subscription change request: hub.mode (subscribe or unsubscribe), "
                                + "hub.topic and hub.callback are required";
                        state = 8;
                        continue;
                    }
                    try {
                        // With no hub.lease_seconds the hub default is used; "3600" becomes 3600,
                        // while "1h" throws NumberFormatException and gets the 400 "Invalid
                        // hub.lease_seconds: 1h". The parse accepts any long, such as -5.
                        leaseSeconds = params.get("hub.lease_seconds") == null ? ___init.hubLeaseSeconds
                                : Long.parseLong((String) params.get("hub.lease_seconds"));
                    } catch (NumberFormatException e) {
                        message = "Invalid hub.lease_seconds: " + params.get("hub.lease_seconds");
                        state = 8;
                        continue;
                    }
                    // A missing secret becomes an empty string, so verifyIntent never receives
                    // null for it.
                    secret = params.get("hub.secret") == null ? "" : (String) params.get("hub.secret");
                    // When the hub does not require registration the topic counts as registered
                    // and the jump to state 3 skips the registry lookup; otherwise control falls
                    // into case 2.
                    registered = !___init.hubTopicRegistrationRequired;
                    if (registered) {
                        state = 3;
                        continue;
                    }
                case 2:
                    state = 2;
                    // The lookup result replaces the default; an unregistered topic gets a 400
                    // whose message names the topic.
                    registered = natives.isTopicRegistered(strand, topic, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    if (!registered) {
                        message = "Subscription request denied for unregistered topic[" + topic + "]";
                        state = 8;
                        continue;
                    }
                case 3:
                    state = 3;
                    // The store below is keyed by this value, so a request whose key equals an
                    // earlier one replaces that pending entry.
                    key = hub_service.generateKey(strand, topic, true, callback, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // The object is built before case 4 so that a yield inside $__init$ resumes
                    // with the same instance from the frame instead of a new one.
                    pendingRequest = new $value$PendingSubscriptionChangeRequest(
                            (BObjectType) ___init.$type$PendingSubscriptionChangeRequest);
                case 4:
                    state = 4;
                    callResult = pendingRequest.call(strand, "$__init$", mode, true, topic, true, callback, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // The store into the module-wide pendingRequests map is done while holding
                    // that map's lock, serialising it with any other code that synchronises on the
                    // same map.
                    synchronized (___init.pendingRequests) {
                        MapUtils.handleMapStore(___init.pendingRequests, key, pendingRequest);
                    }
                case 5:
                    state = 5;
                    // The 202 goes out before verification starts, so the subscriber's response
                    // does not wait on it; the accepted call's result stays in callResult, and the
                    // method returns what verifyIntent returns.
                    callResult = caller.call(strand, "accepted", null, false);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 6:
                    state = 6;
                    result = hub_service.verifyIntent(strand, pendingRequest, true, key, true, leaseSeconds, true,
                            secret, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return result;
                case 8:
                    // Case 8 is reached only by a jump from a failed check, which has already set
                    // message; the method returns the 400 response's result.
                    result = hub_service.respondWithStatus(strand, caller, true, 400L, true, message, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return result;
                default:
                    break suspend;
            }
        }
        // Reached only through break suspend after a yield: every local and the current state are
        // copied into a new frame, pushed at resumeIndex, and the index is bumped, mirroring the
        // pop at entry.
        var frame = new HubService_subscriptionFrame();
        frame._0 = result;
        frame._1 = caller;
        frame._syn0 = callerFlag;
        frame._2 = request;
        frame._syn1 = requestFlag;
        frame._3 = params;
        frame._4 = mode;
        frame._5 = topic;
        frame._6 = callback;
        frame._7 = secret;
        frame._8 = message;
        frame._9 = leaseSeconds;
        frame._10 = registered;
        frame._11 = key;
        frame._12 = pendingRequest;
        frame._13 = callResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Takes hub.mode and hub.topic from the query, or else from a form-encoded body. register and
     * unregister change the topic's registration (400 when registration is not required or fails).
     * publish, when remote publishing is enabled, publishes the request's body and content type
     * (PUBLISH_MODE_DIRECT) or what the topic URL serves (PUBLISH_MODE_FETCH). Success gets 202,
     * anything else 400 with a message.
     */
    public Object publish(Strand strand, ObjectValue caller, boolean callerFlag, ObjectValue request,
            boolean requestFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // source later points at whatever supplies the published body: the incoming request
        // itself, or the response fetched from the topic URL.
        Object result = null;
        String mode = null;
        String topic = null;
        String message = null;
        MapValue params = null;
        Object fetched = null;
        ObjectValue source = null;
        Object payload = null;
        String contentType = null;
        MapValue content = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Same restore as in subscription: pop the top frame and reload every local and
            // parameter together with the resume state.
            var frame = (HubService_publishFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            caller = frame._1;
            callerFlag = frame._syn0;
            request = frame._2;
            requestFlag = frame._syn1;
            mode = frame._3;
            topic = frame._4;
            message = frame._5;
            params = frame._6;
            fetched = frame._7;
            source = frame._8;
            payload = frame._9;
            contentType = frame._10;
            content = frame._11;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // The query string is tried first; each lookup is its own case, so a yield
                    // resumes at the lookup that yielded.
                    mode = (String) request.call(strand, "getQueryParamValue", "hub.mode", true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 2:
                    state = 2;
                    topic = (String) request.call(strand, "getQueryParamValue", "hub.topic", true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // A mode found in the query skips the form entirely, even when topic is null;
                    // for example ?hub.mode=publish with hub.topic only in the body ends in the
                    // "hub.topic is required" 400.
                    if (mode != null) {
                        state = 4;
                        continue;
                    }
                case 3:
                    state = 3;
                    params = (MapValue) request.call(strand, "getFormParams");
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // Without a query mode, both values are taken from the form, replacing any
                    // topic read from the query.
                    mode = (String) params.get("hub.mode");
                    topic = (String) params.get("hub.topic");
                case 4:
                    state = 4;
                    // The topic check comes first, so a missing topic gets this 400 whatever the
                    // mode.
                    if (topic == null) {
                        message = "Invalid request: hub.topic is required";
                        state = 13;
                        continue;
                    }
                    // register selects case 5 and unregister case 6; both share the refusal when
                    // registration is not required.
                    if (TypeChecker.isEqual(mode, "register") || TypeChecker.isEqual(mode, "unregister")) {
                        if (!___init.hubTopicRegistrationRequired) {
                            message = "Topic registration not allowed/not required at the Hub";
                            state = 13;
                        } else {
                            state = TypeChecker.isEqual(mode, "register") ? 5 : 6;
                        }
                        continue;
                    }
                    // Any other mode is rejected with the mode in the message; for example
                    // hub.mode=update gives "Unsupported hub.mode: update".
                    if (!TypeChecker.isEqual(mode, "publish")) {
                        message = "Unsupported hub.mode: " + mode;
                        state = 13;
                        continue;
                    }
                    // Remote publishing needs the config's enabled entry to equal boolean true;
                    // any other value gets a 400.
                    if (!TypeChecker.isEqual(___init.remotePublishConfig.get("enabled"), true)) {
                        message = "Remote publishing not allowed/enabled at the Hub";
                        state = 13;
                        continue;
                    }
                    source = request;
                    // Only PUBLISH_MODE_DIRECT reads the body from the request itself (case 8);
                    // every other configured mode goes to case 7 and fetches from the topic URL.
                    state = TypeChecker.isEqual(___init.remotePublishConfig.get("mode"), "PUBLISH_MODE_DIRECT") ? 8 : 7;
                    continue;
                case 5:
                    // Cases 5, 6, 7 and 13 are entered only by a jump or resume that already set
                    // state, so they do not set it again; the register or unregister result is
                    // checked for an error in case 11.
                    result = commons.registerTopic(strand, topic, true, false, false);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    state = 11;
                    continue;
                case 6:
                    result = commons.unregisterTopic(strand, topic, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    state = 11;
                    continue;
                case 7:
                    // A fetch error becomes a 400 that quotes its detail message; otherwise the
                    // fetched response replaces the request as source and control falls into case
                    // 8.
                    fetched = hub_service.fetchTopicUpdate(strand, topic, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    if (TypeChecker.checkIsType(fetched, BTypes.typeError)) {
                        message = "Error fetching updates for topic URL [" + topic + "]: "
                                + ((ErrorValue) fetched).getDetails().get("message");
                        state = 13;
                        continue;
                    }
                    source = (ObjectValue) fetched;
                case 8:
                    state = 8;
                    // The payload and the content type are read in separate cases, so a yield on
                    // the second read does not repeat the first.
                    payload = source.call(strand, "getBinaryPayload");
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 9:
                    state = 9;
                    contentType = (String) source.call(strand, "getContentType");
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // $init runs on the fresh record before payload and contentType are stored, so
                    // these two values win over anything $init sets.
                    content = new $value$WebSubContent(___init.$type$WebSubContent);
                    $value$WebSubContent.$init(strand, content);
                    MapUtils.handleMapStore(content, "payload", payload);
                    MapUtils.handleMapStore(content, "contentType", contentType);
                case 10:
                    state = 10;
                    // The content is published to the internal hub under the topic; its result,
                    // like that of registration, is judged in case 11.
                    result = natives.publishToInternalHub(strand, topic, true, content, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 11:
                    state = 11;
                    // An error result sends its detail message as the 400 text; anything else
                    // falls into case 12 and gets a 202.
                    if (TypeChecker.checkIsType(result, BTypes.typeError)) {
                        message = (String) ((ErrorValue) result).getDetails().get("message");
                        state = 13;
                        continue;
                    }
                case 12:
                    state = 12;
                    result = caller.call(strand, "accepted", null, false);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return result;
                case 13:
                    // Every rejection in publish ends here, with the message set by the branch
                    // that jumped.
                    result = hub_service.respondWithStatus(strand, caller, true, 400L, true, message, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return result;
                default:
                    break suspend;
            }
        }
        // Frame save as in subscription: reached only after a yield, it pushes all locals and the
        // state for the next resume.
        var frame = new HubService_publishFrame();
        frame._0 = result;
        frame._1 = caller;
        frame._syn0 = callerFlag;
        frame._2 = request;
        frame._syn1 = requestFlag;
        frame._3 = mode;
        frame._4 = topic;
        frame._5 = message;
        frame._6 = params;
        frame._7 = fetched;
        frame._8 = source;
        frame._9 = payload;
        frame._10 = contentType;
        frame._11 = content;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public $value$HubService(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "subscription":
                return subscription(strand, (ObjectValue) args[0], (Boolean) args[1], (ObjectValue) args[2],
                        (Boolean) args[3]);
            case "publish":
                return publish(strand, (ObjectValue) args[0], (Boolean) args[1], (ObjectValue) args[2],
                        (Boolean) args[3]);
            default:
                throw new BLangRuntimeException("No such field or method: " + methodName);
        }
    }

    @Override
    public Object get(String name) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
