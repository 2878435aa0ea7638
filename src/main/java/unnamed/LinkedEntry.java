/*
 * Holds one observer-to-tracker pairing as a read-only Map.Entry that also carries prev and next
 * links, so entries can be chained in both directions.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {

    public final LifecycleObserver key;
    public final MinTracker value;

    public LinkedEntry prev;
    public LinkedEntry next;

    public LinkedEntry(LifecycleObserver key, MinTracker value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Keys match by equals, but values match only by identity, so two entries with equal but
        // distinct trackers are unequal.
        return other == this || other instanceof LinkedEntry entry
                && key.equals(entry.getKey()) && value == entry.getValue();
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        return key.hashCode() ^ value.hashCode();
    }

    @Override
    public final Object setValue(Object obj3) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
