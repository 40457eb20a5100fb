/*
 * Module-level functions of the subscriber_client unit, which SubscriptionClient uses to send a
 * subscription change request to a hub and to read the hub's answer, following redirects as its
 * configuration allows. Each function is resumable: it throws on a cancelled strand, restores its
 * locals from its frame when resumeIndex is above zero, records its state before every call that
 * may yield, and saves its frame when the strand yielded. Where a function branches, its switch
 * sits in a loop: a branch sets the next state and continues, and a yield leaves through the suspend
 * label to the frame save.
 */
package ballerina.websub;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import ballerina.http.$value$Client;
import ballerina.http.$value$Request;
import ballerina.lang_annotations.$value$_anonType_builtin_0;
import ballerina.lang_value.value;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Static methods only; state kept across a yield lives in the strand's frames.
 */
public class subscriber_client {

    /**
     * An http Request whose form-encoded body holds hub.mode, hub.topic and hub.callback, with
     * hub.lease_seconds when it is above 0 and hub.secret when it is not empty.
     */
    public static ObjectValue buildSubscriptionChangeRequest(Strand strand, String mode, boolean modeFlag,
            MapValue subscriptionChangeRequest, boolean subscriptionChangeRequestFlag) {
        // A cancelled strand ends the call with an error before any frame is popped or any request
        // is built.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue result = null;
        ObjectValue request = null;
        Object callResult = null;
        String body = null;
        int state = 0;
        // On resume the frame at the top of the strand's stack is popped (resumeIndex is
        // decremented first). Every local, the parameters included, is restored from it, so the
        // switch re-enters at the step that yielded instead of at step 0.
        if (strand.resumeIndex > 0) {
            var frame = (buildSubscriptionChangeRequestFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            mode = frame._1;
            modeFlag = frame._syn0;
            subscriptionChangeRequest = frame._2;
            subscriptionChangeRequestFlag = frame._syn1;
            request = frame._3;
            callResult = frame._4;
            body = frame._5;
            state = frame.state;
        }
        // The cases fall through on purpose. A fresh call runs steps 0 to 3 in order, and a
        // resumed call jumps to its saved state and repeats the call that yielded, so that callee
        // can resume from its own frame. A yield breaks out to the frame save below.
        switch (state) {
            case 0:
                // The Request is created only on a fresh start. On resume it comes back from the
                // frame, so one object receives the init, the payload and the header.
                request = new $value$Request((BObjectType) ballerina.http.___init.$type$Request);
            case 1:
                // The state is recorded before the call. If $__init$ yields, the frame saves 1,
                // and the resume calls $__init$ again on the same request.
                state = 1;
                callResult = request.call(strand, "$__init$");
                if (strand.isYielded()) {
                    break;
                }
                // Each value is URL-encoded as UTF-8. For example, the topic "a b&c" is sent as
                // "a+b%26c", so it cannot split the &-separated form fields.
                body = "hub.mode=" + URLEncoder.encode(mode, StandardCharsets.UTF_8)
                        + "&hub.topic=" + URLEncoder.encode((String) subscriptionChangeRequest.get("topic"),
                        StandardCharsets.UTF_8)
                        + "&hub.callback=" + URLEncoder.encode((String) subscriptionChangeRequest.get("callback"),
                        StandardCharsets.UTF_8);
                // The lease is sent only when it is positive. A leaseSeconds of 86400 appends
                // "&hub.lease_seconds=86400", while 0 or a negative value leaves the field out. A
                // number needs no encoding.
                long leaseSeconds = TypeChecker.anyToInt(subscriptionChangeRequest.get("leaseSeconds"));
                if (leaseSeconds > 0) {
                    body = body + "&hub.lease_seconds=" + leaseSeconds;
                }
                // A null or empty secret adds nothing. Any other secret is encoded like the other
                // values.
                String secret = (String) subscriptionChangeRequest.get("secret");
                if (secret != null && !secret.isEmpty()) {
                    body = body + "&hub.secret=" + URLEncoder.encode(secret, StandardCharsets.UTF_8);
                }
            case 2:
                state = 2;
                // The body built above becomes the request's text payload. The next step then sets
                // Content-Type to the form-encoded type.
                callResult = request.call(strand, "setTextPayload", body, true, null, false);
                if (strand.isYielded()) {
                    break;
                }
            case 3:
                state = 3;
                callResult = request.call(strand, "setHeader", "Content-Type", true,
                        "application/x-www-form-urlencoded", true);
                if (strand.isYielded()) {
                    break;
                }
                // The result is set only after all three calls return without yielding. Any frame
                // saved before that point holds null for it.
                result = request;
            case 4:
                // Nothing ever stores state 4, so this return is reached only by falling through
                // from step 3.
                return result;
            default:
                break;
        }
        // This is reached only when a call yielded. The locals and the step that yielded are
        // stored at resumeIndex, which is then incremented. The result returned here is still
        // null.
        var frame = new buildSubscriptionChangeRequestFrame();
        frame._0 = result;
        frame._1 = mode;
        frame._syn0 = modeFlag;
        frame._2 = subscriptionChangeRequest;
        frame._syn1 = subscriptionChangeRequestFlag;
        frame._3 = request;
        frame._4 = callResult;
        frame._5 = body;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The maxCount of a FollowRedirects record that is enabled, and 0 for anything else.
     */
    public static long getRedirectionMaxCount(Strand strand, Object followRedirects, boolean followRedirectsFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long result = 0;
        boolean isFollowRedirects = false;
        boolean enabled = false;
        MapValue followRedirectsConfig = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (getRedirectionMaxCountFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            followRedirects = frame._1;
            followRedirectsFlag = frame._syn0;
            isFollowRedirects = frame._2;
            enabled = frame._4;
            followRedirectsConfig = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Only a value of the http FollowRedirects type is inspected. Anything else, null
                // included, leaves the result at 0.
                isFollowRedirects = TypeChecker.checkIsType(followRedirects,
                        ballerina.http.___init.$type$FollowRedirects);
                if (isFollowRedirects) {
                    followRedirectsConfig = (MapValue) followRedirects;
                    // The enabled field must equal true. {enabled: true, maxCount: 5} gives 5, and
                    // {enabled: false, maxCount: 5} gives 0.
                    enabled = TypeChecker.isEqual(followRedirectsConfig.get("enabled"), true);
                    result = enabled ? TypeChecker.anyToInt(followRedirectsConfig.get("maxCount")) : 0;
                }
            // Nothing here can yield, so states 0 and 1 both reach the plain return below. The
            // frame save in the default branch runs only for a restored state other than 0 or 1.
            case 1:
                break;
            default:
                var frame = new getRedirectionMaxCountFrame();
                frame._0 = result;
                frame._1 = followRedirects;
                frame._syn0 = followRedirectsFlag;
                frame._2 = isFollowRedirects;
                frame._4 = enabled;
                frame._5 = followRedirectsConfig;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Reads the hub's answer to a subscription change request. An error response gives a
     * WebSubError naming the mode and the hub; a 2xx response a SubscriptionChangeResponse; a
     * redirect with redirects remaining the answer to the same request sent to its Location, with
     * one redirect fewer, and without any an error; any other status a WebSubError with the status
     * code and the response body.
     */
    public static Object processHubResponse(Strand strand, String hub, boolean hubFlag, String mode,
            boolean modeFlag, MapValue subscriptionChangeRequest, boolean subscriptionChangeRequestFlag,
            Object response, boolean responseFlag, ObjectValue httpClient, boolean httpClientFlag,
            long remainingRedirects, boolean remainingRedirectsFlag) {
        // A cancelled strand ends the call with an error before any frame is popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        String message = null;
        String location = null;
        boolean success = false;
        Object callResult = null;
        MapValue details = null;
        ErrorValue cause = null;
        MapValue changeResponse = null;
        Object clientConfig = null;
        long statusCode = 0;
        int state = 0;
        // All twenty-one locals and parameters are restored from the popped frame, including
        // statusCode and the message being built, so a resume continues with the same values.
        if (strand.resumeIndex > 0) {
            var frame = (processHubResponseFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            hub = frame._1;
            hubFlag = frame._syn0;
            mode = frame._2;
            modeFlag = frame._syn1;
            subscriptionChangeRequest = frame._3;
            subscriptionChangeRequestFlag = frame._syn2;
            response = frame._4;
            responseFlag = frame._syn3;
            httpClient = frame._5;
            httpClientFlag = frame._syn4;
            remainingRedirects = frame._6;
            remainingRedirectsFlag = frame._syn5;
            message = frame._7;
            location = frame._10;
            success = frame._11;
            callResult = frame._15;
            details = frame._16;
            cause = frame._17;
            changeResponse = frame._19;
            clientConfig = frame._43;
            statusCode = frame._45;
            state = frame.state;
        }
        // The switch runs inside a labelled loop. A branch sets the next state and continues to
        // jump there, a return ends the call, and break suspend leaves for the frame save after a
        // yield.
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    // An error value in place of a response means the post itself failed. Its
                    // details message is folded into the text, giving, for example, "Error
                    // occurred for request: Mode[subscribe] at Hub[h] - connection refused". The
                    // error is kept as the cause for state 5.
                    if (TypeChecker.checkIsType(response, BTypes.typeError)) {
                        cause = (ErrorValue) response;
                        message = "Error occurred for request: Mode[" + mode + "] at Hub[" + hub + "] - "
                                + cause.getDetails().get("message");
                        state = 5;
                        continue;
                    }
                    // The status code is read once from the response object and saved in the frame
                    // for the later steps.
                    statusCode = (Long) ((ObjectValue) response).get("statusCode");
                case 1:
                    state = 1;
                    // If isSuccessStatusCode yields, state 1 is saved, and the resume asks again
                    // with the restored statusCode.
                    success = hub_service.isSuccessStatusCode(strand, statusCode, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // A success is returned at once as a SubscriptionChangeResponse. It carries
                    // the hub, the topic taken from the request, and the raw response.
                    if (success) {
                        changeResponse = new $value$SubscriptionChangeResponse(
                                ___init.$type$SubscriptionChangeResponse);
                        $value$SubscriptionChangeResponse.$init(strand, changeResponse);
                        MapUtils.handleMapStore(changeResponse, "hub", hub);
                        MapUtils.handleMapStore(changeResponse, "topic", subscriptionChangeRequest.get("topic"));
                        MapUtils.handleMapStore(changeResponse, "response", response);
                        return changeResponse;
                    }
                    // These are the only five redirect codes followed. With remainingRedirects at
                    // 2, a 302 moves to state 3 and the next hop receives 1. At 0, the redirect
                    // becomes an error message with no cause.
                    if (statusCode == 301 || statusCode == 302 || statusCode == 303 || statusCode == 307
                            || statusCode == 308) {
                        if (remainingRedirects > 0) {
                            state = 3;
                            continue;
                        }
                        message = "Redirection response received for subscription change request made with "
                                + "followRedirects disabled or after maxCount exceeded: Hub [" + hub + "]";
                        state = 5;
                        continue;
                    }
                // Every other status, 2xx excepted, falls through to here. A 404 whose body is
                // "not found" gives "Error in request: Mode[subscribe] at Hub[h] - 404: not
                // found".
                case 2:
                    state = 2;
                    callResult = ((ObjectValue) response).call(strand, "getTextPayload");
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    message = "Error in request: Mode[" + mode + "] at Hub[" + hub + "] - " + statusCode + ": "
                            + callResult;
                    state = 5;
                    continue;
                case 3:
                    state = 3;
                    // The Location header is read through a call that may yield. On resume, state
                    // 3 reads the header again.
                    location = (String) ((ObjectValue) response).call(strand, "getHeader", "Location", true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // The location is resolved against the hub URL by java.net.URI rules. A
                    // relative value such as "../next" is taken relative to the hub's path, and an
                    // absolute URL replaces the hub URL entirely.
                    location = URI.create(hub).resolve(location).toString();
                    // The config of the client that received the redirect is passed on, so the
                    // next hop's client is built the same way.
                    clientConfig = httpClient.get("config");
                case 4:
                    state = 4;
                    // This call posts again and comes back here through processHubResponse.
                    // Passing remainingRedirects - 1 bounds the chain: starting from 3, at most
                    // three redirects are followed before state 5 reports the error.
                    result = invokeClientConnectorOnRedirection(strand, location, true, mode, true,
                            subscriptionChangeRequest, true, clientConfig, true, remainingRedirects - 1, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return result;
                // This is the shared error exit. The message has always been set by the branch
                // that jumped here. The cause is set only on the path where the post failed.
                case 5:
                    state = 5;
                    details = new $value$_anonType_builtin_0(
                            ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                    $value$_anonType_builtin_0.$init(strand, details);
                    MapUtils.handleMapStore(details, "message", message);
                    if (cause != null) {
                        MapUtils.handleMapStore(details, "cause", cause);
                    }
                    // The details map is cloned read-only before it goes into the error. If the
                    // clone yields, state 5 is saved, and the resume rebuilds the details from the
                    // restored message and cause.
                    callResult = value.cloneReadOnly(strand, details, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return new ErrorValue(BTypes.typeError, "{ballerina/websub}WebSubError", (MapValue) callResult);
                default:
                    break suspend;
            }
        }
        // This is reached only after a yield. The state that yielded and every local are stored at
        // resumeIndex, which is then incremented.
        var frame = new processHubResponseFrame();
        frame._0 = result;
        frame._1 = hub;
        frame._syn0 = hubFlag;
        frame._2 = mode;
        frame._syn1 = modeFlag;
        frame._3 = subscriptionChangeRequest;
        frame._syn2 = subscriptionChangeRequestFlag;
        frame._4 = response;
        frame._syn3 = responseFlag;
        frame._5 = httpClient;
        frame._syn4 = httpClientFlag;
        frame._6 = remainingRedirects;
        frame._syn5 = remainingRedirectsFlag;
        frame._7 = message;
        frame._10 = location;
        frame._11 = success;
        frame._15 = callResult;
        frame._16 = details;
        frame._17 = cause;
        frame._19 = changeResponse;
        frame._43 = clientConfig;
        frame._45 = statusCode;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Sends the subscription change request to the URL a redirect named, with a client of the same
     * configuration, and processes the answer with the redirects that remain.
     */
    public static Object invokeClientConnectorOnRedirection(Strand strand, String hub, boolean hubFlag, String mode,
            boolean modeFlag, MapValue subscriptionChangeRequest, boolean subscriptionChangeRequestFlag,
            Object clientConfig, boolean clientConfigFlag, long remainingRedirects, boolean remainingRedirectsFlag) {
        // A cancelled strand ends the call with an error before any frame is popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        ObjectValue client = null;
        ObjectValue request = null;
        Object initResult = null;
        Object response = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (invokeClientConnectorOnRedirectionFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            hub = frame._1;
            hubFlag = frame._syn0;
            mode = frame._2;
            modeFlag = frame._syn1;
            subscriptionChangeRequest = frame._3;
            subscriptionChangeRequestFlag = frame._syn2;
            clientConfig = frame._4;
            clientConfigFlag = frame._syn3;
            remainingRedirects = frame._5;
            remainingRedirectsFlag = frame._syn4;
            client = frame._9;
            request = frame._10;
            initResult = frame._11;
            response = frame._12;
            state = frame.state;
        }
        // A fresh call creates a client for the redirect URL, initialises it, builds the request,
        // posts it and processes the answer. A resume jumps to the saved step and repeats the call
        // that yielded.
        switch (state) {
            case 0:
                client = new $value$Client((BObjectType) ballerina.http.___init.$type$Client);
            case 1:
                state = 1;
                // The trailing flag marks the config argument as given only when it is not null.
                initResult = client.call(strand, "$__init$", hub, true, clientConfig, clientConfig != null);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                // The request body is rebuilt from the same mode and subscription change request,
                // so the redirected hub receives the same form fields.
                request = buildSubscriptionChangeRequest(strand, mode, true, subscriptionChangeRequest, true);
                if (strand.isYielded()) {
                    break;
                }
            case 3:
                state = 3;
                // The post targets the empty path, so the request goes to the redirect URL itself.
                response = client.call(strand, "post", "", true, request, true);
                if (strand.isYielded()) {
                    break;
                }
            case 4:
                state = 4;
                // The new client is handed on, so a further redirect reuses its config. The
                // remaining count was already reduced by the caller.
                result = processHubResponse(strand, hub, true, mode, true, subscriptionChangeRequest, true, response,
                        true, client, true, remainingRedirects, true);
                if (strand.isYielded()) {
                    break;
                }
            case 5:
                return result;
            default:
                break;
        }
        // This is reached only after a yield. The step and every local are stored at resumeIndex,
        // which is then incremented.
        var frame = new invokeClientConnectorOnRedirectionFrame();
        frame._0 = result;
        frame._1 = hub;
        frame._syn0 = hubFlag;
        frame._2 = mode;
        frame._syn1 = modeFlag;
        frame._3 = subscriptionChangeRequest;
        frame._syn2 = subscriptionChangeRequestFlag;
        frame._4 = clientConfig;
        frame._syn3 = clientConfigFlag;
        frame._5 = remainingRedirects;
        frame._syn4 = remainingRedirectsFlag;
        frame._9 = client;
        frame._10 = request;
        frame._11 = initResult;
        frame._12 = response;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
