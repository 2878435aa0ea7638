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
 * the company's road stops are added from their Add stops rows, then the first commit's order editor
 * (StopOrderControls) sets a full load and skip if nothing to load at one and a longer wait at the
 * other, moves a stop up and removes one, each change reaching the bus through the road vehicles'
 * order command; a rail station of the company is not offered to a bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsOrdersTest {
    // Two road stops of the company on straight streets more than apart cells apart (the first past cell apart - 100).
    static void placeStops(WorldMap made, int apart) {
        int last = -100;
        for (int cell = 0; cell < 64 * 64 && made.stations.size() < 2; cell++) {
            int sides = made.roads[cell] & 15;
            if ((sides == 3 || sides == 12) && cell - last > apart) {
                int before = made.stations.size();
                made.apply(new RoadStopId(0, cell % 64, cell / 64));
                if (made.stations.size() > before) {
                    last = cell;
                }
            }
        }
    }

    // A tap on the garage opens its panel, whose row of the bus standing there opens its card.
    static void openCard(BoardInspectTest.BoardActivity activity, Depot garage) {
        DepotPurchaseTest.openGarage(activity, garage);
        DepotPurchaseTest.tapText(activity, "Vehicle 1  In depot");
    }

    @Test
    public void theDetailsGiveABusStopsWithALoadAndAWait() throws InterruptedException {
        WorldMap made = DepotPurchaseTest.worldWithGarage();
        Depot garage = (Depot) made.depots.get(0);
        // A bus bought before the company has stops waits in the garage with no orders.
        made.apply(new RoadVehiclePurchaseAction(0, garage.id, ((Area) RivalPlanner.pickNearestRoad(0, made)).id, 0, 1, false));
        ItemMeasureState bus = (ItemMeasureState) made.agents.get(0);
        assertTrue(bus.inDepot && bus.orders.isEmpty());
        // Two road stops of the company on straight streets, a few cells apart.
        placeStops(made, 4);
        assertEquals(2, made.stations.size());
        Station first = (Station) made.stations.get(0);
        Station second = (Station) made.stations.get(1);
        Station rail = (Station) made.stations.get(BusOrdersTest.railStation(made));
        BoardInspectTest.BoardActivity activity = BoardInspectTest.start(made);
        try {
            // The bus's card (openCard); its Edit opens its details.
            openCard(activity, garage);
            DepotPurchaseTest.tapText(activity, "Edit");
            assertTrue(DepotPurchaseTest.texts(activity).toString(), DepotPurchaseTest.texts(activity).stream()
                    .noneMatch(t -> t.equals("Add stops: " + rail.name)));
            DepotPurchaseTest.tapText(activity, "Add stops: " + first.name);
            for (int i = 0; i < 100 && bus.orders.isEmpty(); i++) {
                DepotPurchaseTest.settle();
            }
            reveal(activity, "Add stops: " + second.name);
            DepotPurchaseTest.tapText(activity, "Add stops: " + second.name);
            for (int i = 0; i < 100 && bus.orders.size() < 2; i++) {
                DepotPurchaseTest.settle();
            }
            assertEquals(Arrays.asList(first.id, second.id), bus.orders);
            reveal(activity, "1. " + first.name);
            // The first stop waits for a full load and is left when nothing is to load there, the
            // second waits a day (the editor's Full load, Skip if nothing to load and More of each
            // stop, StopOrderControls).
            DepotPurchaseTest.tapText(activity, "Full load");
            for (int i = 0; i < 100 && bus.orders.get(0).equals(first.id); i++) {
                DepotPurchaseTest.settle();
            }
            assertEquals(Arrays.asList(first.id | 0x10000, second.id), bus.orders);
            // No text shows the full load, and the checkbox sends the word as last drawn: frames for the card first.
            DepotPurchaseTest.settle();
            DepotPurchaseTest.tapText(activity, "Skip if nothing to load");
            for (int i = 0; i < 100 && bus.orders.get(0).equals(first.id | 0x10000); i++) {
                DepotPurchaseTest.settle();
            }
            assertEquals(Arrays.asList(first.id | 0x20010000, second.id), bus.orders);
            reveal(activity, "2. " + second.name);
            tapButton(activity, "More", 1);
            for (int i = 0; i < 100 && bus.orders.get(1).equals(second.id); i++) {
                DepotPurchaseTest.settle();
            }
            assertEquals(Arrays.asList(first.id | 0x20010000, second.id | 1 << 20), bus.orders);
            RefusalTest.waitFor(DepotPurchaseTest.root(activity).getRoot(), "Wait 1 day");
            tapButton(activity, "Move up", 1);
            for (int i = 0; i < 100 && bus.orders.get(0).equals(first.id | 0x20010000); i++) {
                DepotPurchaseTest.settle();
            }
            assertEquals(Arrays.asList(second.id | 1 << 20, first.id | 0x20010000), bus.orders);
            tapButton(activity, "Remove stop", 0);
            for (int i = 0; i < 100 && bus.orders.size() > 1; i++) {
                DepotPurchaseTest.settle();
            }
            assertEquals(Arrays.asList(first.id | 0x20010000), bus.orders);
        } finally {
            BoardInspectTest.stop();
        }
    }

    /**
     * A full load (bit 16, the editor's Full load) holds the empty bus at its stop while no full load
     * comes, and load as usual there lets it go on to its next stop.
     */
    @Test
    public void aFullLoadHoldsTheBusAtItsStop() {
        WorldMap made = joinedStops();
        int garage = 0;
        made.apply(new RoadVehiclePurchaseAction(0, garage, ((Area) RivalPlanner.pickNearestRoad(0, made)).id, 0, 1, false));
        ItemMeasureState bus = (ItemMeasureState) made.agents.get(0);
        made.apply(new Command15(0, 0, 1, new int[] {0x10000, 1}));
        if (!bus.running) {
            made.apply(new Command15(0, 0, 0, new int[0]));
        }
        LockstepSync sync = new LockstepSync(made);
        java.util.HashSet served = new java.util.HashSet();
        for (int day = 0; day < 40; day++) {
            sync.advance(made.ticksPerDay());
            served.add(bus.lastStation);
        }
        assertEquals("held at its first stop", new java.util.HashSet(Arrays.asList(-1, 0)), served);
        made.apply(new Command15(0, 0, 1, new int[] {0, 1}));
        for (int day = 0; day < 40 && bus.lastStation != 1; day++) {
            sync.advance(made.ticksPerDay());
        }
        assertEquals("on to its second stop", 1, bus.lastStation);
    }

    // A world over the base pack whose company has money, two road stops a road joins and a garage its buses reach them from.
    static WorldMap joinedStops() {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        WorldMap made = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 25, 3, 2, 0),
                new Callbacks(Collections.singletonList(PackLoader.getBasePack())), true);
        ((StreamState) made.companies.get(0)).baseTime = 10000000L;
        int last = -10;
        for (int cell = 0; cell < 64 * 64 && made.stations.size() < 2; cell++) {
            int sides = made.roads[cell] & 15;
            if ((sides == 3 || sides == 12) && cell - last > 4 && RivalPlanner.isReachable(cell, last < 0 ? cell : last, made)) {
                int before = made.stations.size();
                made.apply(new RoadStopId(0, cell % 64, cell / 64));
                if (made.stations.size() > before) {
                    last = cell;
                }
            }
        }
        assertEquals(2, made.stations.size());
        BusOrdersTest.garageNear(made, ((Number) ((Station) made.stations.get(0)).cells.get(0)).intValue());
        return made;
    }

    /** In a vehicle's details, each of the company's stations from its Add stops row, waiting until orders holds it. */
    static void addStops(BoardInspectTest.BoardActivity activity, WorldMap made, java.util.List orders) throws InterruptedException {
        for (Object station : made.stations) {
            reveal(activity, "Add stops: " + ((Station) station).name);
            DepotPurchaseTest.tapText(activity, "Add stops: " + ((Station) station).name);
            for (int i = 0; i < 100 && orders.size() <= made.stations.indexOf(station); i++) {
                DepotPurchaseTest.settle();
            }
        }
    }

    /** Drags the card's rows up or down until the text starting with prefix lies on the screen. */
    static void reveal(BoardInspectTest.BoardActivity activity, String prefix) {
        for (int i = 0; i < 12; i++) {
            String text = DepotPurchaseTest.texts(activity).stream().filter(t -> t.startsWith(prefix)).findFirst().orElse(prefix);
            LayoutNode node = ChatPanelTest.find(DepotPurchaseTest.root(activity).getRoot(), text);
            assertTrue(prefix + " in " + DepotPurchaseTest.texts(activity), node != null);
            float y = Float.intBitsToFloat((int) node.outerCoordinator.localToRoot(0L));
            if (y > 80 && y < 400) {
                return;
            }
            float by = y >= 400 ? -200 : 200;
            long t = android.os.SystemClock.uptimeMillis();
            activity.view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 200, 400, 0));
            for (int step = 1; step <= 5; step++) {
                activity.view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * step, android.view.MotionEvent.ACTION_MOVE,
                        200, 400 + by * step / 5, 0));
            }
            activity.view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, 200, 400 + by, 0));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Taps the nth (from 0) icon button described by label, as the editor's move, remove and counter buttons are. */
    static void tapButton(BoardInspectTest.BoardActivity activity, String label, int nth) {
        java.util.List<LayoutNode> found = new java.util.ArrayList<>();
        described(DepotPurchaseTest.root(activity).getRoot(), label, found);
        assertTrue(label + " buttons: " + found.size(), found.size() > nth);
        // In the button's middle: its padding takes no tap.
        LayoutNode button = found.get(nth);
        long p = button.outerCoordinator.localToRoot(0L);
        float x = Float.intBitsToFloat((int) (p >> 32)) + button.getWidth() / 2f;
        float y = Float.intBitsToFloat((int) p) + button.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        activity.view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        activity.view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static void described(LayoutNode node, String label, java.util.List<LayoutNode> into) {
        boolean none = node.modifier.all(m -> !(m instanceof FlaggedCommandModifier
                && ((FlaggedCommandModifier) m).properties instanceof LabelSemantics
                && label.equals(((LabelSemantics) ((FlaggedCommandModifier) m).properties).label)));
        if (!none) {
            into.add(node);
        }
        for (LayoutNode child : node.getChildren()) {
            described(child, label, into);
        }
    }
}
