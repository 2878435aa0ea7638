package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The inspect tool on the board of a running game (ToolController's pick, BoardContent's selection
 * panel): a tap on a town hands the town to the root's town panel (the board's visitor); a tap on
 * open water opens nothing; a road stop (its stop page: the cargo waiting there), a depot, a ship and an
 * industry show their card (over the time bar).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardInspectTest {
    static WorldMap world;
    static FrameSyncer game;
    static StateHolder focus;
    static final List<Object> opened = new ArrayList<>();

    public static class BoardActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        ComposeView view;
        public LifecycleRegistry getLifecycle() { return registry; }
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            ResourceFileReader.assets = new MultiStore(this, (byte) 22);
            registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            view = new ComposeView(this);
            view.setParentCompositionContext(null);
            CoroutineScope scope = new CompositionCoroutineScope(HandlerDispatcher.getMain());
            RouteCache art = new RouteCache(new BoardArt(), scope);
            ContentSlot3 none = () -> UnitValue.INSTANCE;
            view.setContent(new RestartableLambda(1, false, (ComposeFunction) (c, changed) -> {
                // In a box of the screen's size, as the root screen holds the board.
                ComposeViewLayoutTest.node((Composer) c, LayoutPolicies.rememberPolicy(LocalKeys.topStart, false), (Modifier) ModifierSizes.fillMaxSize,
                        () -> BoardOverlay.SelectionPanel(game, art, null, null, none, none, none, v -> opened.add(v), focus, none, false,
                                none, false, none, (Composer) c, 0));
                return Unit.INSTANCE;
            }));
            getWindow().getDecorView().setTag(com.rm.interchange.R.id.view_tree_lifecycle_owner, this);
            setContentView(view);
        }
        @Override protected void onStart() { super.onStart(); registry.handleLifecycleEvent(LifecycleEvent.ON_START); }
        @Override protected void onResume() { super.onResume(); registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME); }
    }

    // The board centred over the cell's middle as drawn (the ground lifted by its height, a quarter cell a unit
    // up the unturned view), then a tap in the middle of the board.
    static void tapAt(BoardActivity activity, int x, int y) {
        float lift = Renderer2.sampleBilinear(world, x + 0.5F, y + 0.5F) / 4.0F;
        focus.setValue(new Pair2(x + 0.5F - lift, y + 0.5F - lift));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        float px = activity.view.getWidth() / 2f;
        float py = activity.view.getHeight() / 2f;
        activity.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        activity.view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, px, py, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static BoardActivity start(WorldMap made) throws InterruptedException {
        opened.clear();
        world = made;
        game = new FrameSyncer(() -> world, null);
        focus = StateFactory.mutableStateOf(null);
        BoardActivity activity = Robolectric.buildActivity(BoardActivity.class).setup().get();
        for (int i = 0; i < 100 && game.state == null; i++) {
            Thread.sleep(20L);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    static void stop() {
        game.setActive(false);
        game.getRunner().thread.interrupt();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    // A stopped ship of the company, "Mary Ann", on the first open water.
    static Track stoppedShip(WorldMap made) {
        int cell = 0;
        while (!made.isEmptyBlock(cell % 64, cell / 64)) {
            cell++;
        }
        Track ship = new Track(made.callbacks, 0, 0, 0, 0, -1);
        ship.position = cell << 4;
        ship.setName("Mary Ann");
        ship.setStopped(true);
        made.ships.add(ship);
        return ship;
    }

    static WorldMap newWorld() {
        return new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 25, 3, 2, 0), new Callbacks(new ArrayList()), true);
    }

    @Test
    public void aTapOnATownOpensItsPanelAndOnWaterNothing() throws InterruptedException {
        BoardActivity activity = start(newWorld());
        try {
            // Open water, away from every town.
            int waterX = -1;
            int waterY = -1;
            for (int y = 4; y < 60 && waterX < 0; y++) {
                for (int x = 4; x < 60; x++) {
                    if (world.isEmptyBlock(x, y) && BoardContent.townAt(world, x, y) < 0) {
                        waterX = x;
                        waterY = y;
                        break;
                    }
                }
            }
            assertTrue("the world has open water", waterX >= 0);
            tapAt(activity, waterX, waterY);
            assertEquals(List.of(), opened);

            Town town = (Town) world.towns.get(1);
            tapAt(activity, town.x, town.y);
            assertEquals(List.of(1), opened);
        } finally {
            stop();
        }
    }

    @Test
    public void aTapOnARoadStopShowsItsCard() throws InterruptedException {
        WorldMap made = newWorld();
        ((StreamState) made.companies.get(0)).baseTime = 10000000L;
        // A stop on a straight piece of a town's road, built by the world's own action.
        Station station = null;
        for (int cell = 0; cell < 64 * 64 && station == null; cell++) {
            int sides = made.roads[cell] & 15;
            if ((sides == 3 || sides == 12) && made.trackBits[cell] == 0) {
                made.apply(new RoadStopId(0, cell % 64, cell / 64));
                if (made.roadStops.containsKey(cell)) {
                    station = (Station) made.stations.get(((Number) made.roadStops.get(cell)).intValue());
                }
            }
        }
        assertTrue("a town road takes a stop", station != null);
        // 37 passengers waiting there, bound anywhere: the stop page's waiting table shows them.
        station.cargo[0].add(new Cargo(0, 37, station.id, -1));
        BoardActivity activity = start(made);
        game.paused = true;
        try {
            tapAt(activity, station.x, station.y);
            List<String> texts = new ArrayList<>();
            ChatPanelTest.texts(((AndroidComposeView) activity.view.getChildAt(0)).getRoot(), texts);
            assertTrue(texts.toString(), texts.contains(station.name));
            assertTrue(texts.toString(), texts.contains("Anywhere") && texts.contains("37") && texts.contains("No departures"));
            assertEquals(List.of(), opened);
            // The card lies over the time bar (drawn after its money line), not under it.
            int money = -1;
            for (int i = 0; i < texts.size() && money < 0; i++) {
                money = texts.get(i).startsWith("$") ? i : -1;
            }
            assertTrue(texts.toString(), money >= 0 && texts.indexOf(station.name) > money);
        } finally {
            stop();
        }
    }

    @Test
    public void aTapOnAShipShowsItsCard() throws InterruptedException {
        WorldMap made = newWorld();
        int cell = stoppedShip(made).position >>> 4;
        BoardActivity activity = start(made);
        try {
            for (int i = 0; i < 100 && (game.result == null || game.result.ships.isEmpty()); i++) {
                Thread.sleep(20L);
            }
            tapAt(activity, cell % 64, cell / 64);
            List<String> texts = new ArrayList<>();
            ChatPanelTest.texts(((AndroidComposeView) activity.view.getChildAt(0)).getRoot(), texts);
            assertTrue(texts.toString(), texts.contains("Mary Ann"));
        } finally {
            stop();
        }
    }

    @Test
    public void aTapOnAnIndustryShowsItsCard() throws InterruptedException {
        WorldMap made = newWorld();
        int cell = 0;
        while (made.isEmptyBlock(cell % 64, cell / 64) || BoardContent.townAt(made, cell % 64, cell / 64) >= 0
                || made.industryZone[cell] != 0 || made.nearestTown[cell] < 0) {
            cell++;
        }
        // An industry of a type named Sawmill that takes timber (cargo 2) in and makes lumber (3): it made 40
        // lumber, 25 of it carried away, and holds 7 in stock; made as the world makes one (Keyed, of a Sheet).
        int[] makes = new int[20];
        makes[3] = 40;
        Sheet type = new Sheet(0, "Sawmill", new java.util.HashMap(), 0, 0, new java.util.HashMap(), new ArrayList(),
                new ArrayList(), makes, 1 << 2, 1 << 2 | 1 << 3, new int[]{3}, true, 0, Sheet.monthlyPercents(null));
        Keyed industry = new Keyed(made.industries.size(), type, cell % 64, cell / 64, 0);
        industry.output[3] = 40;
        industry.shipped[3] = 25;
        industry.waiting[3] = 7;
        made.industries.add(industry);
        made.industryZone[cell] = (short) made.industries.size();
        BoardActivity activity = start(made);
        game.paused = true;
        try {
            tapAt(activity, cell % 64, cell / 64);
            List<String> texts = new ArrayList<>();
            ChatPanelTest.texts(((AndroidComposeView) activity.view.getChildAt(0)).getRoot(), texts);
            // Its card: the type, its town and cell, what it makes (made, and the share carried away as a
            // bar), what it takes in and its stock.
            Town near = (Town) made.towns.get(made.nearestTown[cell]);
            assertEquals(texts.toString(), List.of(near.name + " Sawmill", "Sawmill", near.name, cell % 64 + ", " + cell / 64, "PRODUCED", "Lumber",
                    "40", "TAKES", "Timber", "", "Stock", "7"), texts.subList(texts.indexOf("Sawmill") - 1, texts.indexOf("Sawmill") + 11));
            assertEquals(List.of(), opened);
        } finally {
            stop();
        }
    }

    @Test
    public void aTapOnADepotShowsItsCard() throws InterruptedException {
        WorldMap made = newWorld();
        ((StreamState) made.companies.get(0)).baseTime = 10000000L;
        // A rail depot of the company on the first place away from the map's edge that takes one, built by the
        // world's own action.
        Depot depot = null;
        for (int cell = 64 * 16; cell < 64 * 48 && depot == null; cell++) {
            if (cell % 64 < 16 || cell % 64 >= 48) {
                continue;
            }
            int before = made.depots.size();
            made.apply(new DepotAction(0, cell % 64, cell / 64, 0, 0));
            if (made.depots.size() > before) {
                depot = (Depot) made.depots.get(before);
            }
        }
        assertTrue("the land takes a depot", depot != null);
        BoardActivity activity = start(made);
        try {
            tapAt(activity, depot.cell % 64, depot.cell / 64);
            List<String> texts = new ArrayList<>();
            ChatPanelTest.texts(((AndroidComposeView) activity.view.getChildAt(0)).getRoot(), texts);
            assertTrue(texts.toString(), texts.contains("Depot") && texts.contains(String.valueOf(depot.builtYear))
                    && texts.contains(((StreamState) made.companies.get(0)).label));
            assertEquals(List.of(), opened);
        } finally {
            stop();
        }
    }
}
