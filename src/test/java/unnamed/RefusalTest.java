/*
 * Drives the board UI against a running game and checks the status text shown when the world
 * refuses a build. Each test finds a camera position whose tap or drag points fall on the wanted
 * terrain, focuses the board there, and picks a tool through fixed bar positions. After acting, it
 * polls with waitFor while the main looper runs frames, until the refusal text appears. Where
 * checked, money and world state are compared before and after to show nothing was built or
 * charged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A build the world refuses shows the world's reason beside the name of the kind in hand
 * (RefusalWatch, then PickerRow's status line): raising the ground with the company's money gone is refused for
 * money, and a rail depot on a slope for its place; neither changes the world or charges. With an
 * imported pack in the game, the world's copy is read with the game's packs: a road on water shows why.
 * A rail drag across water lays nothing, charges nothing and shows why too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RefusalTest {
    static boolean shows(LayoutNode root, String wanted) {
        // Collects every text under root and matches after trimming, so spaces around the status
        // words do not matter.
        List<String> texts = new ArrayList<>();
        ChatPanelTest.texts(root, texts);
        for (String text : texts) {
            if (text.trim().equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    // Waits (frames run) until the text shows.
    static void waitFor(LayoutNode root, String wanted) throws InterruptedException {
        // Up to 100 rounds, each sleeping 10 ms for the worker and advancing the main looper 20 ms
        // so frames recompose; the final assertion prints all texts seen if the wanted one never
        // shows.
        for (int i = 0; i < 100 && !shows(root, wanted); i++) {
            Thread.sleep(10L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        List<String> texts = new ArrayList<>();
        ChatPanelTest.texts(root, texts);
        assertTrue(texts.toString(), shows(root, wanted));
    }

    @Test
    public void aRaiseWithoutMoneyAndADepotOnASlopeShowWhyTheyAreRefused() throws InterruptedException {
        WorldMap world = BoardToolBarTest.newWorld();
        FrameSyncer game = BoardToolBarTest.newGame(world);
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            LayoutNode root = ((AndroidComposeView) a.view.getChildAt(0)).getRoot();
            float width = root.getWidth();
            float height = root.getHeight();
            float middle = height / 2f;
            float d = a.getResources().getDisplayMetrics().density;
            float top = (height - 424f * d) / 2f;
            // The first company's money, held in baseTime, is what both refusals are checked
            // against.
            StreamState company = (StreamState) world.companies.get(0);
            // A slope, and open land, under the tap point of one view each.
            Camera look = new Camera(64, 64);
            float[] slope = null;
            float[] land = null;
            int vx = -1;
            int vy = -1;
            // Stops once both are found; the null checks keep the first hit of each, so later
            // views in the same row do not overwrite it.
            for (int y = 8; y < 56 && (slope == null || land == null); y += 2) {
                for (int x = 8; x < 56; x += 2) {
                    look.cameraX = x;
                    look.cameraY = y;
                    SubPixelBounds hit = look.hitTest(world, 150f, middle, width, height);
                    if (hit == null) {
                        continue;
                    }
                    int cell = world.toIndex(hit.getTileX(), hit.getTileY());
                    if (slope == null && !world.isUniformBlock(hit.getTileX(), hit.getTileY()) && world.roads[cell] == 0 && !WorldRules.isOccupied(world, cell)) {
                        slope = new float[] {x, y};
                    }
                    // The raise target is the rounded hit point, not the hit cell: getX there must
                    // lie strictly between 0 and 20, and neither the cell at that point nor the
                    // one up and left of it may be occupied.
                    int cx = MiscUtils.roundToInt(hit.x);
                    int cy = MiscUtils.roundToInt(hit.y);
                    if (land == null && world.getX(cx, cy) > 0 && world.getX(cx, cy) < 20 && !WorldRules.isOccupied(world, world.toIndex(cx, cy))
                            && !WorldRules.isOccupied(world, world.toIndex(cx - 1, cy - 1))) {
                        land = new float[] {x, y};
                        vx = cx;
                        vy = cy;
                    }
                }
            }
            assertTrue("a slope and open land", slope != null && land != null);

            // Raise (Land, then the third of its kinds) with no money: refused for money.
            BoardToolBarTest.focus.setValue(new Pair2(Float.valueOf(land[0]), Float.valueOf(land[1])));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            int level = world.getX(vx, vy);
            // Money is zeroed through a command submitted to the game; the 100 ms sleep gives it
            // time to run before the taps.
            game.submit((Command) s -> {
                company.baseTime = 0L;
                return Unit.INSTANCE;
            });
            Thread.sleep(100L);
            LandToolTest.tap(a, width - 20f * d, top + 332f * d);
            // Width of one of four kind buttons, where 12 dp is three 4 dp gaps; the x below is
            // the centre of the third button, two widths and two gaps in from a 4 dp margin.
            float share = (width - 64f * d - 8f * d - 12f * d) / 4f;
            LandToolTest.tap(a, 4f * d + 2f * (share + 4f * d) + share / 2f, height - 32f * d);
            LandToolTest.tap(a, 150f, middle);
            waitFor(root, "Not enough money");
            assertEquals(level, world.getX(vx, vy));

            // A rail depot (Rail, then the third of its kinds) on the slope, money back: refused for its place.
            game.submit((Command) s -> {
                company.baseTime = 100000L;
                return Unit.INSTANCE;
            });
            BoardToolBarTest.focus.setValue(new Pair2(Float.valueOf(slope[0]), Float.valueOf(slope[1])));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            Thread.sleep(100L);
            LandToolTest.tap(a, width - 20f * d, top + 92f * d);
            // Counting the kinds whose tool is Rail sizes that row's buttons the same way, with
            // one 4 dp gap fewer than there are kinds.
            int railKinds = 0;
            for (MapPick kind : MapPick.values()) {
                railKinds += kind.tool == Tool.Rail ? 1 : 0;
            }
            share = (width - 64f * d - 8f * d - 4f * d * (railKinds - 1)) / railKinds;
            LandToolTest.tap(a, 4f * d + 2f * (share + 4f * d) + share / 2f, height - 32f * d);
            LandToolTest.tap(a, 150f, middle);
            waitFor(root, "Can't edit here");
            // The new pick must have cleared the status line, so the earlier money reason may no
            // longer show.
            assertTrue("the pick cleared the earlier reason", !shows(root, "Not enough money"));
            // Money still at the amount just set shows that the refused depot charged nothing.
            assertEquals(100000L, company.baseTime);
            assertTrue(world.depots.isEmpty());
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }

    @Test
    public void aRoadOnWaterInAGameWithAnImportedPackShowsWhyItIsRefused() throws Exception {
        MultiStore previous = Registry.storage;
        // Storage and the static asset source are swapped for ones built on the test application
        // so that the pack can be installed; the finally block puts back only storage.
        Registry.storage = new MultiStore(RuntimeEnvironment.getApplication().getFilesDir());
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        MenuEvent pack = PackManager.installPack(PackImportTest.pack("{\"format\": 4, \"\": \"\", \"version\": 1, \"name\": {\"en\": \"Prairie towns\"}}"));
        // The world takes both the base pack and the installed one, so the refusal is checked with
        // the imported pack in play.
        WorldMap world = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 25, 3, 2, 0),
                new Callbacks(Arrays.asList(PackLoader.getBasePack(), pack)), true);
        FrameSyncer game = BoardToolBarTest.newGame(world);
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            LayoutNode root = ((AndroidComposeView) a.view.getChildAt(0)).getRoot();
            float width = root.getWidth();
            float height = root.getHeight();
            float d = a.getResources().getDisplayMetrics().density;
            // Water under the tap point of some view.
            Camera look = new Camera(64, 64);
            // The outer condition ends the search once a view has been focused; the inner break
            // only leaves the current row.
            for (int y = 0; y < 64 && BoardToolBarTest.focus.getValue() == null; y++) {
                for (int x = 0; x < 64; x++) {
                    look.cameraX = x;
                    look.cameraY = y;
                    SubPixelBounds hit = look.hitTest(world, 150f, height / 2f, width, height);
                    if (hit != null && world.isWater(hit.getTileX(), hit.getTileY())) {
                        // Setting focus moves the board's view to this camera position, so the
                        // later tap at (150, middle) lands on the water found.
                        BoardToolBarTest.focus.setValue(new Pair2(Float.valueOf(x), Float.valueOf(y)));
                        break;
                    }
                }
            }
            assertTrue("water", BoardToolBarTest.focus.getValue() != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            Thread.sleep(100L);
            // Road, then a tap on the water.
            LandToolTest.tap(a, width - 20f * d, (height - 424f * d) / 2f + 152f * d);
            LandToolTest.tap(a, 150f, height / 2f);
            waitFor(root, "Can't edit here");
            // The refusal must come back as a reason, with the world's worker thread still
            // running.
            assertTrue("the world's worker goes on", game.getRunner().thread.isAlive());
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            BoardToolTest.stop(game);
            Registry.storage = previous;
        }
    }

    @Test
    public void aRailDragAcrossWaterShowsWhyItIsRefused() throws InterruptedException {
        // A world of lakes (60 % water).
        WorldMap world = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 60, 3, 2, 0), new Callbacks(new ArrayList()), true);
        FrameSyncer game = BoardToolBarTest.newGame(world);
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            LayoutNode root = ((AndroidComposeView) a.view.getChildAt(0)).getRoot();
            float width = root.getWidth();
            float middle = root.getHeight() / 2f;
            float d = a.getResources().getDisplayMetrics().density;
            // Water under the press, the middle and the release of a drag in some view.
            Camera look = new Camera(64, 64);
            for (int y = 0; y < 64 && BoardToolBarTest.focus.getValue() == null; y++) {
                for (int x = 0; x < 64; x++) {
                    look.cameraX = x;
                    look.cameraY = y;
                    boolean water = true;
                    // Samples the press, middle and release points at 120, 160 and 200; each must
                    // hit water, since the and-assignment turns false on any miss.
                    for (float at = 120f; at <= 200f; at += 40f) {
                        SubPixelBounds hit = look.hitTest(world, at, middle, width, root.getHeight());
                        water &= hit != null && world.isWater(hit.getTileX(), hit.getTileY());
                    }
                    if (water) {
                        BoardToolBarTest.focus.setValue(new Pair2(Float.valueOf(x), Float.valueOf(y)));
                        break;
                    }
                }
            }
            assertTrue("water", BoardToolBarTest.focus.getValue() != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            Thread.sleep(100L);
            StreamState company = (StreamState) world.companies.get(0);
            long money = company.baseTime;
            // Rail (its first kind, Track), then a drag across the water.
            LandToolTest.tap(a, width - 20f * d, (root.getHeight() - 424f * d) / 2f + 92f * d);
            // The drag spans the sampled points, pressing at 120 and releasing at 200 along the
            // middle row.
            BoardToolTest.drag(a.view, 120f, middle, 200f, middle);
            waitFor(root, "Can't edit here");
            // Unchanged money shows that the refused drag charged nothing.
            assertEquals(money, company.baseTime);
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            BoardToolTest.stop(game);
        }
    }
}
