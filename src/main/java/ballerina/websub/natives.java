/*
 * Bridges WebSub hub and publisher operations from Ballerina strands to HubNativeOperationHandler
 * and PublisherNativeOperationHandler. Each public entry point that takes strings first turns them
 * into HandleValue objects with ballerina_values_to_Java.fromString and then calls its extern
 * counterpart. The extern counterpart unwraps the handles to java.lang.String, calls the handler
 * and casts the raw return back to a Ballerina type. Every method is a resumable state machine: on
 * entry it pops its own frame from strand.frames when resumeIndex is above zero, and when the
 * strand yields it pushes a new frame holding all locals and the current state.
 */
package ballerina.websub;

import ballerina.java.ballerina_values_to_Java;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.net.websub.nativeimpl.HubNativeOperationHandler;
import org.ballerinalang.net.websub.nativeimpl.PublisherNativeOperationHandler;

/**
 * Interop wrappers bridging WebSub hub and publisher calls to their Java implementations.
 * Each method is resumable: it restores its locals from a strand frame and saves them back
 * when the strand yields.
 */
public class natives {
    /**
     * Converts the four string arguments to handles one at a time, then delegates to
     * externStartUpHubService and returns its Hub-or-error result. Every flag passed to the inner
     * calls is true. The incoming flag parameters are carried only through the saved frame.
     */
    public static Object startUpHubService(Strand strand, String basePath, boolean basePathFlag, String subscriptionResourcePath, boolean subscriptionResourcePathFlag, String publishResourcePath, boolean publishResourcePathFlag, boolean topicRegistrationRequired, boolean topicRegistrationRequiredFlag, String publicUrl, boolean publicUrlFlag, ObjectValue hubListener, boolean hubListenerFlag) {
        // A cancelled strand fails here, before any frame is popped, so a cancelled resume leaves
        // strand.frames and resumeIndex as they were.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        HandleValue basePathHandle = null;
        HandleValue subscriptionResourcePathHandle = null;
        HandleValue publishResourcePathHandle = null;
        HandleValue publicUrlHandle = null;
        Object result = null;
        int state = 0;
        // A positive resumeIndex means this call is a resume and the top frame belongs to this
        // method. Pre-decrementing both selects that frame and frees its slot. Restoring
        // overwrites the incoming arguments, so the values saved at the yield take precedence over
        // whatever the caller passed this time.
        if (strand.resumeIndex > 0) {
            // The cast to this method's own frame class relies on frames being unwound in the same
            // nested order they were pushed. A frame of any other class throws ClassCastException
            // here.
            var frame = (startUpHubServiceFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            basePath = frame._1;
            basePathFlag = frame._syn0;
            subscriptionResourcePath = frame._2;
            subscriptionResourcePathFlag = frame._syn1;
            publishResourcePath = frame._3;
            publishResourcePathFlag = frame._syn2;
            topicRegistrationRequired = frame._4;
            topicRegistrationRequiredFlag = frame._syn3;
            publicUrl = frame._5;
            publicUrlFlag = frame._syn4;
            hubListener = frame._6;
            hubListenerFlag = frame._syn5;
            basePathHandle = frame._8;
            subscriptionResourcePathHandle = frame._10;
            publishResourcePathHandle = frame._12;
            publicUrlHandle = frame._15;
            state = frame.state;
        }
        // The cases fall through on purpose. A fresh call starts at 0 and runs every step in
        // order, while a resumed call jumps straight to the step that yielded. For example, a
        // yield inside the publishResourcePath conversion saves state 3. On resume the first two
        // handles come from the frame and work restarts at case 3.
        switch (state) {
            case 0:
            case 1:
                // Recording the step number before the call is what lets a yield inside fromString
                // come back to this same step rather than the next one.
                state = 1;
                basePathHandle = ballerina_values_to_Java.fromString(strand, basePath, true);
                // On a yield, control leaves the switch so the locals can be saved. The handle
                // just returned is not trusted as final, because the resumed call runs this
                // conversion again.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                subscriptionResourcePathHandle = ballerina_values_to_Java.fromString(strand, subscriptionResourcePath, true);
                if (strand.isYielded()) {
                    break;
                }
            case 3:
                state = 3;
                publishResourcePathHandle = ballerina_values_to_Java.fromString(strand, publishResourcePath, true);
                if (strand.isYielded()) {
                    break;
                }
            case 4:
                state = 4;
                publicUrlHandle = ballerina_values_to_Java.fromString(strand, publicUrl, true);
                if (strand.isYielded()) {
                    break;
                }
            case 5:
                state = 5;
                // If the extern call yields, it has already pushed its own frame. This method's
                // frame is then pushed on top of it, so on resume this method pops first and the
                // extern call finds its frame next.
                result = externStartUpHubService(strand, basePathHandle, true, subscriptionResourcePathHandle, true, publishResourcePathHandle, true, topicRegistrationRequired, true, publicUrlHandle, true, hubListener, true);
                if (strand.isYielded()) {
                    break;
                }
            // Reached by falling through after the extern call completes without yielding. At this
            // point result holds the value already checked against the Hub and error union.
            case 6:
            case 7:
            case 8:
                return result;
            // A state not listed above skips all work and falls to the frame save, so the same
            // state is pushed back unchanged.
            default:
                break;
        }
        // Reached only after a yield or an unknown state. Every argument, flag, handle and the
        // step number are copied into a new frame so that the resume can rebuild the exact point
        // of suspension.
        var frame = new startUpHubServiceFrame();
        frame._0 = result;
        frame._1 = basePath;
        frame._syn0 = basePathFlag;
        frame._2 = subscriptionResourcePath;
        frame._syn1 = subscriptionResourcePathFlag;
        frame._3 = publishResourcePath;
        frame._syn2 = publishResourcePathFlag;
        frame._4 = topicRegistrationRequired;
        frame._syn3 = topicRegistrationRequiredFlag;
        frame._5 = publicUrl;
        frame._syn4 = publicUrlFlag;
        frame._6 = hubListener;
        frame._syn5 = hubListenerFlag;
        frame._8 = basePathHandle;
        frame._10 = subscriptionResourcePathHandle;
        frame._12 = publishResourcePathHandle;
        frame._15 = publicUrlHandle;
        frame.state = state;
        // The post-increment leaves resumeIndex pointing just above this frame. The returned
        // result is whatever was assigned before the yield, not the final answer, so the caller
        // must check isYielded before using it.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Unwraps the handle arguments to strings, calls HubNativeOperationHandler.startUpHubService
     * and casts its return to the union of Hub, HubStartedUpError and HubStartupError.
     * topicRegistrationRequired and hubListener are passed to the handler as they arrive.
     */
    public static Object externStartUpHubService(Strand strand, HandleValue basePath, boolean basePathFlag, HandleValue subscriptionResourcePath, boolean subscriptionResourcePathFlag, HandleValue publishResourcePath, boolean publishResourcePathFlag, boolean topicRegistrationRequired, boolean topicRegistrationRequiredFlag, HandleValue publicUrl, boolean publicUrlFlag, ObjectValue hubListener, boolean hubListenerFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.String basePathString = null;
        java.lang.String subscriptionResourcePathString = null;
        java.lang.String publishResourcePathString = null;
        java.lang.String publicUrlString = null;
        ObjectValue hubListenerObject = null;
        Object rawResult = null;
        Object result = null;
        int state = 0;
        // Besides the arguments, the frame restores the unwrapped strings and rawResult. A resume
        // therefore never re-reads the handles and can still finish the cast on a value obtained
        // before the yield.
        if (strand.resumeIndex > 0) {
            var frame = (externStartUpHubServiceFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            basePath = frame._1;
            basePathFlag = frame._syn0;
            subscriptionResourcePath = frame._2;
            subscriptionResourcePathFlag = frame._syn1;
            publishResourcePath = frame._3;
            publishResourcePathFlag = frame._syn2;
            topicRegistrationRequired = frame._4;
            topicRegistrationRequiredFlag = frame._syn3;
            publicUrl = frame._5;
            publicUrlFlag = frame._syn4;
            hubListener = frame._6;
            hubListenerFlag = frame._syn5;
            basePathString = frame.$_param_jobject_var0_$;
            subscriptionResourcePathString = frame.$_param_jobject_var1_$;
            publishResourcePathString = frame.$_param_jobject_var2_$;
            publicUrlString = frame.$_param_jobject_var4_$;
            hubListenerObject = frame.$_param_jobject_var5_$;
            rawResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        // Case 0 runs only on a fresh call and falls into case 1. Since state becomes 1 before any
        // yield is possible, a resume always enters at case 1 with the unwrapped values taken from
        // the frame.
        switch (state) {
            case 0:
                try {
                    // Each cast throws ClassCastException if a handle holds something other than a
                    // String, and a null handle throws NullPointerException on getValue. Both are
                    // turned into interop errors by the catch below.
                    basePathString = (java.lang.String) basePath.getValue();
                    subscriptionResourcePathString = (java.lang.String) subscriptionResourcePath.getValue();
                    publishResourcePathString = (java.lang.String) publishResourcePath.getValue();
                    publicUrlString = (java.lang.String) publicUrl.getValue();
                    hubListenerObject = hubListener;

                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 1:
                try {
                    state = 1;
                    // When the strand was parked waiting on this extern call, the handler has
                    // already run and its value is in strand.returnValue. Clearing the flag and
                    // reading that value avoids starting the hub service a second time.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        rawResult = strand.returnValue;
                    } else {
                        rawResult = HubNativeOperationHandler.startUpHubService(basePathString, subscriptionResourcePathString, publishResourcePathString, topicRegistrationRequired, publicUrlString, hubListenerObject);
                    }
                    // If the handler call yielded, rawResult is stored in the frame and the type
                    // check waits until the resume.
                    if (strand.isYielded()) {
                        break;
                    }
                    // Values that are not already ErrorValue, Number, Boolean, SimpleValue or
                    // RefValue are wrapped in a HandleValue so that checkCast receives a Ballerina
                    // value. For example, a plain Java object returned by the handler would be
                    // wrapped, while an ErrorValue passes through as it is.
                    Object checkedValue = rawResult;
                    if (!(checkedValue instanceof ErrorValue) && !(checkedValue instanceof java.lang.Number) && !(checkedValue instanceof java.lang.Boolean) && !(checkedValue instanceof SimpleValue) && !(checkedValue instanceof RefValue)) {
                        Object rawValue = checkedValue;
                        checkedValue = new HandleValue(rawValue);
                    }
                    // checkCast throws if the value fits none of the three types. That failure is
                    // then rethrown or wrapped by the catch blocks below.
                    BType[] types = new BType[(int) 3L];
                    types[(int) 0L] = ___init.$type$Hub;
                    types[(int) 1L] = ___init.$type$HubStartedUpError;
                    types[(int) 2L] = ___init.$type$HubStartupError;
                    result = TypeChecker.checkCast(checkedValue, new BUnionType(types, 0));
                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            // Falling through after a successful cast returns the checked value. A yield breaks
            // out before reaching this point.
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        var frame = new externStartUpHubServiceFrame();
        frame._0 = result;
        frame._1 = basePath;
        frame._syn0 = basePathFlag;
        frame._2 = subscriptionResourcePath;
        frame._syn1 = subscriptionResourcePathFlag;
        frame._3 = publishResourcePath;
        frame._syn2 = publishResourcePathFlag;
        frame._4 = topicRegistrationRequired;
        frame._syn3 = topicRegistrationRequiredFlag;
        frame._5 = publicUrl;
        frame._syn4 = publicUrlFlag;
        frame._6 = hubListener;
        frame._syn5 = hubListenerFlag;
        frame.$_param_jobject_var0_$ = basePathString;
        frame.$_param_jobject_var1_$ = subscriptionResourcePathString;
        frame.$_param_jobject_var2_$ = publishResourcePathString;
        frame.$_param_jobject_var4_$ = publicUrlString;
        frame.$_param_jobject_var5_$ = hubListenerObject;
        frame.$_ret_jobject_var_$ = rawResult;
        frame.state = state;
        // This frame is pushed before the caller's frame. On resume the caller pops its own frame
        // first and then repeats this call, which pops this one.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Stops the given hub object through HubNativeOperationHandler.stopHubService and returns
     * either an error or nil. There are no string arguments, so this entry point calls the handler
     * directly instead of going through a separate wrapper.
     */
    public static Object stopHubService(Strand strand, ObjectValue hub, boolean hubFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue hubObject = null;
        Object rawResult = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (stopHubServiceFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            hub = frame._1;
            hubFlag = frame._syn0;
            hubObject = frame.$_param_jobject_var0_$;
            rawResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                try {
                    // The copy in hubObject is the one saved in the frame, so a resume hands the
                    // handler the same object the first attempt used.
                    hubObject = hub;

                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 1:
                try {
                    state = 1;
                    // After a block on this extern call, the value the handler produced is read
                    // from strand.returnValue instead of calling stopHubService again.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        rawResult = strand.returnValue;
                    } else {
                        rawResult = HubNativeOperationHandler.stopHubService(hubObject);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object checkedValue = rawResult;
                    // This test also requires a non-null value. A null return from the handler
                    // therefore reaches checkCast unwrapped, which matches the nil member of the
                    // union.
                    if (!(checkedValue instanceof ErrorValue) && !(checkedValue instanceof java.lang.Number) && !(checkedValue instanceof java.lang.Boolean) && !(checkedValue instanceof SimpleValue) && checkedValue != null && !(checkedValue instanceof RefValue)) {
                        Object rawValue = checkedValue;
                        checkedValue = new HandleValue(rawValue);
                    }
                    // The accepted result is error or nil. Any other value makes checkCast throw,
                    // and the catch blocks then pass on or wrap that failure.
                    BType[] types = new BType[(int) 2L];
                    types[(int) 0L] = BTypes.typeError;
                    types[(int) 1L] = BTypes.typeNull;
                    result = TypeChecker.checkCast(checkedValue, new BUnionType(types, 5));
                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        // Saves the hub, its copy and rawResult so that a resume can skip straight to the cast.
        var frame = new stopHubServiceFrame();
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
     * Hands the subscription details map to HubNativeOperationHandler.addSubscription and keeps no
     * return value. result is never given a value other than null, so every path, including the
     * yield path, returns null.
     */
    public static Object addSubscription(Strand strand, MapValue subscriptionDetails, boolean subscriptionDetailsFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue subscriptionDetailsMap = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (addSubscriptionFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            subscriptionDetails = frame._1;
            subscriptionDetailsFlag = frame._syn0;
            subscriptionDetailsMap = frame.$_param_jobject_var0_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // No try block surrounds these steps. An exception from the handler propagates
                // exactly as thrown, without the interop wrapping the value-returning extern calls
                // apply.
                subscriptionDetailsMap = subscriptionDetails;
            case 1:
                state = 1;
                // When resuming after a block, only the flag is cleared. The handler is not called
                // again, and no return value is read because none is kept.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    HubNativeOperationHandler.addSubscription(subscriptionDetailsMap);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        var frame = new addSubscriptionFrame();
        frame._0 = result;
        frame._1 = subscriptionDetails;
        frame._syn0 = subscriptionDetailsFlag;
        frame.$_param_jobject_var0_$ = subscriptionDetailsMap;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Converts the topic to a handle, then passes it with the content map unchanged to
     * externPublishToInternalHub. The result is an error or nil.
     */
    public static Object publishToInternalHub(Strand strand, String topic, boolean topicFlag, MapValue content, boolean contentFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        HandleValue topicHandle = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (publishToInternalHubFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            topic = frame._1;
            topicFlag = frame._syn0;
            content = frame._2;
            contentFlag = frame._syn1;
            topicHandle = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // Conversion is its own step so that a yield inside it resumes here without having
                // touched the extern call.
                topicHandle = ballerina_values_to_Java.fromString(strand, topic, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                // The content map is passed through as the same reference. Only the topic goes
                // through the handle conversion.
                result = externPublishToInternalHub(strand, topicHandle, true, content, true);
                if (strand.isYielded()) {
                    break;
                }
            // Cases 3 to 5 return the stored result and are reached by falling through once the
            // extern call finishes.
            case 3:
            case 4:
            case 5:
                return result;
            default:
                break;
        }
        var frame = new publishToInternalHubFrame();
        frame._0 = result;
        frame._1 = topic;
        frame._syn0 = topicFlag;
        frame._2 = content;
        frame._syn1 = contentFlag;
        frame._4 = topicHandle;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Unwraps the topic handle, calls HubNativeOperationHandler.publishToInternalHub with the
     * topic string and content map, then checks the return against error or nil.
     */
    public static Object externPublishToInternalHub(Strand strand, HandleValue topic, boolean topicFlag, MapValue content, boolean contentFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.String topicString = null;
        MapValue contentMap = null;
        Object rawResult = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (externPublishToInternalHubFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            topic = frame._1;
            topicFlag = frame._syn0;
            content = frame._2;
            contentFlag = frame._syn1;
            topicString = frame.$_param_jobject_var0_$;
            contentMap = frame.$_param_jobject_var1_$;
            rawResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                try {
                    // A topic handle holding a non-string, or a null handle, fails here and is
                    // turned into an interop error by the catch below.
                    topicString = (java.lang.String) topic.getValue();
                    contentMap = content;

                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 1:
                try {
                    state = 1;
                    // A resume after blocking takes the handler's value from strand.returnValue,
                    // so the content is not published a second time.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        rawResult = strand.returnValue;
                    } else {
                        rawResult = HubNativeOperationHandler.publishToInternalHub(topicString, contentMap);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    // Non-null Java objects that are not Ballerina values are wrapped in a
                    // HandleValue. A null return stays null and can match the nil member of the
                    // union.
                    Object checkedValue = rawResult;
                    if (!(checkedValue instanceof ErrorValue) && !(checkedValue instanceof java.lang.Number) && !(checkedValue instanceof java.lang.Boolean) && !(checkedValue instanceof SimpleValue) && checkedValue != null && !(checkedValue instanceof RefValue)) {
                        Object rawValue = checkedValue;
                        checkedValue = new HandleValue(rawValue);
                    }
                    BType[] types = new BType[(int) 2L];
                    types[(int) 0L] = BTypes.typeError;
                    types[(int) 1L] = BTypes.typeNull;
                    result = TypeChecker.checkCast(checkedValue, new BUnionType(types, 5));
                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        var frame = new externPublishToInternalHubFrame();
        frame._0 = result;
        frame._1 = topic;
        frame._syn0 = topicFlag;
        frame._2 = content;
        frame._syn1 = contentFlag;
        frame.$_param_jobject_var0_$ = topicString;
        frame.$_param_jobject_var1_$ = contentMap;
        frame.$_ret_jobject_var_$ = rawResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Converts topic and then callback to handles in two separate steps. A yield during the
     * callback conversion resumes at state 2 without converting the topic again. The method then
     * calls externRemoveNativeSubscription.
     */
    public static Object removeNativeSubscription(Strand strand, String topic, boolean topicFlag, String callback, boolean callbackFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        HandleValue topicHandle = null;
        HandleValue callbackHandle = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (removeNativeSubscriptionFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            topic = frame._1;
            topicFlag = frame._syn0;
            callback = frame._2;
            callbackFlag = frame._syn1;
            topicHandle = frame._4;
            callbackHandle = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                topicHandle = ballerina_values_to_Java.fromString(strand, topic, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                callbackHandle = ballerina_values_to_Java.fromString(strand, callback, true);
                if (strand.isYielded()) {
                    break;
                }
            case 3:
                state = 3;
                // The result comes straight from the extern call, which returns null on every
                // path.
                result = externRemoveNativeSubscription(strand, topicHandle, true, callbackHandle, true);
                if (strand.isYielded()) {
                    break;
                }
            case 4:
            case 5:
            case 6:
                return result;
            default:
                break;
        }
        var frame = new removeNativeSubscriptionFrame();
        frame._0 = result;
        frame._1 = topic;
        frame._syn0 = topicFlag;
        frame._2 = callback;
        frame._syn1 = callbackFlag;
        frame._4 = topicHandle;
        frame._6 = callbackHandle;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Unwraps both handles and calls HubNativeOperationHandler.removeNativeSubscription, keeping
     * nothing it returns. result is only ever null here.
     */
    public static Object externRemoveNativeSubscription(Strand strand, HandleValue topic, boolean topicFlag, HandleValue callback, boolean callbackFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.String topicString = null;
        java.lang.String callbackString = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (externRemoveNativeSubscriptionFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            topic = frame._1;
            topicFlag = frame._syn0;
            callback = frame._2;
            callbackFlag = frame._syn1;
            topicString = frame.$_param_jobject_var0_$;
            callbackString = frame.$_param_jobject_var1_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // These casts sit outside any try block. A non-string handle therefore surfaces as
                // a raw ClassCastException, and a null handle as a NullPointerException, rather
                // than as an interop error.
                topicString = (java.lang.String) topic.getValue();
                callbackString = (java.lang.String) callback.getValue();
            case 1:
                state = 1;
                // On a resume after blocking, only the flag is cleared, so the subscription is not
                // removed twice.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    HubNativeOperationHandler.removeNativeSubscription(topicString, callbackString);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        var frame = new externRemoveNativeSubscriptionFrame();
        frame._0 = result;
        frame._1 = topic;
        frame._syn0 = topicFlag;
        frame._2 = callback;
        frame._syn1 = callbackFlag;
        frame.$_param_jobject_var0_$ = topicString;
        frame.$_param_jobject_var1_$ = callbackString;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Converts the topic to a handle, then defers to externRegisterTopicAtNativeHub and returns
     * its error-or-nil result.
     */
    public static Object registerTopicAtNativeHub(Strand strand, String topic, boolean topicFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        HandleValue topicHandle = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (registerTopicAtNativeHubFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            topic = frame._1;
            topicFlag = frame._syn0;
            topicHandle = frame._3;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                topicHandle = ballerina_values_to_Java.fromString(strand, topic, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                // If the inner call yields, its frame is already on the stack. The frame pushed
                // below sits above it with state 2, so on resume the inner call is repeated and
                // picks up its own frame.
                result = externRegisterTopicAtNativeHub(strand, topicHandle, true);
                if (strand.isYielded()) {
                    break;
                }
            case 3:
            case 4:
            case 5:
                return result;
            default:
                break;
        }
        var frame = new registerTopicAtNativeHubFrame();
        frame._0 = result;
        frame._1 = topic;
        frame._syn0 = topicFlag;
        frame._3 = topicHandle;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls HubNativeOperationHandler.registerTopicAtNativeHub with the unwrapped topic. The
     * handler's return is wrapped if needed and cast to error or nil.
     */
    public static Object externRegisterTopicAtNativeHub(Strand strand, HandleValue topic, boolean topicFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.String topicString = null;
        Object rawResult = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (externRegisterTopicAtNativeHubFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            topic = frame._1;
            topicFlag = frame._syn0;
            topicString = frame.$_param_jobject_var0_$;
            rawResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                try {
                    topicString = (java.lang.String) topic.getValue();

                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 1:
                try {
                    state = 1;
                    // The blocked-on-extern branch returns the stored value instead of registering
                    // the topic again.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        rawResult = strand.returnValue;
                    } else {
                        rawResult = HubNativeOperationHandler.registerTopicAtNativeHub(topicString);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object checkedValue = rawResult;
                    // Only non-null values that are not already Ballerina values, numbers or
                    // booleans are wrapped in a handle before the cast.
                    if (!(checkedValue instanceof ErrorValue) && !(checkedValue instanceof java.lang.Number) && !(checkedValue instanceof java.lang.Boolean) && !(checkedValue instanceof SimpleValue) && checkedValue != null && !(checkedValue instanceof RefValue)) {
                        Object rawValue = checkedValue;
                        checkedValue = new HandleValue(rawValue);
                    }
                    BType[] types = new BType[(int) 2L];
                    types[(int) 0L] = BTypes.typeError;
                    types[(int) 1L] = BTypes.typeNull;
                    result = TypeChecker.checkCast(checkedValue, new BUnionType(types, 5));
                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        var frame = new externRegisterTopicAtNativeHubFrame();
        frame._0 = result;
        frame._1 = topic;
        frame._syn0 = topicFlag;
        frame.$_param_jobject_var0_$ = topicString;
        frame.$_ret_jobject_var_$ = rawResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Converts the topic to a handle and defers to externUnregisterTopicAtNativeHub. Like the
     * register path, this returns an error or nil.
     */
    public static Object unregisterTopicAtNativeHub(Strand strand, String topic, boolean topicFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        HandleValue topicHandle = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (unregisterTopicAtNativeHubFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            topic = frame._1;
            topicFlag = frame._syn0;
            topicHandle = frame._3;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                topicHandle = ballerina_values_to_Java.fromString(strand, topic, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                // On completion, result holds the checked value from the extern call. On a yield
                // it is not final, and it is saved in the frame below.
                result = externUnregisterTopicAtNativeHub(strand, topicHandle, true);
                if (strand.isYielded()) {
                    break;
                }
            case 3:
            case 4:
            case 5:
                return result;
            default:
                break;
        }
        var frame = new unregisterTopicAtNativeHubFrame();
        frame._0 = result;
        frame._1 = topic;
        frame._syn0 = topicFlag;
        frame._3 = topicHandle;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls HubNativeOperationHandler.unregisterTopicAtNativeHub with the unwrapped topic and
     * checks the return against error or nil. The Ballerina errors raised along the way are
     * rethrown as they are, and other throwables are wrapped.
     */
    public static Object externUnregisterTopicAtNativeHub(Strand strand, HandleValue topic, boolean topicFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.String topicString = null;
        Object rawResult = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (externUnregisterTopicAtNativeHubFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            topic = frame._1;
            topicFlag = frame._syn0;
            topicString = frame.$_param_jobject_var0_$;
            rawResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                try {
                    topicString = (java.lang.String) topic.getValue();

                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 1:
                try {
                    state = 1;
                    // When the strand was blocked on this call, strand.returnValue already holds
                    // the handler's answer, and the handler is not called again.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        rawResult = strand.returnValue;
                    } else {
                        rawResult = HubNativeOperationHandler.unregisterTopicAtNativeHub(topicString);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object checkedValue = rawResult;
                    // A value that is none of the listed kinds and not null becomes a HandleValue,
                    // so the union check sees a Ballerina value.
                    if (!(checkedValue instanceof ErrorValue) && !(checkedValue instanceof java.lang.Number) && !(checkedValue instanceof java.lang.Boolean) && !(checkedValue instanceof SimpleValue) && checkedValue != null && !(checkedValue instanceof RefValue)) {
                        Object rawValue = checkedValue;
                        checkedValue = new HandleValue(rawValue);
                    }
                    BType[] types = new BType[(int) 2L];
                    types[(int) 0L] = BTypes.typeError;
                    types[(int) 1L] = BTypes.typeNull;
                    result = TypeChecker.checkCast(checkedValue, new BUnionType(types, 5));
                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        var frame = new externUnregisterTopicAtNativeHubFrame();
        frame._0 = result;
        frame._1 = topic;
        frame._syn0 = topicFlag;
        frame.$_param_jobject_var0_$ = topicString;
        frame.$_ret_jobject_var_$ = rawResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns a primitive boolean. registered starts as false, so if either step yields, the
     * caller receives false. That value means only that the work is unfinished until the strand
     * resumes.
     */
    public static boolean isTopicRegistered(Strand strand, String topic, boolean topicFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        HandleValue topicHandle = null;
        boolean registered = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (isTopicRegisteredFrame) strand.frames[--strand.resumeIndex];
            registered = frame._0;
            topic = frame._1;
            topicFlag = frame._syn0;
            topicHandle = frame._3;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                topicHandle = ballerina_values_to_Java.fromString(strand, topic, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                // Because the return type is a primitive, there is no null to signal an unfinished
                // call. Callers must rely on isYielded to tell a real false from a suspension.
                registered = externIsTopicRegistered(strand, topicHandle, true);
                if (strand.isYielded()) {
                    break;
                }
            case 3:
            case 4:
            case 5:
                return registered;
            default:
                break;
        }
        var frame = new isTopicRegisteredFrame();
        frame._0 = registered;
        frame._1 = topic;
        frame._syn0 = topicFlag;
        frame._3 = topicHandle;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return registered;
    }

    /**
     * Asks HubNativeOperationHandler.isTopicRegistered and returns its boolean directly. Unlike
     * the other extern calls, there is no union cast, since the value is already a Java boolean.
     */
    public static boolean externIsTopicRegistered(Strand strand, HandleValue topic, boolean topicFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.String topicString = null;
        boolean isRegistered = false;
        boolean result = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (externIsTopicRegisteredFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            topic = frame._1;
            topicFlag = frame._syn0;
            topicString = frame.$_param_jobject_var0_$;
            // The handler's last answer is restored as well, so a resume that skips the handler
            // call still has a value to copy into result.
            isRegistered = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                try {
                    topicString = (java.lang.String) topic.getValue();

                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 1:
                try {
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        // After a block, the answer arrives as an Object in strand.returnValue,
                        // and anyToJBoolean converts it back into a Java boolean.
                        isRegistered = TypeChecker.anyToJBoolean(strand.returnValue);
                    } else {
                        isRegistered = HubNativeOperationHandler.isTopicRegistered(topicString);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    // result is assigned only after a non-yielding handler call, so on a yield it
                    // keeps its previous value, false for a fresh call.
                    result = isRegistered;
                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        var frame = new externIsTopicRegisteredFrame();
        frame._0 = result;
        frame._1 = topic;
        frame._syn0 = topicFlag;
        frame.$_param_jobject_var0_$ = topicString;
        frame.$_ret_jobject_var_$ = isRegistered;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Converts the publish URL and then the topic to handles, then calls
     * externValidateAndPublishToInternalHub with the content map unchanged. Keeping the
     * conversions as separate states means a yield in the topic conversion resumes at state 2,
     * reusing the URL handle from the frame.
     */
    public static Object validateAndPublishToInternalHub(Strand strand, String publishUrl, boolean publishUrlFlag, String topic, boolean topicFlag, MapValue content, boolean contentFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        HandleValue publishUrlHandle = null;
        HandleValue topicHandle = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (validateAndPublishToInternalHubFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            publishUrl = frame._1;
            publishUrlFlag = frame._syn0;
            topic = frame._2;
            topicFlag = frame._syn1;
            content = frame._3;
            contentFlag = frame._syn2;
            publishUrlHandle = frame._5;
            topicHandle = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                publishUrlHandle = ballerina_values_to_Java.fromString(strand, publishUrl, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                topicHandle = ballerina_values_to_Java.fromString(strand, topic, true);
                if (strand.isYielded()) {
                    break;
                }
            case 3:
                state = 3;
                // All three flags are passed as true. The returned value is an error or nil once
                // the extern call completes without yielding.
                result = externValidateAndPublishToInternalHub(strand, publishUrlHandle, true, topicHandle, true, content, true);
                if (strand.isYielded()) {
                    break;
                }
            case 4:
            case 5:
            case 6:
                return result;
            default:
                break;
        }
        var frame = new validateAndPublishToInternalHubFrame();
        frame._0 = result;
        frame._1 = publishUrl;
        frame._syn0 = publishUrlFlag;
        frame._2 = topic;
        frame._syn1 = topicFlag;
        frame._3 = content;
        frame._syn2 = contentFlag;
        frame._5 = publishUrlHandle;
        frame._7 = topicHandle;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Uses PublisherNativeOperationHandler rather than the hub handler. It passes the URL string,
     * the topic string and the content map, and casts the return to error or nil.
     */
    public static Object externValidateAndPublishToInternalHub(Strand strand, HandleValue publishUrl, boolean publishUrlFlag, HandleValue topic, boolean topicFlag, MapValue content, boolean contentFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.String publishUrlString = null;
        java.lang.String topicString = null;
        MapValue contentMap = null;
        Object rawResult = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (externValidateAndPublishToInternalHubFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            publishUrl = frame._1;
            publishUrlFlag = frame._syn0;
            topic = frame._2;
            topicFlag = frame._syn1;
            content = frame._3;
            contentFlag = frame._syn2;
            publishUrlString = frame.$_param_jobject_var0_$;
            topicString = frame.$_param_jobject_var1_$;
            contentMap = frame.$_param_jobject_var2_$;
            rawResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                try {
                    // The URL is unwrapped before the topic. A failure on either handle stops the
                    // call before the handler runs and surfaces as an interop error.
                    publishUrlString = (java.lang.String) publishUrl.getValue();
                    topicString = (java.lang.String) topic.getValue();
                    contentMap = content;

                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 1:
                try {
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        rawResult = strand.returnValue;
                    } else {
                        // This branch runs only when the strand is not resuming from a block.
                        // Otherwise the earlier outcome in strand.returnValue is reused, so the
                        // content is validated and published only once.
                        rawResult = PublisherNativeOperationHandler.validateAndPublishToInternalHub(publishUrlString, topicString, contentMap);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    Object checkedValue = rawResult;
                    // Non-null values outside the listed Ballerina and Java boxed kinds are
                    // wrapped in a HandleValue before the union check.
                    if (!(checkedValue instanceof ErrorValue) && !(checkedValue instanceof java.lang.Number) && !(checkedValue instanceof java.lang.Boolean) && !(checkedValue instanceof SimpleValue) && checkedValue != null && !(checkedValue instanceof RefValue)) {
                        Object rawValue = checkedValue;
                        checkedValue = new HandleValue(rawValue);
                    }
                    BType[] types = new BType[(int) 2L];
                    types[(int) 0L] = BTypes.typeError;
                    types[(int) 1L] = BTypes.typeNull;
                    result = TypeChecker.checkCast(checkedValue, new BUnionType(types, 5));
                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        var frame = new externValidateAndPublishToInternalHubFrame();
        frame._0 = result;
        frame._1 = publishUrl;
        frame._syn0 = publishUrlFlag;
        frame._2 = topic;
        frame._syn1 = topicFlag;
        frame._3 = content;
        frame._syn2 = contentFlag;
        frame.$_param_jobject_var0_$ = publishUrlString;
        frame.$_param_jobject_var1_$ = topicString;
        frame.$_param_jobject_var2_$ = contentMap;
        frame.$_ret_jobject_var_$ = rawResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Reads the byte channel through PublisherNativeOperationHandler.constructByteArray and
     * returns the value checked as a byte array. The raw value is already typed as ArrayValue, so
     * there is no HandleValue wrapping step.
     */
    public static ArrayValue constructByteArray(Strand strand, ObjectValue byteChannel, boolean byteChannelFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue byteChannelObject = null;
        ArrayValue rawResult = null;
        ArrayValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            var frame = (constructByteArrayFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            byteChannel = frame._1;
            byteChannelFlag = frame._syn0;
            byteChannelObject = frame.$_param_jobject_var0_$;
            rawResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                try {
                    // The copy is what the frame keeps, so a resumed call passes the same channel
                    // object to the handler.
                    byteChannelObject = byteChannel;

                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 1:
                try {
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        // The stored return value is cast straight to ArrayValue. A value of
                        // another type throws ClassCastException, which the generic catch turns
                        // into an interop error.
                        rawResult = (ArrayValue) strand.returnValue;
                    } else {
                        rawResult = PublisherNativeOperationHandler.constructByteArray(byteChannelObject);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    // checkCast confirms that the array matches the byte array type before it is
                    // returned. A mismatch throws, and that failure is rethrown or wrapped by the
                    // catches below.
                    result = (ArrayValue) TypeChecker.checkCast(rawResult, new BArrayType(BTypes.typeByte, (int) -1L));
                } catch (ErrorValue error) {
                    throw error;
                } catch (java.lang.Throwable throwable) {
                    throw BallerinaErrors.createInteropError(throwable);
                }
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        // Saved only on a yield, with rawResult included, so the resume can perform the byte-array
        // check without reading the channel again.
        var frame = new constructByteArrayFrame();
        frame._0 = result;
        frame._1 = byteChannel;
        frame._syn0 = byteChannelFlag;
        frame.$_param_jobject_var0_$ = byteChannelObject;
        frame.$_ret_jobject_var_$ = rawResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
