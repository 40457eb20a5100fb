/*
 * Builds form-encoded hub.mode/hub.topic HTTP requests and returns nested annotation maps, with
 * each function written as a resumable step machine on a Ballerina strand. Each function throws if
 * the strand is cancelled. When resumeIndex is above zero, it pops its own frame from
 * $strand.frames to restore its locals and a state number, then falls through a switch starting at
 * that state. When a callee yields, the function breaks out, copies every local and the state into
 * a new frame, pushes it at resumeIndex and returns early, so the next call on the same strand
 * continues at that step. The annotation functions pair an outer map keyed by "$param$.mode",
 * "$param$.topic" or "$returns$" with inner maps that each set one lang.annotations key to true.
 */
package ballerina.websub;

import ballerina.http.$value$Request;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Functions of the publisher client: builds topic registration change requests
 * and provides the annotation maps of the module.
 * Each function can yield and resumes from the frame saved on the strand.
 */
public class publisher_client {

    /**
     * Builds an HTTP request whose body is "hub.mode=<mode>&hub.topic=<topic>", for example mode
     * "register" and topic "news" give "hub.mode=register&hub.topic=news". The values are joined
     * as given and are not percent-encoded. The supplied flags travel with the arguments and are saved
     * and restored with them.
     */
    public static ObjectValue buildTopicRegistrationChangeRequest(Strand $strand, String mode, boolean modeFlag, String topic, boolean topicFlag) {
        // This check comes before any frame is popped, so a cancelled strand throws here even
        // while resuming, and its saved frame is left in place.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals start as null or zero, so a frame saved at an early step holds nulls for values
        // not yet computed. result stays null until the last step.
        Object request = null;
        Object newRequest = null;
        Object initResult = null;
        String modeKey = null;
        String modeAssign = null;
        String modePrefix = null;
        String modePair = null;
        String paramSeparator = null;
        String modePairWithSeparator = null;
        String topicKey = null;
        String topicKeyPrefix = null;
        String topicAssign = null;
        String topicPrefix = null;
        String body = null;
        Object payloadResult = null;
        String headerName = null;
        String headerValue = null;
        Object headerResult = null;
        Object result = null;
        int state = 0;
        // A positive resumeIndex means an earlier call on this strand yielded. The top frame must
        // belong to this method, because the cast throws ClassCastException otherwise, and the
        // pre-decrement takes it off the stack.
        if ($strand.resumeIndex > 0) {
            buildTopicRegistrationChangeRequestFrame frame = (buildTopicRegistrationChangeRequestFrame) $strand.frames[--$strand.resumeIndex];
            result = frame._0;
            // Restored arguments replace the ones passed in this call, including both flags kept
            // in _syn0 and _syn1.
            mode = frame._1;
            modeFlag = frame._syn0;
            topic = frame._2;
            topicFlag = frame._syn1;
            request = frame._3;
            newRequest = frame._4;
            initResult = frame._7;
            modeKey = frame._10;
            modeAssign = frame._11;
            modePrefix = frame._12;
            modePair = frame._14;
            paramSeparator = frame._15;
            modePairWithSeparator = frame._16;
            topicKey = frame._17;
            topicKeyPrefix = frame._18;
            topicAssign = frame._19;
            topicPrefix = frame._20;
            body = frame._22;
            payloadResult = frame._23;
            headerName = frame._25;
            headerValue = frame._26;
            headerResult = frame._27;
            state = frame.state;
        }
        // The cases have no break between them, so a first run goes through every step and a
        // resume at state n skips the earlier steps. Only case 0 creates the Request, so resuming
        // at state 1 runs $__init$ again on the saved object instead of making a new one.
        switch (state) {
            case 0:
                newRequest = new $value$Request((BObjectType) ballerina.http.___init.$type$Request);
            case 1:
                // The state is recorded before the call, so if the call yields, the saved frame
                // points back here and the next resume repeats the same call.
                state = 1;
                initResult = ((ObjectValue) newRequest).call($strand, "$__init$", new Object[0]);
                // A yield jumps to the frame-saving code below while request, body and result are
                // still unset.
                if ($strand.isYielded()) {
                    break;
                }
                request = newRequest;
                modeKey = "hub.mode";
                modeAssign = "=";
                // The body is built by chained concat calls. Mode "unregister" and topic "a/b"
                // give "hub.mode=", then "hub.mode=unregister&", and finally
                // "hub.mode=unregister&hub.topic=a/b". An empty topic still leaves a trailing
                // "hub.topic=". A null mode or topic makes String.concat throw
                // NullPointerException.
                modePrefix = modeKey.concat(modeAssign);
                modePair = modePrefix.concat(mode);
                paramSeparator = "&";
                modePairWithSeparator = modePair.concat(paramSeparator);
                topicKey = "hub.topic";
                topicKeyPrefix = modePairWithSeparator.concat(topicKey);
                topicAssign = "=";
                topicPrefix = topicKeyPrefix.concat(topicAssign);
                body = topicPrefix.concat(topic);
            case 2:
                state = 2;
                // Arguments go in value and boolean pairs, the same shape as this method's own
                // parameters. body is paired with true, and the second slot passes null with
                // false.
                payloadResult = ((ObjectValue) request).call($strand, "setTextPayload", new Object[] { body, true, null, false });
                if ($strand.isYielded()) {
                    break;
                }
                // These header strings are assigned only after the payload call finishes. On a
                // resume from state 3 they come from the frame instead.
                headerName = "Content-Type";
                headerValue = "application/x-www-form-urlencoded";
            case 3:
                state = 3;
                // The header is added after the payload call. A yield here saves state 3, so a
                // resume repeats only this call.
                headerResult = ((ObjectValue) request).call($strand, "setHeader", new Object[] { headerName, true, headerValue, true });
                if ($strand.isYielded()) {
                    break;
                }
                // result becomes non-null only at this point, so any earlier yield returns null to
                // the caller.
                result = request;
            // States 4 to 6 return the current result at once. On a resume, that is the value
            // restored from _0.
            case 4:
            case 5:
            case 6:
                return (ObjectValue) result;
            // Any other state skips all the work and falls to the frame push below, saving the
            // same state again.
            default:
                break;
        }
        // The post-increment makes this frame the next one popped, ahead of any frame a callee
        // pushed before it yielded.
        buildTopicRegistrationChangeRequestFrame frame = new buildTopicRegistrationChangeRequestFrame();
        frame._0 = (ObjectValue) result;
        frame._1 = mode;
        frame._syn0 = modeFlag;
        frame._2 = topic;
        frame._syn1 = topicFlag;
        frame._3 = (ObjectValue) request;
        frame._4 = (ObjectValue) newRequest;
        frame._7 = initResult;
        frame._10 = modeKey;
        frame._11 = modeAssign;
        frame._12 = modePrefix;
        frame._14 = modePair;
        frame._15 = paramSeparator;
        frame._16 = modePairWithSeparator;
        frame._17 = topicKey;
        frame._18 = topicKeyPrefix;
        frame._19 = topicAssign;
        frame._20 = topicPrefix;
        frame._22 = body;
        frame._23 = payloadResult;
        frame._25 = headerName;
        frame._26 = headerValue;
        frame._27 = headerResult;
        frame.state = state;
        $strand.frames[$strand.resumeIndex++] = frame;
        // After a yield this is null, because every step that can yield comes before result is
        // assigned.
        return (ObjectValue) result;
    }

    /**
     * A leaf annotation function. Each run from state 0 builds a new any-typed map with one entry,
     * "ballerina/lang.annotations:untainted" set to true, and returns it without calling anything
     * that takes the strand, so callers never share an instance.
     */
    public static MapValue $annot_func$5(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue map = null;
        Object value = null;
        boolean flag = false;
        String key = null;
        MapValue result = null;
        int state = 0;
        // A pending frame is popped even though this function pushes one only for states outside 0
        // to 3. The restored result is what states 1 to 3 return unchanged.
        if ($strand.resumeIndex > 0) {
            $annot_func$5Frame frame = ($annot_func$5Frame) $strand.frames[--$strand.resumeIndex];
            result = frame._0;
            map = frame._1;
            value = frame._3;
            flag = frame._4;
            key = frame._6;
            state = frame.state;
        }
        switch (state) {
            // The braces scope the new map. Case 0 then falls through to the break and returns it.
            case 0:
                {
                    MapValue annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:untainted", true);
                    result = annotations;
                }
            case 1:
            case 2:
            case 3:
                break;
            // Only a state outside 0 to 3 reaches this branch. It pushes a frame with that same
            // state and returns the restored result.
            default:
                {
                    $annot_func$5Frame frame = new $annot_func$5Frame();
                    frame._0 = result;
                    frame._1 = map;
                    frame._3 = value;
                    frame._4 = flag;
                    frame._6 = key;
                    frame.state = state;
                    $strand.frames[$strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    /**
     * Same as $annot_func$5: a new map holding only the untainted key set to true. $annot_func$6
     * stores it under the topic parameter.
     */
    public static MapValue $annot_func$7(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue map = null;
        Object value = null;
        boolean flag = false;
        String key = null;
        MapValue result = null;
        int state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$7Frame frame = ($annot_func$7Frame) $strand.frames[--$strand.resumeIndex];
            result = frame._0;
            map = frame._1;
            value = frame._3;
            flag = frame._4;
            key = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    MapValue annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:untainted", true);
                    result = annotations;
                }
            case 1:
            case 2:
            case 3:
                break;
            default:
                {
                    $annot_func$7Frame frame = new $annot_func$7Frame();
                    frame._0 = result;
                    frame._1 = map;
                    frame._3 = value;
                    frame._4 = flag;
                    frame._6 = key;
                    frame.state = state;
                    $strand.frames[$strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    /**
     * Combines two parameter maps. The result is {"$param$.mode": {untainted: true},
     * "$param$.topic": {untainted: true}}, with the inner maps coming from $annot_func$5 and then
     * $annot_func$7.
     */
    public static MapValue $annot_func$6(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue modeAnnotations = null;
        String modeKey = null;
        MapValue topicAnnotations = null;
        String topicKey = null;
        MapValue result = null;
        int state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$6Frame frame = ($annot_func$6Frame) $strand.frames[--$strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            modeAnnotations = frame._3;
            modeKey = frame._5;
            topicAnnotations = frame._6;
            topicKey = frame._8;
            state = frame.state;
        }
        switch (state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                // The state is set before each nested call. If that call yields, the resume comes
                // back here and repeats it after this function has popped its own frame.
                state = 1;
                modeAnnotations = $annot_func$5($strand);
                if ($strand.isYielded()) {
                    break;
                }
                modeKey = "$param$.mode";
                // The mode entry goes into annotations before the topic step, and the map itself
                // is saved in the frame, so resuming at state 2 keeps that entry without redoing
                // it.
                MapUtils.handleMapStore(annotations, modeKey, modeAnnotations);
            case 2:
                state = 2;
                topicAnnotations = $annot_func$7($strand);
                if ($strand.isYielded()) {
                    break;
                }
                // The topic key is passed as a literal, so topicKey stays null in every frame
                // saved here.
                MapUtils.handleMapStore(annotations, "$param$.topic", topicAnnotations);
                result = annotations;
            // States 3 to 5 return the restored result. Unknown states fall to the frame push with
            // their state unchanged.
            case 3:
            case 4:
            case 5:
                return result;
            default:
                break;
        }
        // Reached only after a nested yield or an unknown state. This frame is pushed after any
        // frame the callee pushed, so it is the first one popped on resume.
        $annot_func$6Frame frame = new $annot_func$6Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = modeAnnotations;
        frame._5 = modeKey;
        frame._6 = topicAnnotations;
        frame._8 = topicKey;
        frame.state = state;
        $strand.frames[$strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * A leaf like $annot_func$5, but its single true entry uses the key
     * "ballerina/lang.annotations:tainted". Each run from state 0 returns a new map.
     */
    public static MapValue $annot_func$47(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue map = null;
        Object value = null;
        boolean flag = false;
        String key = null;
        MapValue result = null;
        int state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$47Frame frame = ($annot_func$47Frame) $strand.frames[--$strand.resumeIndex];
            result = frame._0;
            map = frame._1;
            value = frame._3;
            flag = frame._4;
            key = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    MapValue annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:tainted", true);
                    result = annotations;
                }
            case 1:
            case 2:
            case 3:
                break;
            default:
                {
                    $annot_func$47Frame frame = new $annot_func$47Frame();
                    frame._0 = result;
                    frame._1 = map;
                    frame._3 = value;
                    frame._4 = flag;
                    frame._6 = key;
                    frame.state = state;
                    $strand.frames[$strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    /**
     * Wraps the map from $annot_func$47 under the single key "$returns$", giving {"$returns$":
     * {"ballerina/lang.annotations:tainted": true}}.
     */
    public static MapValue $annot_func$46(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue returnAnnotations = null;
        String key = null;
        MapValue result = null;
        int state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$46Frame frame = ($annot_func$46Frame) $strand.frames[--$strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            returnAnnotations = frame._3;
            key = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                state = 1;
                // A yield here saves state 1 with annotations already created, so the resume
                // reuses that map and calls $annot_func$47 again.
                returnAnnotations = $annot_func$47($strand);
                if ($strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, "$returns$", returnAnnotations);
                result = annotations;
            // States 2 to 4 return the result restored from the frame without rebuilding anything.
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        $annot_func$46Frame frame = new $annot_func$46Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnAnnotations;
        frame._5 = key;
        frame.state = state;
        $strand.frames[$strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The tainted leaf again, producing a separate map that feeds $annot_func$48.
     */
    public static MapValue $annot_func$49(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue map = null;
        Object value = null;
        boolean flag = false;
        String key = null;
        MapValue result = null;
        int state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$49Frame frame = ($annot_func$49Frame) $strand.frames[--$strand.resumeIndex];
            result = frame._0;
            map = frame._1;
            value = frame._3;
            flag = frame._4;
            key = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    MapValue annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:tainted", true);
                    result = annotations;
                }
            case 1:
            case 2:
            case 3:
                break;
            default:
                {
                    $annot_func$49Frame frame = new $annot_func$49Frame();
                    frame._0 = result;
                    frame._1 = map;
                    frame._3 = value;
                    frame._4 = flag;
                    frame._6 = key;
                    frame.state = state;
                    $strand.frames[$strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    /**
     * Same shape as $annot_func$46 but sourced from $annot_func$49. It returns its own
     * {"$returns$": {tainted: true}} map, sharing no instance with the other pairs.
     */
    public static MapValue $annot_func$48(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue returnAnnotations = null;
        String key = null;
        MapValue result = null;
        int state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$48Frame frame = ($annot_func$48Frame) $strand.frames[--$strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            returnAnnotations = frame._3;
            key = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                state = 1;
                // State 1 is recorded first, so a yield here is resumed by calling $annot_func$49
                // again.
                returnAnnotations = $annot_func$49($strand);
                if ($strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, "$returns$", returnAnnotations);
                result = annotations;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        $annot_func$48Frame frame = new $annot_func$48Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnAnnotations;
        frame._5 = key;
        frame.state = state;
        $strand.frames[$strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Tainted leaf for $annot_func$50. It builds one new map with a single true entry on each run
     * from state 0.
     */
    public static MapValue $annot_func$51(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue map = null;
        Object value = null;
        boolean flag = false;
        String key = null;
        MapValue result = null;
        int state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$51Frame frame = ($annot_func$51Frame) $strand.frames[--$strand.resumeIndex];
            result = frame._0;
            map = frame._1;
            value = frame._3;
            flag = frame._4;
            key = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    MapValue annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:tainted", true);
                    result = annotations;
                }
            case 1:
            case 2:
            case 3:
                break;
            default:
                {
                    $annot_func$51Frame frame = new $annot_func$51Frame();
                    frame._0 = result;
                    frame._1 = map;
                    frame._3 = value;
                    frame._4 = flag;
                    frame._6 = key;
                    frame.state = state;
                    $strand.frames[$strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    /**
     * Returns {"$returns$": map from $annot_func$51}, following the same step and frame order as
     * $annot_func$46.
     */
    public static MapValue $annot_func$50(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue returnAnnotations = null;
        String key = null;
        MapValue result = null;
        int state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$50Frame frame = ($annot_func$50Frame) $strand.frames[--$strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            returnAnnotations = frame._3;
            key = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                state = 1;
                returnAnnotations = $annot_func$51($strand);
                if ($strand.isYielded()) {
                    break;
                }
                // The entry is stored only after the nested call returns without yielding, so a
                // half-built map is saved only with state 1.
                MapUtils.handleMapStore(annotations, "$returns$", returnAnnotations);
                result = annotations;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        $annot_func$50Frame frame = new $annot_func$50Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnAnnotations;
        frame._5 = key;
        frame.state = state;
        $strand.frames[$strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Tainted leaf for $annot_func$52. States 1 to 3 return the restored result unchanged.
     */
    public static MapValue $annot_func$53(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue map = null;
        Object value = null;
        boolean flag = false;
        String key = null;
        MapValue result = null;
        int state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$53Frame frame = ($annot_func$53Frame) $strand.frames[--$strand.resumeIndex];
            result = frame._0;
            map = frame._1;
            value = frame._3;
            flag = frame._4;
            key = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    MapValue annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:tainted", true);
                    result = annotations;
                }
            case 1:
            case 2:
            case 3:
                break;
            default:
                {
                    $annot_func$53Frame frame = new $annot_func$53Frame();
                    frame._0 = result;
                    frame._1 = map;
                    frame._3 = value;
                    frame._4 = flag;
                    frame._6 = key;
                    frame.state = state;
                    $strand.frames[$strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    /**
     * The last "$returns$" wrapper, pairing with $annot_func$53. Like the others, it builds its
     * outer map only in state 0.
     */
    public static MapValue $annot_func$52(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue returnAnnotations = null;
        String key = null;
        MapValue result = null;
        int state = 0;
        if ($strand.resumeIndex > 0) {
            $annot_func$52Frame frame = ($annot_func$52Frame) $strand.frames[--$strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            returnAnnotations = frame._3;
            key = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                state = 1;
                returnAnnotations = $annot_func$53($strand);
                if ($strand.isYielded()) {
                    break;
                }
                MapUtils.handleMapStore(annotations, "$returns$", returnAnnotations);
                result = annotations;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        // The saved frame keeps the outer map, so a later resume stores into the same object.
        $annot_func$52Frame frame = new $annot_func$52Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnAnnotations;
        frame._5 = key;
        frame.state = state;
        $strand.frames[$strand.resumeIndex++] = frame;
        return result;
    }
}
