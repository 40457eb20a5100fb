/*
 * Carries the details of a hub-already-started error as a map with three keys, message, cause and
 * startedUpHub, held in Java fields; any other key is delegated to MapValueImpl. The strand-aware
 * init routine stores an empty message and a null cause. startedUpHub gets no default and stays
 * null until it is put. All three keys count as present at all times, can be overwritten but not
 * removed, and lead every listing in the order message, cause, startedUpHub.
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

/**
 * {@code HubStartedUpError} Error thrown when hub is already started up.
 *
 */
public class $value$HubStartedUpError<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    String message;
    Object cause;
    ObjectValue startedUpHub;

    /**
     * Throws if the strand was cancelled, and resumes from a popped frame when resumeIndex is
     * positive. For any state other than 0 to 3 it pushes a frame and returns. Case 0 falls
     * through to the empty cases after its stores.
     */
    public static Object HubStartedUpError__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand is resuming.
        if (strand.resumeIndex > 0) {
            HubStartedUpError__init_Frame frame = (HubStartedUpError__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0: {
                // message starts as the empty string rather than null, so get("message") returns a
                // String after init.
                MapUtils.handleMapStore(self, "message", "");
                MapUtils.handleMapStore(self, "cause", null);
                result = null;
            }
            case 1:
            case 2:
            case 3:
                break;
            default: {
                // Save the current frame so the strand can resume here.
                HubStartedUpError__init_Frame frame = new HubStartedUpError__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    @Override
    public V get(Object fieldName) {
        // A non-String key fails the cast with ClassCastException, and a null key makes the string
        // switch throw NullPointerException.
        String fieldNameStringValue = (String) fieldName;
        switch (fieldNameStringValue) {
            case "cause":
                return (V) cause;
            case "startedUpHub":
                return (V) startedUpHub;
            case "message":
                return (V) message;
            default:
                break;
        }
        return super.get(fieldNameStringValue);
    }

    @Override
    protected V putValue(K fieldName, V value) {
        String fieldNameStringValue = (String) fieldName;
        switch (fieldNameStringValue) {
            case "cause": {
                Object oldValue = cause;
                this.cause = value;
                return (V) oldValue;
            }
            case "startedUpHub": {
                Object oldValue = startedUpHub;
                // The cast rejects any value that is not an ObjectValue with ClassCastException,
                // before the field changes.
                this.startedUpHub = (ObjectValue) value;
                return (V) oldValue;
            }
            case "message": {
                Object oldValue = message;
                // The String cast likewise throws before the field changes when the value is of
                // another type.
                this.message = (String) value;
                return (V) oldValue;
            }
            default:
                break;
        }
        return super.putValue(fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>("message", message));
        entrySet.add(new AbstractMap.SimpleEntry<>("cause", cause));
        entrySet.add(new AbstractMap.SimpleEntry<>("startedUpHub", startedUpHub));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldNameStringValue = (String) key;
        switch (fieldNameStringValue) {
            case "cause":
            case "startedUpHub":
            case "message":
                // True for all three keys even if startedUpHub was never stored, in which case get
                // returns null.
                return true;
            default:
                break;
        }
        return super.containsKey(fieldNameStringValue);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) message);
        values.add((V) cause);
        values.add((V) startedUpHub);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = 0;
        size += super.size();
        // Always adds 3, so with no extra keys in the parent the size is 3.
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldNameStringValue = (String) key;
        // Runs before the key is inspected, so it applies to the fixed and the extra keys alike.
        validateFreezeStatus();
        switch (fieldNameStringValue) {
            case "cause":
            case "startedUpHub":
            case "message":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(fieldNameStringValue);
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "message");
        keys.add((K) "cause");
        keys.add((K) "startedUpHub");
        keys.addAll(super.keySet());
        // The three fixed keys come first, in entrySet order, then the parent's keys, copied into
        // a String array.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$HubStartedUpError(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        HubStartedUpError__init_(strand, self);
    }
}
