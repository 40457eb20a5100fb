/*
 * Represents a WebSub hub as a runtime object that holds the hub's subscription URL, publish URL
 * and HTTP listener. Its methods stop the hub, publish content, register or unregister topics,
 * remove subscriptions and list topics or subscribers, mostly by calling native and shared helper
 * functions. Every method can be suspended and resumed. It checks for cancellation, restores its
 * locals from a frame on the strand when resumeIndex is positive, and uses a state switch to
 * re-enter the call that yielded. On a new yield it packs its locals into a frame and returns.
 * Fields are reached by name through get and set. __init fills them, and stop and publishUpdate
 * read them back.
 */
package ballerina.websub;

import ballerina.java.ballerina_values_to_Java;
import ballerina.lang_annotations.$value$_anonType_builtin_0;
import ballerina.lang_value.value;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Instances are built with an object type and then filled by __init. Until that has run, the three
 * fields below are null.
 */
public class $value$Hub extends AbstractObjectValue implements ObjectValue {
    /**
     * Fields are read and written by name through get and set. stop and publishUpdate reach them
     * that way rather than through the Java fields directly.
     */
    String subscriptionUrl;
public final BLock $locksubscriptionUrl = new BLock();
    String publishUrl;
public final BLock $lockpublishUrl = new BLock();
    ObjectValue hubHttpListener;
public final BLock $lockhubHttpListener = new BLock();
    /**
     * Stops the listener gracefully, then stops the native hub service, and merges both outcomes.
     * It returns nil when both steps return nil. Otherwise it returns a WebSubError whose detail
     * record carries either one cause or a causes array.
     */
    public Object stop(Strand strand) {
        // A cancelled strand raises an error before any local is restored, so a resumed call that
        // was cancelled in the meantime does no further work.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // All locals are declared at method scope, before any branch, so the save block at the end
        // can copy every one of them into the frame whichever call yielded.
        Object result = null;
        ObjectValue listener = null;
        String name = null;
        Object response = null;
        int $cond2 = 0;
        int $cond3 = 0;
        int $cond4 = 0;
        int $cond5 = 0;
        ArrayValue causes = null;
        long index = 0;
        ErrorValue error = null;
        long index1 = 0;
        ErrorValue error1 = null;
        long index2 = 0;
        String message = null;
        MapValue details = null;
        MapValue details1 = null;
        Object detailsObj = null;
        String key = null;
        Object detailsObj1 = null;
        String key1 = null;
        MapValue details2 = null;
        MapValue details3 = null;
        Object detailsObj2 = null;
        ErrorValue error2 = null;
        String key2 = null;
        Object detailsObj3 = null;
        String key3 = null;
        MapValue details5 = null;
        Object detailsObj4 = null;
        ErrorValue error3 = null;
        String key4 = null;
        Object detailsObj5 = null;
        Object ret = null;
        int state = 0;
        // Restore the locals of a call that was suspended when the strand yielded
        if (strand.resumeIndex > 0) {
            // Frames form a stack on the strand. A method pops its own frame here before
            // re-entering the call that yielded, and that callee then pops the next frame. This is
            // the reverse of the order in which the frames were pushed.
            Hub_stopFrame frame = (Hub_stopFrame) strand.frames[--strand.resumeIndex];
            ret = frame._1;
            result = frame._2;
            listener = frame._3;
            name = frame._5;
            response = frame._7;
            // Conditions are kept as int 0 or 1 inside the method but as booleans in the frame, so
            // each one is converted in both directions.
            $cond2 = frame._10 ? 1 : 0;
            $cond3 = frame._11 ? 1 : 0;
            $cond4 = frame._18 ? 1 : 0;
            $cond5 = frame._20 ? 1 : 0;
            causes = frame._22;
            index = frame._24;
            error = frame._25;
            index1 = frame._27;
            error1 = frame._28;
            index2 = frame._30;
            message = frame._32;
            details = frame._33;
            details1 = frame._34;
            detailsObj = frame._36;
            key = frame._39;
            detailsObj1 = frame._41;
            key1 = frame._43;
            details2 = frame._44;
            details3 = frame._45;
            detailsObj2 = frame._47;
            error2 = frame._48;
            key2 = frame._51;
            detailsObj3 = frame._53;
            key3 = frame._55;
            details5 = frame._57;
            detailsObj4 = frame._59;
            error3 = frame._60;
            key4 = frame._63;
            detailsObj5 = frame._65;
            state = frame.state;
        }
        // The nested labelled blocks let each branch leave by breaking to a chosen depth. break l1
        // reaches the frame save, and break l2 or break l3 reach the final return of ret. The
        // deeper labels reach the error-building steps below in order.
        l1:
        { 
        l2:
        { 
        l3:
        { 
        l4:
        { 
        l5:
        { 
        l6:
        { 
        l7:
        { 
        l8:
        { 
        l9:
        { 
        l10:
        { 
        l11:
        { 
        l12:
        { 
        l13:
        { 
        l14:
        { 
        // State 0 means a fresh call, and any other value comes from a frame. Cases fall through,
        // so a fresh call runs 0, 1, 2 and 3 in sequence.
        switch (state) {
        case 0:
            name = "hubHttpListener";
            // Relies on __init having stored the listener, since it is fetched by name through
            // get.
            listener = ((ObjectValue) this.get(name));
        case 1:
            // The state is set before each call so that a yield inside the call resumes at this
            // same case. The call is then re-invoked rather than skipped.
            state = 1;
            // The graceful-stop result is kept rather than returned at once, so the hub service is
            // stopped even when the listener step reports an error.
            result = listener.call(strand, "__gracefulStop", new Object[0]);
            if (strand.isYielded()) {
                break l1;
            }
        case 2:
            state = 2;
            // This Hub is passed with true as its supplied flag.
            response = natives.stopHubService(strand, this, true);
            if (strand.isYielded()) {
                break l1;
            }
            // $cond3 records whether the listener result is nil. It is computed only after both
            // calls, so both outcomes are known before either is tested.
            $cond3 = TypeChecker.checkIsType(result, BTypes.typeNull) ? 1 : 0;
        case 3:
            // The service response is tested only when the listener result is nil, so $cond2
            // becomes 1 only when both are nil. Otherwise it is forced to 0. Example: result nil
            // and response nil give $cond2 = 1, and the method returns nil.
            if ($cond3 > 0) {
                $cond2 = TypeChecker.checkIsType(response, BTypes.typeNull) ? 1 : 0;
                break;
            }
            $cond2 = 0;
        case 5:
            break;
        case 4:
            break;
        case 6:
            break;
        // Each later state jumps to the label just before its saved state assignment, so a resumed
        // call re-runs the cloneReadOnly that yielded. For example, state 17 breaks l11 and lands
        // on the clone of details5.
        case 7:
            break l3;
        case 8:
            break l14;
        case 9:
            break l13;
        case 10:
            break l9;
        case 11:
            break l5;
        case 12:
            break l4;
        case 13:
            break l8;
        case 14:
            break l7;
        case 15:
            break l6;
        case 16:
            break l12;
        case 17:
            break l11;
        case 18:
            break l10;
        case 19:
            break l2;
        case 20:
            break l2;
        default:
            break l1;
        }
        // Both steps returned nil, so the method leaves through l3 and l2 to the final return with
        // ret set to nil.
        if ($cond2 > 0) {
            ret = null;
            break l3;
        }
        }
        // $cond4 asks whether the listener step failed. That decides between the single-cause
        // branch for the response and the checks that follow.
        $cond4 = TypeChecker.checkIsType(result, BTypes.typeError) ? 1 : 0;
        }
        // When the listener failed, $cond5 notes whether the service step failed too. Control then
        // jumps past the response-only branch.
        if ($cond4 > 0) {
            $cond5 = TypeChecker.checkIsType(response, BTypes.typeError) ? 1 : 0;
            break l9;
        }
        }
        // Reached when the listener result is not an error, which after the nil test above means
        // the response was not nil. The detail gets cause set to the response. checkCast requires
        // the response to be of the error type.
        key3 = "{ballerina/websub}WebSubError";
        // Each detail record is constructed and then initialised with $init before any entry is
        // stored into it through handleMapStore.
        details5 = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
        $value$_anonType_builtin_0.$init(strand, details5);
        error3 = (ErrorValue) TypeChecker.checkCast(response, BTypes.typeError);
        detailsObj4 = error3;
        key4 = "cause";
        MapUtils.handleMapStore(details5, key4, detailsObj4);
        }
        // State 17 is saved before cloneReadOnly so that a yield there resumes on this line. The
        // detail map is cloned read-only before it goes into the error, so the returned error's
        // details are immutable.
        state = 17;
        detailsObj5 = value.cloneReadOnly(strand, details5, true);
        if (strand.isYielded()) {
            break l1;
        }
        // The error's reason is the WebSubError string held in key3, paired with the read-only
        // details.
        ret = new org.ballerinalang.jvm.values.ErrorValue(BTypes.typeError, key3, (MapValue) detailsObj5);
        }
        // Leaves through l2 to return the error. Without this break, control would fall into the
        // branch that handles both steps failing.
        break l2;
        }
        // Both steps failed. A causes array of error type holds the listener error at index 0 and
        // the service error at index 1. Example: listener error E1 and service error E2 give
        // causes [E1, E2], which is stored under the causes key.
        if ($cond5 > 0) {
            causes = new ArrayValueImpl(new BArrayType(BTypes.typeError, -1), index = -1);
            error = (ErrorValue) result;
            causes.add(index1 = 0, error);
            error1 = (ErrorValue) response;
            causes.add(index2 = 1, error1);
            message = "{ballerina/websub}WebSubError";
            details1 = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
            $value$_anonType_builtin_0.$init(strand, details1);
            detailsObj = causes;
            key = "causes";
            MapUtils.handleMapStore(details1, key, detailsObj);
            break l5;
        }
        }
        // Only the listener step failed. The detail carries the listener error under cause, and
        // the service response, which is not an error on this path, is left out.
        key1 = "{ballerina/websub}WebSubError";
        details3 = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
        $value$_anonType_builtin_0.$init(strand, details3);
        error2 = (ErrorValue) result;
        detailsObj2 = error2;
        key2 = "cause";
        MapUtils.handleMapStore(details3, key2, detailsObj2);
        }
        // Same clone-then-build sequence as above, saved as state 14 so that a yield resumes here.
        state = 14;
        detailsObj3 = value.cloneReadOnly(strand, details3, true);
        if (strand.isYielded()) {
            break l1;
        }
        ret = new org.ballerinalang.jvm.values.ErrorValue(BTypes.typeError, key1, (MapValue) detailsObj3);
        }
        // Leaves through l2 to return the single-cause error.
        break l2;
        }
        // State 11 covers the clone for the causes error. It reuses message as the reason and
        // details1 as the detail map.
        state = 11;
        detailsObj1 = value.cloneReadOnly(strand, details1, true);
        if (strand.isYielded()) {
            break l1;
        }
        ret = new org.ballerinalang.jvm.values.ErrorValue(BTypes.typeError, message, (MapValue) detailsObj1);
        }
        break l2;
        }
        }
        // Normal exit, returning either nil on success or the error built above.
        return ret;
        }
        // Save the locals so the call can resume after the strand yields
        Hub_stopFrame frame = new Hub_stopFrame();
        frame._1 = ret;
        frame._2 = result;
        frame._3 = listener;
        frame._5 = name;
        frame._7 = response;
        frame._10 = ($cond2 != 0);
        frame._11 = ($cond3 != 0);
        frame._18 = ($cond4 != 0);
        frame._20 = ($cond5 != 0);
        frame._22 = causes;
        frame._24 = index;
        frame._25 = error;
        frame._27 = index1;
        frame._28 = error1;
        frame._30 = index2;
        frame._32 = message;
        frame._33 = details;
        frame._34 = details1;
        frame._36 = detailsObj;
        frame._39 = key;
        frame._41 = detailsObj1;
        frame._43 = key1;
        frame._44 = details2;
        frame._45 = details3;
        frame._47 = detailsObj2;
        frame._48 = error2;
        frame._51 = key2;
        frame._53 = detailsObj3;
        frame._55 = key3;
        frame._57 = details5;
        frame._59 = detailsObj4;
        frame._60 = error3;
        frame._63 = key4;
        frame._65 = detailsObj5;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
    /**
     * Publishes a payload under a topic to the hub's publish URL. It rejects the call when
     * publishUrl equals the literal in name2. Otherwise it wraps the payload in a WebSubContent
     * record, reading a byte channel into bytes first, chooses a content type, and hands the
     * record to natives.validateAndPublishToInternalHub. Each argument is followed by a flag that
     * tells whether it was supplied.
     */
    public Object publishUpdate(Strand strand, String topic, boolean topicFlag, Object payload,
            boolean payloadFlag, Object contentType, boolean contentTypeFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        String name = null;
        String name1 = null;
        String name2 = null;
        int $cond2 = 0;
        ErrorValue error = null;
        String key = null;
        MapValue details = null;
        MapValue details1 = null;
        String key1 = null;
        Object detailsObj = null;
        String key2 = null;
        String key3 = null;
        Object detailsObj1 = null;
        MapValue details2 = null;
        MapValue details3 = null;
        int $cond27 = 0;
        Object detailsObj2 = null;
        ObjectValue channel = null;
        ArrayValue bytes = null;
        String key4 = null;
        Object detailsObj3 = null;
        Object detailsObj4 = null;
        String key5 = null;
        int $cond92 = 0;
        String key6 = null;
        String key7 = null;
        int $cond12 = 0;
        String key8 = null;
        String key9 = null;
        int $cond14 = 0;
        Object detailsObj5 = null;
        String key10 = null;
        String key11 = null;
        int $cond18 = 0;
        Object detailsObj6 = null;
        String key12 = null;
        String key13 = null;
        String key14 = null;
        String key15 = null;
        String key16 = null;
        String key17 = null;
        Object ret = null;
        int state = 0;
        // The arguments are restored too, including contentTypeFlag in its already inverted form.
        // A resume never passes through case 0, so the flag is not inverted a second time.
        if (strand.resumeIndex > 0) {
            Hub_publishUpdateFrame frame = (Hub_publishUpdateFrame) strand.frames[--strand.resumeIndex];
            ret = frame._1;
            topic = frame._2;
            topicFlag = frame._syn0;
            payload = frame._3;
            payloadFlag = frame._syn1;
            contentType = frame._4;
            contentTypeFlag = frame._syn2;
            result = frame._6;
            name = frame._7;
            name1 = frame._9;
            name2 = frame._10;
            $cond2 = frame._11 ? 1 : 0;
            error = frame._12;
            key = frame._14;
            details = frame._15;
            details1 = frame._16;
            key1 = frame._18;
            detailsObj = frame._19;
            key2 = frame._20;
            key3 = frame._22;
            detailsObj1 = frame._24;
            details2 = frame._26;
            details3 = frame._27;
            $cond27 = frame._30 ? 1 : 0;
            detailsObj2 = frame._32;
            channel = frame._33;
            bytes = frame._35;
            key4 = frame._37;
            detailsObj3 = frame._38;
            detailsObj4 = frame._39;
            key5 = frame._42;
            $cond92 = frame._43 ? 1 : 0;
            key6 = frame._45;
            key7 = frame._48;
            $cond12 = frame._49 ? 1 : 0;
            key8 = frame._51;
            key9 = frame._53;
            $cond14 = frame._54 ? 1 : 0;
            detailsObj5 = frame._55;
            key10 = frame._57;
            key11 = frame._59;
            $cond18 = frame._60 ? 1 : 0;
            detailsObj6 = frame._61;
            key12 = frame._63;
            key13 = frame._65;
            key14 = frame._66;
            key15 = frame._68;
            key16 = frame._69;
            key17 = frame._71;
            state = frame.state;
        }
        l1:
        { 
        l2:
        { 
        l3:
        { 
        l4:
        { 
        l5:
        { 
        l6:
        { 
        l7:
        { 
        l8:
        { 
        l9:
        { 
        l10:
        { 
        l11:
        { 
        l12:
        { 
        l13:
        { 
        l14:
        { 
        l15:
        { 
        l16:
        { 
        l17:
        { 
        l18:
        { 
        l19:
        { 
        l20:
        { 
        l21:
        { 
        l22:
        { 
        l23:
        { 
        switch (state) {
        case 0:
            // The flag is inverted once, and only on a fresh call. Example: contentType supplied
            // with flag true becomes false, so case 1 breaks and keeps contentType. Flag false
            // becomes true, so contentType is reset to nil.
            contentTypeFlag = !contentTypeFlag;
        case 1:
            // The content type defaults to nil when it was not passed
            if (!contentTypeFlag) {
                break;
            }
            result = null;
            contentType = result;
        case 2:
            break;
        case 3:
            break;
        case 4:
            break l23;
        // Resume states map to the label before their saved call. State 9 re-enters
        // constructByteArray, 24 re-enters the publish, and 5 re-enters the clone on the error
        // path.
        case 5:
            break l2;
        case 6:
            return ret;
        case 7:
            break l22;
        case 8:
            break l21;
        case 9:
            break l19;
        case 10:
            break l18;
        case 11:
            break l20;
        case 12:
            break l16;
        case 13:
            break l5;
        case 14:
            break l15;
        case 15:
            break l7;
        case 16:
            break l14;
        case 17:
            break l9;
        case 18:
            break l13;
        case 19:
            break l11;
        case 20:
            break l12;
        case 21:
            break l10;
        case 22:
            break l8;
        case 23:
            break l6;
        case 24:
            break l3;
        case 25:
        case 26:
        case 27:
            return ret;
        default:
            break l1;
        }
        // publishUrl is fetched by name. $cond2 compares it with name2 using TypeChecker.isEqual,
        // which tests value equality rather than reference equality.
        name1 = "publishUrl";
        name = ((String) this.get(name1));
        name2 = "";
        $cond2 = TypeChecker.isEqual(name, name2) ? 1 : 0;
        }
        // When the two are equal, a WebSubError with a message detail is built and control leaves
        // via l2 to the error path, so the publish call is never made.
        if ($cond2 > 0) {
            key = "{ballerina/websub}WebSubError";
            details1 = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
            $value$_anonType_builtin_0.$init(strand, details1);
            key2 = "Internal Ballerina Hub not initialized or incorrectly referenced";
            detailsObj = key2;
            key1 = ((String) detailsObj);
            key3 = "message";
            MapUtils.handleMapStore(details1, key3, key1);
            break l2;
        }
        }
        // The WebSubContent record is initialised before payload and contentType are stored into
        // it. details2 is the reference used for every later store.
        details3 = new $value$WebSubContent(___init.$type$WebSubContent);
        $value$WebSubContent.$init(strand, ($value$WebSubContent) details3);
        details2 = details3;
        // A payload that is a ReadableByteChannel, tested against the io module's type descriptor,
        // must be read into a byte array before it is stored. Any other payload is stored
        // unchanged.
        $cond27 = TypeChecker.checkIsType(payload, ballerina.io.___init.$type$ReadableByteChannel) ? 1 : 0;
        }
        if ($cond27 > 0) {
            // The channel is cast, and the flow skips the direct store to reach the byte-reading
            // step.
            channel = ((ObjectValue) payload);
            break l19;
        }
        detailsObj4 = payload;
        detailsObj3 = detailsObj4;
        key5 = "payload";
        MapUtils.handleMapStore(details2, key5, detailsObj3);
        }
        // The byte-reading step is skipped because the payload is already stored.
        break l17;
        }
        // State 9 is saved first so that a yield while reading the channel resumes here and
        // re-invokes constructByteArray.
        state = 9;
        bytes = natives.constructByteArray(strand, channel, true);
        if (strand.isYielded()) {
            break l1;
        }
        detailsObj2 = bytes;
        key4 = "payload";
        MapUtils.handleMapStore(details2, key4, detailsObj2);
        }
        }
        // An explicit string contentType wins over inference. It is stored as given, and the
        // inference chain below is skipped.
        $cond92 = TypeChecker.checkIsType(contentType, BTypes.typeString) ? 1 : 0;
        }
        if ($cond92 > 0) {
            key6 = ((String) contentType);
            key7 = "contentType";
            MapUtils.handleMapStore(details2, key7, key6);
            break l5;
        }
        // Inference tests the original payload, not the bytes read from a channel. A channel
        // payload without an explicit contentType therefore ends up as application/octet-stream.
        $cond12 = TypeChecker.checkIsType(payload, BTypes.typeString) ? 1 : 0;
        }
        if ($cond12 > 0) {
            key8 = "text/plain";
            key9 = "contentType";
            MapUtils.handleMapStore(details2, key9, key8);
            break l7;
        }
        detailsObj5 = payload;
        $cond14 = TypeChecker.checkIsType(detailsObj5, BTypes.typeXML) ? 1 : 0;
        }
        if ($cond14 > 0) {
            key10 = "application/xml";
            key11 = "contentType";
            MapUtils.handleMapStore(details2, key11, key10);
            break l9;
        }
        detailsObj6 = payload;
        // The string test comes before this json test because a string value also belongs to json.
        // In the other order, text would be labelled application/json. Example: payload "hi" gives
        // text/plain, and payload {a:1} gives application/json.
        $cond18 = TypeChecker.checkIsType(detailsObj6, BTypes.typeJSON) ? 1 : 0;
        }
        if ($cond18 > 0) {
            key12 = "application/json";
            key13 = "contentType";
            MapUtils.handleMapStore(details2, key13, key12);
            break l11;
        }
        // Any payload that is none of string, xml or json falls through to this default.
        key14 = "application/octet-stream";
        key15 = "contentType";
        MapUtils.handleMapStore(details2, key15, key14);
        }
        // Every content-type branch breaks outward to the same point, the read of publishUrl just
        // before the publish call.
        break l10;
        }
        }
        break l8;
        }
        }
        break l6;
        }
        }
        break l4;
        }
        }
        // publishUrl is read again here rather than reusing name. It is kept as key16 in the
        // frame, so a resumed publish uses the same URL.
        key17 = "publishUrl";
        key16 = ((String) this.get(key17));
        }
        state = 24;
        // Passes the URL, topic and content record, each flagged as supplied. The helper's result
        // becomes the method's result unchanged.
        ret = natives.validateAndPublishToInternalHub(strand, key16, true, topic, true, details2, true);
        if (strand.isYielded()) {
            break l1;
        }
        return ret;
        }
        // Error path for the publishUrl check, saved as state 5 so that a yield in cloneReadOnly
        // resumes here. Without a yield the error is returned at once. With one, control leaves l1
        // and reaches the frame save.
        state = 5;
        detailsObj1 = value.cloneReadOnly(strand, details1, true);
        if (!strand.isYielded()) {
            MapValue mapValue$1 = (MapValue) detailsObj1;
            error = new org.ballerinalang.jvm.values.ErrorValue(BTypes.typeError, key, mapValue$1);
            ret = error;
            return ret;
        }
        }
        // Saves all arguments, flags and locals so that the call can continue from the saved state
        // after the strand resumes.
        Hub_publishUpdateFrame frame = new Hub_publishUpdateFrame();
        frame._1 = ret;
        frame._2 = topic;
        frame._syn0 = topicFlag;
        frame._3 = payload;
        frame._syn1 = payloadFlag;
        frame._4 = contentType;
        frame._syn2 = contentTypeFlag;
        frame._6 = result;
        frame._7 = name;
        frame._9 = name1;
        frame._10 = name2;
        frame._11 = ($cond2 != 0);
        frame._12 = error;
        frame._14 = key;
        frame._15 = details;
        frame._16 = details1;
        frame._18 = key1;
        frame._19 = detailsObj;
        frame._20 = key2;
        frame._22 = key3;
        frame._24 = detailsObj1;
        frame._26 = details2;
        frame._27 = details3;
        frame._30 = ($cond27 != 0);
        frame._32 = detailsObj2;
        frame._33 = channel;
        frame._35 = bytes;
        frame._37 = key4;
        frame._38 = detailsObj3;
        frame._39 = detailsObj4;
        frame._42 = key5;
        frame._43 = ($cond92 != 0);
        frame._45 = key6;
        frame._48 = key7;
        frame._49 = ($cond12 != 0);
        frame._51 = key8;
        frame._53 = key9;
        frame._54 = ($cond14 != 0);
        frame._55 = detailsObj5;
        frame._57 = key10;
        frame._59 = key11;
        frame._60 = ($cond18 != 0);
        frame._61 = detailsObj6;
        frame._63 = key12;
        frame._65 = key13;
        frame._66 = key14;
        frame._68 = key15;
        frame._69 = key16;
        frame._71 = key17;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
    /**
     * Registers a topic only when the module-level hubTopicRegistrationRequired is true. Otherwise
     * it returns a WebSubError with a message detail and never calls commons.registerTopic.
     */
    public Object registerTopic(Strand strand, String topic, boolean topicFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int $cond2 = 0;
        ErrorValue error = null;
        String key = null;
        MapValue details = null;
        MapValue details1 = null;
        String key1 = null;
        Object detailsObj = null;
        String key2 = null;
        String key3 = null;
        Object detailsObj1 = null;
        Object ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Hub_registerTopicFrame frame = (Hub_registerTopicFrame) strand.frames[--strand.resumeIndex];
            ret = frame._1;
            topic = frame._2;
            topicFlag = frame._syn0;
            $cond2 = frame._4 ? 1 : 0;
            error = frame._5;
            key = frame._7;
            details = frame._8;
            details1 = frame._9;
            key1 = frame._11;
            detailsObj = frame._12;
            key2 = frame._13;
            key3 = frame._15;
            detailsObj1 = frame._17;
            state = frame.state;
        }
        l1:
        { 
        l2:
        { 
        switch (state) {
        case 0:
            // $cond2 is computed only on a fresh call. On resume it comes from the frame, so a
            // change to the module flag in between does not alter the chosen branch.
            $cond2 = !___init.hubTopicRegistrationRequired ? 1 : 0;
        case 1:
            if ($cond2 > 0) {
                key = "{ballerina/websub}WebSubError";
                details1 = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                $value$_anonType_builtin_0.$init(strand, details1);
                key2 = "Topic registration not allowed/not required at the Hub";
                detailsObj = key2;
                key1 = ((String) detailsObj);
                key3 = "message";
                MapUtils.handleMapStore(details1, key3, key1);
                break l2;
            }
            break;
        // State 2 resumes the cloneReadOnly on the error path.
        case 2:
            break l2;
        case 3:
            return ret;
        case 4:
            break;
        case 5:
            break;
        case 6:
        case 7:
        case 8:
            return ret;
        default:
            break l1;
        }
        state = 5;
        // Passes the topic flagged as supplied, then a false value with a false flag for the
        // callee's next parameter. Its result is returned as is.
        ret = commons.registerTopic(strand, topic, true, false, false);
        if (strand.isYielded()) {
            break l1;
        }
        return ret;
        }
        // If the clone yields, the method skips the return, leaves l1 and saves state 2. Otherwise
        // the error is returned immediately.
        state = 2;
        detailsObj1 = value.cloneReadOnly(strand, details1, true);
        if (!strand.isYielded()) {
            error = new org.ballerinalang.jvm.values.ErrorValue(BTypes.typeError, key, (MapValue) detailsObj1);
            ret = error;
            return ret;
        }
        }
        Hub_registerTopicFrame frame = new Hub_registerTopicFrame();
        frame._1 = ret;
        frame._2 = topic;
        frame._syn0 = topicFlag;
        frame._4 = ($cond2 != 0);
        frame._5 = error;
        frame._7 = key;
        frame._8 = details;
        frame._9 = details1;
        frame._11 = key1;
        frame._12 = detailsObj;
        frame._13 = key2;
        frame._15 = key3;
        frame._17 = detailsObj1;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
    /**
     * Works like registerTopic, gated by the same module flag. Only the message and the callee
     * differ, and commons.unregisterTopic receives the topic alone.
     */
    public Object unregisterTopic(Strand strand, String topic, boolean topicFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int $cond2 = 0;
        ErrorValue error = null;
        String key = null;
        MapValue details = null;
        MapValue details1 = null;
        String key1 = null;
        Object detailsObj = null;
        String key2 = null;
        String key3 = null;
        Object detailsObj1 = null;
        Object ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Hub_unregisterTopicFrame frame = (Hub_unregisterTopicFrame) strand.frames[--strand.resumeIndex];
            ret = frame._1;
            topic = frame._2;
            topicFlag = frame._syn0;
            $cond2 = frame._4 ? 1 : 0;
            error = frame._5;
            key = frame._7;
            details = frame._8;
            details1 = frame._9;
            key1 = frame._11;
            detailsObj = frame._12;
            key2 = frame._13;
            key3 = frame._15;
            detailsObj1 = frame._17;
            state = frame.state;
        }
        l1:
        { 
        l2:
        { 
        switch (state) {
        case 0:
            $cond2 = !___init.hubTopicRegistrationRequired ? 1 : 0;
        case 1:
            if ($cond2 > 0) {
                key = "{ballerina/websub}WebSubError";
                details1 = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                $value$_anonType_builtin_0.$init(strand, details1);
                key2 = "Topic unregistration not allowed/not required at the Hub";
                detailsObj = key2;
                key1 = ((String) detailsObj);
                key3 = "message";
                MapUtils.handleMapStore(details1, key3, key1);
                break l2;
            }
            break;
        case 2:
            break l2;
        case 3:
            return ret;
        case 4:
            break;
        case 5:
            break;
        case 6:
        case 7:
        case 8:
            return ret;
        default:
            break l1;
        }
        state = 5;
        // State 5 is saved before this call, so a yield resumes by re-invoking
        // commons.unregisterTopic.
        ret = commons.unregisterTopic(strand, topic, true);
        if (strand.isYielded()) {
            break l1;
        }
        return ret;
        }
        state = 2;
        detailsObj1 = value.cloneReadOnly(strand, details1, true);
        if (!strand.isYielded()) {
            error = new org.ballerinalang.jvm.values.ErrorValue(BTypes.typeError, key, (MapValue) detailsObj1);
            ret = error;
            return ret;
        }
        }
        Hub_unregisterTopicFrame frame = new Hub_unregisterTopicFrame();
        frame._1 = ret;
        frame._2 = topic;
        frame._syn0 = topicFlag;
        frame._4 = ($cond2 != 0);
        frame._5 = error;
        frame._7 = key;
        frame._8 = details;
        frame._9 = details1;
        frame._11 = key1;
        frame._12 = detailsObj;
        frame._13 = key2;
        frame._15 = key3;
        frame._17 = detailsObj1;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
    /**
     * Removes the callback's subscription natively first. When hubPersistenceEnabled is true, it
     * then records an unsubscribe change through hub_service.persistSubscriptionChange and returns
     * that result. Without persistence it returns nil.
     */
    public Object removeSubscription(Strand strand, String topic, boolean topicFlag, String callback,
            boolean callbackFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        String key = null;
        MapValue details = null;
        String key1 = null;
        String key2 = null;
        Object ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Hub_removeSubscriptionFrame frame = (Hub_removeSubscriptionFrame) strand.frames[--strand.resumeIndex];
            ret = frame._1;
            topic = frame._2;
            topicFlag = frame._syn0;
            callback = frame._3;
            callbackFlag = frame._syn1;
            result = frame._6;
            key = frame._8;
            details = frame._9;
            key1 = frame._13;
            key2 = frame._16;
            state = frame.state;
        }
        l1:
        { 
        l2:
        { 
        l3:
        { 
        switch (state) {
        case 0:
        case 1:
            state = 1;
            // The native removal runs before the persistence check, on every path through a fresh
            // call.
            result = natives.removeNativeSubscription(strand, topic, true, callback, true);
            if (strand.isYielded()) {
                break l1;
            }
        case 2:
            // The module flag is read only here. A resume at state 3 skips this test and goes
            // straight to the persist call with the saved key and details.
            if (___init.hubPersistenceEnabled) {
                key = "unsubscribe";
                // The change record holds topic and callback. The literal in key names the kind of
                // change passed alongside it.
                details = new $value$SubscriptionDetails(___init.$type$SubscriptionDetails);
                $value$SubscriptionDetails.$init(strand, ($value$SubscriptionDetails) details);
                key1 = "topic";
                MapUtils.handleMapStore(details, key1, topic);
                key2 = "callback";
                MapUtils.handleMapStore(details, key2, callback);
                break;
            }
            ret = null;
            break l2;
        case 3:
            break;
        case 4:
            break l3;
        // State 5 is the persistence-disabled outcome, which returns nil.
        case 5:
            ret = null;
            break l2;
        case 6:
        case 7:
        case 8:
            break l2;
        default:
            break l1;
        }
        // State 3 is saved so that a yield during persistence resumes by calling
        // persistSubscriptionChange again with the same arguments.
        state = 3;
        ret = hub_service.persistSubscriptionChange(strand, key, true, details, true);
        if (strand.isYielded()) {
            break l1;
        }
        }
        }
        return ret;
        }
        Hub_removeSubscriptionFrame frame = new Hub_removeSubscriptionFrame();
        frame._1 = ret;
        frame._2 = topic;
        frame._syn0 = topicFlag;
        frame._3 = callback;
        frame._syn1 = callbackFlag;
        frame._6 = result;
        frame._8 = key;
        frame._9 = details;
        frame._13 = key1;
        frame._16 = key2;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
    /**
     * Asks commons.externGetAvailableTopics for this hub's topics and returns the array. State 1
     * is the only point where the method can be resumed.
     */
    public ArrayValue getAvailableTopics(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue topics = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Hub_getAvailableTopicsFrame frame = (Hub_getAvailableTopicsFrame) strand.frames[--strand.resumeIndex];
            topics = frame._1;
            state = frame.state;
        }
        switch (state) {
        case 0:
        case 1:
            state = 1;
            topics = commons.externGetAvailableTopics(strand, this, true);
            if (strand.isYielded()) {
                // A yield breaks out of the switch into the frame save below, while cases 2 to 4
                // return the array as it stands.
                break;
            }
        case 2:
        case 3:
        case 4:
            return topics;
        default:
            break;
        }
        Hub_getAvailableTopicsFrame frame = new Hub_getAvailableTopicsFrame();
        frame._1 = topics;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return topics;
    }
    /**
     * Converts the topic into a Java handle with ballerina_values_to_Java.fromString, then passes
     * that handle with this hub to commons.externGetSubscribers. The handle is saved in the frame,
     * so a resume at state 2 does not convert again.
     */
    public ArrayValue getSubscribers(Strand strand, String topic, boolean topicFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        HandleValue handle = null;
        ArrayValue subscribers = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Hub_getSubscribersFrame frame = (Hub_getSubscribersFrame) strand.frames[--strand.resumeIndex];
            subscribers = frame._1;
            topic = frame._2;
            topicFlag = frame._syn0;
            handle = frame._5;
            state = frame.state;
        }
        switch (state) {
        case 0:
        case 1:
            state = 1;
            handle = ballerina_values_to_Java.fromString(strand, topic, true);
            if (strand.isYielded()) {
                break;
            }
        case 2:
            state = 2;
            subscribers = commons.externGetSubscribers(strand, this, true, handle, true);
            if (strand.isYielded()) {
                break;
            }
        case 3:
        case 4:
        case 5:
            return subscribers;
        default:
            break;
        }
        Hub_getSubscribersFrame frame = new Hub_getSubscribersFrame();
        frame._1 = subscribers;
        frame._2 = topic;
        frame._syn0 = topicFlag;
        frame._5 = handle;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return subscribers;
    }
    /**
     * Forwards its arguments to __init through the generic call dispatcher, passing true for every
     * flag instead of the flags it received. Because call returns null for __init, ret is null
     * whenever this completes without yielding.
     */
    public Object $__init$(Strand strand, String subscriptionUrl, boolean subscriptionUrlFlag, String publishUrl,
            boolean publishUrlFlag, ObjectValue hubHttpListener, boolean hubHttpListenerFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Hub_$__init$Frame frame = (Hub_$__init$Frame) strand.frames[--strand.resumeIndex];
            ret = frame._1;
            subscriptionUrl = frame._2;
            subscriptionUrlFlag = frame._syn0;
            publishUrl = frame._3;
            publishUrlFlag = frame._syn1;
            hubHttpListener = frame._4;
            hubHttpListenerFlag = frame._syn2;
            state = frame.state;
        }
        switch (state) {
        case 0:
        case 1:
            state = 1;
            ret = this.call(strand, "__init", new Object[] {subscriptionUrl, true, publishUrl, true, hubHttpListener,
                    true });
            if (strand.isYielded()) {
                break;
            }
        case 2:
        case 3:
        case 4:
            return ret;
        default:
            break;
        }
        Hub_$__init$Frame frame = new Hub_$__init$Frame();
        frame._1 = ret;
        frame._2 = subscriptionUrl;
        frame._syn0 = subscriptionUrlFlag;
        frame._3 = publishUrl;
        frame._syn1 = publishUrlFlag;
        frame._4 = hubHttpListener;
        frame._syn2 = hubHttpListenerFlag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return ret;
    }
    /**
     * Stores the three values through set in the order subscriptionUrl, publishUrl,
     * hubHttpListener, so checkFieldUpdate runs for each. The flags are ignored, and case 0 falls
     * through to the break and returns nil.
     */
    public Object __init(Strand strand, String subscriptionUrl, boolean subscriptionUrlFlag, String publishUrl,
            boolean publishUrlFlag, ObjectValue hubHttpListener, boolean hubHttpListenerFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        String key1 = null;
        String key2 = null;
        Object ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Hub___initFrame frame = (Hub___initFrame) strand.frames[--strand.resumeIndex];
            ret = frame._1;
            subscriptionUrl = frame._2;
            subscriptionUrlFlag = frame._syn0;
            publishUrl = frame._3;
            publishUrlFlag = frame._syn1;
            hubHttpListener = frame._4;
            hubHttpListenerFlag = frame._syn2;
            key = frame._7;
            key1 = frame._10;
            key2 = frame._13;
            state = frame.state;
        }
        switch (state) {
        case 0:
            this.set("subscriptionUrl", subscriptionUrl);
            this.set("publishUrl", publishUrl);
            this.set("hubHttpListener", hubHttpListener);
            ret = null;
        case 1:
        case 2:
        case 3:
            break;
        // Reached only with a frame state outside 0 to 3. It pushes a frame in the same way as the
        // other methods.
        default:
            Hub___initFrame frame = new Hub___initFrame();
            frame._1 = ret;
            frame._2 = subscriptionUrl;
            frame._syn0 = subscriptionUrlFlag;
            frame._3 = publishUrl;
            frame._syn1 = publishUrlFlag;
            frame._4 = hubHttpListener;
            frame._syn2 = hubHttpListenerFlag;
            frame._7 = key;
            frame._10 = key1;
            frame._13 = key2;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return ret;
        }
        return ret;
    }
    public $value$Hub(BObjectType type) {
        super(type);
    }
    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
        case "stop":
            return stop(strand);
        case "publishUpdate":
            return publishUpdate(strand, (String) args[0], (boolean) args[1], args[2], (boolean) args[3], args[4], (boolean) args[5]);
        case "registerTopic":
            return registerTopic(strand, (String) args[0], (boolean) args[1]);
        case "unregisterTopic":
            return unregisterTopic(strand, (String) args[0], (boolean) args[1]);
        case "removeSubscription":
            return removeSubscription(strand, (String) args[0], (boolean) args[1], (String) args[2], (boolean) args[3]);
        case "getAvailableTopics":
            return getAvailableTopics(strand);
        case "getSubscribers":
            return getSubscribers(strand, (String) args[0], (boolean) args[1]);
        case "$__init$":
            $__init$(strand, (String) args[0], (boolean) args[1], (String) args[2], (boolean) args[3], (ObjectValue) args[4], (boolean) args[5]);
            return null;
        case "__init":
            __init(strand, (String) args[0], (boolean) args[1], (String) args[2], (boolean) args[3], (ObjectValue) args[4], (boolean) args[5]);
            return null;
        }
        // Any name not matched above ends here, including field names, which belong to get
        // instead.
        throw new BLangRuntimeException("No such field or method: " + methodName);
    }
    @Override
    public Object get(String name) {
        switch (name) {
        case "subscriptionUrl":
            return subscriptionUrl;
        case "publishUrl":
            return publishUrl;
        case "hubHttpListener":
            return hubHttpListener;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs before the name is matched, so it applies even to a name the
        // switch then rejects. Each value is cast to the field's Java type, so a mismatched value
        // throws ClassCastException.
        checkFieldUpdate(name, value);
        switch (name) {
        case "subscriptionUrl":
            subscriptionUrl = ((String) value);
            return;
        case "publishUrl":
            publishUrl = ((String) value);
            return;
        case "hubHttpListener":
            hubHttpListener = ((ObjectValue) value);
            return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
