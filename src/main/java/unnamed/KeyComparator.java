package unnamed;

import java.util.Comparator;

/**
 * Kind 2: orders companies by their slot's entry in keys (the companies overlay:
 * GameState.companyValues, what each has gained in value), the entries compared by order.
 * Kind 0: orders industries by their names in language (the goal form's industry list).
 */
public final class KeyComparator implements Comparator {
    public final Comparator order;
    public final long[] keys;
    public final GameState session;
    public final String language;
    public final byte kind;

    public KeyComparator(Comparator order, long[] keys) {
        this.order = order;
        this.keys = keys;
        this.session = null;
        this.language = null;
        this.kind = 2;
    }

    public KeyComparator(GameState session, String language, byte kind) {
        this.order = null;
        this.keys = null;
        this.session = session;
        this.language = language;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (this.kind == 0) {
            return BoardHelpers.industryName(this.session, (Anchor) a, this.language)
                    .compareTo(BoardHelpers.industryName(this.session, (Anchor) b, this.language));
        }
        return this.order.compare(Long.valueOf(keyOf((StreamState) a)), Long.valueOf(keyOf((StreamState) b)));
    }

    // A slot past the end of keys has gained nothing.
    private long keyOf(StreamState company) {
        int slot = company.channelIndex;
        return slot >= 0 && slot < this.keys.length ? this.keys[slot] : 0L;
    }
}
