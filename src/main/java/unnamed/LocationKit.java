package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the stop rules (SharedUtils) look things up in the world: the cells a station covers and
 * the vehicles that run on orders of stations.
 */
public final class LocationKit {
    private LocationKit() {
    }

    /** The cells (indexes) the station covers, its sign cell among them. */
    public static ArrayList cellsOf(Piece region) {
        return region.cells;
    }

    /**
     * Every vehicle the stop rules serve, fleet by fleet in list order (consists, road vehicles,
     * ships, aircraft): those that keep their orders and cargo as NodeInfo.
     */
    public static ArrayList allNodes(GameState state) {
        WorldMap world = (WorldMap) state;
        ArrayList nodes = new ArrayList();
        for (List fleet : new List[]{world.provinces, world.roadVehicles, world.ships, world.aircraft}) {
            for (Object vehicle : fleet) {
                if (vehicle instanceof NodeInfo) {
                    nodes.add(vehicle);
                }
            }
        }
        return nodes;
    }
}
