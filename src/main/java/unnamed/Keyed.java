package unnamed;

/**
 * An industry (Anchor) under the names its pack rules read it by: scale is its production level in
 * sixteenths (16 makes what its type makes), capacity what it made of each cargo kind last month
 * (output) and stored how much of that was carried away (shipped). The world makes every industry
 * as one.
 */
public class Keyed extends Anchor {
    public int scale;
    public final int[] capacity;
    public final int[] stored;

    public Keyed(int id, SeasonInfo type, int x, int y, int rotation) {
        super(id, type, x, y, rotation);
        this.scale = 16;
        this.capacity = this.output;
        this.stored = this.shipped;
    }

    // The industry as a save holds it (SaveCodec): its type's index and its footprint; what it made
    // (output), what was carried away (shipped), what it took in (received) and what was
    // delivered to it, under the save's names; the company that owns it (-1 for none), the year it
    // opened, and the ticks left before a closing one shuts. Per cargo kind: deliveries last
    // month, what it wants now and wanted last month; contracts on it, and its level (0..6).
    public final int kind = this.type.id;
    public final int width = WorldRules.footprintWidth(this.type, this.rotation);
    public final int height = WorldRules.footprintHeight(this.type, this.rotation);
    public final int[] produced = this.output;
    public final int[] transported = this.shipped;
    public final int[] accepted = this.received;
    public final int[] deliveredIn = this.delivered;
    public int ownerCompany = -1;
    public int openedYear;
    public int closureTicks;
    public boolean closing;
    public final int[] lastDelivered = new int[Callbacks.MAX_CARGO];
    public final int[] demanded = new int[Callbacks.MAX_CARGO];
    public final int[] lastDemanded = new int[Callbacks.MAX_CARGO];
    public int contractCount;
    public int level = 3;

    /**
     * An industry of a save: kind indexes the pack set's industry types, and the saved footprint
     * tells whether it stands turned (its width is the type's layout height).
     */
    public static Keyed placed(Callbacks packSet, int id, int kind, int x, int y, int width, int height) {
        SeasonInfo type = (SeasonInfo) packSet.sheets.get(kind);
        int rotation = WorldRules.footprintWidth(type, 0) == width && WorldRules.footprintHeight(type, 0) == height ? 0 : 1;
        return new Keyed(id, type, x, y, rotation);
    }
}
