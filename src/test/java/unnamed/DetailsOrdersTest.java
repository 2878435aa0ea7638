package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A bus's details (FleetPanels.vehicleDetails, opened from its garage's panel) give it its orders:
 * the company's road stops are added from their Add stops rows, a stop moved up and one removed,
 * each change reaching the bus through the road vehicles' order command; a rail station of the
 * company is not offered to a bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsOrdersTest {
    @Test
    public void theDetailsAddMoveAndRemoveABusStops() throws InterruptedException {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        WorldMap made = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 25, 3, 2, 0),
                new Callbacks(Collections.singletonList(PackLoader.getBasePack())), true);
        StreamState company = (StreamState) made.companies.get(0);
        company.baseTime = 10000000L;
        for (int cell = 0; cell < 64 * 64 && made.depots.isEmpty(); cell++) {
            for (int direction = 0; direction < 4 && made.depots.isEmpty(); direction++) {
                made.apply(new RoadDepotAction(0, cell % 64, cell / 64, direction));
            }
        }
        Depot garage = (Depot) made.depots.get(0);
        // A bus bought before the company has stops waits in the garage with no orders.
        made.apply(new RoadVehiclePurchaseAction(0, garage.id, ((Area) RivalPlanner.pickNearestRoad(0, made)).id, 0, 1, false));
        ItemMeasureState bus = (ItemMeasureState) made.agents.get(0);
        assertTrue(bus.inDepot && bus.orders.isEmpty());
        // Two road stops of the company on straight streets, a few cells apart.
        int last = -10;
        for (int cell = 0; cell < 64 * 64 && made.stations.size() < 2; cell++) {
            int sides = made.roads[cell] & 15;
            if ((sides == 3 || sides == 12) && cell - last > 4) {
                int before = made.stations.size();
                made.apply(new RoadStopId(0, cell % 64, cell / 64));
                if (made.stations.size() > before) {
                    last = cell;
                }
            }
        }
        assertEquals(2, made.stations.size());
        Station first = (Station) made.stations.get(0);
        Station second = (Station) made.stations.get(1);
        Station rail = (Station) made.stations.get(BusOrdersTest.railStation(made));
        BoardInspectTest.BoardActivity activity = BoardInspectTest.start(made);
        try {
            // A tap on the garage picks the bus standing in it (its details) or the garage (its row opens them).
            DepotPurchaseTest.openGarage(activity, garage);
            if (!DepotPurchaseTest.texts(activity).contains("Sell")) {
                DepotPurchaseTest.tapText(activity, "Vehicle 1  In depot");
            }
            assertTrue(DepotPurchaseTest.texts(activity).toString(), DepotPurchaseTest.texts(activity).stream()
                    .noneMatch(t -> t.equals("Add stops: " + rail.name)));
            DepotPurchaseTest.tapText(activity, "Add stops: " + first.name);
            for (int i = 0; i < 100 && bus.orders.isEmpty(); i++) {
                DepotPurchaseTest.settle();
            }
            DepotPurchaseTest.tapText(activity, "Add stops: " + second.name);
            for (int i = 0; i < 100 && bus.orders.size() < 2; i++) {
                DepotPurchaseTest.settle();
            }
            assertEquals(Arrays.asList(first.id, second.id), bus.orders);
            DepotPurchaseTest.tapText(activity, "2. " + second.name + "  Move up");
            for (int i = 0; i < 100 && bus.orders.get(0).equals(first.id); i++) {
                DepotPurchaseTest.settle();
            }
            assertEquals(Arrays.asList(second.id, first.id), bus.orders);
            DepotPurchaseTest.tapText(activity, "1. " + second.name + "  Remove stop");
            for (int i = 0; i < 100 && bus.orders.size() > 1; i++) {
                DepotPurchaseTest.settle();
            }
            assertEquals(Arrays.asList(first.id), bus.orders);
        } finally {
            BoardInspectTest.stop();
        }
    }
}
