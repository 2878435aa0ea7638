package unnamed;

/**
 * A row of a stop's waiting table (StringEntry.entries): the cargo waiting for one destination
 * station (id, -1 for any), per cargo kind (counts), the station it goes by (altId, -1 for none)
 * and its level for StatsUi.labelForIndex: 1 no vehicle calling at the stop calls at the
 * destination, 2 one does but carries none of the kinds waiting for it, 3 one carries them; -1 for
 * cargo bound anywhere. The world keeps no route a lot goes by, so altId is -1.
 */
public final class StatEntry {
    public final int id;
    public final int altId;
    public final int[] counts;
    public int level;

    public StatEntry(int id, int altId) {
        this.id = id;
        this.altId = altId;
        this.counts = new int[32];
    }

    // The kinds waiting for the destination, as bits.
    final int kinds() {
        int kinds = 0;
        for (int kind = 0; kind < 32; kind++) {
            if (this.counts[kind] > 0) {
                kinds |= 1 << kind;
            }
        }
        return kinds;
    }

    final int total() {
        return ArrayUtils.sum(this.counts);
    }
}
