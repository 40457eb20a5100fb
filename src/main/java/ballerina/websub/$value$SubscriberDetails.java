/*
 * Represents a map-shaped record holding a callback string and two integer fields, leaseSeconds
 * and createdAt, each kept in a Java field, while other keys go to the parent MapValueImpl. Each
 * overridden map operation matches the three fixed keys before delegating. Enumeration therefore
 * lists callback, leaseSeconds, createdAt, then the parent's entries, and size adds the fixed keys
 * to the parent's count. $init stores the defaults, an empty string and zero for both numbers,
 * through MapUtils.handleMapStore. The fixed keys cannot be removed, and clear is refused.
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

public class $value$SubscriberDetails<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    
    String callback;
    long leaseSeconds;
    long createdAt;
    
    /**
     * Stores the three defaults and returns null; a strand that is being resumed first pops its
     * frame to restore $self and the saved state.
     */
    public static Object SubscriberDetails__init_(Strand $strand, MapValue $self) {
        
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        
        Object $funcResult = null;
        
        
        
        
        
        
        
        int $resumeIndex = 0;
        
        if ($strand.resumeIndex > 0) {
            SubscriberDetails__init_Frame $frame =
                    (SubscriberDetails__init_Frame) $strand.frames[--$strand.resumeIndex];
            $funcResult = $frame._1;
            $self = $frame.$__self;
            
            
            
            
            
            
            
            $resumeIndex = $frame.state;
        }
        
        switch ($resumeIndex) {
            case 0:
                
                // The stores run in the order callback, leaseSeconds, createdAt, and the numbers
                // are boxed as Long to match the integer fields.
                MapUtils.handleMapStore($self, "callback", "");
                
                MapUtils.handleMapStore($self, "leaseSeconds", Long.valueOf(0));
                
                MapUtils.handleMapStore($self, "createdAt", Long.valueOf(0));
                
                $funcResult = null;
                
            case 1:
            case 2:
            case 3:
                
                return $funcResult;
                
            // States outside 0 to 3 push $self and the state for a later resume.
            default:
                
                SubscriberDetails__init_Frame $frame = new SubscriberDetails__init_Frame();
                $frame._1 = $funcResult;
                
                $frame.$__self = $self;
                
                
                
                
                
                
                
                $frame.state = $resumeIndex;
                $strand.frames[$strand.resumeIndex++] = $frame;
                return $funcResult;
        }
    }
    
    @Override
    public V get(Object key) {
        String stringKey = ((String) key);
        switch (stringKey) {
            
            case "callback":
                
                return (V) this.callback;
                
            case "leaseSeconds":
                
                // The long fields are boxed to Long on every read.
                return (V) Long.valueOf(this.leaseSeconds);
                
            case "createdAt":
                
                return (V) Long.valueOf(this.createdAt);
        }
        
        return super.get(stringKey);
    }
    
    @Override
    protected V putValue(K key, V value) {
        String stringKey = ((String) key);
        
        switch (stringKey) {
            
            case "callback":
                
                // callback takes any String or null; any other type throws ClassCastException.
                String old_callback = this.callback;
                this.callback = (String) value;
                return (V) old_callback;
            case "leaseSeconds":
                
                // The old primitive is boxed before the field changes, and TypeChecker.anyToInt
                // converts the new value into a long.
                Long old_leaseSeconds = this.leaseSeconds;
                this.leaseSeconds = TypeChecker.anyToInt(value);
                return (V) Long.valueOf(old_leaseSeconds);
            case "createdAt":
                
                Long old_createdAt = this.createdAt;
                this.createdAt = TypeChecker.anyToInt(value);
                return (V) Long.valueOf(old_createdAt);
        }
        
        return super.putValue((K) stringKey, value);
    }
    
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        
        Set<Map.Entry<K, V>> mapEntries = new LinkedHashSet();
        mapEntries.add(new AbstractMap.SimpleEntry<K, V>((K) "callback", (V) this.callback));
        // Entries are snapshots of the field values in a LinkedHashSet, so the fixed keys come
        // first in a fixed order.
        mapEntries.add(new AbstractMap.SimpleEntry<K, V>((K) "leaseSeconds", (V) Long.valueOf(this.leaseSeconds)));
        mapEntries.add(new AbstractMap.SimpleEntry<K, V>((K) "createdAt", (V) Long.valueOf(this.createdAt)));
        mapEntries.addAll(super.entrySet());
        return mapEntries;
    }
    
    @Override
    public boolean containsKey(Object key) {
        String stringKey = ((String) key);
        switch (stringKey) {
            
            case "callback":
                return true;
                
            case "leaseSeconds":
                return true;
                
            case "createdAt":
                return true;
                
        }
        return super.containsKey(stringKey);
    }
    
    @Override
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        list.add((V) this.callback);
        list.add((V) Long.valueOf(this.leaseSeconds));
        list.add((V) Long.valueOf(this.createdAt));
        list.addAll(super.values());
        return list;
    }
    
    @Override
    public int size() {
        // putValue keeps the three fixed fields out of the parent map, so they are added to its
        // count; with no other keys the size is 3.
        int size = super.size();
        
        size += 3;
        
        return size;
    }
    
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public V remove(Object key) {
        String stringKey = ((String) key);
        
        // This check runs before the key is matched, so it covers the fixed keys as well as the
        // parent's keys.
        super.validateFreezeStatus();
        
        switch (stringKey) {
            
            case "callback":
                throw new UnsupportedOperationException();
                
            case "leaseSeconds":
                throw new UnsupportedOperationException();
                
            case "createdAt":
                throw new UnsupportedOperationException();
                
        }
        return super.remove(stringKey);
    }
    
    @Override
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        
        keys.add((K) "callback");
        
        keys.add((K) "leaseSeconds");
        
        keys.add((K) "createdAt");
        keys.addAll(super.keySet());
        // The keys are copied into a String array, so K must be String for the cast to hold.
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    
    /**
     * Only the type goes to the parent; the fields keep Java defaults, null and zero, until $init
     * stores the record defaults.
     */
    public $value$SubscriberDetails(BType type) {
        super(type);
    }
    
    public static void $init(Strand $strand, MapValue $self) {
        
        SubscriberDetails__init_($strand, $self);
    }
    
}
