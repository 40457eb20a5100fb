/*
 * Keeps a map with four always-present keys, topic, callback, leaseSeconds and secret, stored in
 * Java fields, and passes any other key to the parent MapValueImpl. Each override dispatches on
 * the key name to the fields before falling back to the parent. Views therefore list the four
 * fixed keys first, and size adds four to the parent's count. The static init routine, reached
 * through $init, stores the defaults: empty strings for the three text keys and 0 for
 * leaseSeconds. None of the four keys can be removed, and clear is rejected.
 */
package ballerina.websub;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$SubscriptionChangeRequest<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    String topic;
    String callback;
    /**
     * Kept as a primitive long; get and the views box it, and putValue converts incoming values
     * with TypeChecker.anyToInt.
     */
    long leaseSeconds;
    String secret;

    public static Object SubscriptionChangeRequest__init_(Strand __strand, MapValue $self) {
        // A cancelled strand stops here, before any default is stored.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object __returnValue = null;
        int state = 0;

        // Restore the saved locals when the strand resumes
        if (__strand.resumeIndex > 0) {
            // resumeIndex is decremented before indexing, so the frame read is the one last pushed
            // by the default branch.
            SubscriptionChangeRequest__init_Frame frame =
                    (SubscriptionChangeRequest__init_Frame) __strand.frames[--__strand.resumeIndex];
            __returnValue = frame._1;
            $self = frame.$__self;
            state = frame.state;
        }

        // On a fresh call state is 0; case 0 falls into case 1, whose break reaches the final
        // return with a null result.
        switch (state) {
            case 0:
                {
                    int currentState = 0;
                    // Store the field defaults
                    MapUtils.handleMapStore($self, "topic", "");
                    MapUtils.handleMapStore($self, "callback", "");
                    MapUtils.handleMapStore($self, "leaseSeconds", 0L);
                    MapUtils.handleMapStore($self, "secret", "");
                    __returnValue = null;
                }
            case 1:
                {
                    int currentState = 1;
                    break;
                }
            case 2:
                {
                    int currentState = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    // Save the locals so the strand can resume here
                    SubscriptionChangeRequest__init_Frame frame = new SubscriptionChangeRequest__init_Frame();
                    frame._1 = __returnValue;
                    frame.$__self = $self;
                    frame.state = state;
                    // Pushing the frame and advancing resumeIndex lets the next call on this
                    // strand restore these locals.
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return __returnValue;
                }
        }
        int currentState = 3;
        return __returnValue;
    }

    @Override
    public V get(Object key) {
        // A key that is not a String throws ClassCastException, and a null key throws
        // NullPointerException from the string switch.
        String keyName = (String) key;
        switch (keyName) {
            case "topic" :
                return (V) topic;
            case "callback" :
                return (V) callback;
            case "leaseSeconds" :
                // The primitive is boxed on each read, so the result is never null.
                return (V) Long.valueOf(leaseSeconds);
            case "secret" :
                return (V) secret;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        String keyName = (String) key;
        switch (keyName) {
            case "topic" :
                String old2 = topic;
                this.topic = (String) value;
                return (V) old2;
            case "callback" :
                String old3 = callback;
                this.callback = (String) value;
                return (V) old3;
            case "leaseSeconds" :
                // The old primitive is boxed so it can be returned; the returned lease is never
                // null.
                Long old4 = leaseSeconds;
                // TypeChecker.anyToInt turns the incoming value into a long before it is stored.
                leaseSeconds = TypeChecker.anyToInt(value);
                return (V) old4;
            case "secret" :
                String old5 = secret;
                this.secret = (String) value;
                return (V) old5;
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A new LinkedHashSet is built on each call, so edits to it or its SimpleEntry objects do
        // not write back to the fields.
        Set copy = new LinkedHashSet<>();
        copy.add(new AbstractMap.SimpleEntry<String, Object>("topic", this.topic));
        copy.add(new AbstractMap.SimpleEntry<String, Object>("callback", this.callback));
        copy.add(new AbstractMap.SimpleEntry<String, Object>("leaseSeconds", this.leaseSeconds));
        copy.add(new AbstractMap.SimpleEntry<String, Object>("secret", this.secret));
        copy.addAll(super.entrySet());
        return copy;
    }

    @Override
    public boolean containsKey(Object key) {
        String keyName = (String) key;
        switch (keyName) {
            case "topic" :
                // Fixed keys report present even when their value is an empty string or null.
                return true;
            case "callback" :
                return true;
            case "leaseSeconds" :
                return true;
            case "secret" :
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values.add(this.topic);
        values.add(this.callback);
        values.add(this.leaseSeconds);
        values.add(this.secret);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // The four fixed keys are outside the parent's storage; with two extra keys in the parent
        // the size is 2 + 4 = 6.
        size += 4;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyName = (String) key;
        // validateFreezeStatus runs before the key switch, so it applies to fixed keys and parent
        // keys alike.
        validateFreezeStatus();
        switch (keyName) {
            case "topic" :
                // Every fixed key rejects removal.
                throw new UnsupportedOperationException();
            case "callback" :
                throw new UnsupportedOperationException();
            case "leaseSeconds" :
                throw new UnsupportedOperationException();
            case "secret" :
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        Set keys = new LinkedHashSet<>();
        keys.add("topic");
        keys.add("callback");
        keys.add("leaseSeconds");
        keys.add("secret");
        keys.addAll(super.keySet());
        // The runtime array type is String[], cast to K[]; the order is the four fixed keys, then
        // the parent's keys.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$SubscriptionChangeRequest(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue $self) {
        // The init routine's return value is dropped.
        SubscriptionChangeRequest__init_(strand, $self);
    }
}
