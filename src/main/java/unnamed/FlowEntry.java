package unnamed;

/**
 * One summed cargo flow of the map's heat map (HeatmapSnapshot): amount units of cargo kind
 * cargo on the vehicles of company owner, from station from towards stop to.
 */
public final class FlowEntry {
    public final int from;
    public final int to;
    public final int owner;
    public final int cargo;
    public final long amount;

    public FlowEntry(int from, int to, int owner, int cargo, long amount) {
        this.from = from;
        this.to = to;
        this.owner = owner;
        this.cargo = cargo;
        this.amount = amount;
    }
}
