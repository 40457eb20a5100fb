/*
 * Backs an object with three string fields, mode, topic and callback, which get and set read and
 * write by name, while call dispatches the methods equals, $__init$ and __init by name. $__init$
 * runs __init through call, and __init stores the three constructor values with set. equals
 * compares another object of this shape field by field, mode first, then topic, then callback, and
 * stops at the first mismatch. The three strand-taking methods each check the strand for
 * cancellation first. Each can push or pop a frame on the strand's frame stack, so a yielded call
 * resumes with its locals and state.
 */
package ballerina.websub;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$PendingSubscriptionChangeRequest extends AbstractObjectValue implements ObjectValue {
    
    /**
     * The mode string; equals compares it before the other two fields, so a mode mismatch decides
     * the result without reading topic or callback.
     */
    String mode;
    public final BLock $lockmode = new BLock();
    
    String topic;
    public final BLock $locktopic = new BLock();
    
    String callback;
    public final BLock $lockcallback = new BLock();
    
    /**
     * Only the type is passed up; the three fields stay null until __init or set stores them.
     */
    public $value$PendingSubscriptionChangeRequest(BObjectType $type) {
        super($type);
    }
    
    /**
     * Returns true only when mode, topic and callback of pendingRequest each equal this object's
     * values under TypeChecker.isEqual. Both sides are read by name through get.
     * pendingRequestFlag is not read by the comparison and is only carried into a saved frame.
     */
    public boolean equals(Strand $strand, ObjectValue pendingRequest, boolean pendingRequestFlag) {
        
        // A cancelled strand ends the call with a cancelled-future error before any field is read.
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        
        boolean callbackEqual = false;
        
        boolean topicEqual = false;
        
        
        
        
        
        boolean modeEqual = false;
        
        
        
        
        
        
        
        
        
        boolean $funcResult = false;
        
        int $resumeIndex = 0;
        
        // restore the locals of a previously yielded call
        if ($strand.resumeIndex > 0) {
            // The frame is popped by pre-decrementing the strand's index, which matches the
            // post-increment push in the default branch, so frames come back in last-in, first-out
            // order.
            PendingSubscriptionChangeRequest_equalsFrame $frame =
                    (PendingSubscriptionChangeRequest_equalsFrame) $strand.frames[--$strand.resumeIndex];
            $funcResult = $frame._1;
            
            pendingRequest = $frame._2;
            
            pendingRequestFlag = $frame._syn0;
            
            callbackEqual = $frame._3;
            
            topicEqual = $frame._4;
            
            
            
            
            
            modeEqual = $frame._11;
            
            
            
            
            
            
            
            
            
            $resumeIndex = $frame.state;
        }
        
        // Cases 0 and 1 fall through on purpose: a fresh call computes modeEqual and then goes
        // straight on to the topic check.
        switch ($resumeIndex) {
            case 0:
                
                modeEqual = TypeChecker.isEqual((String) pendingRequest.get("mode"), (String) this.get("mode"));
            case 1:
                
                // Example: with equal modes and topics "a" and "b", topicEqual is false and the
                // break leads to the callback check below, which sets callbackEqual false and
                // returns false.
                if (modeEqual) {
                    topicEqual = TypeChecker.isEqual((String) pendingRequest.get("topic"),
                                                     (String) this.get("topic"));
                    break;
                }
                // With differing modes topicEqual is forced false and control falls into the
                // break, so the callback is never read and the method returns false.
                topicEqual = false;
            case 3:
            case 2:
            case 4:
                break;
                
            // A resumed state of 5 or 6 returns the saved callbackEqual, and a state of 7 to 9
            // returns the saved result, without comparing again.
            case 5:
            case 6:
                
                return callbackEqual;
                
            case 7:
            case 8:
            case 9:
                
                return $funcResult;
                
            // Any other state saves every local plus the state into a new frame and pushes it at
            // the strand's current index before returning the current result.
            default:
                
                PendingSubscriptionChangeRequest_equalsFrame $frame = new PendingSubscriptionChangeRequest_equalsFrame();
                $frame._1 = $funcResult;
                
                $frame._2 = pendingRequest;
                
                $frame._syn0 = pendingRequestFlag;
                
                $frame._3 = callbackEqual;
                
                $frame._4 = topicEqual;
                
                
                
                
                
                $frame._11 = modeEqual;
                
                
                
                
                
                
                
                
                
                $frame.state = $resumeIndex;
                $strand.frames[$strand.resumeIndex++] = $frame;
                return $funcResult;
        }
        
        // Reached after the switch breaks; callbackEqual becomes the result only when mode and
        // topic already matched.
        if (topicEqual) {
            callbackEqual = TypeChecker.isEqual((String) pendingRequest.get("callback"),
                                                (String) this.get("callback"));
            $funcResult = callbackEqual;
            return $funcResult;
        }
        callbackEqual = false;
        
        return callbackEqual;
    }
    
    
    /**
     * Runs __init through call with each flag forced to true, whatever flags were passed in. If
     * the strand yields inside that call, the switch breaks and the locals are saved with state 1,
     * so a resume re-enters case 1 and issues the call again. Otherwise the result is returned at
     * once, and call answers "__init" with null.
     */
    public Object $__init$(Strand $strand, String mode, boolean modeFlag, String topic, boolean topicFlag, String callback,
                           boolean callbackFlag) {
        
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        
        Object $funcResult = null;
        
        int $resumeIndex = 0;
        
        if ($strand.resumeIndex > 0) {
            PendingSubscriptionChangeRequest_$__init$Frame $frame =
                    (PendingSubscriptionChangeRequest_$__init$Frame) $strand.frames[--$strand.resumeIndex];
            $funcResult = $frame._1;
            
            mode = $frame._2;
            
            modeFlag = $frame._syn0;
            
            topic = $frame._3;
            
            topicFlag = $frame._syn1;
            
            callback = $frame._4;
            
            callbackFlag = $frame._syn2;
            
            $resumeIndex = $frame.state;
        }
        
        switch ($resumeIndex) {
            case 0:
                
            case 1:
                // The state is set before the call, so a yield saves state 1 rather than 0.
                $resumeIndex = 1;
                $funcResult = this.call($strand, "__init", mode, true, topic, true, callback, true);
                
                if ($strand.isYielded()) {
                    break;
                }
                
            case 2:
            case 3:
            case 4:
                
                return $funcResult;
                
            default:
                // An unknown state also breaks and is saved unchanged, so it is pushed back as it
                // was.
                break;
        }
        
        // the strand yielded: keep the locals so the call can be resumed
        PendingSubscriptionChangeRequest_$__init$Frame $frame = new PendingSubscriptionChangeRequest_$__init$Frame();
        $frame._1 = $funcResult;
        
        $frame._2 = mode;
        
        $frame._syn0 = modeFlag;
        
        $frame._3 = topic;
        
        $frame._syn1 = topicFlag;
        
        $frame._4 = callback;
        
        $frame._syn2 = callbackFlag;
        
        $frame.state = $resumeIndex;
        $strand.frames[$strand.resumeIndex++] = $frame;
        return $funcResult;
    }
    
    /**
     * Stores mode, topic and callback through set, so each value passes the field-update check
     * before it lands in its field, then returns null. The flag arguments are only carried into a
     * saved frame.
     */
    public Object __init(Strand $strand, String mode, boolean modeFlag, String topic, boolean topicFlag, String callback,
                         boolean callbackFlag) {
        
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        
        Object $funcResult = null;
        
        
        
        
        int $resumeIndex = 0;
        
        if ($strand.resumeIndex > 0) {
            PendingSubscriptionChangeRequest___initFrame $frame =
                    (PendingSubscriptionChangeRequest___initFrame) $strand.frames[--$strand.resumeIndex];
            $funcResult = $frame._1;
            
            mode = $frame._2;
            
            modeFlag = $frame._syn0;
            
            topic = $frame._3;
            
            topicFlag = $frame._syn1;
            
            callback = $frame._4;
            
            callbackFlag = $frame._syn2;
            
            
            
            
            $resumeIndex = $frame.state;
        }
        
        switch ($resumeIndex) {
            case 0:
                
                // The three stores run in this order with no yield between them, so a fresh call
                // that does not throw falls through into the return.
                this.set("mode", mode);
                
                this.set("topic", topic);
                
                this.set("callback", callback);
                
                $funcResult = null;
                
            case 1:
            case 2:
            case 3:
                
                return $funcResult;
                
            // Only states outside 0 to 3 reach this branch, which pushes the locals for a later
            // resume.
            default:
                
                PendingSubscriptionChangeRequest___initFrame $frame = new PendingSubscriptionChangeRequest___initFrame();
                $frame._1 = $funcResult;
                
                $frame._2 = mode;
                
                $frame._syn0 = modeFlag;
                
                $frame._3 = topic;
                
                $frame._syn1 = topicFlag;
                
                $frame._4 = callback;
                
                $frame._syn2 = callbackFlag;
                
                
                
                
                $frame.state = $resumeIndex;
                $strand.frames[$strand.resumeIndex++] = $frame;
                return $funcResult;
        }
    }
    
    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            
            case "equals":
                
                return this.equals(strand, (ObjectValue) args[0], ((Boolean) args[1]).booleanValue());
                
            case "$__init$":
                
                this.$__init$(strand, (String) args[0], ((Boolean) args[1]).booleanValue(),
                              (String) args[2], ((Boolean) args[3]).booleanValue(), (String) args[4],
                              ((Boolean) args[5]).booleanValue());
                return null;
                
            case "__init":
                
                this.__init(strand, (String) args[0], ((Boolean) args[1]).booleanValue(), (String) args[2],
                            ((Boolean) args[3]).booleanValue(), (String) args[4],
                            ((Boolean) args[5]).booleanValue());
                return null;
                
        }
        
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    
    @Override
    public Object get(String name) {
        switch (name) {
            
            case "topic":
                return this.topic;
                
            case "callback":
                return this.callback;
                
            case "mode":
                return this.mode;
                
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    
    @Override
    public void set(String name, Object value) {
        // The field-update check runs before the name is matched, so it also sees names that the
        // switch then rejects with an exception.
        checkFieldUpdate(name, value);
        switch (name) {
            
            case "callback":
                // value must be a String or null; any other type throws ClassCastException.
                this.callback = (String) value;
                return;
                
            case "mode":
                this.mode = (String) value;
                return;
                
            case "topic":
                this.topic = (String) value;
                return;
                
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    
}
