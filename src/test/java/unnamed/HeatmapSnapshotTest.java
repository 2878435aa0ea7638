package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * The map's heat map (HeatmapSnapshot) reads the world: the share of a town's people that each
 * company's stations serve (stations called at within the last 5760 ticks, their catchment from the
 * stop rules' tables), the stations as points, the companies in play and the cargo on the way.
 */
public class HeatmapSnapshotTest {
    @Test
    public void townShareServedByAStationCalledAtLately() {
        WorldMap world = new WorldMap(new GridSize(64, 64, 7L, 1950, Region2.MARITIMES, 1, 3, 2, 0), new Callbacks(new ArrayList()), false);
        world.tickCounter = 20000L;
        world.towns.add(new Cell(0, 20, 20, 3, "Fenwick", false));
        // The set's one house kind houses 10 people. Four such houses: the first two lie within 4
        // cells of the stations, the others not.
        world.callbacks.penalties.add(new Penalty(0, "house", new PackLink("house", new LinkedHashMap(), null, null, 10, null, null, null, null, null, null, null)));
        int[] houses = {world.toIndex(20, 20), world.toIndex(21, 20), world.toIndex(30, 20), world.toIndex(31, 20)};
        for (int cell : houses) {
            world.townInfluence[cell] = 1;
            world.nearestTown[cell] = 0;
        }
        // Company 0's station took passengers lately; company 1's was called at too long ago.
        CellInfo served = new CellInfo(0, 0, 22, 20, "Fenwick", false);
        served.cells.add(world.toIndex(22, 20));
        served.lastTimes[0] = world.tickCounter - 100L;
        CellInfo stale = new CellInfo(1, 1, 22, 21, "Fenwick East", false);
        stale.cells.add(world.toIndex(22, 21));
        stale.lastTimes[1] = world.tickCounter - 6000L;
        world.stations.add(served);
        world.stations.add(stale);
        // A bus of company 0 heads for the served station with 20 passengers loaded at the other.
        ItemMeasureState bus = new ItemMeasureState(world.callbacks, 0, 0, 0, -1, -1);
        bus.orders.add(0);
        bus.lanes[0].add(new Cargo(0, 20, 1, -1));
        world.roadVehicles.add(bus);
        world.networkDirty = true;

        HeatmapSnapshot snapshot = new HeatmapSnapshot(world);

        int[] fenwick = snapshot.heatmap.zones[0];
        assertEquals(50, fenwick[0]);
        assertEquals(0, fenwick[1]);
        assertEquals(50, fenwick[8]);
        assertEquals(2, snapshot.points.size());
        assertEquals(1, ((MapPlace) snapshot.pointIndex.get(1)).owner);
        assertEquals("Fenwick", ((MapPlace) snapshot.labels.get(0)).name);
        assertEquals(1, snapshot.rows.size());
        assertEquals(64 * 64, snapshot.tileData.length);
        FlowEntry flow = (FlowEntry) snapshot.heatmap.flows.get(0);
        assertEquals(1, snapshot.heatmap.flows.size());
        assertEquals(1, flow.from);
        assertEquals(0, flow.to);
        assertEquals(20L, flow.amount);
    }
}
