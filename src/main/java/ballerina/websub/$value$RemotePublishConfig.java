/*
 * Represents a map-shaped record whose two fields, enabled and mode, live in Java fields, while
 * any other key goes to the parent MapValueImpl. Each overridden map operation checks the two
 * fixed keys first and then delegates, so enumeration lists enabled, then mode, then the parent's
 * entries. $init fills in the defaults, false and "PUBLISH_MODE_DIRECT", through
 * MapUtils.handleMapStore. The fixed keys cannot be removed, and clear is refused.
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
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$RemotePublishConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    
    boolean enabled;
    Object mode;
    
    /**
     * Stores the defaults on $self and returns null; the resume branch first restores $self from a
     * saved frame and then switches on the saved state.
     */
    public static Object RemotePublishConfig__init_(Strand $strand, MapValue $self) {
        
        if ($strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        
        Object $funcResult = null;
        
        
        
        
        
        
        
        int $resumeIndex = 0;
        
        if ($strand.resumeIndex > 0) {
            RemotePublishConfig__init_Frame $frame =
                    (RemotePublishConfig__init_Frame) $strand.frames[--$strand.resumeIndex];
            $funcResult = $frame._1;
            $self = $frame.$__self;
            
            
            
            
            
            
            
            $resumeIndex = $frame.state;
        }
        
        switch ($resumeIndex) {
            case 0:
                
                MapUtils.handleMapStore($self, "enabled", Boolean.valueOf(false));
                
                String defaultMode = "PUBLISH_MODE_DIRECT";
                
                // The finite type is built from a one-element set, so the default passes checkCast
                // because it is that set's only member.
                Set<Object> finiteValues = new LinkedHashSet<>();
                finiteValues.add("PUBLISH_MODE_DIRECT");
                
                MapUtils.handleMapStore($self, "mode",
                        TypeChecker.checkCast(defaultMode, new BFiniteType("$anonType$28", finiteValues, 6)));
                
                $funcResult = null;
                
            case 1:
            case 2:
            case 3:
                
                return $funcResult;
                
            // States outside 0 to 3 push $self and the state for a later resume.
            default:
                
                RemotePublishConfig__init_Frame $frame = new RemotePublishConfig__init_Frame();
                $frame._1 = $funcResult;
                
                $frame.$__self = $self;
                
                
                
                
                
                
                
                $frame.state = $resumeIndex;
                $strand.frames[$strand.resumeIndex++] = $frame;
                return $funcResult;
        }
    }
    
    @Override
    public V get(Object key) {
        // The key is cast to String, so a non-String key throws ClassCastException here instead of
        // falling back to the parent.
        String stringKey = ((String) key);
        switch (stringKey) {
            
            case "enabled":
                
                // The primitive is boxed on each read, so callers get a Boolean, not the raw
                // field.
                return (V) ((Boolean) this.enabled);
                
            case "mode":
                
                return (V) this.mode;
        }
        
        return super.get(stringKey);
    }
    
    @Override
    protected V putValue(K key, V value) {
        String stringKey = ((String) key);
        
        switch (stringKey) {
            
            // A fixed key replaces its field and returns the old value; enabled needs a non-null
            // Boolean because the cast value is unboxed into the primitive field.
            case "enabled":
                
                Boolean old_enabled = this.enabled;
                this.enabled = (Boolean) value;
                return (V) old_enabled;
            case "mode":
                
                Object old_mode = this.mode;
                this.mode = value;
                return (V) old_mode;
        }
        
        return super.putValue((K) stringKey, value);
    }
    
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        
        // The LinkedHashSet keeps the fixed entries first. The entries are snapshots, so changing
        // one does not write back to the fields.
        Set<Map.Entry<K, V>> mapEntries = new LinkedHashSet();
        mapEntries.add(new AbstractMap.SimpleEntry<K, V>((K) "enabled", (V) ((Boolean) this.enabled)));
        
        mapEntries.add(new AbstractMap.SimpleEntry<K, V>((K) "mode", (V) this.mode));
        mapEntries.addAll(super.entrySet());
        return mapEntries;
    }
    
    @Override
    public boolean containsKey(Object key) {
        String stringKey = ((String) key);
        switch (stringKey) {
            
            case "enabled":
                return true;
                
            case "mode":
                return true;
                
        }
        return super.containsKey(stringKey);
    }
    
    @Override
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        list.add((V) ((Boolean) this.enabled));
        list.add((V) this.mode);
        list.addAll(super.values());
        return list;
    }
    
    @Override
    public int size() {
        // putValue keeps the two fixed fields out of the parent map, so they are added to its
        // count; a map holding one extra key reports 3.
        int size = super.size();
        
        size += 2;
        
        return size;
    }
    
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public V remove(Object key) {
        String stringKey = ((String) key);
        
        // The freeze check runs before the key is matched, so it applies to the fixed keys too.
        super.validateFreezeStatus();
        
        switch (stringKey) {
            
            case "enabled":
                throw new UnsupportedOperationException();
                
            case "mode":
                throw new UnsupportedOperationException();
                
        }
        return super.remove(stringKey);
    }
    
    @Override
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        
        keys.add((K) "enabled");
        
        keys.add((K) "mode");
        keys.addAll(super.keySet());
        // toArray fills a String array, so K must be String for the returned array cast to hold.
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    
    public $value$RemotePublishConfig(BType type) {
        super(type);
    }
    
    /**
     * Applies the defaults to a map that has already been constructed.
     */
    public static void $init(Strand $strand, MapValue $self) {
        
        RemotePublishConfig__init_($strand, $self);
    }
    
}
