/*
 * Holds a record with two fixed keys, payload and contentType, kept in Java fields, while other
 * keys go to the inherited map. Reads, writes, membership, listings and size check the fixed keys
 * first and then delegate, listing payload and contentType ahead of inherited entries. $init runs
 * WebSubContent__init_, which at state 0 stores an empty string as payload after a cast check
 * against a union type, plus an empty contentType. Neither fixed key can be removed, and clear is
 * refused.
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
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Payload of a WebSub notification together with its content type.
 */
public class $value$WebSubContent<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    // Class fields
    Object payload;
    /**
     * Unlike payload, an Object that can hold any member of its union, contentType must be a
     * String, since putValue casts it.
     */
    String contentType;

    public $value$WebSubContent(BType type) {
        super(type);
    }

    /**
     * A cancelled strand is rejected first. State 0 writes both defaults and returns null; states
     * 1 to 3 return the result unchanged; any other state pushes a frame so a later call can
     * resume it.
     */
    public static Object WebSubContent__init_(Strand _strand, MapValue self) {
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand resumes.
        if ((_strand.resumeIndex) > 0) {
            // The index is decremented before use, so it must point one past the saved frame.
            WebSubContent__init_Frame currentFrame = ((WebSubContent__init_Frame) _strand.frames[--(_strand.resumeIndex)]);

            result = currentFrame._1;
            self = currentFrame.$__self;
            state = currentFrame.state;
        }

        switch (state) {
            // The empty-string default is passed through TypeChecker.checkCast against a union
            // built on the spot before handleMapStore writes it to self.
            case  0 :
                // payload is string|xml|json|byte[]|io:ReadableByteChannel
        MapUtils.handleMapStore(self, "payload", TypeChecker.checkCast("", new BUnionType(new BType[]{BTypes.typeString, BTypes.typeXML, BTypes.typeJSON, new BArrayType(BTypes.typeByte, -1),  ballerina.io.___init.$type$ReadableByteChannel}, 1)));
        MapUtils.handleMapStore(self, "contentType", "");
                result = null;
                // fall-through and exit.
            case  1 :
            case  2 :
            case  3 :
                break;
            default :
                // Save the current state so the strand can resume it later.
                WebSubContent__init_Frame newFrame = new WebSubContent__init_Frame();
                newFrame._1 = result;
                newFrame.$__self = self;
                newFrame.state = state;
                // Saved at the current resumeIndex, which is then advanced, matching the restore
                // step above.
                _strand.frames[_strand.resumeIndex++] = newFrame;
                return result;
        } // End switch
        return result;
    } // End function

    @Override
    public V get(Object key) {
        // A non-String key fails the cast, and a null key throws NullPointerException in the
        // switch.
        String fieldName = ((String) key);
        switch (fieldName) {
        case "payload":
            return ((V) payload);
        case "contentType":
            return ((V) contentType);
        }
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = ((String) key);
        switch (fieldName) {
        case "payload":
            Object old0 = payload;
            // payload takes any value with no type check; only contentType is cast.
            payload = ((Object) value);
            return ((V) old0);
        case "contentType":
            String old1 = contentType;
            // A non-String value fails this cast before contentType changes.
            contentType = ((String) value);
            return ((V) old1);
        }
        return super.putValue((K) fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<Map.Entry<K, V>>();
        // Fresh snapshot with payload then contentType first; setValue on a returned entry leaves
        // the fields unchanged.
        entries.add(new AbstractMap.SimpleEntry<K, V>((K) "payload", ((V) payload)));
        entries.add(new AbstractMap.SimpleEntry<K, V>((K) "contentType", ((V) contentType)));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = ((String) key);
        switch (fieldName) {
        case "payload":
            return true;
        case "contentType":
            return true;
        default:
            return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add(((V) payload));
        values.add(((V) contentType));
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int internalMapSize = super.size();
        // Both fixed keys count whether set or not, so with one extra key the size is 3.
        return internalMapSize+2;
    }

    @Override
    public void clear() {
        // Refused, since the fixed keys cannot be dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((String) key);
        // The freeze check runs before the key is examined, for fixed and inherited keys alike.
        super.validateFreezeStatus();
        switch (fieldName) {
        case "payload":
            throw new UnsupportedOperationException();
        case "contentType":
            throw new UnsupportedOperationException();
        default:
            return super.remove(key);
        }
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<K>();
        keys.add(((K) "payload"));
        keys.add(((K) "contentType"));
        keys.addAll(super.keySet());
        // Sized to the merged set so toArray fills it in place, payload and contentType first.
        String[] internalKeys = new String[keys.size()] ;
        return (K[]) keys.toArray(internalKeys);
    }

    public static void $init(Strand __strand, MapValue self) {
        WebSubContent__init_(__strand, self);
    }
}
