package unnamed;

import java.util.Comparator;

/**
 * Orders companies by their slot's entry in keys (the companies overlay: GameState.companyValues,
 * what each has gained in value), the entries compared by order.
 */
public final class KeyComparator implements Comparator {
    public final Comparator order;
    public final long[] keys;

    public KeyComparator(Comparator order, long[] keys) {
        this.order = order;
        this.keys = keys;
    }

    @Override
    public final int compare(Object a, Object b) {
        return this.order.compare(Long.valueOf(keyOf((StreamState) a)), Long.valueOf(keyOf((StreamState) b)));
    }

    // A slot past the end of keys has gained nothing.
    private long keyOf(StreamState company) {
        int slot = company.channelIndex;
        return slot >= 0 && slot < this.keys.length ? this.keys[slot] : 0L;
    }
}
