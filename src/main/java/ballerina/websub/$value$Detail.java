/*
 * Stores an error detail as a map in which the keys message and cause live in Java fields and
 * every other key lives in the inherited map. The overridden lookups, writes, removals and views
 * merge the two, always listing message first, then cause when its flag is set, then the inherited
 * entries. message counts as present at all times and cannot be removed, while cause is present
 * only after a write and until it is removed. $init runs the resumable initializer, which sets no
 * fields.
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
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$Detail<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    /**
     * Detail.
     *
     * @param type BType
     */
    public $value$Detail(BType type) {
        super(type);
    }


    /**
     * State 0 only sets the result to null; states 1 to 3 return it, and any other state pushes a
     * frame and returns.
     */
    public  static   Object  Detail__init_(Strand strand, MapValue self)    {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Detail__init_Frame frame = (Detail__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
            result = null;
            case 1:
            case 2:
            case 3:
            break;
            default: {
                Detail__init_Frame frame = new Detail__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    /**
     * Keys are cast to String, so a key of another type throws ClassCastException and a null key
     * throws NullPointerException in the switch.
     */
    public V get(Object key) {
        String field = (String) key;
        switch (field) {
            

            case "message":
                return (V) message;

            case "cause":
                // An absent cause reads as null instead of falling back to the inherited map.
                if (!cause$isPresent) {
                    return null;
                }
                return (V) cause;
        }
        return super.get(field);
    }


    /**
     * Writing message or cause returns the earlier field value, and only other keys reach the
     * inherited map.
     */
    @Override
    protected V putValue(K key, V value) {
        String field = (String) key;
        V old;
        switch (field) {
            

            case "message":
                old = (V) message;
                message = (java.lang.String) value;
                break;

            case "cause":
                old = (V) cause;
                cause = (org.ballerinalang.jvm.values.ErrorValue) value;
                // Even a null value marks cause as present, so containsKey then returns true while
                // get returns null.
                cause$isPresent = true;
                break;

            default:
                return super.putValue((K) field, value);
        }
        return old;
    }

    /**
     * A new LinkedHashSet is built on each call, so its order is message, then cause, then
     * inherited entries, and changing it does not change the map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        
            entries.add(new AbstractMap.SimpleEntry("message", message));
            
            if (cause$isPresent) {
                entries.add(new AbstractMap.SimpleEntry("cause", cause));
            }
            
            entries.addAll(super.entrySet());
            return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String field = (String) key;
        switch (field) {
            

            case "message":
            return true;

            case "cause":
            return this.cause$isPresent;
        }
        return super.containsKey(field);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        
            values.add((V) message);
            
            if (cause$isPresent) {
                values.add((V) cause);
            }
            
            values.addAll(super.values());
            return values;
    }

    @Override
    public int size() {
        // The fields are added to the inherited count: for example, with 2 inherited keys and
        // cause set the size is 2 + 1 + 1 = 4.
        int size = super.size();
        
            if (cause$isPresent) {
                size++;
            }
            
        return size + 1;
    }

    /**
     * Clearing is refused because message can never be removed.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Removing cause returns its old value and clears the flag; other keys go to the inherited
     * map.
     */
    @Override
    public V remove(Object key) {
        String field = (String) key;
        // The freeze check runs before the switch, so it applies to every key.
        super.validateFreezeStatus();
        switch (field) {
            

            case "message":
                throw new UnsupportedOperationException();

            case "cause":
                ErrorValue causeVal = cause;
                cause$isPresent = false;
                cause = null;
                return (V) causeVal;
            default:
                return super.remove(field);
        }
    }


    /**
     * Builds the same key order as entrySet, copied into a new array on each call.
     */
    public K[] getKeys() {
        Set<String> keySet = new LinkedHashSet<String>();
    
        keySet.add("message");
        
        if (cause$isPresent) {
            keySet.add("cause");
        }
        
        keySet.addAll((Collection<String>) super.keySet());
        return (K[]) keySet.toArray(new String[keySet.size()]);
    }


    /**
     * Entry point for initialization; it runs Detail__init_ and ignores its result.
     */
    public  static void $init(Strand strand, MapValue self)    {
        Detail__init_(strand, self);
    }
    



    /**
     * Always counted as present, with null as its value until a write sets it.
     */
    String message;
    ErrorValue cause;
    /**
     * Tracks cause separately because a null cause can still be present.
     */
    boolean cause$isPresent;
}
