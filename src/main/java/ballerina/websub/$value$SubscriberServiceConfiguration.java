/*
 * Represents a map with nine named keys held in Java fields: two required booleans and seven
 * optional entries whose presence is tracked by a matching $isPresent flag. Every other key goes
 * to the parent MapValueImpl. get, putValue, containsKey, remove and the views check the key name
 * first, treating an optional key as absent until putValue sets its flag and again after remove
 * clears it. Because the fields sit outside the parent's storage, size adds the two required keys
 * plus one per set flag to the parent's count. The static init routine, reached through $init,
 * stores only the two boolean defaults, so a fresh map holds no optional key.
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

public class $value$SubscriberServiceConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    String path;
    /**
     * Set by putValue and cleared by remove; get, containsKey, entrySet, values, getKeys and size
     * read this flag instead of testing path for null, so a key put with a null value still counts
     * as present.
     */
    boolean path$isPresent;
    /**
     * A required boolean with no presence flag, so it is always reported as a key.
     */
    boolean subscribeOnStartUp;
    Object target;
    boolean target$isPresent;
    /**
     * Held as a primitive long, so get and the views box it, and behind a false flag the field can
     * still hold a number.
     */
    long leaseSeconds;
    boolean leaseSeconds$isPresent;
    String secret;
    boolean secret$isPresent;
    String callback;
    boolean callback$isPresent;
    boolean expectIntentVerification;
    MapValue publisherClientConfig;
    boolean publisherClientConfig$isPresent;
    MapValue hubClientConfig;
    boolean hubClientConfig$isPresent;
    
    public static Object SubscriberServiceConfiguration__init_(Strand __strand, MapValue $self) {
        // A cancelled strand stops here, before any default is stored.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object __returnValue = null;
        int state = 0;

        // Restore the saved locals when the strand resumes
        if (__strand.resumeIndex > 0) {
            // resumeIndex is decremented before indexing, so the frame read is the one last pushed
            // by the default branch.
            SubscriberServiceConfiguration__init_Frame frame =
                    (SubscriberServiceConfiguration__init_Frame) __strand.frames[--__strand.resumeIndex];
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
                    MapUtils.handleMapStore($self, "subscribeOnStartUp", true);
                    // Only the two required booleans get defaults; the optional keys are left
                    // unset, so their flags stay false.
                    MapUtils.handleMapStore($self, "expectIntentVerification", false);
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
                    SubscriberServiceConfiguration__init_Frame frame = new SubscriberServiceConfiguration__init_Frame();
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
        // A key that is not a String throws ClassCastException, and a null key throws
        // NullPointerException from the string switch.
        String keyName = (String) key;
        switch (keyName) {
            case "path" :
                // An absent optional key reads as null, which is the same result as a key present
                // with a null value; containsKey tells the two apart.
                if(!this.path$isPresent) {
                    return null;
                } else {
                    return (V) path;
                }
            case "subscribeOnStartUp" :
                // The primitive is boxed on each read.
                return (V) Boolean.valueOf(subscribeOnStartUp);
            case "target" :
                if(!this.target$isPresent) {
                    return null;
                } else {
                    return (V) target;
                }
            case "leaseSeconds" :
                if(!this.leaseSeconds$isPresent) {
                    return null;
                } else {
                    // Boxed to Long only when present; an absent lease reads as null rather than
                    // 0.
                    return (V) Long.valueOf(leaseSeconds);
                }
            case "secret" :
                if(!this.secret$isPresent) {
                    return null;
                } else {
                    return (V) secret;
                }
            case "callback" :
                if(!this.callback$isPresent) {
                    return null;
                } else {
                    return (V) callback;
                }
            case "expectIntentVerification" :
                return (V) Boolean.valueOf(expectIntentVerification);
            case "publisherClientConfig" :
                if(!this.publisherClientConfig$isPresent) {
                    return null;
                } else {
                    return (V) publisherClientConfig;
                }
            case "hubClientConfig" :
                if(!this.hubClientConfig$isPresent) {
                    return null;
                } else {
                    return (V) hubClientConfig;
                }
        }
        // Any key other than the nine named ones is looked up in the parent map.
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        String keyName = (String) key;
        switch (keyName) {
            case "path" :
                String old2 = path;
                this.path = (String) value;
                // The cast runs before the flag is set, so a value of the wrong type throws
                // ClassCastException and leaves both the field and the flag unchanged.
                this.path$isPresent = true;
                return (V) old2;
            case "subscribeOnStartUp" :
                // The old primitive is boxed for the return value; a null value fails on unboxing
                // with NullPointerException, as this key has no absent state.
                Boolean old3 = subscribeOnStartUp;
                subscribeOnStartUp = (Boolean) value;
                return (V) old3;
            case "target" :
                Object old4 = target;
                this.target = value;
                this.target$isPresent = true;
                return (V) old4;
            case "leaseSeconds" :
                // The old value is boxed even when the flag is false, so a first put returns 0
                // rather than null.
                Long old5 = leaseSeconds;
                // TypeChecker.anyToInt converts the incoming value to a long before it is stored.
                leaseSeconds = TypeChecker.anyToInt(value);
                this.leaseSeconds$isPresent = true;
                return (V) old5;
            case "secret" :
                String old6 = secret;
                this.secret = (String) value;
                this.secret$isPresent = true;
                return (V) old6;
            case "callback" :
                String old7 = callback;
                this.callback = (String) value;
                this.callback$isPresent = true;
                return (V) old7;
            case "expectIntentVerification" :
                Boolean old8 = expectIntentVerification;
                expectIntentVerification = (Boolean) value;
                return (V) old8;
            case "publisherClientConfig" :
                MapValue old9 = publisherClientConfig;
                this.publisherClientConfig = (MapValue) value;
                this.publisherClientConfig$isPresent = true;
                return (V) old9;
            case "hubClientConfig" :
                MapValue old10 = hubClientConfig;
                this.hubClientConfig = (MapValue) value;
                this.hubClientConfig$isPresent = true;
                return (V) old10;
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A new LinkedHashSet is built on each call, so edits to it or its SimpleEntry objects do
        // not write back to the fields.
        Set copy = new LinkedHashSet<>();
        // Optional entries are added only when flagged present; the order follows the field
        // declarations, then the parent's entries.
        if(this.path$isPresent) {
            copy.add(new AbstractMap.SimpleEntry<String, Object>("path", this.path));
        }
        copy.add(new AbstractMap.SimpleEntry<String, Object>("subscribeOnStartUp", this.subscribeOnStartUp));
        if(this.target$isPresent) {
            copy.add(new AbstractMap.SimpleEntry<String, Object>("target", this.target));
        }
        if(this.leaseSeconds$isPresent) {
            copy.add(new AbstractMap.SimpleEntry<String, Object>("leaseSeconds", this.leaseSeconds));
        }
        if(this.secret$isPresent) {
            copy.add(new AbstractMap.SimpleEntry<String, Object>("secret", this.secret));
        }
        if(this.callback$isPresent) {
            copy.add(new AbstractMap.SimpleEntry<String, Object>("callback", this.callback));
        }
        copy.add(new AbstractMap.SimpleEntry<String, Object>("expectIntentVerification", this.expectIntentVerification));
        if(this.publisherClientConfig$isPresent) {
            copy.add(new AbstractMap.SimpleEntry<String, Object>("publisherClientConfig", this.publisherClientConfig));
        }
        if(this.hubClientConfig$isPresent) {
            copy.add(new AbstractMap.SimpleEntry<String, Object>("hubClientConfig", this.hubClientConfig));
        }
        copy.addAll(super.entrySet());
        return copy;
    }

    @Override
    public boolean containsKey(Object key) {
        String keyName = (String) key;
        switch (keyName) {
            case "path" :
                // Optional keys report their flag, so a never-set or removed key is absent here
                // even where the field still holds a value, as leaseSeconds does after remove.
                return this.path$isPresent;
            case "subscribeOnStartUp" :
                return true;
            case "target" :
                return this.target$isPresent;
            case "leaseSeconds" :
                return this.leaseSeconds$isPresent;
            case "secret" :
                return this.secret$isPresent;
            case "callback" :
                return this.callback$isPresent;
            case "expectIntentVerification" :
                return true;
            case "publisherClientConfig" :
                return this.publisherClientConfig$isPresent;
            case "hubClientConfig" :
                return this.hubClientConfig$isPresent;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        if(this.path$isPresent) {
            values.add(this.path);
        }
        // Required booleans are always included, boxed; the result is a new ArrayList, so equal
        // values are all kept and edits do not write back.
        values.add(this.subscribeOnStartUp);
        if(this.target$isPresent) {
            values.add(this.target);
        }
        if(this.leaseSeconds$isPresent) {
            values.add(this.leaseSeconds);
        }
        if(this.secret$isPresent) {
            values.add(this.secret);
        }
        if(this.callback$isPresent) {
            values.add(this.callback);
        }
        values.add(this.expectIntentVerification);
        if(this.publisherClientConfig$isPresent) {
            values.add(this.publisherClientConfig);
        }
        if(this.hubClientConfig$isPresent) {
            values.add(this.hubClientConfig);
        }
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        if(this.path$isPresent) {
            size++;
        }
        if(this.target$isPresent) {
            size++;
        }
        if(this.leaseSeconds$isPresent) {
            size++;
        }
        if(this.secret$isPresent) {
            size++;
        }
        if(this.callback$isPresent) {
            size++;
        }
        if(this.publisherClientConfig$isPresent) {
            size++;
        }
        if(this.hubClientConfig$isPresent) {
            size++;
        }
        // Adds the two required booleans. For example, with path and secret set and an empty
        // parent, the size is 0 + 2 + 2 = 4.
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyName = (String) key;
        // validateFreezeStatus runs before the key switch, so it applies to named keys and parent
        // keys alike.
        validateFreezeStatus();
        switch (keyName) {
            case "path" :
                // Clearing the flag and nulling the field makes the key absent; the old value is
                // returned, which is null if the key was never set.
                this.path$isPresent = false;
                String old2 = path;
                this.path = null;
                return (V) old2;
            case "subscribeOnStartUp" :
                // Required keys cannot be removed.
                throw new UnsupportedOperationException();
            case "target" :
                this.target$isPresent = false;
                Object old4 = target;
                this.target = null;
                return (V) old4;
            case "leaseSeconds" :
                this.leaseSeconds$isPresent = false;
                // Only the flag is cleared; the stored long stays and is returned boxed, and
                // because the flag is false every other method treats the key as absent.
                return (V) Long.valueOf(leaseSeconds);
            case "secret" :
                this.secret$isPresent = false;
                String old6 = secret;
                this.secret = null;
                return (V) old6;
            case "callback" :
                this.callback$isPresent = false;
                String old7 = callback;
                this.callback = null;
                return (V) old7;
            case "expectIntentVerification" :
                throw new UnsupportedOperationException();
            case "publisherClientConfig" :
                this.publisherClientConfig$isPresent = false;
                MapValue old9 = publisherClientConfig;
                this.publisherClientConfig = null;
                return (V) old9;
            case "hubClientConfig" :
                this.hubClientConfig$isPresent = false;
                MapValue old10 = hubClientConfig;
                this.hubClientConfig = null;
                return (V) old10;
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        Set keys = new LinkedHashSet<>();
        if(this.path$isPresent) {
            keys.add("path");
        }
        keys.add("subscribeOnStartUp");
        if(this.target$isPresent) {
            keys.add("target");
        }
        if(this.leaseSeconds$isPresent) {
            keys.add("leaseSeconds");
        }
        if(this.secret$isPresent) {
            keys.add("secret");
        }
        if(this.callback$isPresent) {
            keys.add("callback");
        }
        keys.add("expectIntentVerification");
        if(this.publisherClientConfig$isPresent) {
            keys.add("publisherClientConfig");
        }
        if(this.hubClientConfig$isPresent) {
            keys.add("hubClientConfig");
        }
        keys.addAll(super.keySet());
        // The runtime array type is String[], cast to K[]; only flagged optional keys appear, in
        // field order, before the parent's keys.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$SubscriberServiceConfiguration(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue $self) {
        // The init routine's return value is dropped.
        SubscriberServiceConfiguration__init_(strand, $self);
    }
}
