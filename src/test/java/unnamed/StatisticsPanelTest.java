package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The running game's statistics (the game menu's graph entry, Screen.Graph: Screens.FeatureDetails,
 * CityUiSections.GraphSection) over a world that has seen a year end: the player's company line
 * runs from the worth noted at the year's end (Chronicle.recordYear) up to its worth now, in a game
 * saved and loaded since, and the key under it names each company with its worth now and then.
 * (Needs GraphContent reading the noted years from the companies' histories.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatisticsPanelTest {
    static FrameSyncer game;
    final ByteSource assets = ResourceFileReader.assets;

    public static class PanelActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        ComposeView view;
        public LifecycleRegistry getLifecycle() { return registry; }
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            ResourceFileReader.assets = new MultiStore(this, (byte) 22);
            registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            view = new ComposeView(this);
            view.setParentCompositionContext(null);
            ContentSlot3 onClose = () -> UnitValue.INSTANCE;
            view.setContent(new RestartableLambda(1, false, (ComposeFunction) (c, changed) -> {
                Screens.FeatureDetails(game, onClose, (Composer) c, 0);
                return UnitValue.INSTANCE;
            }));
            getWindow().getDecorView().setTag(com.rm.interchange.R.id.view_tree_lifecycle_owner, this);
            setContentView(view);
        }
        @Override protected void onStart() { super.onStart(); registry.handleLifecycleEvent(LifecycleEvent.ON_START); }
        @Override protected void onResume() { super.onResume(); registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME); }
    }

    @After
    public void restore() {
        ResourceFileReader.assets = assets;
    }

    @Test
    public void theCompanyLineRisesFromTheYearsEndToNow() throws InterruptedException {
        WorldMap world = new WorldMap(new GridSize(32, 32, 7L, 1950, Region2.MARITIMES, 1, 3, 2, 0), new Callbacks(new ArrayList()), true);
        // The last day of 1950: one more day brings the new year, whose start notes each company's worth.
        world.tickCounter = 364L * world.ticksPerDay();
        new LockstepSync(world).advance(world.ticksPerDay());
        // The game is saved and loaded: the year noted is in each company's history, which the save keeps.
        WorldMap loaded = SaveCodec.readSave(SaveCodec.saveGame(world, 4), pack -> null);
        assertEquals(1, ((ActionState) loaded.companies.get(0)).history.size());
        ((StreamState) loaded.companies.get(0)).baseTime += 100000000L;

        game = new FrameSyncer(() -> loaded, null);
        try {
            PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
            for (int i = 0; i < 100 && game.state == null; i++) {
                Thread.sleep(20L);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 400, 600);
            Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The player's line is drawn in its company's colour (slot 0).
            int own = (int) (PlayerColors.colorOf(0) >>> 32);
            int left = 400, leftY = -1, right = -1, rightY = -1;
            for (int x = 0; x < 400; x++) {
                for (int y = 0; y < 600; y++) {
                    if (bitmap.getPixel(x, y) == own) {
                        if (x < left) { left = x; leftY = y; }
                        if (x >= right) { right = x; rightY = y; }
                    }
                }
            }
            assertTrue("a line across the chart", right - left > 200);
            // The year's end is the lowest worth shown and now the highest: the line spans the chart's height.
            assertTrue("worth now above the year's end", leftY - rightY > 120);
            // The key under the chart compares the companies: each one's name with its worth now and at the year's end.
            List<String> texts = new ArrayList<>();
            ChatPanelTest.texts(((AndroidComposeView) activity.view.getChildAt(0)).getRoot(), texts);
            int row = texts.indexOf(((StreamState) loaded.companies.get(0)).label);
            assertTrue(String.join("|", texts), row > 0);
            assertTrue(texts.get(row + 1), texts.get(row + 1).startsWith("$100,"));
            assertTrue(texts.get(row + 2), texts.get(row + 2).startsWith("$"));
        } finally {
            game.setActive(false);
            game.getRunner().thread.interrupt();
        }
    }
}
