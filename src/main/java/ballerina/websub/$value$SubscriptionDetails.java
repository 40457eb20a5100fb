/*
 * Holds a subscription record with five fixed keys (topic, callback, secret, leaseSeconds,
 * createdAt) kept in Java fields, while any other key goes to the inherited map. Each map
 * operation checks the fixed keys first and then delegates, so reads, writes, listings and size
 * combine both stores, with the fixed keys listed first in a set order. $init runs
 * SubscriptionDetails__init_ on a strand, which fills each fixed key with an empty string or zero
 * and can save or restore its progress through the strand's frame stack. Fixed keys cannot be
 * removed, and clear is refused.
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

/**
 * Subscription details.
 */
public class $value$SubscriptionDetails<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    // Class fields
    String topic;
    String callback;
    String secret;
    /**
     * Kept as primitive longs: get, entrySet and values box them, and putValue converts incoming
     * values with TypeChecker.anyToInt.
     */
    long leaseSeconds;
    long createdAt;

    public $value$SubscriptionDetails(BType type) {
        super(type);
    }

    /**
     * Fails at once with a cancelled-future error if the strand was cancelled. The state picks the
     * step: 0 stores the defaults and falls through to return null, 1 to 3 return the current
     * result untouched, and any other value pushes a frame so a later call can resume there.
     */
    public static Object SubscriptionDetails__init_(Strand _strand, MapValue self) {
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand resumes.
        if ((_strand.resumeIndex) > 0) {
            // resumeIndex is decremented before indexing, so it must point one past the saved
            // frame, and the cast fails if that slot holds another function's frame.
            SubscriptionDetails__init_Frame currentFrame = ((SubscriptionDetails__init_Frame) _strand.frames[--(_strand.resumeIndex)]);

            result = currentFrame._1;
            self = currentFrame.$__self;
            state = currentFrame.state;
        }

        switch (state) {
            case  0 :
        // Defaults are written through MapUtils.handleMapStore on self, which is typed only as
        // MapValue, so no field of this class is set directly here.
        MapUtils.handleMapStore(self, "topic", "");
        MapUtils.handleMapStore(self, "callback", "");
        MapUtils.handleMapStore(self, "secret", "");
        MapUtils.handleMapStore(self, "leaseSeconds", 0L);
        MapUtils.handleMapStore(self, "createdAt", 0L);
                result = null;
                // fall-through and exit.
            case  1 :
            case  2 :
            case  3 :
                break;
            default :
                // Save the current state so the strand can resume it later.
                SubscriptionDetails__init_Frame newFrame = new SubscriptionDetails__init_Frame();
                newFrame._1 = result;
                newFrame.$__self = self;
                newFrame.state = state;
                // Push mirrors the restore above: the frame fills the slot at resumeIndex and the
                // index then moves past it.
                _strand.frames[_strand.resumeIndex++] = newFrame;
                return result;
        } // End switch
        return result;
    } // End function

    @Override
    public V get(Object key) {
        // A non-String key fails this cast with ClassCastException, and a null key makes the
        // string switch throw NullPointerException; the same holds in every override here that
        // switches on the key.
        String fieldName = ((String) key);
        switch (fieldName) {
        case "secret":
            return ((V) secret);
        case "callback":
            return ((V) callback);
        case "leaseSeconds":
            return ((V) Long.valueOf(this.leaseSeconds));
        case "topic":
            return ((V) topic);
        case "createdAt":
            return ((V) Long.valueOf(this.createdAt));
        }
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = ((String) key);
        switch (fieldName) {
        case "secret":
            String old0 = secret;
            // The old value is captured first, and a value that is not a String fails the cast
            // before the field changes.
            secret = ((String) value);
            return ((V) old0);
        case "callback":
            String old1 = callback;
            callback = ((String) value);
            return ((V) old1);
        case "leaseSeconds":
            Long old2 = leaseSeconds;
            // anyToInt turns the value into a long, and the previous long is boxed to a Long for
            // the return.
            leaseSeconds = TypeChecker.anyToInt(value);
            return ((V) old2);
        case "topic":
            String old3 = topic;
            topic = ((String) value);
            return ((V) old3);
        case "createdAt":
            Long old4 = createdAt;
            createdAt = TypeChecker.anyToInt(value);
            return ((V) old4);
        }
        // Keys other than the five fixed ones are stored in the inherited map.
        return super.putValue((K) fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a fresh snapshot with the fixed entries first, then the inherited ones; calling
        // setValue on a returned entry changes only that entry, not the field.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<Map.Entry<K, V>>();
        entries.add(new AbstractMap.SimpleEntry<K, V>((K) "topic", ((V) topic)));
        entries.add(new AbstractMap.SimpleEntry<K, V>((K) "callback", ((V) callback)));
        entries.add(new AbstractMap.SimpleEntry<K, V>((K) "secret", ((V) secret)));
        entries.add(new AbstractMap.SimpleEntry<K, V>((K) "leaseSeconds", ((V) Long.valueOf(this.leaseSeconds))));
        entries.add(new AbstractMap.SimpleEntry<K, V>((K) "createdAt", ((V) Long.valueOf(this.createdAt))));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        // The five fixed keys report true even when their fields still hold null or zero.
        String fieldName = ((String) key);
        switch (fieldName) {
        case "secret":
            return true;
        case "callback":
            return true;
        case "leaseSeconds":
            return true;
        case "topic":
            return true;
        case "createdAt":
            return true;
        default:
            return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add(((V) topic));
        values.add(((V) callback));
        values.add(((V) secret));
        values.add(((V) Long.valueOf(this.leaseSeconds)));
        values.add(((V) Long.valueOf(this.createdAt)));
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int internalMapSize = super.size();
        // The fixed keys count whether set or not, so with two extra keys stored in the inherited
        // map the size is 7.
        return internalMapSize+5;
    }

    @Override
    public void clear() {
        // Refused outright, since the fixed keys cannot be dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((String) key);
        // The freeze check runs before the key is examined, so it applies to fixed and inherited
        // keys alike.
        super.validateFreezeStatus();
        switch (fieldName) {
        case "secret":
            throw new UnsupportedOperationException();
        case "callback":
            throw new UnsupportedOperationException();
        case "leaseSeconds":
            throw new UnsupportedOperationException();
        case "topic":
            throw new UnsupportedOperationException();
        case "createdAt":
            throw new UnsupportedOperationException();
        default:
            return super.remove(key);
        }
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<K>();
        keys.add(((K) "topic"));
        keys.add(((K) "callback"));
        keys.add(((K) "secret"));
        keys.add(((K) "leaseSeconds"));
        keys.add(((K) "createdAt"));
        keys.addAll(super.keySet());
        // The array is sized to the merged set, so toArray fills it in place, fixed keys first;
        // the cast to K[] only holds when K is String.
        String[] internalKeys = new String[keys.size()] ;
        return (K[]) keys.toArray(internalKeys);
    }

    public static void $init(Strand __strand, MapValue self) {
        // Entry point that runs the initializer on the given strand and discards its result.
        SubscriptionDetails__init_(__strand, self);
    }
}
