package unnamed;

/**
 * One rail segment a rival wants: whether it is the primary link (flag != 0) or the turned
 * reverse one (0), how many tracks it lays, the cargo it is for, how many trains it plans, and
 * the sites of its two ends. The order is the one a save holds them in (ConnectorRules.readRails).
 */
public final class SegmentSpec {
    public final int flag;
    public final int ways;
    public final int cargo;
    public final int count;
    public final Rect3 leftSpec;
    public final Rect3 rightSpec;

    public SegmentSpec(int flag, int ways, int cargo, int count, Rect3 leftSpec, Rect3 rightSpec) {
        this.flag = flag;
        this.ways = ways;
        this.cargo = cargo;
        this.count = count;
        this.leftSpec = leftSpec;
        this.rightSpec = rightSpec;
    }
}
