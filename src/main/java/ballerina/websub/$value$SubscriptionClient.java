/*
 * Implements a subscription client object with three fields: a hub URL, an HTTP client built from
 * that URL, and a follow-redirects setting. $__init$ resets followRedirects to nil and delegates
 * to __init, which stores the URL, creates and initialises the HTTP client, then takes
 * followRedirects from the config when it is an http ClientConfiguration. subscribe and
 * unsubscribe share one path: build a change request, post it to the hub through the HTTP client,
 * work out the redirect limit and pass everything to processHubResponse. Each method can suspend:
 * when its strand yields, the method saves its locals and step number in a frame pushed on the
 * strand, and the next call pops that frame and resumes at that step.
 */
package ballerina.websub;

import ballerina.http.$value$Client;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$SubscriptionClient extends AbstractObjectValue implements ObjectValue {
    /**
     * Hub URL given to __init; the HTTP client is built with it, and subscribe and unsubscribe
     * pass it as hubUrl to processHubResponse.
     */
    String url;
    /**
     * Each field has its own BLock, created with the object and exposed as a public final field.
     */
    public final BLock $lockurl = new BLock();
    /**
     * HTTP client created in __init and stored only after its init call finishes without yielding.
     */
    ObjectValue httpClient;
    public final BLock $lockhttpClient = new BLock();
    /**
     * Null unless __init received a ClientConfiguration, in which case it holds that config's
     * followRedirects entry.
     */
    Object followRedirects;
    public final BLock $lockfollowRedirects = new BLock();

    /**
     * Each numbered case is one step. A step that calls out sets state first, so if the callee
     * yields, the break leaves the switch with state naming the step to redo, and the code after
     * the switch saves it.
     */
    public Object subscribe(Strand __strand, MapValue subscriptionRequest, boolean requestProvided) {
        ErrorValue error;
        try {
            try {
                if (__strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                // Locals start as null or 0 and are overwritten from the frame on resume, so every
                // value a later step needs must also be stored in and restored from the frame.
                ObjectValue hubClient = null;
                String httpClientKey = null;
                ObjectValue changeRequest = null;
                String mode = null;
                Object hubResponse = null;
                String path = null;
                long redirectMaxCount = 0L;
                Object followRedirectsConfig = null;
                String followRedirectsKey = null;
                String hubUrl = null;
                String urlKey = null;
                String responseMode = null;
                Object return$temp = null;
                int state = 0;
                // Restore the locals saved when the strand yielded.
                if (__strand.resumeIndex > 0) {
                    // Frames are popped from the top, so this caller's frame comes off first, and
                    // the callee it was waiting on pops its own frame when it is called again at
                    // the saved step.
                    SubscriptionClient_subscribeFrame frameObject = (SubscriptionClient_subscribeFrame) __strand.frames[--__strand.resumeIndex];
                    return$temp = frameObject._1;
                    subscriptionRequest = frameObject._2;
                    requestProvided = frameObject._syn0;
                    hubClient = frameObject._3;
                    httpClientKey = frameObject._6;
                    changeRequest = frameObject._7;
                    mode = frameObject._8;
                    hubResponse = frameObject._11;
                    path = frameObject._13;
                    redirectMaxCount = frameObject._16;
                    followRedirectsConfig = frameObject._17;
                    followRedirectsKey = frameObject._19;
                    hubUrl = frameObject._21;
                    urlKey = frameObject._23;
                    responseMode = frameObject._24;
                    state = frameObject.state;
                }
                switch (state) {
                    case 0:
                        {
                            int block = 0;
                            // Observation starts only in case 0, so a resumed call does not start
                            // a second one. It stays open across a yield and is stopped when the
                            // call returns a result or throws.
                            ObserveUtils.startCallableObservation(__strand, "ballerina/websub/SubscriptionClient",
                                    "subscribe");
                            httpClientKey = "httpClient";
                            // __init must have stored httpClient before this, because the post
                            // below is called on this value.
                            hubClient = (ObjectValue) this.get(httpClientKey);
                            mode = "subscribe";
                        }
                    case 1:
                        state = 1;
                        // The true after mode and after the request marks each of those arguments
                        // as provided; a yield here redoes this step with the saved mode and
                        // request.
                        changeRequest = subscriber_client.buildSubscriptionChangeRequest(__strand, mode, true,
                                subscriptionRequest, true);
                        if (__strand.isYielded()) {
                            break;
                        }
                        path = "";
                    case 2:
                        {
                            state = 2;
                            // Arguments alternate between value and provided flag: path, true,
                            // changeRequest, true.
                            Object[] args = new Object[4];
                            args[0] = path;
                            args[1] = true;
                            args[2] = changeRequest;
                            args[3] = true;
                            // post is called by name through the client's call dispatch, and its
                            // result is passed on to processHubResponse as a plain Object without
                            // inspection.
                            hubResponse = hubClient.call(__strand, "post", args);
                            if (__strand.isYielded()) {
                                break;
                            }
                            followRedirectsKey = "followRedirects";
                            // followRedirects is the field __init set, so it is null when no
                            // client configuration was given.
                            followRedirectsConfig = this.get(followRedirectsKey);
                        }
                    case 3:
                        state = 3;
                        // Turns the follow-redirects setting into the long limit handed to
                        // processHubResponse.
                        redirectMaxCount = subscriber_client.getRedirectionMaxCount(__strand, followRedirectsConfig,
                                true);
                        if (__strand.isYielded()) {
                            break;
                        }
                        urlKey = "url";
                        // hubUrl is the url field set by __init, the same value the HTTP client
                        // was built with.
                        hubUrl = (String) this.get(urlKey);
                        responseMode = "subscribe";
                    case 4:
                        state = 4;
                        // Receives the URL, mode, original request, hub response, client and
                        // redirect limit, each followed by true as its provided flag; its result
                        // becomes this method's return value.
                        return$temp = subscriber_client.processHubResponse(__strand, hubUrl, true, responseMode, true,
                                subscriptionRequest, true, hubResponse, true, hubClient, true, redirectMaxCount, true);
                        if (__strand.isYielded()) {
                            break;
                        }
                    // Case 4 falls through here when it does not yield, stopping the observation
                    // before returning the result.
                    case 5:
                        {
                            int block = 5;
                            int exitBlock = 7;
                            ObserveUtils.stopObservation(__strand);
                            return return$temp;
                        }
                    case 6:
                        {
                            int block = 6;
                            int exitBlock = 7;
                            ObserveUtils.stopObservation(__strand);
                            return return$temp;
                        }
                    case 7:
                        {
                            int block = 7;
                            ObserveUtils.stopObservation(__strand);
                            return return$temp;
                        }
                    default:
                        break;
                }
                // Reached only by a break from a yielded step or by an unknown state; it saves
                // every local plus state and pushes the frame so that the next call can resume.
                SubscriptionClient_subscribeFrame frameObject = new SubscriptionClient_subscribeFrame();
                frameObject._1 = return$temp;
                frameObject._2 = subscriptionRequest;
                frameObject._syn0 = requestProvided;
                frameObject._3 = hubClient;
                frameObject._6 = httpClientKey;
                frameObject._7 = changeRequest;
                frameObject._8 = mode;
                frameObject._11 = hubResponse;
                frameObject._13 = path;
                frameObject._16 = redirectMaxCount;
                frameObject._17 = followRedirectsConfig;
                frameObject._19 = followRedirectsKey;
                frameObject._21 = hubUrl;
                frameObject._23 = urlKey;
                frameObject._24 = responseMode;
                frameObject.state = state;
                __strand.frames[__strand.resumeIndex++] = frameObject;
                return return$temp;
            } catch (ErrorValue caught) {
                error = caught;
                ObserveUtils.reportError(__strand, error);
            }
        } catch (Throwable e) {
            ObserveUtils.stopObservation(__strand);
            throw e;
        }
        // Only the ErrorValue path reaches here.
        ObserveUtils.stopObservation(__strand);
        throw error;
    }

    /**
     * Runs the same steps as subscribe, with mode and responseMode set to "unsubscribe". Frames,
     * resume states and observation work the same way, so a change to one path has to be mirrored
     * in the other to keep them matching.
     */
    public Object unsubscribe(Strand __strand, MapValue unsubscriptionRequest, boolean requestProvided) {
        ErrorValue error;
        try {
            try {
                if (__strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                ObjectValue hubClient = null;
                String httpClientKey = null;
                ObjectValue changeRequest = null;
                String mode = null;
                Object hubResponse = null;
                String path = null;
                long redirectMaxCount = 0L;
                Object followRedirectsConfig = null;
                String followRedirectsKey = null;
                String hubUrl = null;
                String urlKey = null;
                String responseMode = null;
                Object return$temp = null;
                int state = 0;
                // Restore the locals saved when the strand yielded.
                if (__strand.resumeIndex > 0) {
                    SubscriptionClient_unsubscribeFrame frameObject = (SubscriptionClient_unsubscribeFrame) __strand.frames[--__strand.resumeIndex];
                    return$temp = frameObject._1;
                    unsubscriptionRequest = frameObject._2;
                    requestProvided = frameObject._syn0;
                    hubClient = frameObject._3;
                    httpClientKey = frameObject._6;
                    changeRequest = frameObject._7;
                    mode = frameObject._8;
                    hubResponse = frameObject._11;
                    path = frameObject._13;
                    redirectMaxCount = frameObject._16;
                    followRedirectsConfig = frameObject._17;
                    followRedirectsKey = frameObject._19;
                    hubUrl = frameObject._21;
                    urlKey = frameObject._23;
                    responseMode = frameObject._24;
                    state = frameObject.state;
                }
                switch (state) {
                    case 0:
                        {
                            int block = 0;
                            ObserveUtils.startCallableObservation(__strand, "ballerina/websub/SubscriptionClient",
                                    "unsubscribe");
                            httpClientKey = "httpClient";
                            hubClient = (ObjectValue) this.get(httpClientKey);
                            mode = "unsubscribe";
                        }
                    case 1:
                        // Building the request is the first step that can yield; on resume it is
                        // redone with the saved mode and request.
                        state = 1;
                        changeRequest = subscriber_client.buildSubscriptionChangeRequest(__strand, mode, true,
                                unsubscriptionRequest, true);
                        if (__strand.isYielded()) {
                            break;
                        }
                        path = "";
                    case 2:
                        {
                            state = 2;
                            Object[] args = new Object[4];
                            args[0] = path;
                            args[1] = true;
                            args[2] = changeRequest;
                            args[3] = true;
                            // As in subscribe, the change request built above is posted to path ""
                            // through the shared HTTP client.
                            hubResponse = hubClient.call(__strand, "post", args);
                            if (__strand.isYielded()) {
                                break;
                            }
                            followRedirectsKey = "followRedirects";
                            followRedirectsConfig = this.get(followRedirectsKey);
                        }
                    case 3:
                        state = 3;
                        // The redirect limit comes from the followRedirects field read just above;
                        // a yield here resumes at state 3 with hubResponse already saved.
                        redirectMaxCount = subscriber_client.getRedirectionMaxCount(__strand, followRedirectsConfig,
                                true);
                        if (__strand.isYielded()) {
                            break;
                        }
                        urlKey = "url";
                        hubUrl = (String) this.get(urlKey);
                        responseMode = "unsubscribe";
                    case 4:
                        state = 4;
                        return$temp = subscriber_client.processHubResponse(__strand, hubUrl, true, responseMode, true,
                                unsubscriptionRequest, true, hubResponse, true, hubClient, true, redirectMaxCount,
                                true);
                        if (__strand.isYielded()) {
                            break;
                        }
                    case 5:
                        {
                            int block = 5;
                            int exitBlock = 7;
                            ObserveUtils.stopObservation(__strand);
                            return return$temp;
                        }
                    case 6:
                        {
                            int block = 6;
                            int exitBlock = 7;
                            ObserveUtils.stopObservation(__strand);
                            return return$temp;
                        }
                    case 7:
                        {
                            int block = 7;
                            ObserveUtils.stopObservation(__strand);
                            return return$temp;
                        }
                    default:
                        break;
                }
                // Saves the same locals as subscribe's frame, but in the unsubscribe frame type,
                // because the pop above casts to SubscriptionClient_unsubscribeFrame.
                SubscriptionClient_unsubscribeFrame frameObject = new SubscriptionClient_unsubscribeFrame();
                frameObject._1 = return$temp;
                frameObject._2 = unsubscriptionRequest;
                frameObject._syn0 = requestProvided;
                frameObject._3 = hubClient;
                frameObject._6 = httpClientKey;
                frameObject._7 = changeRequest;
                frameObject._8 = mode;
                frameObject._11 = hubResponse;
                frameObject._13 = path;
                frameObject._16 = redirectMaxCount;
                frameObject._17 = followRedirectsConfig;
                frameObject._19 = followRedirectsKey;
                frameObject._21 = hubUrl;
                frameObject._23 = urlKey;
                frameObject._24 = responseMode;
                frameObject.state = state;
                __strand.frames[__strand.resumeIndex++] = frameObject;
                return return$temp;
            } catch (ErrorValue caught) {
                error = caught;
                ObserveUtils.reportError(__strand, error);
            }
        } catch (Throwable e) {
            ObserveUtils.stopObservation(__strand);
            throw e;
        }
        ObserveUtils.stopObservation(__strand);
        throw error;
    }

    /**
     * Resets followRedirects to nil, then calls __init through call with the URL and config; the
     * value returned is the null that call gives back for __init.
     */
    public Object $__init$(Strand __strand, String url, boolean urlProvided, Object config, boolean configFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object nilDefault = null;
        Object followRedirectsValue = null;
        Object nilValue = null;
        String followRedirectsKey = null;
        Object return$temp = null;
        int state = 0;
        // Restore the locals saved when the strand yielded.
        if (__strand.resumeIndex > 0) {
            SubscriptionClient_$__init$Frame frameObject = (SubscriptionClient_$__init$Frame) __strand.frames[--__strand.resumeIndex];
            return$temp = frameObject._1;
            url = frameObject._2;
            urlProvided = frameObject._syn0;
            config = frameObject._3;
            configFlag = frameObject._syn1;
            nilDefault = frameObject._5;
            followRedirectsValue = frameObject._6;
            nilValue = frameObject._7;
            followRedirectsKey = frameObject._9;
            state = frameObject.state;
        }
        exit: {
            initFields: {
                switch (state) {
                    case 0:
                        {
                            int block = 0;
                            // From here on the flag tells whether the config argument was left out.
                            configFlag = !configFlag ? true : false;
                        }
                    case 1:
                        {
                            int block = 1;
                            // Either branch ends in the break of case 1 or of case 2, and both
                            // lead to the code after the switch; a missing config is first
                            // replaced by nil.
                            if (!configFlag) {
                                break;
                            }
                            nilDefault = null;
                            config = nilDefault;
                        }
                    case 2:
                        {
                            int block = 2;
                            break;
                        }
                    case 3:
                        break;
                    // Resuming at state 4 skips the reset and makes the __init call again, while
                    // an unknown state jumps straight to saving a frame.
                    case 4:
                        break initFields;
                    case 5:
                        {
                            int block = 5;
                            int exitBlock = 7;
                            return return$temp;
                        }
                    case 6:
                        {
                            int block = 6;
                            int exitBlock = 7;
                            return return$temp;
                        }
                    case 7:
                        {
                            int block = 7;
                            return return$temp;
                        }
                    default:
                        break exit;
                }
                int block = 3;
                // followRedirects is cleared before __init runs, so it stays nil unless __init
                // sets it from a client configuration.
                nilValue = null;
                followRedirectsValue = nilValue;
                followRedirectsKey = "followRedirects";
                this.set(followRedirectsKey, followRedirectsValue);
            }
            // state is set before the call so that a yield inside __init resumes here.
            state = 4;
            // Each value is followed by true as its provided flag, so __init sees config as given
            // even when it is nil here.
            Object[] args = new Object[4];
            args[0] = url;
            args[1] = true;
            args[2] = config;
            args[3] = true;
            return$temp = this.call(__strand, "__init", args);
            // If the call did not yield, this method returns now; if it yielded, control falls out
            // of the exit block to save this frame with state 4.
            if (!__strand.isYielded()) {
                int block = 5;
                int exitBlock = 7;
                return return$temp;
            }
        }
        SubscriptionClient_$__init$Frame frameObject = new SubscriptionClient_$__init$Frame();
        frameObject._1 = return$temp;
        frameObject._2 = url;
        frameObject._syn0 = urlProvided;
        frameObject._3 = config;
        frameObject._syn1 = configFlag;
        frameObject._5 = nilDefault;
        frameObject._6 = followRedirectsValue;
        frameObject._7 = nilValue;
        frameObject._9 = followRedirectsKey;
        frameObject.state = state;
        __strand.frames[__strand.resumeIndex++] = frameObject;
        return return$temp;
    }

    /**
     * Builds the HTTP client and settles followRedirects through nested labelled blocks. Each
     * break jumps to the code after its label, which is how both the branches and the resume
     * points work.
     */
    public Object __init(Strand __strand, String url, boolean urlProvided, Object config, boolean configFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object nilDefault = null;
        String urlKey = null;
        Object hubClient = null;
        String clientUrl = null;
        String clientUrlKey = null;
        Object clientInitResult = null;
        Object followRedirectsValue = null;
        Object configValue = null;
        boolean configIsNil = false;
        boolean isClientConfig = false;
        Object return$temp = null;
        int state = 0;
        // Restore the locals saved when the strand yielded.
        if (__strand.resumeIndex > 0) {
            SubscriptionClient___initFrame frameObject = (SubscriptionClient___initFrame) __strand.frames[--__strand.resumeIndex];
            return$temp = frameObject._1;
            url = frameObject._2;
            urlProvided = frameObject._syn0;
            config = frameObject._3;
            configFlag = frameObject._syn1;
            nilDefault = frameObject._5;
            urlKey = frameObject._8;
            hubClient = frameObject._9;
            clientUrl = frameObject._12;
            clientUrlKey = frameObject._14;
            clientInitResult = frameObject._16;
            followRedirectsValue = frameObject._20;
            configValue = frameObject._21;
            configIsNil = frameObject._25;
            isClientConfig = frameObject._30;
            state = frameObject.state;
        }
        exit: {
            setFollowRedirects: {
                nilConfig: {
                    afterClientConfigCheck: {
                        afterFollowRedirectsRead: {
                            checkClientConfig: {
                                checkNil: {
                                    initClient: {
                                        switch (state) {
                                            case 0:
                                                {
                                                    int block = 0;
                                                    // From here on the flag tells whether the config argument was left out.
                                                    configFlag = !configFlag ? true : false;
                                                }
                                            case 1:
                                                {
                                                    int block = 1;
                                                    if (!configFlag) {
                                                        break;
                                                    }
                                                    nilDefault = null;
                                                    config = nilDefault;
                                                }
                                            case 2:
                                                {
                                                    int block = 2;
                                                    break;
                                                }
                                            case 3:
                                                break;
                                            // These are resume points: state 4 makes the client
                                            // init call again, states 5 to 9 enter after the
                                            // matching label, and an unknown state saves a frame
                                            // without doing any work.
                                            case 4:
                                                break initClient;
                                            case 5:
                                                break checkNil;
                                            case 6:
                                                break nilConfig;
                                            case 7:
                                                break checkClientConfig;
                                            case 8:
                                                break afterFollowRedirectsRead;
                                            case 9:
                                                break afterClientConfigCheck;
                                            case 10:
                                                {
                                                    int block = 10;
                                                    int exitBlock = 12;
                                                    return return$temp;
                                                }
                                            case 11:
                                                {
                                                    int block = 11;
                                                    int exitBlock = 12;
                                                    return return$temp;
                                                }
                                            case 12:
                                                {
                                                    int block = 12;
                                                    return return$temp;
                                                }
                                            default:
                                                break exit;
                                        }
                                        int block = 3;
                                        urlKey = "url";
                                        // The URL is stored before the client is made, because the
                                        // client's URL is read back from this field.
                                        this.set(urlKey, url);
                                        // Creates the HTTP client object of the http module's
                                        // Client type; the $__init$ call below initialises it.
                                        hubClient = new $value$Client((BObjectType) ballerina.http.___init.$type$Client);
                                        clientUrlKey = "url";
                                        clientUrl = (String) this.get(clientUrlKey);
                                    }
                                    state = 4;
                                    ObjectValue client = (ObjectValue) hubClient;
                                    Object[] args = new Object[4];
                                    args[0] = clientUrl;
                                    args[1] = true;
                                    args[2] = config;
                                    args[3] = true;
                                    // Passes the hub URL and the caller's config, or nil when none
                                    // was given. If this yields, state 4 is saved so the same call
                                    // is made again on resume.
                                    clientInitResult = client.call(__strand, "$__init$", args);
                                    if (__strand.isYielded()) {
                                        break exit;
                                    }
                                    // httpClient is stored only after an init that did not yield,
                                    // so a suspended call leaves the field as it was.
                                    this.set("httpClient", hubClient);
                                    configValue = config;
                                    // Example: with no config, the argument became nil at case 1,
                                    // so configIsNil is true and followRedirects ends up nil.
                                    configIsNil = TypeChecker.isEqual(configValue, null);
                                }
                                int block = 5;
                                if (configIsNil) {
                                    followRedirectsValue = configValue;
                                    break nilConfig;
                                }
                                // Only a config of the http ClientConfiguration type supplies
                                // followRedirects; any other non-nil config leaves
                                // followRedirectsValue null.
                                isClientConfig = TypeChecker.checkIsType(configValue,
                                        ballerina.http.___init.$type$ClientConfiguration);
                            }
                            int block = 7;
                            if (!isClientConfig) {
                                break afterClientConfigCheck;
                            }
                            // The entry is cast to MapValue, so a followRedirects entry of another
                            // type throws ClassCastException, and a nil entry stores nil.
                            followRedirectsValue = (MapValue) ((MapValue) configValue).get("followRedirects");
                        }
                        int block = 8;
                    }
                    int block = 9;
                    break setFollowRedirects;
                }
                int block = 6;
            }
            // The three routes (nil config, other config, client configuration) all meet here and
            // write followRedirects once.
            this.set("followRedirects", followRedirectsValue);
            return$temp = null;
            int block = 10;
            int exitBlock = 12;
            return return$temp;
        }
        // Reached only by break exit, either after a yielded client init or from an unknown state.
        SubscriptionClient___initFrame frameObject = new SubscriptionClient___initFrame();
        frameObject._1 = return$temp;
        frameObject._2 = url;
        frameObject._syn0 = urlProvided;
        frameObject._3 = config;
        frameObject._syn1 = configFlag;
        frameObject._5 = nilDefault;
        frameObject._8 = urlKey;
        // hubClient is declared as Object, so it is cast back for the frame field.
        frameObject._9 = (ObjectValue) hubClient;
        frameObject._12 = clientUrl;
        frameObject._14 = clientUrlKey;
        frameObject._16 = clientInitResult;
        frameObject._20 = followRedirectsValue;
        frameObject._21 = configValue;
        frameObject._25 = configIsNil;
        frameObject._30 = isClientConfig;
        frameObject.state = state;
        __strand.frames[__strand.resumeIndex++] = frameObject;
        return return$temp;
    }

    public $value$SubscriptionClient(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by name, unboxing the Boolean provided flags. The results of __init and $__init$
     * are dropped and null is returned, and an unknown name throws BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "__init":
                {
                    __init(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                    return null;
                }
            case "$__init$":
                {
                    $__init$(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                    return null;
                }
            case "subscribe":
                return subscribe(strand, (MapValue) args[0], (Boolean) args[1]);
            case "unsubscribe":
                return unsubscribe(strand, (MapValue) args[0], (Boolean) args[1]);
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + methodName);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "followRedirects":
                return followRedirects;
            case "url":
                return url;
            case "httpClient":
                return httpClient;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // Every write passes checkFieldUpdate before it is assigned. url and httpClient are cast,
        // so a wrong type throws ClassCastException, while followRedirects takes any Object.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "followRedirects":
                this.followRedirects = value;
                return;
            case "url":
                url = (String) value;
                return;
            case "httpClient":
                httpClient = (ObjectValue) value;
                return;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
