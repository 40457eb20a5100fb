/*
 * Wraps another object held in the httpCaller field and forwards respond, ok and accepted calls to
 * it under the same method name, passing the message or null when the caller supplied none. Each
 * forwarding method is a resumable state machine: when the forwarded call yields the strand, the
 * method saves its locals in a frame on strand.frames and returns, and the next run pops that
 * frame and repeats the call. Observation starts on the first run and stops on every normal, error
 * or exception exit. __init must run first so that get("httpCaller") returns the object the calls
 * go to, and call, get and set dispatch by name to the methods and the single field.
 */
package ballerina.websub;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$Caller extends org.ballerinalang.jvm.values.AbstractObjectValue implements ObjectValue {


    /**
     * Creates a caller value of the given object type.
     * @param type object type of the caller
     */
    public $value$Caller(org.ballerinalang.jvm.types.BObjectType type) {
        super(type);
    }

    /**
     * The object every respond, ok and accepted call is sent to; __init writes it through set, and
     * the forwarding methods read it back through get.
     */
    ObjectValue httpCaller;

    /*
    *  Function to respond to the requests at the subscriber services with the specified response
    */


    public  Object  respond(Strand strand, Object message, boolean messagePresent)   {
        // Holds a caught ErrorValue so that it is rethrown only after the observation has been
        // stopped below.
        ErrorValue error;
        try {
            try {
                // A cancelled strand stops before any observation starts or any frame is popped.
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object defaultMessage = null;
                ObjectValue caller = null;
                String fieldName = null;
                Object result = null;
                // 0 is a first run, 4 means the forwarded call had yielded, and 5 to 7 return the
                // saved result at once.
                int state = 0;
                // resume from the frame saved when the strand last yielded
                if (strand.resumeIndex > 0) {
                    // Frames are popped in the reverse order they were pushed, so the top frame
                    // has to belong to this call; any other frame type makes the cast throw
                    // ClassCastException.
                    Caller_respondFrame frame = (Caller_respondFrame) strand.frames[--strand.resumeIndex];
                    result = frame._1;
                    message = frame._2;
                    messagePresent = frame._syn0;
                    defaultMessage = frame._4;
                    caller = frame._5;
                    fieldName = frame._7;
                    state = frame.state;
                }
                // Leaving this block without returning, through the default case or after a
                // yielded call, leads to the frame save below.
                invoke: {
                    switch (state) {
                        case 0:
                            ObserveUtils.startCallableObservation(strand, "ballerina/websub/Caller", "respond");
                            // from here on the flag tells whether the default message is used
                            messagePresent = !messagePresent;
                        // With the flag flipped, false here means the caller passed a message, so
                        // it is kept as is and only the target is fetched.
                        case 1:
                            if (!messagePresent) {
                                fieldName = "httpCaller";
                                caller = (ObjectValue) this.get(fieldName);
                                break;
                            }
                            // With no message given, null is forwarded in its place.
                            defaultMessage = null;
                            message = defaultMessage;
                        // Both paths end up reading httpCaller fresh through get, which throws
                        // only for an unknown field name.
                        case 2:
                        case 3:
                            fieldName = "httpCaller";
                            caller = (ObjectValue) this.get(fieldName);
                            break;
                        // On resume the target and message come from the frame, so the call below
                        // is issued again without fetching the field.
                        case 4:
                            break;
                        // These states return the result restored from the frame and close the
                        // observation that the first run opened.
                        case 5:
                        case 6:
                        case 7:
                            ObserveUtils.stopObservation(strand);
                            return result;
                        // An unknown state skips the call and saves the frame unchanged.
                        default:
                            break invoke;
                    }
                    // Set before the call, so a frame saved after a yield resumes at case 4 and
                    // repeats only the forwarded call.
                    state = 4;
                    Object[] args = new Object[2];
                    args[0] = message;
                    // The second argument is always true, so the target is told a message is
                    // present even when it is null.
                    args[1] = true;
                    result = caller.call(strand, "respond", args);
                    // A completed call returns directly; a yielded one falls out of the block so
                    // its state can be saved.
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                // The saved frame records state 4 in the yield case, so the next run goes straight
                // to the repeat call.
                Caller_respondFrame frame = new Caller_respondFrame();
                frame._1 = result;
                frame._2 = message;
                frame._syn0 = messagePresent;
                frame._4 = defaultMessage;
                frame._5 = caller;
                frame._7 = fieldName;
                frame.state = state;
                // Pushing at resumeIndex and then incrementing matches the pre-decrement pop at
                // the start of the method.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            } catch (ErrorValue e) {
                error = e;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
        ObserveUtils.stopObservation(strand);
        throw error;
    }


    /*
     *  Function to respond to the requests at the subscriber services with the specified response
     */


    public  Object  ok(Strand strand, Object message, boolean messagePresent)   {
        // Follows the same state steps as respond, but forwards to the target's ok method and
        // observes under the name "ok".
        ErrorValue error;
        try {
            try {
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object defaultMessage = null;
                ObjectValue caller = null;
                String fieldName = null;
                Object result = null;
                int state = 0;
                // resume from the frame saved when the strand last yielded
                if (strand.resumeIndex > 0) {
                    Caller_okFrame frame = (Caller_okFrame) strand.frames[--strand.resumeIndex];
                    result = frame._1;
                    message = frame._2;
                    messagePresent = frame._syn0;
                    defaultMessage = frame._4;
                    caller = frame._5;
                    fieldName = frame._7;
                    state = frame.state;
                }
                invoke: {
                    switch (state) {
                        case 0:
                            ObserveUtils.startCallableObservation(strand, "ballerina/websub/Caller", "ok");
                            // from here on the flag tells whether the default message is used
                            messagePresent = !messagePresent;
                        case 1:
                            if (!messagePresent) {
                                fieldName = "httpCaller";
                                caller = (ObjectValue) this.get(fieldName);
                                break;
                            }
                            defaultMessage = null;
                            message = defaultMessage;
                        case 2:
                        case 3:
                            fieldName = "httpCaller";
                            caller = (ObjectValue) this.get(fieldName);
                            break;
                        case 4:
                            break;
                        case 5:
                        case 6:
                        case 7:
                            ObserveUtils.stopObservation(strand);
                            return result;
                        default:
                            break invoke;
                    }
                    state = 4;
                    Object[] args = new Object[2];
                    args[0] = message;
                    args[1] = true;
                    // A yield here saves a Caller_okFrame, so only ok can resume it.
                    result = caller.call(strand, "ok", args);
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                Caller_okFrame frame = new Caller_okFrame();
                frame._1 = result;
                frame._2 = message;
                frame._syn0 = messagePresent;
                frame._4 = defaultMessage;
                frame._5 = caller;
                frame._7 = fieldName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            } catch (ErrorValue e) {
                error = e;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
        ObserveUtils.stopObservation(strand);
        throw error;
    }


    /*
     *  Function to respond to the requests at the subscriber services with the specified response
     */


    public  Object  accepted(Strand strand, Object message, boolean messagePresent)   {
        // Follows the same state steps as respond, but forwards to the target's accepted method
        // and observes under the name "accepted".
        ErrorValue error;
        try {
            try {
                if (strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object defaultMessage = null;
                ObjectValue caller = null;
                String fieldName = null;
                Object result = null;
                int state = 0;
                // resume from the frame saved when the strand last yielded
                if (strand.resumeIndex > 0) {
                    Caller_acceptedFrame frame = (Caller_acceptedFrame) strand.frames[--strand.resumeIndex];
                    result = frame._1;
                    message = frame._2;
                    messagePresent = frame._syn0;
                    defaultMessage = frame._4;
                    caller = frame._5;
                    fieldName = frame._7;
                    state = frame.state;
                }
                invoke: {
                    switch (state) {
                        case 0:
                            ObserveUtils.startCallableObservation(strand, "ballerina/websub/Caller", "accepted");
                            // from here on the flag tells whether the default message is used
                            messagePresent = !messagePresent;
                        case 1:
                            if (!messagePresent) {
                                fieldName = "httpCaller";
                                caller = (ObjectValue) this.get(fieldName);
                                break;
                            }
                            defaultMessage = null;
                            message = defaultMessage;
                        case 2:
                        case 3:
                            fieldName = "httpCaller";
                            caller = (ObjectValue) this.get(fieldName);
                            break;
                        case 4:
                            break;
                        case 5:
                        case 6:
                        case 7:
                            ObserveUtils.stopObservation(strand);
                            return result;
                        default:
                            break invoke;
                    }
                    state = 4;
                    Object[] args = new Object[2];
                    args[0] = message;
                    args[1] = true;
                    // The result of the target's accepted is returned unchanged unless the strand
                    // yields.
                    result = caller.call(strand, "accepted", args);
                    if (!strand.isYielded()) {
                        ObserveUtils.stopObservation(strand);
                        return result;
                    }
                }
                Caller_acceptedFrame frame = new Caller_acceptedFrame();
                frame._1 = result;
                frame._2 = message;
                frame._syn0 = messagePresent;
                frame._4 = defaultMessage;
                frame._5 = caller;
                frame._7 = fieldName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            } catch (ErrorValue e) {
                error = e;
                ObserveUtils.reportError(strand, error);
            }
        } catch (Throwable e) {
            ObserveUtils.stopObservation(strand);
            throw e;
        }
        ObserveUtils.stopObservation(strand);
        throw error;
    }

    /**
     * Runs __init through call with the present flag fixed to true, whatever httpCallerPresent
     * holds, and saves a frame when that call yields.
     */
    public  Object  $__init$(Strand strand, ObjectValue httpCaller, boolean httpCallerPresent)    {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Caller_$__init$Frame frame = (Caller_$__init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            httpCaller = frame._2;
            httpCallerPresent = frame._syn0;
            state = frame.state;
        }
        // States 0 and 1 both make the call; state 1 is the resume path for a call that had
        // yielded.
        switch (state) {
            case 0:
            case 1:
            state = 1;
            Object[] args = new Object[2];
            args[0] = httpCaller;
            args[1] = true;
            result = this.call(strand, "__init", args);
            // Breaking out leads to the frame save with state 1; a completed call falls through to
            // the return.
            if (strand.isYielded()) {
                break;
            }
            case 2:
            case 3:
            case 4:
            return result;
            default:
            break;
        }
        Caller_$__init$Frame frame = new Caller_$__init$Frame();
        frame._1 = result;
        frame._2 = httpCaller;
        frame._syn0 = httpCallerPresent;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    /**
     * Stores httpCaller through set in state 0 and returns null; the field must be set before the
     * forwarding methods run.
     */
    public  Object  __init(Strand strand, ObjectValue httpCaller, boolean httpCallerPresent)    {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String fieldName = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Caller___initFrame frame = (Caller___initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            httpCaller = frame._2;
            httpCallerPresent = frame._syn0;
            fieldName = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
            // Going through set applies checkFieldUpdate, so a rejected update throws here and
            // nothing is stored.
            this.set("httpCaller", httpCaller);
            result = null;
            case 1:
            case 2:
            case 3:
            break;
            // Only states other than 0 to 3 reach this frame save.
            default: {
                Caller___initFrame frame = new Caller___initFrame();
                frame._1 = result;
                frame._2 = httpCaller;
                frame._syn0 = httpCallerPresent;
                frame._5 = fieldName;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    /**
     * Dispatches a method name to its Java method and reads args[1] as a Boolean, so a missing or
     * non-Boolean second argument fails with an array or cast exception.
     */
    @Override
    public Object call(Strand strand, String name, Object...args)   {
        Object returnValue;
        java.lang.String method = name;
        switch (method) {
            case "respond" :
                // The target's result is passed back to the caller unchanged.
                returnValue = respond(strand, args[0], (Boolean) args[1]);

                return returnValue;

            case "ok" :
                returnValue = ok(strand, args[0], (Boolean) args[1]);

                return returnValue;

            case "accepted" :
                returnValue = accepted(strand, args[0], (Boolean) args[1]);

                return returnValue;

            case "$__init$" :
                // The init methods return null to the caller whatever the init method produced.
                $__init$(strand, ((org.ballerinalang.jvm.values.ObjectValue) args[0]), ((Boolean) args[1]).booleanValue());

                return null;

            case "__init" :
                __init(strand, ((org.ballerinalang.jvm.values.ObjectValue) args[0]), ((Boolean) args[1]).booleanValue());

                return null;

            // Any name other than these five throws BLangRuntimeException.
            default:
                throw new BLangRuntimeException("No such field or method: " + method);
        }

    }

    /**
     * Only httpCaller is readable by name; any other name throws instead of returning null.
     */
    @Override
    public Object get(String name) {

        String field = name;
        switch (field) {
            case "httpCaller" :

                return this.httpCaller;

            default:
                throw new BLangRuntimeException("No such field or method: " + field);
        }
        
    }

    /**
     * checkFieldUpdate runs before the name is matched, so it sees unknown names too.
     */
    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        String field = name;
        switch (field) {
            case "httpCaller" :

                // A value that is not an ObjectValue makes the cast throw ClassCastException, and
                // the field keeps its old value.
                this.httpCaller = ((org.ballerinalang.jvm.values.ObjectValue) value);

                return;

            default:
                throw new BLangRuntimeException("No such field or method: " + field);
        }
        
    }

    public final BLock $lockhttpCaller = new BLock();
}
