/*
 * Starts the hub and reads its configuration through strand-aware static methods. Each method
 * first throws on a cancelled strand, then restores its locals from the strand's frames stack when
 * resumeIndex is above zero, and continues from the saved state. startHubService fetches the hub
 * service, attaches it to the given listener and starts the listener, throwing any error either
 * step returns. When a nested call yields, the method saves its locals to a frame on the strand
 * and returns, so the scheduler can call it again. The other methods read flags from ___init or
 * pick defaults for the signature method and remote publish config.
 */
package ballerina.websub;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Has only static methods and no fields. Every method takes the running Strand first, so any state
 * kept between a suspend and a resume lives in the strand's frames array, not in this class.
 */
public class hub_configuration {

    /**
     * Returns null once the listener has been attached and started, and throws the ErrorValue when
     * either __attach or __start returns an error. If a nested call yields, the locals and state
     * go into a startHubServiceFrame pushed on the strand, and the returned value means nothing;
     * the caller must check the strand's yield flag and call again on resume. Example: if the
     * strand yielded inside __attach, the saved state is 2, so the resumed run skips getHubService
     * and enters __attach again with the restored hubService.
     */
    public static Object startHubService(Strand $ballerinaStrand$, ObjectValue hubServiceListener, boolean
            addedOnTheFly) {
        // This check comes before the frames stack is touched, so a cancelled strand never pops a
        // saved frame and always ends in the cancelled-future error.
        if ($ballerinaStrand$.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $result$ = null;
        Object attachOutcome = null;
        Object attachFunRes = null;
        ObjectValue hubService = null;
        Object nilValue = null;
        boolean $checkRetVal$ = false;
        Object attachNilRes = null;
        boolean $checkRetVal$7 = false;
        ErrorValue attachErr = null;
        Object startFunRes = null;
        boolean $checkRetVal$6 = false;
        boolean $checkRetVal$14 = false;
        ErrorValue startErr = null;
        // This is the resume point: 1 for getHubService, 2 for __attach, 9 for __start. A fresh
        // call begins at 0, which takes the same path as 1.
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if ($ballerinaStrand$.resumeIndex > 0) {
            // resumeIndex is decremented before indexing, so this takes the frame pushed last.
            // That frame must belong to this method, because the cast throws ClassCastException
            // for any other frame type.
            startHubServiceFrame frame =
                    (startHubServiceFrame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result$ = frame._0;
            hubServiceListener = frame._1;
            addedOnTheFly = frame._syn0;
            attachOutcome = frame._2;
            attachFunRes = frame._3;
            hubService = frame._5;
            nilValue = frame._8;
            $checkRetVal$ = frame._9;
            attachNilRes = frame._10;
            $checkRetVal$7 = frame._13;
            attachErr = frame._15;
            startFunRes = frame._21;
            $checkRetVal$6 = frame._26;
            $checkRetVal$14 = frame._30;
            startErr = frame._32;
            state = frame.state;
        }
        // The nested labels act as jumps, since breaking a label continues right after its block.
        // Leaving suspend saves a frame. Leaving returnNilResult clears the result and returns it.
        // Leaving returnNil returns null. Leaving checkStartError tests the __start result for an
        // error. Leaving checkStartNil tests that result for nil.
        suspend:
        {
            returnNilResult:
            {
                returnNil:
                {
                    checkStartError:
                    {
                        checkStartNil:
                        {
                            switch (state) {
                                case 0:
                                case 1:
                                    // The state is set before the call so that a yield inside
                                    // getHubService records 1, and the resumed run calls it again
                                    // instead of moving on.
                                    state = 1;
                                    hubService = hub_service.getHubService($ballerinaStrand$);
                                    if ($ballerinaStrand$.isYielded()) {
                                        break suspend;
                                    }
                                case 2:
                                    state = 2;
                                    // The arguments go to the listener's __attach by position: the
                                    // hub service, true, null and false. A nil result counts as
                                    // success, an error result is thrown below, and any other
                                    // result also continues on to __start.
                                    attachFunRes = hubServiceListener.call($ballerinaStrand$,
                                            "__attach", new Object[]{hubService, true, null, false});
                                    if ($ballerinaStrand$.isYielded()) {
                                        break suspend;
                                    }
                                    nilValue = null;
                                    $checkRetVal$ = TypeChecker.isEqual(attachFunRes, nilValue);
                                case 3:
                                    // For a nil result, keep it as the attach outcome and leave
                                    // the switch, which continues to the __start call after it.
                                    if ($checkRetVal$) {
                                        attachNilRes = attachFunRes;
                                        attachOutcome = attachNilRes;
                                        break;
                                    }
                                    // Reached only when __attach returned something other than
                                    // nil.
                                    $checkRetVal$7 = TypeChecker.checkIsType(attachFunRes, BTypes.typeError);
                                case 5:
                                    if ($checkRetVal$7) {
                                        attachErr = (ErrorValue) attachFunRes;
                                        throw attachErr;
                                    }
                                    break;
                                case 4:
                                    break;
                                case 6:
                                    throw attachErr;
                                case 7:
                                    break;
                                case 8:
                                    break;
                                case 9:
                                    break;
                                case 10:
                                    break checkStartNil;
                                case 11:
                                    break returnNilResult;
                                case 12:
                                    break checkStartError;
                                case 13:
                                    throw startErr;
                                case 14:
                                    break returnNil;
                                case 15:
                                    break returnNil;
                                case 16:
                                    return $result$;
                                case 17:
                                    return $result$;
                                case 18:
                                    return $result$;
                                // Any state not listed above leaves through suspend: the current
                                // locals are pushed as a frame and nothing is called.
                                default:
                                    break suspend;
                            }
                            // The state is recorded as 9 before __start, so a yield inside it
                            // resumes through case 9. That case leaves the switch at once and
                            // calls __start again without attaching a second time.
                            state = 9;
                            startFunRes = hubServiceListener.call($ballerinaStrand$, "__start",
                                    new Object[0]);
                            if ($ballerinaStrand$.isYielded()) {
                                break suspend;
                            }
                            $checkRetVal$6 = TypeChecker.isEqual(startFunRes, null);
                        }
                        // A nil result from __start counts as success: the result is set to null
                        // and returned.
                        if ($checkRetVal$6) {
                            break returnNilResult;
                        }
                        // Reached only when __start returned something other than nil. An error is
                        // rethrown, and any other value ends in a plain null return.
                        $checkRetVal$14 = TypeChecker.checkIsType(startFunRes, BTypes.typeError);
                    }
                    if ($checkRetVal$14) {
                        startErr = (ErrorValue) startFunRes;
                        throw startErr;
                    }
                }
                return null;
            }
            $result$ = null;
            return $result$;
        }

        // The strand yielded: save the locals so the call can be resumed
        startHubServiceFrame frame = new startHubServiceFrame();
        frame._0 = $result$;
        frame._1 = hubServiceListener;
        frame._syn0 = addedOnTheFly;
        frame._2 = attachOutcome;
        frame._3 = attachFunRes;
        frame._5 = hubService;
        frame._8 = nilValue;
        frame._9 = $checkRetVal$;
        frame._10 = attachNilRes;
        frame._13 = $checkRetVal$7;
        frame._15 = attachErr;
        frame._21 = startFunRes;
        frame._26 = $checkRetVal$6;
        frame._30 = $checkRetVal$14;
        frame._32 = startErr;
        frame.state = state;
        // The frame is stored at the current resumeIndex, which is then incremented, the reverse
        // of the restore step. The matching resume therefore pops exactly this frame.
        $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = frame;
        // $result$ is always null at this point, so the caller cannot read a result from the yield
        // path.
        return $result$;
    }

    /**
     * Returns the current value of ___init.hubPersistenceEnabled. Nothing here can yield. A call
     * starting at state 0 reads the flag, falls into case 1, leaves the switch and returns it. A
     * restored frame only supplies a value read earlier, together with its state.
     */
    public static boolean isHubPersistenceEnabled(Strand $ballerinaStrand$) {
        if ($ballerinaStrand$.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean $result$ = false;
        int state = 0;
        if ($ballerinaStrand$.resumeIndex > 0) {
            isHubPersistenceEnabledFrame frame =
                    (isHubPersistenceEnabledFrame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result$ = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The flag is read on every fresh call, so a change to it is seen the next time
                // this method runs.
                $result$ = (___init.hubPersistenceEnabled);
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Only a restored state outside 0 to 3 gets here. It pushes the same value and state
            // back onto the strand and returns that value.
            default:
                isHubPersistenceEnabledFrame frame = new isHubPersistenceEnabledFrame();
                frame._0 = $result$;
                frame.state = state;
                $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = frame;
                return $result$;
        }

        return $result$;
    }

    /**
     * Works like isHubPersistenceEnabled but returns ___init.hubTopicRegistrationRequired. It uses
     * its own frame type, so the restore cast expects an isHubTopicRegistrationRequiredFrame on
     * top of the stack.
     */
    public static boolean isHubTopicRegistrationRequired(Strand $ballerinaStrand$) {
        if ($ballerinaStrand$.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean $result$ = false;
        int state = 0;
        if ($ballerinaStrand$.resumeIndex > 0) {
            isHubTopicRegistrationRequiredFrame frame =
                    (isHubTopicRegistrationRequiredFrame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result$ = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                $result$ = (___init.hubTopicRegistrationRequired);
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                isHubTopicRegistrationRequiredFrame frame = new isHubTopicRegistrationRequiredFrame();
                frame._0 = $result$;
                frame.state = state;
                $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = frame;
                return $result$;
        }

        return $result$;
    }

    /**
     * Maps the configured value to one of two method names by equality checks in order: "SHA256"
     * gives SHA256, "SHA1" gives SHA1, and anything unequal to both gives SHA256. Example: "SHA1"
     * fails the first check, sets $checkRetVal$2 and returns "SHA1", while "MD5" fails both checks
     * and returns "SHA256". No branch calls out, so this method never yields on its own.
     */
    public static String getSignatureMethod(Strand $ballerinaStrand$, Object signatureMethod, boolean addedOnTheFly) {
        if ($ballerinaStrand$.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $result$ = null;
        Object signatureMethodTemp = null;
        boolean $checkRetVal$ = false;
        boolean $checkRetVal$2 = false;
        int state = 0;
        if ($ballerinaStrand$.resumeIndex > 0) {
            getSignatureMethodFrame frame =
                    (getSignatureMethodFrame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result$ = frame._0;
            signatureMethod = frame._1;
            addedOnTheFly = frame._syn0;
            signatureMethodTemp = frame._2;
            $checkRetVal$ = frame._8;
            $checkRetVal$2 = frame._14;
            state = frame.state;
        }
        switch (state) {
            case 0:
                signatureMethodTemp = signatureMethod;
                $checkRetVal$ = TypeChecker.isEqual(signatureMethodTemp, "SHA256");
            case 1:
                if ($checkRetVal$) {
                    $result$ = "SHA256";
                    break;
                }
                $checkRetVal$2 = TypeChecker.isEqual(signatureMethodTemp, "SHA1");
            case 4:
                if ($checkRetVal$2) {
                    $result$ = "SHA1";
                    break;
                }
                // Anything other than SHA1 falls back to SHA256
                $result$ = "SHA256";
                break;
            case 2:
                break;
            case 3:
                $result$ = "SHA256";
                break;
            case 5:
                break;
            case 6:
                $result$ = "SHA256";
                break;
            case 7:
                $result$ = "SHA256";
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            // Only a restored state not listed above reaches this point. It pushes a frame with
            // the current locals and returns whatever $result$ then holds.
            default:
                getSignatureMethodFrame frame = new getSignatureMethodFrame();
                frame._0 = $result$;
                frame._1 = signatureMethod;
                frame._syn0 = addedOnTheFly;
                frame._2 = signatureMethodTemp;
                frame._8 = $checkRetVal$;
                frame._14 = $checkRetVal$2;
                frame.state = state;
                $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = frame;
                return $result$;
        }

        return $result$;
    }

    /**
     * Returns the argument itself when it has the RemotePublishConfig type held in ___init.
     * Otherwise it returns a new value of that type, built with $init on the current strand. A
     * matching config is returned as the same reference, so later changes to it show through the
     * result. Example: passing a string fails the type check, so a newly built config comes back.
     */
    public static MapValue getRemotePublishConfig(Strand $ballerinaStrand$, Object remotePublish, boolean addedOnTheFly) {
        if ($ballerinaStrand$.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue $result$ = null;
        MapValue remotePublishConfigTemp = null;
        boolean $checkRetVal$ = false;
        int state = 0;
        if ($ballerinaStrand$.resumeIndex > 0) {
            getRemotePublishConfigFrame frame =
                    (getRemotePublishConfigFrame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result$ = frame._0;
            remotePublish = frame._1;
            addedOnTheFly = frame._syn0;
            remotePublishConfigTemp = frame._2;
            $checkRetVal$ = frame._3;
            state = frame.state;
        }
        switch (state) {
            case 0:
                $checkRetVal$ = TypeChecker.checkIsType(remotePublish, ___init.$type$RemotePublishConfig);
            case 1:
                if ($checkRetVal$) {
                    // The cast cannot fail here, because the type check just passed.
                    remotePublishConfigTemp = ((MapValue) remotePublish);
                    $result$ = remotePublishConfigTemp;
                    break;
                }
                // No config given: use a default-initialized one
                $value$RemotePublishConfig remotePublishConfig =
                        new $value$RemotePublishConfig(___init.$type$RemotePublishConfig);
                $value$RemotePublishConfig.$init($ballerinaStrand$, remotePublishConfig);
                MapValue $paramMap$ = remotePublishConfig;
                remotePublishConfigTemp = $paramMap$;
            // The default-building branch falls through to here, which stores the new config as
            // the result.
            case 3:
                $result$ = remotePublishConfigTemp;
                break;
            case 2:
                $result$ = remotePublishConfigTemp;
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            default:
                getRemotePublishConfigFrame frame = new getRemotePublishConfigFrame();
                frame._0 = $result$;
                frame._1 = remotePublish;
                frame._syn0 = addedOnTheFly;
                frame._2 = remotePublishConfigTemp;
                frame._3 = $checkRetVal$;
                frame.state = state;
                $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = frame;
                return $result$;
        }

        return $result$;
    }
}
