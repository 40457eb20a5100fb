/*
 * Wraps the inherited map with no fixed keys, so every read, write, membership test, listing and
 * removal is handed to the inherited store and size adds nothing. $init runs $anonType$42__init_,
 * which stores nothing and returns null at state 0 but still checks strand cancellation and uses
 * the frame stack to save and restore progress. clear is refused although no fixed key exists.
 */
package ballerina.websub;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$_anonType_42<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    public $value$_anonType_42(BType type) {
        super(type);
    }

    /**
     * Throws a cancelled-future error for a cancelled strand. States 0 to 3 return the result with
     * nothing stored; any other state saves a frame before returning.
     */
    public static Object $anonType$42__init_(Strand _strand, MapValue self) {
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand resumes.
        if ((_strand.resumeIndex) > 0) {
            // The index is decremented first, so it must point one past the frame being restored,
            // and the cast fails on another function's frame.
            $anonType$42__init_Frame currentFrame = (($anonType$42__init_Frame) _strand.frames[--(_strand.resumeIndex)]);

            result = currentFrame._1;
            self = currentFrame.$__self;
            state = currentFrame.state;
        }

        switch (state) {
            case  0 :
                result = null;
                // fall-through and exit.
            case  1 :
            case  2 :
            case  3 :
                break;
            default :
                // Save the current state so the strand can resume it later.
                $anonType$42__init_Frame newFrame = new $anonType$42__init_Frame();
                newFrame._1 = result;
                newFrame.$__self = self;
                newFrame.state = state;
                // Pushes at resumeIndex and then advances it, mirroring the pop above.
                _strand.frames[_strand.resumeIndex++] = newFrame;
                return result;
        } // End switch
        return result;
    } // End function

    @Override
    public V get(Object key) {
        // Even with no cases, the switch needs a String key: a non-String key fails the cast and a
        // null key throws NullPointerException.
        String fieldName = ((String) key);
        switch (fieldName) {
        }
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        // Every write goes to the inherited map once the key passes the String cast.
        String fieldName = ((String) key);
        switch (fieldName) {
        }
        return super.putValue((K) fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<Map.Entry<K, V>>();
        // The inherited entries are copied into a new LinkedHashSet, so the returned set is
        // separate from the map.
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = ((String) key);
        switch (fieldName) {
        default:
            return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int internalMapSize = super.size();
        // Adds zero, since there are no fixed keys to count.
        return internalMapSize+0;
    }

    @Override
    public void clear() {
        // Refused even though every key lives in the inherited map.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((String) key);
        // The freeze check runs before the removal is passed on.
        super.validateFreezeStatus();
        switch (fieldName) {
        default:
            return super.remove(key);
        }
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<K>();
        keys.addAll(super.keySet());
        String[] internalKeys = new String[keys.size()] ;
        // The array is sized to the key set, so toArray fills it in place.
        return (K[]) keys.toArray(internalKeys);
    }

    public static void $init(Strand __strand, MapValue self) {
        $anonType$42__init_(__strand, self);
    }
}
