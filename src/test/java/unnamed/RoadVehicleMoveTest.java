/*
 * Builds a world from a single pack that holds one road vehicle model, lays a six-cell
 * west-to-east road on the first dry row it finds and puts a stop on its last cell. It then ticks
 * movement until the vehicle begins waiting. The checks cover the cell packed in the position's
 * upper bits, the stop served, zero speed, progress at half the segment length and a wait of at
 * least 64 ticks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;

/** A bus on a straight road finds its way to the stop its order names, drives there and stops to serve it. */
public class RoadVehicleMoveTest {
    @Test
    public void busDrivesAlongTheRoadToItsStop() {
        SpritePair bus = new SpritePair("bus", null, TransportMode.ROAD, null, null, null, 1900, 2100, 60, 150, 10, 1000L, 10L, 4,
                null, 30, null, "bus", null, null, null, null, null, 20, 90, null, null, null, null, null, null, null, null);
        PackData pack = new PackData("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(Arrays.asList(bus)), new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        Callbacks network = new Callbacks(new ArrayList(Arrays.asList(pack)));
        WorldMap world = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 0, 0, 0), network, true);

        // Six cells of dry land in a row, joined by a road from west to east.
        int start = -1;
        // The label lets the inner break leave both loops at the first match; x stays below 56, so
        // x + 5 is at most 60 and all six cells lie in one row of the 64-wide map.
        search:
        for (int y = 2; y < 62; y++) {
            for (int x = 2; x < 56; x++) {
                boolean dry = true;
                for (int i = 0; i < 6; i++) {
                    dry &= !world.isEmptyBlock(x + i, y);
                }
                if (dry) {
                    start = world.toIndex(x, y);
                    break search;
                }
            }
        }
        assertTrue("the map has six dry cells in a row", start >= 0);
        for (int i = 0; i < 6; i++) {
            // Bit 1 marks a neighbour to the west and bit 2 one to the east, so the cells get 2,
            // 3, 3, 3, 3, 1 from west to east.
            world.roads[start + i] = (byte) ((i > 0 ? 1 : 0) | (i < 5 ? 2 : 0));
            world.roadTypes[start + i] = 2;
        }
        int stopCell = start + 5;
        int stationId = world.stations.size();
        // The stop's x and y come from the cell index split by the map width 64.
        CellInfo stop = new CellInfo(stationId, 0, stopCell % 64, stopCell / 64, "Stop", false);
        stop.cells.add(stopCell);
        world.stations.add(stop);
        world.stationIndex.put(stopCell, stationId);

        ItemMeasureState vehicle = new ItemMeasureState(network, 0, 0, 0, -1, -1);
        vehicle.orders.add(stationId);
        vehicle.inDepot = false;
        vehicle.running = true;
        // On the first cell, entered from the west and leaving east.
        vehicle.position = AgentMovement.packState(start, 0, 1);
        world.agents.add(vehicle);
        assertNotNull(vehicle.getType());

        // The loop ends once waitTicks turns non-zero, or after 3000 ticks, so a vehicle that
        // never arrives fails the checks below instead of looping forever.
        for (int tick = 0; tick < 3000 && vehicle.waitTicks == 0; tick++) {
            AgentMovement.tick(world);
            world.tickCounter++;
        }

        // The cell index sits above the position's low 4 bits, which packState filled from the
        // entry and exit sides.
        assertEquals("it reached the stop's cell", stopCell, vehicle.position >>> 4);
        assertEquals("it serves the stop", stationId, vehicle.lastStation);
        assertEquals(0, vehicle.speed);
        assertEquals("halted at the cell's centre", AgentMovement.getSegmentLength(world, vehicle.position) / 2, vehicle.progress);
        assertTrue(vehicle.waitTicks >= 64);
    }
}
