/*
 * Holds a map value whose three keys hub, topic and response live in their own Java fields, while
 * any other key goes to the inherited map storage. Each map operation here checks those three
 * names first and otherwise hands the key to the superclass, so the two stores act as one map with
 * the three fields listed first. The init routine, reached through $init, seeds hub and topic with
 * empty strings. It follows the strand protocol of popping a saved frame on resume and pushing one
 * when it stops early.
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
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$SubscriptionChangeResponse<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * putValue casts hub and topic to String and response to ObjectValue, so storing another type
     * under these keys throws ClassCastException.
     */
    String hub;
    String topic;
    ObjectValue response;

    /**
     * A cancelled strand aborts at once, and a positive resumeIndex means a frame was pushed
     * earlier and is popped back here before the switch runs.
     */
    public static Object SubscriptionChangeResponse__init_(Strand __strand, MapValue map) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object return$temp = null;
        int state = 0;
        // Restore the locals saved when the strand yielded.
        if (__strand.resumeIndex > 0) {
            SubscriptionChangeResponse__init_Frame frameObject = (SubscriptionChangeResponse__init_Frame) __strand.frames[--__strand.resumeIndex];
            return$temp = frameObject._1;
            map = frameObject.$__self;
            state = frameObject.state;
        }
        // State 0 stores the defaults and then falls into case 1, whose break leads to the final
        // return of null. Only a state outside 0 to 3 pushes a frame and returns, so resumeIndex
        // goes up only on that path.
        switch (state) {
            case 0:
                {
                    int block = 0;
                    // Both defaults go through MapUtils.handleMapStore rather than direct field
                    // writes; response is not given a value here.
                    MapUtils.handleMapStore(map, "hub", "");
                    MapUtils.handleMapStore(map, "topic", "");
                    return$temp = null;
                }
            case 1:
                {
                    int block = 1;
                    break;
                }
            case 2:
                {
                    int block = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    SubscriptionChangeResponse__init_Frame frameObject = new SubscriptionChangeResponse__init_Frame();
                    frameObject._1 = return$temp;
                    frameObject.$__self = map;
                    frameObject.state = state;
                    __strand.frames[__strand.resumeIndex++] = frameObject;
                    return return$temp;
                }
        }
        int block = 3;
        return return$temp;
    }

    /**
     * The key is cast to String, so a non-String key throws ClassCastException and a null key
     * makes the string switch throw NullPointerException; other names fall through to the
     * inherited map.
     */
    @Override public V get(Object k) {
        String fieldName = (String) k;
        switch (fieldName) {
            case "response":
                return (V) this.response;
            case "hub":
                return (V) this.hub;
            case "topic":
                return (V) this.topic;
        }
        return super.get(fieldName);
    }

    /**
     * Returns the previous value, which is null for a field never assigned; for example, putting
     * "hub" twice returns the first string on the second call.
     */
    @Override protected V putValue(K k, V v) {
        String fieldName = (String) k;
        switch (fieldName) {
            case "response" : {
                V oldValue = (V) this.response;
                this.response = (ObjectValue) v;
                return oldValue;
            }
            case "hub" : {
                V oldValue = (V) this.hub;
                this.hub = (String) v;
                return oldValue;
            }
            case "topic" : {
                V oldValue = (V) this.topic;
                this.topic = (String) v;
                return oldValue;
            }
        }
        return super.putValue((K) fieldName, v);
    }

    /**
     * A LinkedHashSet keeps insertion order, so entries come out as hub, topic, response and then
     * the inherited entries; values and getKeys use the same order.
     */
    @Override public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "hub", (V) this.hub));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "topic", (V) this.topic));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "response", (V) this.response));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * The three field names report present even while their field still holds null.
     */
    @Override public boolean containsKey(Object k) {
        String fieldName = (String) k;
        switch (fieldName) {
            case "response":
                return true;
            case "hub":
                return true;
            case "topic":
                return true;
        }
        return super.containsKey(fieldName);
    }

    @Override public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.hub);
        values.add((V) this.topic);
        values.add((V) this.response);
        values.addAll(super.values());
        return values;
    }

    /**
     * The three fields are counted whether set or not, so a map with two extra keys reports 5.
     */
    @Override public int size() {
        int size = super.size();
        size += 3;
        return size;
    }

    /**
     * Clearing throws, matching remove, which refuses the three field keys.
     */
    @Override public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * validateFreezeStatus is called before the name check, for field keys as well as any other
     * key.
     */
    @Override public V remove(Object k) {
        String fieldName = (String) k;
        validateFreezeStatus();
        switch (fieldName) {
            case "response":
                throw new UnsupportedOperationException();
            case "hub":
                throw new UnsupportedOperationException();
            case "topic":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    /**
     * The set is copied into a String[] cast to K[], which holds only while every key is a String.
     */
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "hub");
        keys.add((K) "topic");
        keys.add((K) "response");
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new String[keys.size()]);
    }

    public $value$SubscriptionChangeResponse(BType type) {
        super(type);
    }

    /**
     * Runs the init routine on the given map with the given strand.
     */
    public static void $init(Strand $ctx, MapValue $self) {
        SubscriptionChangeResponse__init_($ctx, $self);
    }
}
