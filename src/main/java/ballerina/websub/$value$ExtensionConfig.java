/*
 * Represents a record value whose five known keys live in Java fields, while any other key goes to
 * the inherited MapValueImpl storage. A strand-aware init routine writes the defaults:
 * topicIdentifier gets its single allowed string, and the other four keys get null. Each map
 * operation checks the five names first and then merges with, or delegates to, the parent, so get,
 * putValue, containsKey, entrySet, values, size and getKeys stay in step. Listings show the five
 * keys in a fixed order ahead of the parent's entries. The five keys can be overwritten but never
 * removed or cleared.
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

/**
 * {@code ExtensionConfig} Contains the configuration to expand websub hub.
 *
 */
public class $value$ExtensionConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Typed as Object so putValue can store any value, including null, without a cast.
     */
    Object topicIdentifier;
    Object topicHeader;
    Object headerResourceMap;
    Object payloadKeyResourceMap;
    Object headerAndPayloadKeyResourceMap;

    /**
     * Runs on a strand so it can be suspended and resumed. A cancelled strand throws the
     * cancelled-future error before any work is done. A strand that is resuming restores its
     * locals first, and then the step chosen by state runs.
     */
    public static Object ExtensionConfig__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand is resuming.
        if (strand.resumeIndex > 0) {
            // Saved frames form a stack indexed by resumeIndex. Pre-decrementing pops the frame
            // that the default branch pushed, so pushes and pops must stay paired.
            ExtensionConfig__init_Frame frame = (ExtensionConfig__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0: {
                String topicIdentifierValue = "TOPIC_ID_HEADER";
                Set<Object> finiteValues = new LinkedHashSet<>();
                finiteValues.add("TOPIC_ID_HEADER");
                // The finite type admits only the one string in finiteValues, and checkCast is
                // given that same string. Changing either string alone would make the value and
                // the type disagree.
                MapUtils.handleMapStore(self, "topicIdentifier",
                        TypeChecker.checkCast(topicIdentifierValue, new BFiniteType("$anonType$32", finiteValues, 6)));
                // The other keys start as explicit null, although containsKey reports all five as
                // present even before these stores.
                MapUtils.handleMapStore(self, "topicHeader", null);
                MapUtils.handleMapStore(self, "headerResourceMap", null);
                MapUtils.handleMapStore(self, "payloadKeyResourceMap", null);
                MapUtils.handleMapStore(self, "headerAndPayloadKeyResourceMap", null);
                result = null;
            }
            // Case 0 has no break, so after writing the defaults it falls into these empty cases
            // and leaves the switch. States 1 to 3 return the current result untouched.
            case 1:
            case 2:
            case 3:
                break;
            // Reached only for a state outside 0 to 3. It stores result, self and state in a new
            // frame at resumeIndex and then increments the index, the mirror of the pop above.
            default: {
                // Save the current frame so the strand can resume here.
                ExtensionConfig__init_Frame frame = new ExtensionConfig__init_Frame();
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
        // A non-String key fails this cast with ClassCastException, and a null key makes the
        // string switch throw NullPointerException.
        String fieldNameStringValue = (String) fieldName;
        switch (fieldNameStringValue) {
            case "payloadKeyResourceMap":
                return (V) payloadKeyResourceMap;
            case "topicHeader":
                return (V) topicHeader;
            case "topicIdentifier":
                return (V) topicIdentifier;
            case "headerAndPayloadKeyResourceMap":
                return (V) headerAndPayloadKeyResourceMap;
            case "headerResourceMap":
                return (V) headerResourceMap;
            default:
                break;
        }
        return super.get(fieldNameStringValue);
    }

    @Override
    protected V putValue(K fieldName, V value) {
        // Returns the field's previous value, as Map.put does. Only keys outside the five reach
        // the parent's storage.
        String fieldNameStringValue = (String) fieldName;
        switch (fieldNameStringValue) {
            case "payloadKeyResourceMap": {
                Object oldValue = payloadKeyResourceMap;
                this.payloadKeyResourceMap = value;
                return (V) oldValue;
            }
            case "topicHeader": {
                Object oldValue = topicHeader;
                this.topicHeader = value;
                return (V) oldValue;
            }
            case "topicIdentifier": {
                Object oldValue = topicIdentifier;
                this.topicIdentifier = value;
                return (V) oldValue;
            }
            case "headerAndPayloadKeyResourceMap": {
                Object oldValue = headerAndPayloadKeyResourceMap;
                this.headerAndPayloadKeyResourceMap = value;
                return (V) oldValue;
            }
            case "headerResourceMap": {
                Object oldValue = headerResourceMap;
                this.headerResourceMap = value;
                return (V) oldValue;
            }
            default:
                break;
        }
        return super.putValue(fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so the five fixed entries always come first in this
        // order, followed by whatever the parent holds.
        Set entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>("topicIdentifier", topicIdentifier));
        entrySet.add(new AbstractMap.SimpleEntry<>("topicHeader", topicHeader));
        entrySet.add(new AbstractMap.SimpleEntry<>("headerResourceMap", headerResourceMap));
        entrySet.add(new AbstractMap.SimpleEntry<>("payloadKeyResourceMap", payloadKeyResourceMap));
        entrySet.add(new AbstractMap.SimpleEntry<>("headerAndPayloadKeyResourceMap", headerAndPayloadKeyResourceMap));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldNameStringValue = (String) key;
        switch (fieldNameStringValue) {
            case "payloadKeyResourceMap":
            case "topicHeader":
            case "topicIdentifier":
            case "headerAndPayloadKeyResourceMap":
            case "headerResourceMap":
                return true;
            default:
                break;
        }
        return super.containsKey(fieldNameStringValue);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) topicIdentifier);
        values.add((V) topicHeader);
        values.add((V) headerResourceMap);
        values.add((V) payloadKeyResourceMap);
        values.add((V) headerAndPayloadKeyResourceMap);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = 0;
        size += super.size();
        // The five fields always count, so an instance with two extra keys in the parent reports 0
        // + 2 + 5 = 7.
        size += 5;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldNameStringValue = (String) key;
        // Runs before the key is inspected, so its check applies to fixed and extra keys alike.
        validateFreezeStatus();
        switch (fieldNameStringValue) {
            case "payloadKeyResourceMap":
            case "topicHeader":
            case "topicIdentifier":
            case "headerAndPayloadKeyResourceMap":
            case "headerResourceMap":
                // The five keys are fixed members and cannot be taken out; only extra keys reach
                // super.remove.
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(fieldNameStringValue);
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "topicIdentifier");
        keys.add((K) "topicHeader");
        keys.add((K) "headerResourceMap");
        keys.add((K) "payloadKeyResourceMap");
        keys.add((K) "headerAndPayloadKeyResourceMap");
        keys.addAll(super.keySet());
        // Keys are collected in the same order as entrySet and then copied into a String array
        // sized to the set.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$ExtensionConfig(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Entry point that runs the init routine and discards its return value.
        ExtensionConfig__init_(strand, self);
    }
}
