package unnamed;

import java.util.ArrayList;

/**
 * One route a computer rival runs (Group2.routes), as the save keeps it: its two ends, each an id
 * with the kind of place it is, the cargo it carries, how many vehicles serve it, how many tracks
 * or lanes it was built with (0..2, always 0 on a road route) and the loops laid along it.
 */
public final class Item {
    public final int fromKind;
    public final int from;
    public final int toKind;
    public final int to;
    public final int cargo;
    public int vehicles;
    public final int ways;
    public final boolean usesRoad;
    /** Cells of the passing loops on the line, in the order they were laid. */
    public final ArrayList loops;

    public Item(int fromKind, int from, int toKind, int to, int cargo, int vehicles, int ways, boolean usesRoad) {
        this.fromKind = fromKind;
        this.from = from;
        this.toKind = toKind;
        this.to = to;
        this.cargo = cargo;
        this.vehicles = vehicles;
        this.ways = ways;
        this.usesRoad = usesRoad;
        this.loops = new ArrayList();
    }

    /**
     * The depot (an entry of WorldMap.depots) the route's trains are dispatched from, -1 while it
     * has none; its facing picks the axis of the exit piece the planner watches
     * (RivalPlanner.processPendingRoutes). The builders that lay a route set it; saves keep none.
     */
    public int groupId = -1;
}
