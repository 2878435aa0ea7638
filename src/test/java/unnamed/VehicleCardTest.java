package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A tap with the inspect tool on the company's bus out on the road opens the first commit's
 * vehicle card (MapCellContent kind 2) with the bus's model, status, figures and stops; Remove last
 * stop and its Start button send the world's road vehicle commands and Edit opens its details. A
 * ship's card (kind 1) starts it through the world's ship command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VehicleCardTest {
    // A tap on the bus as drawn (on raised ground a cell up and left of its place at sea level).
    static void openCard(BoardInspectTest.BoardActivity activity, ItemMeasureState bus) {
        int cell = bus.position >>> 4;
        for (int up = 0; up < 3 && !DepotPurchaseTest.texts(activity).contains("Seasonal tyres")
                && !DepotPurchaseTest.texts(activity).contains("Tyres"); up++) {
            BoardInspectTest.tapAt(activity, cell % 64 - up, cell / 64 - up);
        }
    }

    @Test
    public void aTapOnABusOnTheRoadOpensItsCard() throws InterruptedException {
        WorldMap made = DepotPurchaseTest.worldWithGarage();
        Depot garage = (Depot) made.depots.get(0);
        made.apply(new RoadVehiclePurchaseAction(0, garage.id, 0, -1, 1, false));
        ItemMeasureState bus = (ItemMeasureState) made.agents.get(0);
        // Two road stops of the company on straight streets, a few cells apart, in its orders.
        DetailsOrdersTest.placeStops(made, 4);
        Station first = (Station) made.stations.get(0);
        Station second = (Station) made.stations.get(1);
        made.apply(new Command15(0, bus.id, 1, new int[]{first.id, second.id}));
        // Started, it drives out of the garage onto the road; stopped there, it stays on its cell.
        made.apply(new Command15(0, bus.id, 0, new int[0]));
        BoardInspectTest.BoardActivity activity = BoardInspectTest.start(made);
        try {
            for (int i = 0; i < 100 && bus.inDepot; i++) {
                DepotPurchaseTest.settle();
            }
            assertFalse("out of the garage", bus.inDepot);
            BoardInspectTest.game.request(new Command15(0, bus.id, 0, new int[0]));
            for (int i = 0; i < 100 && bus.running; i++) {
                DepotPurchaseTest.settle();
            }
            openCard(activity, bus);
            java.util.List<String> texts = DepotPurchaseTest.texts(activity);
            assertTrue(texts.toString(), texts.contains("Bus") && texts.contains("Stopped") && texts.contains("Reliability"));
            assertTrue(texts.toString(), texts.contains((bus.condition / 100) + " %") && texts.contains("Start") && texts.contains("Turn round"));
            assertTrue(texts.toString(), texts.contains(first.name) && texts.contains(second.name));
            // The card's order list: Remove last stop sends its orders without the second stop.
            DepotPurchaseTest.tapText(activity, "Remove last stop");
            for (int i = 0; i < 100 && bus.orders.size() > 1; i++) {
                DepotPurchaseTest.settle();
            }
            assertEquals(Arrays.asList(first.id), bus.orders);
            DepotPurchaseTest.tapText(activity, "Start");
            for (int i = 0; i < 100 && !bus.running; i++) {
                DepotPurchaseTest.settle();
            }
            assertTrue("started from its card", bus.running);
            DepotPurchaseTest.tapText(activity, "Edit");
            assertTrue(DepotPurchaseTest.texts(activity).toString(), DepotPurchaseTest.texts(activity).contains("Rename"));
        } finally {
            BoardInspectTest.stop();
        }
    }

    @Test
    public void aTapOnAShipOpensItsCard() throws Exception {
        SpritePair ferry = new SpritePair("ferry", null, TransportMode.SHIP, null, null, null, 1900, 2100, 80, 100, 10, 1000L, 10L, 4,
                new ArrayList(Arrays.asList("passengers")), 20, null, null, null, null, null, null, null, 20, 90,
                null, null, null, null, null, null, null, null);
        MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(Arrays.asList(ferry)), new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L, new ArrayList(), new ArrayList());
        WorldMap made = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 25, 3, 2, 0),
                PackSet.build(new ArrayList(Arrays.asList(pack))), true);
        // A stopped ferry of the company on open water.
        Track ship = BoardInspectTest.stoppedShip(made);
        int cell = ship.position >>> 4;
        BoardInspectTest.BoardActivity activity = BoardInspectTest.start(made);
        try {
            BoardInspectTest.tapAt(activity, cell % 64, cell / 64);
            java.util.List<String> texts = DepotPurchaseTest.texts(activity);
            assertTrue(texts.toString(), texts.contains("Mary Ann") && texts.contains("ferry") && texts.contains("Stopped")
                    && texts.contains("To shipyard"));
            DepotPurchaseTest.tapText(activity, "Start");
            for (int i = 0; i < 100 && ship.isStopped; i++) {
                DepotPurchaseTest.settle();
            }
            assertFalse("started from its card", ship.isStopped);
        } finally {
            BoardInspectTest.stop();
        }
    }
}
