package unnamed;

/**
 * A path the consists' track search found (ConnectorRules.findPath): the packed track states it
 * runs through, its cost, whether the consist is to stop at its end (reachable), and the value the
 * search stored with the route it ends on (priority, -1 for none).
 */
public final class ResolvedNode {
    public final int[] cell;
    public final int cost;
    public final boolean reachable;
    public final int priority;

    public ResolvedNode(int[] cell, int cost, boolean reachable, int priority) {
        this.cell = cell;
        this.cost = cost;
        this.reachable = reachable;
        this.priority = priority;
    }
}
