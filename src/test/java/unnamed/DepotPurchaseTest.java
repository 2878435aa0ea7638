package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A tap with the inspect tool on the company's garage opens its panel (FleetPanels.depotPanel)
 * with the base pack's bus for sale: a tap while the money is short buys nothing; with the money
 * the bus is bought (money charged, the bus stands in the garage); its row in the panel opens its
 * card, whose Edit opens its details, whose name field and Rename name it and whose Sell sells it; the panel's Vehicles row opens the vehicle list.
 * A train depot's panel buys an engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DepotPurchaseTest {
    static List<String> texts(BoardInspectTest.BoardActivity activity) {
        List<String> texts = new ArrayList<>();
        ChatPanelTest.texts(root(activity).getRoot(), texts);
        return texts;
    }

    static AndroidComposeView root(BoardInspectTest.BoardActivity activity) {
        return (AndroidComposeView) activity.view.getChildAt(0);
    }

    static void tapText(BoardInspectTest.BoardActivity activity, String prefix) {
        String text = texts(activity).stream().filter(t -> t.startsWith(prefix)).findFirst().orElse(prefix);
        LayoutNode node = ChatPanelTest.find(root(activity).getRoot(), text);
        assertNotNull(text + " in " + texts(activity), node);
        ChatPanelTest.tap(root(activity), node);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    // A tap on the garage as drawn: the board's pick reads the tapped point at sea level, so on
    // raised ground the garage is drawn a cell up and left of its place there.
    static void openGarage(BoardInspectTest.BoardActivity activity, Depot garage) {
        openDepot(activity, garage, "Bus  Buy for");
    }

    // As openGarage, for a depot whose panel shows the row starting with sold.
    static void openDepot(BoardInspectTest.BoardActivity activity, Depot depot, String sold) {
        for (int up = 0; up < 3 && texts(activity).stream().noneMatch(t -> t.startsWith(sold)); up++) {
            BoardInspectTest.tapAt(activity, depot.cell % 64 - up, depot.cell / 64 - up);
        }
    }

    // A world over the base pack whose company has money, with a garage (placeGarage).
    static WorldMap worldWithGarage() {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        WorldMap made = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 25, 3, 2, 0),
                new Callbacks(Collections.singletonList(PackLoader.getBasePack())), true);
        ((StreamState) made.companies.get(0)).baseTime = 10000000L;
        placeGarage(made);
        return made;
    }

    // A garage of the company beside a town's road, by the world's own action.
    static Depot placeGarage(WorldMap made) {
        for (int cell = 0; cell < 64 * 64 && made.depots.isEmpty(); cell++) {
            for (int direction = 0; direction < 4 && made.depots.isEmpty(); direction++) {
                made.apply(new RoadDepotAction(0, cell % 64, cell / 64, direction));
            }
        }
        assertEquals("a garage beside a road", 1, made.depots.size());
        return (Depot) made.depots.get(0);
    }

    // The worker applies the queued command on its next step.
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void theGaragePanelBuysABusWhoseDetailsRenameAndSellIt() throws InterruptedException {
        WorldMap made = worldWithGarage();
        StreamState company = (StreamState) made.companies.get(0);
        Depot garage = (Depot) made.depots.get(0);
        company.baseTime = 10000000L;
        BoardInspectTest.BoardActivity activity = BoardInspectTest.start(made);
        try {
            openGarage(activity, garage);
            assertTrue(texts(activity).toString(), texts(activity).stream().anyMatch(t -> t.startsWith("Bus  Buy for")));
            tapText(activity, "Bus  Buy for");
            for (int i = 0; i < 100 && made.agents.isEmpty(); i++) {
                settle();
            }
            ItemMeasureState bus = (ItemMeasureState) made.agents.get(0);
            assertEquals(0, bus.getOwner());
            assertTrue("it stands in the garage", bus.inDepot && bus.defaultSize == garage.id);
            assertEquals(10000000L - bus.price, company.baseTime);
            settle();
            tapText(activity, "Vehicle 1  In depot");
            tapText(activity, "Edit");
            assertTrue(texts(activity).toString(), texts(activity).contains("Sell"));
            // A name typed in the details' field and Rename name it.
            ChatPanelTest.tap(root(activity), ChatPanelTest.find(root(activity).getRoot(), ""));
            root(activity).onCreateInputConnection(new EditorInfo()).commitText("Red Rover", 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            tapText(activity, "Rename");
            for (int i = 0; i < 100 && !"Red Rover".equals(bus.getName()); i++) {
                settle();
            }
            assertEquals("Red Rover", bus.getName());
            tapText(activity, "Sell");
            for (int i = 0; i < 100 && made.agents.get(0) != null; i++) {
                settle();
            }
            assertEquals("sold", null, made.agents.get(0));

            // Money short: the row is faded and buys nothing.
            company.baseTime = 100L;
            openGarage(activity, garage);
            tapText(activity, "Bus  Buy for");
            settle();
            assertEquals(1, made.agents.size());
            assertEquals(100L, company.baseTime);

            tapText(activity, "Vehicles");
            assertTrue(texts(activity).toString(), texts(activity).contains("Vehicles"));
            assertTrue(texts(activity).toString(), texts(activity).stream().noneMatch(t -> t.startsWith("Bus  Buy for")));
        } finally {
            BoardInspectTest.stop();
        }
    }

    /**
     * A bus bought at a garage whose company has two stops its buses reach waits there, stopped and
     * with no orders; given both stops in its details it still waits, until its Start.
     */
    @Test
    public void aBusBoughtWithStopsAroundWaitsUntilStarted() throws InterruptedException {
        WorldMap made = DetailsOrdersTest.joinedStops();
        Depot garage = (Depot) made.depots.get(0);
        BoardInspectTest.BoardActivity activity = BoardInspectTest.start(made);
        try {
            openGarage(activity, garage);
            tapText(activity, "Bus  Buy for");
            for (int i = 0; i < 100 && made.agents.isEmpty(); i++) {
                settle();
            }
            ItemMeasureState bus = (ItemMeasureState) made.agents.get(0);
            settle();
            assertTrue("it waits in the garage", bus.inDepot && !bus.running && bus.orders.isEmpty());
            tapText(activity, "Vehicle 1  In depot");
            tapText(activity, "Edit");
            DetailsOrdersTest.addStops(activity, made, bus.orders);
            settle();
            assertTrue("with orders it still waits", bus.orders.size() == 2 && bus.inDepot && !bus.running);
            DetailsOrdersTest.reveal(activity, "Start");
            tapText(activity, "Start");
            for (int i = 0; i < 100 && bus.inDepot; i++) {
                settle();
            }
            assertTrue("started, it leaves", bus.running && !bus.inDepot);
        } finally {
            BoardInspectTest.stop();
        }
    }

    /** With buses standing in the garage a tap on it opens its panel, which lists them, and a third is bought there. */
    @Test
    public void theGaragePanelOpensWithBusesInIt() throws InterruptedException {
        WorldMap made = worldWithGarage();
        Depot garage = (Depot) made.depots.get(0);
        made.apply(new RoadVehiclePurchaseAction(0, garage.id, 0, -1, 2, false));
        BoardInspectTest.BoardActivity activity = BoardInspectTest.start(made);
        try {
            openGarage(activity, garage);
            assertTrue(texts(activity).toString(), texts(activity).contains("Vehicle 2  In depot"));
            tapText(activity, "Bus  Buy for");
            for (int i = 0; i < 100 && made.agents.size() < 3; i++) {
                settle();
            }
            assertEquals(3, made.agents.size());
        } finally {
            BoardInspectTest.stop();
        }
    }

    @Test
    public void theTrainDepotPanelBuysAnEngine() throws Exception {
        MenuEvent pack = new MenuEvent("test", 1, new java.util.LinkedHashMap(), new java.util.LinkedHashMap(), "", "", new ArrayList(),
                new ArrayList(), new ArrayList(java.util.Arrays.asList(new SpritePair("loco", null, TransportMode.ENGINE, null, null, null,
                1900, 2100, 80, 100, 10, 1000L, 10L, 4, null, 20, null, null, null, null, null, null, null, 20, 90, null, null, null, null,
                null, null, null, null))), new ArrayList(), new ArrayList(), new java.util.LinkedHashMap(), 5L, new ArrayList(), new ArrayList());
        WorldMap made = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 25, 3, 2, 0),
                PackSet.build(new ArrayList(java.util.Arrays.asList(pack))), true);
        StreamState company = (StreamState) made.companies.get(0);
        company.baseTime = 10000000L;
        // A rail depot away from the map's edges.
        for (int cell = 8 * 64; cell < 56 * 64 && made.depots.isEmpty(); cell++) {
            if (cell % 64 >= 8 && cell % 64 < 56) {
                made.apply(new DepotAction(0, cell % 64, cell / 64, 0, 0));
            }
        }
        Depot depot = (Depot) made.depots.get(0);
        BoardInspectTest.BoardActivity activity = BoardInspectTest.start(made);
        try {
            openDepot(activity, depot, "loco  Buy for");
            // The first commit's train purchase (FrameStateProvider): the engine alone, waiting in the depot.
            tapText(activity, "loco  Buy for");
            for (int i = 0; i < 100 && made.trains.isEmpty(); i++) {
                settle();
            }
            TrainConsist train = (TrainConsist) made.trains.get(0);
            assertTrue(train.inDepot && train.zoneId == depot.id);
            assertTrue(company.baseTime < 10000000L);
        } finally {
            BoardInspectTest.stop();
        }
    }
}
