/*
 * Module-level functions of the commons unit: starting the hub, registering and unregistering
 * topics, and the extern wrappers behind Hub.getAvailableTopics and Hub.getSubscribers. Each
 * function is resumable like those of natives: it throws on a cancelled strand, restores its locals
 * from its frame when resumeIndex is above zero, records its state before every call that may
 * yield, and saves its frame when the strand yielded.
 */
package ballerina.websub;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.websub.nativeimpl.HubNativeOperationHandler;

/**
 * Static methods only; state kept across a yield lives in the strand's frames.
 */
public class commons {

    /**
     * Starts a hub on the listener and returns Hub | HubStartedUpError | HubStartupError. The
     * defaults are basePath "/", subscriptionResourcePath "/", publishResourcePath "/publish",
     * publicUrl "" and a default HubConfiguration. Unless a hub already runs, the hub's module
     * variables are set from the configuration first; persistence is enabled when it names a store.
     */
    public static Object startHub(Strand strand, ObjectValue listener, boolean listenerFlag, String basePath,
            boolean basePathFlag, String subscriptionResourcePath, boolean subscriptionResourcePathFlag,
            String publishResourcePath, boolean publishResourcePathFlag, String publicUrl, boolean publicUrlFlag,
            MapValue hubConfiguration, boolean hubConfigurationFlag) {
        // Checked before any state is restored, so a cancelled strand stops on entry, whether the
        // call is fresh or a resumption, by throwing the cancelled-future error instead of
        // returning.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local starts at a neutral value so the frame save below can copy all of them, even
        // when the yield came before they were assigned.
        Object result = null;
        String signatureMethod = null;
        MapValue remotePublishConfig = null;
        boolean topicRegistrationRequired = false;
        int state = 0;
        // A positive resumeIndex means the strand is replaying its calls after a yield. Frames
        // form a stack: a yielding callee pushes its frame first, then each caller pushes its own
        // on the way out, so on replay the outermost call pops first. For example, with startHub
        // suspended inside startUpHubService, the callee's frame sits at index 0 and startHub's at
        // 1. startHub pops 1 and re-calls the callee, which pops 0.
        if (strand.resumeIndex > 0) {
            var frame = (startHubFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            listener = frame._1;
            listenerFlag = frame._syn0;
            basePath = frame._2;
            basePathFlag = frame._syn1;
            subscriptionResourcePath = frame._3;
            subscriptionResourcePathFlag = frame._syn2;
            publishResourcePath = frame._4;
            publishResourcePathFlag = frame._syn3;
            publicUrl = frame._5;
            publicUrlFlag = frame._syn4;
            hubConfiguration = frame._6;
            hubConfigurationFlag = frame._syn5;
            signatureMethod = frame._7;
            remotePublishConfig = frame._8;
            topicRegistrationRequired = frame._9;
            // The restored state selects the case to re-enter. Every parameter is also taken from
            // the frame, so the arguments passed on replay are overridden.
            state = frame.state;
        }
        // Cases fall through on purpose. A fresh call runs every step from case 0 in order, while
        // a resumed call jumps to the step that yielded and repeats that call, which then restores
        // its own frame.
        switch (state) {
            case 0:
                // Defaults for the parameters that were not supplied
                basePath = basePathFlag ? basePath : "/";
                subscriptionResourcePath = subscriptionResourcePathFlag ? subscriptionResourcePath : "/";
                publishResourcePath = publishResourcePathFlag ? publishResourcePath : "/publish";
                publicUrl = publicUrlFlag ? publicUrl : "";
                // Without a supplied configuration, a new HubConfiguration record is built and
                // passed to $init before any of its fields are read below.
                if (!hubConfigurationFlag) {
                    hubConfiguration = new $value$HubConfiguration(___init.$type$HubConfiguration);
                    $value$HubConfiguration.$init(strand, hubConfiguration);
                }
            case 1:
                // state is recorded before a call that may yield, so a suspension inside
                // getSignatureMethod resumes at this case and re-enters that call.
                state = 1;
                signatureMethod = hub_configuration.getSignatureMethod(strand, hubConfiguration.get("signatureMethod"),
                        true);
                // On a yield the switch is left for the frame save. The steps after this call must
                // not run until the strand resumes.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                remotePublishConfig = hub_configuration.getRemotePublishConfig(strand,
                        hubConfiguration.get("remotePublish"), true);
                if (strand.isYielded()) {
                    break;
                }
                // Read straight from the record with no yielding call, so it needs no state of its
                // own. It is still saved in the frame because startUpHubService below may yield.
                topicRegistrationRequired = (Boolean) hubConfiguration.get("topicRegistrationRequired");
                // A start refused because a hub already runs leaves the running hub's settings as they are
                if (HubNativeOperationHandler.getStartedUpHub() == null) {
                    ___init.hubBasePath = basePath;
                    ___init.hubSubscriptionResourcePath = subscriptionResourcePath;
                    ___init.hubPublishResourcePath = publishResourcePath;
                    // leaseSeconds is converted with anyToInt into the long that this module
                    // variable holds.
                    ___init.hubLeaseSeconds = TypeChecker.anyToInt(hubConfiguration.get("leaseSeconds"));
                    ___init.hubSignatureMethod = signatureMethod;
                    ___init.remotePublishConfig = remotePublishConfig;
                    ___init.hubTopicRegistrationRequired = topicRegistrationRequired;
                    ___init.hubClientConfig = (MapValue) hubConfiguration.get("clientConfig");
                    ___init.hubPersistenceStoreImpl = (ObjectValue) hubConfiguration.get("hubPersistenceStore");
                    // Persistence is on exactly when a store object was configured; a nil
                    // hubPersistenceStore leaves it off. distributeContent and verifyIntent check
                    // this flag before they call the store.
                    ___init.hubPersistenceEnabled = ___init.hubPersistenceStoreImpl != null;
                }
            case 3:
                state = 3;
                // All flags are passed true because the defaults were already applied in case 0.
                result = natives.startUpHubService(strand, basePath, true, subscriptionResourcePath, true,
                        publishResourcePath, true, topicRegistrationRequired, true, publicUrl, true, listener, true);
                if (strand.isYielded()) {
                    break;
                }
                // The deliveries of this hub name its subscription URL in their Link header
                if (TypeChecker.checkIsType(result, ___init.$type$Hub)) {
                    ___init.hubUrl = (String) ((ObjectValue) result).get("subscriptionUrl");
                }
            // No step assigns state 4. It is reached only by falling through from case 3, and it
            // returns the final result.
            case 4:
                return result;
            default:
                break;
        }
        // Reached only by a break after a yield. The locals and the state go into a new frame
        // pushed at resumeIndex, which is then incremented so the caller's frame lands above it.
        var frame = new startHubFrame();
        frame._0 = result;
        frame._1 = listener;
        frame._syn0 = listenerFlag;
        frame._2 = basePath;
        frame._syn1 = basePathFlag;
        frame._3 = subscriptionResourcePath;
        frame._syn2 = subscriptionResourcePathFlag;
        frame._4 = publishResourcePath;
        frame._syn3 = publishResourcePathFlag;
        frame._5 = publicUrl;
        frame._syn4 = publicUrlFlag;
        frame._6 = hubConfiguration;
        frame._syn5 = hubConfigurationFlag;
        frame._7 = signatureMethod;
        frame._8 = remotePublishConfig;
        frame._9 = topicRegistrationRequired;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // The value returned here is whatever result held when the strand yielded, not the final
        // answer; that comes when the call is replayed.
        return result;
    }

    /**
     * Registers the topic at the hub and, unless it is being restored on start-up (loadingOnStartUp,
     * false by default), persists the registration when persistence is enabled. Returns the error
     * of either step, or nil.
     */
    public static Object registerTopic(Strand strand, String topic, boolean topicFlag, boolean loadingOnStartUp,
            boolean loadingOnStartUpFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object registration = null;
        boolean persistenceEnabled = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (registerTopicFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            topic = frame._1;
            topicFlag = frame._syn0;
            loadingOnStartUp = frame._2;
            loadingOnStartUpFlag = frame._syn1;
            registration = frame._4;
            persistenceEnabled = frame._10;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The start-up flag counts only when it was supplied. loadingOnStartUpFlag false
                // forces false even if loadingOnStartUp is true, which matches the documented
                // default.
                loadingOnStartUp = loadingOnStartUpFlag && loadingOnStartUp;
            case 1:
                state = 1;
                // The native hub is updated first, and its result decides whether persisting
                // happens at all.
                registration = natives.registerTopicAtNativeHub(strand, topic, true);
                if (strand.isYielded()) {
                    break;
                }
                // An error from the native hub is returned as is, and nothing is persisted. On
                // start-up the native result is also returned without persisting, since the topic
                // is being restored rather than newly registered.
                if (TypeChecker.checkIsType(registration, BTypes.typeError) || loadingOnStartUp) {
                    return registration;
                }
            case 2:
                state = 2;
                // Asked through hub_configuration rather than read from the module variable. The
                // call may yield, so it gets its own state.
                persistenceEnabled = hub_configuration.isHubPersistenceEnabled(strand);
                if (strand.isYielded()) {
                    break;
                }
                // With persistence off the registration is complete and nil is returned; the
                // native call's non-error result is not passed back.
                if (!persistenceEnabled) {
                    return null;
                }
            case 3:
                state = 3;
                // The "register" mode makes persistTopicRegistrationChange call the store's
                // addTopic.
                result = hub_service.persistTopicRegistrationChange(strand, "register", true, topic, true);
                if (strand.isYielded()) {
                    break;
                }
            case 4:
                return result;
            default:
                break;
        }
        // The frame fields written here must be the ones restored at the top of the method, field
        // for field, or a resumed call would read stale values.
        var frame = new registerTopicFrame();
        frame._0 = result;
        frame._1 = topic;
        frame._syn0 = topicFlag;
        frame._2 = loadingOnStartUp;
        frame._syn1 = loadingOnStartUpFlag;
        frame._4 = registration;
        frame._10 = persistenceEnabled;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Unregisters the topic at the hub and persists that when persistence is enabled. Returns the
     * error of either step, or nil.
     */
    public static Object unregisterTopic(Strand strand, String topic, boolean topicFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object unregistration = null;
        boolean persistenceEnabled = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (unregisterTopicFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            topic = frame._1;
            topicFlag = frame._syn0;
            unregistration = frame._3;
            persistenceEnabled = frame._4;
            state = frame.state;
        }
        switch (state) {
            // There are no defaults to apply, so case 0 falls straight into the first call.
            case 0:
            case 1:
                state = 1;
                unregistration = natives.unregisterTopicAtNativeHub(strand, topic, true);
                if (strand.isYielded()) {
                    break;
                }
                // An error from the native hub stops the unregistration before the store is
                // touched. Unlike registerTopic, there is no start-up path that skips persisting.
                if (TypeChecker.checkIsType(unregistration, BTypes.typeError)) {
                    return unregistration;
                }
            case 2:
                state = 2;
                persistenceEnabled = hub_configuration.isHubPersistenceEnabled(strand);
                if (strand.isYielded()) {
                    break;
                }
                if (!persistenceEnabled) {
                    return null;
                }
            case 3:
                state = 3;
                // Any mode other than "register" makes persistTopicRegistrationChange call the
                // store's removeTopic; "unregister" is passed here.
                result = hub_service.persistTopicRegistrationChange(strand, "unregister", true, topic, true);
                if (strand.isYielded()) {
                    break;
                }
            case 4:
                return result;
            default:
                break;
        }
        var frame = new unregisterTopicFrame();
        frame._0 = result;
        frame._1 = topic;
        frame._syn0 = topicFlag;
        frame._3 = unregistration;
        frame._4 = persistenceEnabled;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The topics registered at the hub, as a string array.
     */
    public static ArrayValue externGetAvailableTopics(Strand strand, ObjectValue hub, boolean hubFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue hubObject = null;
        ArrayValue rawResult = null;
        ArrayValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (externGetAvailableTopicsFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            hub = frame._1;
            hubFlag = frame._syn0;
            hubObject = frame.$_param_jobject_var0_$;
            rawResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The Ballerina argument is copied into the variable passed to the Java method,
                // and both are saved in the frame.
                hubObject = hub;
            case 1:
                try {
                    state = 1;
                    // When the strand resumes after this extern call blocked, the call's result
                    // already sits in strand.returnValue. It is taken from there so the Java
                    // method is not called a second time, and the flag is cleared for the next
                    // extern call.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        rawResult = (ArrayValue) strand.returnValue;
                    } else {
                        rawResult = HubNativeOperationHandler.getAvailableTopics(hubObject);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    // The Java result is checked against an open string array type (length -1). A
                    // mismatch throws from checkCast and is wrapped by the catch below.
                    result = (ArrayValue) TypeChecker.checkCast(rawResult, new BArrayType(BTypes.typeString, -1));
                } catch (ErrorValue error) {
                    // Ballerina errors pass through unchanged. Any other Throwable, including a
                    // ClassCastException from the casts, becomes an interop error.
                    throw error;
                } catch (Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            // Only fall-through reaches this return. On a yield the frame save runs instead, with
            // result still null.
            case 2:
                return result;
            default:
                break;
        }
        var frame = new externGetAvailableTopicsFrame();
        frame._0 = result;
        frame._1 = hub;
        frame._syn0 = hubFlag;
        frame.$_param_jobject_var0_$ = hubObject;
        frame.$_ret_jobject_var_$ = rawResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The subscribers of the topic, as SubscriberDetails records.
     */
    public static ArrayValue externGetSubscribers(Strand strand, ObjectValue hub, boolean hubFlag, HandleValue topic,
            boolean topicFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue hubObject = null;
        String topicString = null;
        ArrayValue rawResult = null;
        ArrayValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (externGetSubscribersFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            hub = frame._1;
            hubFlag = frame._syn0;
            topic = frame._2;
            topicFlag = frame._syn1;
            hubObject = frame.$_param_jobject_var0_$;
            topicString = frame.$_param_jobject_var1_$;
            rawResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                try {
                    hubObject = hub;
                    // The topic arrives as a handle wrapping a Java String. Unwrapping it inside
                    // the try means a handle holding anything else surfaces as an interop error.
                    topicString = (String) topic.getValue();
                } catch (ErrorValue error) {
                    throw error;
                } catch (Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 1:
                try {
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        rawResult = (ArrayValue) strand.returnValue;
                    } else {
                        // Called only on a fresh pass. A resumption after a blocked extern call
                        // reads the answer from the strand instead.
                        rawResult = HubNativeOperationHandler.getSubscribers(hubObject, topicString);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    // The elements must be SubscriberDetails records for the cast to an open array
                    // of that type to succeed.
                    result = (ArrayValue) TypeChecker.checkCast(rawResult,
                            new BArrayType(___init.$type$SubscriberDetails, -1));
                } catch (ErrorValue error) {
                    throw error;
                } catch (Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 2:
                return result;
            default:
                break;
        }
        var frame = new externGetSubscribersFrame();
        frame._0 = result;
        frame._1 = hub;
        frame._syn0 = hubFlag;
        frame._2 = topic;
        frame._syn1 = topicFlag;
        frame.$_param_jobject_var0_$ = hubObject;
        frame.$_param_jobject_var1_$ = topicString;
        frame.$_ret_jobject_var_$ = rawResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
