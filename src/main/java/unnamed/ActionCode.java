package unnamed;

/**
 * One world event as the news panel hands it to its text and company lookups (BoardHelpers): its
 * kind and the thing it is about (ref, read by kind: a tile, a town, a subsidy, a company ...), and
 * the tick it happened on, 0 for a news line, which keeps only its day.
 */
public final class ActionCode {
    public final int kind;
    public final int ref;
    public final long tick;

    public ActionCode(int kind, int ref, long tick) {
        this.kind = kind;
        this.ref = ref;
        this.tick = tick;
    }
}
