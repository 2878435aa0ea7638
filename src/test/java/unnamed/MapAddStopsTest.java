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
 * A bus's details turn on its add-stops mode (RouteComposables.addStopAction): the road stops
 * tapped on the map are appended to its orders (ToolController.hoverClick, the road vehicles'
 * order command), a tapped rail station is dropped by the world, and Done ends the mode. A
 * garage's Copy one buys again there the bus tapped on the map, with its orders (CopyVehicle).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapAddStopsTest {
    // A tap on the cell as drawn: on raised ground the board's tile is a cell or two up and left
    // of it (DepotPurchaseTest.openGarage), so the tap moves up until the bus has count orders.
    static void tapStop(BoardInspectTest.BoardActivity activity, ItemMeasureState bus, int cell, int count) throws InterruptedException {
        for (int up = 0; up < 3 && bus.orders.size() < count; up++) {
            BoardInspectTest.tapAt(activity, cell % 64 - up, cell / 64 - up);
            for (int i = 0; i < 20 && bus.orders.size() < count; i++) {
                DepotPurchaseTest.settle();
            }
        }
        // The board's snapshot catches up with the orders before the next tap appends to them.
        DepotPurchaseTest.settle();
    }

    @Test
    public void theMapAddsTheTappedStopsToABusInAddStopsMode() throws InterruptedException {
        WorldMap made = DepotPurchaseTest.worldWithGarage();
        Depot garage = (Depot) made.depots.get(0);
        made.apply(new RoadVehiclePurchaseAction(0, garage.id, ((Area) RivalPlanner.pickNearestRoad(0, made)).id, 0, 1, false));
        ItemMeasureState bus = (ItemMeasureState) made.agents.get(0);
        // Two road stops of the company on straight streets, well apart.
        DetailsOrdersTest.placeStops(made, 200);
        assertEquals(2, made.stations.size());
        Station first = (Station) made.stations.get(0);
        Station second = (Station) made.stations.get(1);
        Station rail = (Station) made.stations.get(BusOrdersTest.railStation(made));
        BoardInspectTest.BoardActivity activity = BoardInspectTest.start(made);
        try {
            // The bus's card (a tap on its garage, or the garage's row), then its details (Edit).
            DetailsOrdersTest.openCard(activity, garage);
            DepotPurchaseTest.tapText(activity, "Edit");
            // The toggle, after the stations' "Add stops: " rows.
            DetailsOrdersTest.reveal(activity, "Add stops: " + second.name);
            ChatPanelTest.tap(DepotPurchaseTest.root(activity), ChatPanelTest.find(DepotPurchaseTest.root(activity).getRoot(), "Add stops"));
            DepotPurchaseTest.settle();
            assertTrue(DepotPurchaseTest.texts(activity).toString(), DepotPurchaseTest.texts(activity).contains("Done"));
            tapStop(activity, bus, (Integer) first.cells.get(0), 1);
            tapStop(activity, bus, (Integer) second.cells.get(0), 2);
            assertEquals(Arrays.asList(first.id, second.id), bus.orders);
            assertTrue(DepotPurchaseTest.texts(activity).toString(), DepotPurchaseTest.texts(activity).contains("2. " + second.name));
            // A bus can't call at a rail station: the world drops it from the orders sent.
            tapStop(activity, bus, (Integer) rail.cells.get(0), 3);
            assertEquals(Arrays.asList(first.id, second.id), bus.orders);
            DepotPurchaseTest.tapText(activity, "Done");
            assertTrue(DepotPurchaseTest.texts(activity).toString(), DepotPurchaseTest.texts(activity).contains("Add stops"));
        } finally {
            BoardInspectTest.stop();
        }
    }

    @Test
    public void theGaragesCopyModeBuysTheBusTappedOnTheMapWithItsOrders() throws InterruptedException {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        WorldMap made = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 25, 3, 2, 0),
                new Callbacks(Collections.singletonList(PackLoader.getBasePack())), true);
        ((StreamState) made.companies.get(0)).baseTime = 10000000L;
        // Two garages: the bus stands in the first (a tap there picks it), the copy is bought in the second.
        for (int cell = 0; cell < 64 * 64 && made.depots.size() < 2; cell += made.depots.isEmpty() ? 1 : 7) {
            for (int direction = 0; direction < 4 && made.depots.size() < 2; direction++) {
                made.apply(new RoadDepotAction(0, cell % 64, cell / 64, direction));
            }
        }
        Depot garage = (Depot) made.depots.get(0);
        Depot other = (Depot) made.depots.get(1);
        made.apply(new RoadVehiclePurchaseAction(0, garage.id, ((Area) RivalPlanner.pickNearestRoad(0, made)).id, 0, 1, false));
        ItemMeasureState bus = (ItemMeasureState) made.agents.get(0);
        for (int cell = 0; cell < 64 * 64 && made.stations.isEmpty(); cell++) {
            int sides = made.roads[cell] & 15;
            if (sides == 3 || sides == 12) {
                made.apply(new RoadStopId(0, cell % 64, cell / 64));
            }
        }
        made.apply(new Command15(0, bus.id, 1, new int[]{((Station) made.stations.get(0)).id}));
        assertEquals(1, bus.orders.size());
        BoardInspectTest.BoardActivity activity = BoardInspectTest.start(made);
        try {
            DepotPurchaseTest.openGarage(activity, other);
            DepotPurchaseTest.tapText(activity, "Copy one");
            assertTrue(DepotPurchaseTest.texts(activity).toString(), DepotPurchaseTest.texts(activity).contains("Tap to copy"));
            // The bus stands in the first garage: a tap on it (as drawn) copies it into the second.
            for (int up = 0; up < 3 && made.agents.size() < 2; up++) {
                BoardInspectTest.tapAt(activity, garage.cell % 64 - up, garage.cell / 64 - up);
                for (int i = 0; i < 20 && made.agents.size() < 2; i++) {
                    DepotPurchaseTest.settle();
                }
            }
            assertEquals(2, made.agents.size());
            assertEquals(bus.orders, ((ItemMeasureState) made.agents.get(1)).orders);
            assertEquals(other.id, ((ItemMeasureState) made.agents.get(1)).defaultSize);
            // The mode ended with the copy: the garage's panel is back.
            assertTrue(DepotPurchaseTest.texts(activity).toString(), DepotPurchaseTest.texts(activity).contains("Copy one"));
        } finally {
            BoardInspectTest.stop();
        }
    }
}
