/*
 * Keeps a map whose three keys, host, httpServiceSecureSocket and extensionConfig, live in Java
 * fields, while any other key is stored by the parent MapValueImpl. Reads, writes, lookups and
 * views dispatch on the key name to the fields first and then fall through to the parent. Views
 * therefore list the three fixed keys first, and size adds three to the parent's count. The static
 * init routine, reached through $init, stores the defaults for the three keys into a given map and
 * can save or restore its locals on the strand's frame stack. The fixed keys cannot be removed,
 * and the map cannot be cleared.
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

public class $value$SubscriberListenerConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backing storage for the fixed keys; because putValue keeps them here and not in the parent,
     * the parent's own size and views never include them.
     */
    String host;
    Object httpServiceSecureSocket;
    Object extensionConfig;
    
    public static Object SubscriberListenerConfiguration__init_(Strand __strand, MapValue $self) {
        // A cancelled strand stops here, before any default is stored.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object __returnValue = null;
        int state = 0;
    
        // Restore the saved locals when the strand resumes
        if (__strand.resumeIndex > 0) {
            // resumeIndex is decremented before indexing, so the frame read here is the one last
            // pushed by the default branch's post-increment.
            SubscriberListenerConfiguration__init_Frame frame =
                    (SubscriberListenerConfiguration__init_Frame) __strand.frames[--__strand.resumeIndex];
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
                    MapUtils.handleMapStore($self, "host", "");
                    // httpServiceSecureSocket and extensionConfig default to null and host to an
                    // empty string, yet all three keys still count as present.
                    MapUtils.handleMapStore($self, "httpServiceSecureSocket", null);
                    MapUtils.handleMapStore($self, "extensionConfig", null);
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
                    SubscriberListenerConfiguration__init_Frame frame = new SubscriberListenerConfiguration__init_Frame();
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
        // A key that is not a String throws ClassCastException here, and a null key throws
        // NullPointerException from the string switch.
        String keyName = (String) key;
        switch (keyName) {
            case "host" :
                return (V) host;
            case "httpServiceSecureSocket" :
                return (V) httpServiceSecureSocket;
            case "extensionConfig" :
                return (V) extensionConfig;
        }
        // Any key other than the three fixed ones is looked up in the parent map.
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        String keyName = (String) key;
        switch (keyName) {
            case "host" :
                String old2 = host;
                // The value must be a String or this cast throws ClassCastException; the previous
                // value is returned, as with Map.put.
                host = (String) value;
                return (V) old2;
            case "httpServiceSecureSocket" :
                Object old3 = httpServiceSecureSocket;
                httpServiceSecureSocket = value;
                return (V) old3;
            case "extensionConfig" :
                Object old4 = extensionConfig;
                extensionConfig = value;
                return (V) old4;
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A new LinkedHashSet is built on each call, so edits to the returned set or its
        // SimpleEntry objects change neither the fields nor the parent map.
        Set copy = new LinkedHashSet<>();
        copy.add(new AbstractMap.SimpleEntry<String, Object>("host", this.host));
        copy.add(new AbstractMap.SimpleEntry<String, Object>("httpServiceSecureSocket", this.httpServiceSecureSocket));
        copy.add(new AbstractMap.SimpleEntry<String, Object>("extensionConfig", this.extensionConfig));
        copy.addAll(super.entrySet());
        return copy;
    }

    @Override
    public boolean containsKey(Object key) {
        String keyName = (String) key;
        switch (keyName) {
            case "host" :
                // Fixed keys report present even when their value is null.
                return true;
            case "httpServiceSecureSocket" :
                return true;
            case "extensionConfig" :
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values.add(host);
        values.add(httpServiceSecureSocket);
        values.add(extensionConfig);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // The fixed keys are never in the parent's count; with no extra keys the size is 0 + 3 =
        // 3.
        size += 3;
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
            case "host" :
                throw new UnsupportedOperationException();
            case "httpServiceSecureSocket" :
                throw new UnsupportedOperationException();
            case "extensionConfig" :
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        Set keys = new LinkedHashSet<>();
        keys.add("host");
        keys.add("httpServiceSecureSocket");
        keys.add("extensionConfig");
        keys.addAll(super.keySet());
        // The runtime array type is String[], cast to K[]; the order is the three fixed keys, then
        // the parent's keys.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$SubscriberListenerConfiguration(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue $self) {
        // The init routine's return value is dropped.
        SubscriberListenerConfiguration__init_(strand, $self);
    }
}
