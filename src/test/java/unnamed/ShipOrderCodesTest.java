package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * A ship's orders come as order codes, as a rival sends them (RivalPlanner.sendTurn): the station
 * in the low 16 bits and how to load above it. The ship keeps the codes of its owner's stations.
 */
public class ShipOrderCodesTest {
    @Test
    public void shipTakesOrderCodes() {
        PackData pack = new PackData("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        Callbacks network = new Callbacks(Collections.singletonList(pack));
        WorldMap world = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), network, false);
        world.caravans.add(new CellInfo(0, 0, 10, 10, "Quay", false));
        world.caravans.add(new CellInfo(1, 0, 40, 10, "Pier", false));
        Track ship = new Track(network, 0, 0, 0, 0, -1);
        world.ships.add(ship);

        // full load at the first, unload at the second
        world.apply(new OrderAction(0, false, 0, 1, new int[]{0x10000, 0x80000 | 1}));

        assertEquals(Arrays.asList(0x10000, 0x80001), ship.orders);
        assertEquals(0, ship.order);
    }
}
