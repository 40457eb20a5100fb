/*
 * Holds the hub configuration as a map whose six named keys are stored in typed Java fields: a
 * long, a boolean, an Object, and three optional references each paired with a presence flag. The
 * strand-aware init routine stores defaults for leaseSeconds, signatureMethod and
 * topicRegistrationRequired. The three optional keys stay absent until a put sets their flag.
 * Reads, listings, size and containsKey consult those flags so that an absent optional key is
 * skipped, while keys outside the six go to MapValueImpl. The three required keys cannot be
 * removed; removing an optional one clears its flag and its field.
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
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * {@code HubConfiguration} Contains the configuration that is required for the hub.
 *
 */
public class $value$HubConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Stored unboxed, so it reads as 0 until init stores the default. get and the listings box it
     * with Long.valueOf on each call.
     */
    long leaseSeconds;
    Object signatureMethod;
    MapValue remotePublish;
    /**
     * Tracks whether the key was ever stored, independent of the field value. A put of null still
     * sets it, so containsKey then answers true while get returns null.
     */
    boolean remotePublish$isPresent;
    /**
     * Unboxed like leaseSeconds, so it reads false until init stores true.
     */
    boolean topicRegistrationRequired;
    MapValue clientConfig;
    boolean clientConfig$isPresent;
    ObjectValue hubPersistenceStore;
    boolean hubPersistenceStore$isPresent;

    /**
     * Follows the same suspend and resume protocol as the other init routines. A cancelled strand
     * throws first, a positive resumeIndex pops the saved frame, and a state outside 0 to 3 pushes
     * a frame and returns.
     */
    public static Object HubConfiguration__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand is resuming.
        if (strand.resumeIndex > 0) {
            HubConfiguration__init_Frame frame = (HubConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0: {
                // 86400 seconds is 24 × 60 × 60.
                MapUtils.handleMapStore(self, "leaseSeconds", 86400L);
                String signatureMethodValue = "SHA256";
                Set<Object> finiteValues = new LinkedHashSet<>();
                finiteValues.add("SHA256");
                // The finite type admits only "SHA256", the same string that is cast.
                MapUtils.handleMapStore(self, "signatureMethod",
                        TypeChecker.checkCast(signatureMethodValue, new BFiniteType("$anonType$31", finiteValues, 6)));
                // The optional keys get no default here, so their presence flags remain false
                // after init.
                MapUtils.handleMapStore(self, "topicRegistrationRequired", true);
                result = null;
            }
            // Case 0 has no break, so it falls through into these empty cases and exits the
            // switch.
            case 1:
            case 2:
            case 3:
                break;
            default: {
                // Save the current frame so the strand can resume here.
                HubConfiguration__init_Frame frame = new HubConfiguration__init_Frame();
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
        String fieldNameStringValue = (String) fieldName;
        switch (fieldNameStringValue) {
            case "clientConfig":
                // An absent optional key reads as null, the same as a stored null; only
                // containsKey tells the two cases apart.
                if (!clientConfig$isPresent) {
                    return null;
                }
                return (V) clientConfig;
            case "signatureMethod":
                return (V) signatureMethod;
            case "hubPersistenceStore":
                if (!hubPersistenceStore$isPresent) {
                    return null;
                }
                return (V) hubPersistenceStore;
            case "leaseSeconds":
                return (V) Long.valueOf(leaseSeconds);
            case "remotePublish":
                if (!remotePublish$isPresent) {
                    return null;
                }
                return (V) remotePublish;
            case "topicRegistrationRequired":
                return (V) Boolean.valueOf(topicRegistrationRequired);
            default:
                break;
        }
        return super.get(fieldNameStringValue);
    }

    @Override
    protected V putValue(K fieldName, V value) {
        String fieldNameStringValue = (String) fieldName;
        switch (fieldNameStringValue) {
            case "clientConfig": {
                Object oldValue = clientConfig;
                // The cast rejects anything but a MapValue with ClassCastException. The flag is
                // set only afterwards, so a failed cast leaves the key absent.
                this.clientConfig = (MapValue) value;
                clientConfig$isPresent = true;
                return (V) oldValue;
            }
            case "signatureMethod": {
                Object oldValue = signatureMethod;
                this.signatureMethod = value;
                return (V) oldValue;
            }
            case "hubPersistenceStore": {
                Object oldValue = hubPersistenceStore;
                this.hubPersistenceStore = (ObjectValue) value;
                hubPersistenceStore$isPresent = true;
                return (V) oldValue;
            }
            case "leaseSeconds": {
                // The old value is boxed before the field is overwritten, so callers get a Long
                // back.
                Object oldValue = Long.valueOf(leaseSeconds);
                // anyToInt converts the incoming value, and the result is kept as a primitive long
                // with no record of the value's original type.
                this.leaseSeconds = TypeChecker.anyToInt(value);
                return (V) oldValue;
            }
            case "remotePublish": {
                Object oldValue = remotePublish;
                this.remotePublish = (MapValue) value;
                remotePublish$isPresent = true;
                return (V) oldValue;
            }
            case "topicRegistrationRequired": {
                Object oldValue = Boolean.valueOf(topicRegistrationRequired);
                // Casting to Boolean and unboxing means a null value throws NullPointerException
                // and a non-Boolean value throws ClassCastException.
                this.topicRegistrationRequired = (Boolean) value;
                return (V) oldValue;
            }
            default:
                break;
        }
        return super.putValue(fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Order is leaseSeconds, signatureMethod, remotePublish, topicRegistrationRequired,
        // clientConfig, hubPersistenceStore, with absent optional keys skipped, followed by the
        // parent's entries. values and getKeys follow the same order.
        Set entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>("leaseSeconds", Long.valueOf(leaseSeconds)));
        entrySet.add(new AbstractMap.SimpleEntry<>("signatureMethod", signatureMethod));
        if (remotePublish$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>("remotePublish", remotePublish));
        }
        entrySet.add(new AbstractMap.SimpleEntry<>("topicRegistrationRequired", Boolean.valueOf(topicRegistrationRequired)));
        if (clientConfig$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>("clientConfig", clientConfig));
        }
        if (hubPersistenceStore$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>("hubPersistenceStore", hubPersistenceStore));
        }
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldNameStringValue = (String) key;
        switch (fieldNameStringValue) {
            case "clientConfig":
                return clientConfig$isPresent;
            case "signatureMethod":
                return true;
            case "hubPersistenceStore":
                return hubPersistenceStore$isPresent;
            case "leaseSeconds":
                return true;
            case "remotePublish":
                return remotePublish$isPresent;
            case "topicRegistrationRequired":
                return true;
            default:
                break;
        }
        return super.containsKey(fieldNameStringValue);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) Long.valueOf(leaseSeconds));
        values.add((V) signatureMethod);
        if (remotePublish$isPresent) {
            values.add((V) remotePublish);
        }
        values.add((V) Boolean.valueOf(topicRegistrationRequired));
        if (clientConfig$isPresent) {
            values.add((V) clientConfig);
        }
        if (hubPersistenceStore$isPresent) {
            values.add((V) hubPersistenceStore);
        }
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = 0;
        size += super.size();
        if (remotePublish$isPresent) {
            size++;
        }
        if (clientConfig$isPresent) {
            size++;
        }
        if (hubPersistenceStore$isPresent) {
            size++;
        }
        // The three required keys always count. Example: with remotePublish and clientConfig
        // stored, hubPersistenceStore absent and no extra keys, the size is 0 + 1 + 1 + 3 = 5.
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
        // Runs before the switch, so it comes before both the throws for required keys and the
        // clears for optional ones.
        validateFreezeStatus();
        switch (fieldNameStringValue) {
            case "clientConfig": {
                // The flag is cleared, the field is nulled and the old value is returned. A later
                // get then reads null, and containsKey reads false, until a new put.
                this.clientConfig$isPresent = false;
                Object oldValue = this.clientConfig;
                this.clientConfig = null;
                return (V) oldValue;
            }
            case "signatureMethod":
                // Required keys cannot be removed; each such case throws.
                throw new UnsupportedOperationException();
            case "hubPersistenceStore": {
                this.hubPersistenceStore$isPresent = false;
                Object oldValue = this.hubPersistenceStore;
                this.hubPersistenceStore = null;
                return (V) oldValue;
            }
            case "leaseSeconds":
                throw new UnsupportedOperationException();
            case "remotePublish": {
                this.remotePublish$isPresent = false;
                Object oldValue = this.remotePublish;
                this.remotePublish = null;
                return (V) oldValue;
            }
            case "topicRegistrationRequired":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(fieldNameStringValue);
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "leaseSeconds");
        keys.add((K) "signatureMethod");
        if (remotePublish$isPresent) {
            keys.add((K) "remotePublish");
        }
        keys.add((K) "topicRegistrationRequired");
        if (clientConfig$isPresent) {
            keys.add((K) "clientConfig");
        }
        if (hubPersistenceStore$isPresent) {
            keys.add((K) "hubPersistenceStore");
        }
        keys.addAll(super.keySet());
        // The array follows the same order and presence rules as entrySet.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$HubConfiguration(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        HubConfiguration__init_(strand, self);
    }
}
