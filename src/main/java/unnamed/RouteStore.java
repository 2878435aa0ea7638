package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The trains a collision takes in, and its report in the world's crash log. */
public final class RouteStore {
    private RouteStore() {
    }

    /**
     * The trains that go down with consist when it runs into another: the consist itself (the
     * others the tick loop finds on its head cell).
     */
    public static ArrayList collectNeighbors(TrainConsist consist) {
        ArrayList involved = new ArrayList();
        involved.add(consist);
        return involved;
    }

    /**
     * Logs the crash at cell (CrashLog.report); each entry pairs a vehicle's Index (kind, id in its
     * fleet, owner, model) with the vehicle.
     */
    public static void storeRoutes(WorldMap world, int cell, List routes) {
        ArrayList effects = new ArrayList(routes.size());
        for (Object entry : routes) {
            Pair2 pair = (Pair2) entry;
            Index index = (Index) pair.first;
            effects.add(new IncidentEffect(new Incident(index.kind, index.index, index.ownerId, index.modelId), (RouteAccess) pair.second));
        }
        CrashLog.report(world, cell, effects);
    }
}
