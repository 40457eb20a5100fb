/*
 * Holds a record with one fixed key, topic, kept in a Java field, while any other key is stored in
 * the inherited map. Each map operation handles topic first and delegates the rest, so listings
 * put topic ahead of inherited keys and size adds one. $init runs TopicRegistration__init_, which
 * stores an empty string under topic when started at state 0 and uses the strand's frame stack to
 * save or restore progress. topic cannot be removed, and clear is refused.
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

/**
 * Details of a registered topic.
 */
public class $value$TopicRegistration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    // Class fields
    String topic;

    public $value$TopicRegistration(BType type) {
        super(type);
    }

    /**
     * A cancelled strand is rejected before any work. State 0 writes the default and returns null;
     * states 1 to 3 return the result as restored; any other state saves a frame and returns.
     */
    public static Object TopicRegistration__init_(Strand _strand, MapValue self) {
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand resumes.
        if ((_strand.resumeIndex) > 0) {
            // resumeIndex is decremented first, so it must point one past the frame being
            // restored.
            TopicRegistration__init_Frame currentFrame = ((TopicRegistration__init_Frame) _strand.frames[--(_strand.resumeIndex)]);

            result = currentFrame._1;
            self = currentFrame.$__self;
            state = currentFrame.state;
        }

        switch (state) {
            case  0 :
        // The default goes through handleMapStore on self rather than by setting the field.
        MapUtils.handleMapStore(self, "topic", "");
                result = null;
                // fall-through and exit.
            case  1 :
            case  2 :
            case  3 :
                break;
            default :
                // Save the current state so the strand can resume it later.
                TopicRegistration__init_Frame newFrame = new TopicRegistration__init_Frame();
                newFrame._1 = result;
                newFrame.$__self = self;
                newFrame.state = state;
                // Stored at the current resumeIndex, which is then advanced, the reverse of the
                // restore step.
                _strand.frames[_strand.resumeIndex++] = newFrame;
                return result;
        } // End switch
        return result;
    } // End function

    @Override
    public V get(Object key) {
        // A non-String key throws ClassCastException, and a null key throws NullPointerException
        // in the switch.
        String fieldName = ((String) key);
        switch (fieldName) {
        case "topic":
            return ((V) topic);
        }
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = ((String) key);
        switch (fieldName) {
        case "topic":
            String old0 = topic;
            // A non-String value fails the cast before topic changes; otherwise the previous value
            // is returned.
            topic = ((String) value);
            return ((V) old0);
        }
        return super.putValue((K) fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<Map.Entry<K, V>>();
        // Fresh snapshot with topic first; setValue on a returned entry does not change the field.
        entries.add(new AbstractMap.SimpleEntry<K, V>((K) "topic", ((V) topic)));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = ((String) key);
        switch (fieldName) {
        case "topic":
            // topic reports true even while its field is null.
            return true;
        default:
            return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add(((V) topic));
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int internalMapSize = super.size();
        // topic is counted even when null, so a map with nothing else stored has size 1.
        return internalMapSize+1;
    }

    @Override
    public void clear() {
        // Refused, since topic cannot be dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((String) key);
        // The freeze check runs before the key is examined.
        super.validateFreezeStatus();
        switch (fieldName) {
        case "topic":
            throw new UnsupportedOperationException();
        default:
            return super.remove(key);
        }
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<K>();
        keys.add(((K) "topic"));
        keys.addAll(super.keySet());
        String[] internalKeys = new String[keys.size()] ;
        // The array is sized to the merged set, so toArray fills it with topic first.
        return (K[]) keys.toArray(internalKeys);
    }

    public static void $init(Strand __strand, MapValue self) {
        TopicRegistration__init_(__strand, self);
    }
}
