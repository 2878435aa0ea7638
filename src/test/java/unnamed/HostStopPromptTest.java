package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import com.rm.interchange.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A player joins a hosted game from the title (Multiplayer, the key, the game as the list shows it),
 * reads the host's chat line, and when the host stops hosting, the player's game says the
 * connection is lost. A game with an imported pack is joined with the packs this device has.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostStopPromptTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        System.clearProperty("interchange.discovery.address");
    }

    private static String text(TokenRef key) {
        return ResourceFileReader.getString((NamedSetBase) key.getValue());
    }

    // Lets the join's and the game's threads run while the screen keeps drawing.
    static List<String> shownAfter(View decor, AndroidComposeView view, long millis, String wanted)
            throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        List<String> shown = new ArrayList<>();
        do {
            Thread.sleep(100L);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 400, 700);
            shown.clear();
            ChatPanelTest.texts(view.getRoot(), shown);
        } while (!shown.contains(wanted) && System.currentTimeMillis() < end);
        return shown;
    }

    private static void type(AndroidComposeView view, LayoutNode field, String typed) {
        ChatPanelTest.tap(view, field);
        view.onCreateInputConnection(new EditorInfo()).commitText(typed, 1);
        ShadowLooper.idleMainLooper();
    }

    // The n-th (from 0) empty text field on screen.
    private static LayoutNode field(LayoutNode node, int[] n) {
        LayoutNode self = ChatPanelTest.find(node, "") == node ? node : null;
        if (self != null && n[0]-- == 0) {
            return node;
        }
        for (LayoutNode child : node.getChildren()) {
            LayoutNode found = field(child, n);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // A game on this machine ("Lakeshore", its company the host's; the base pack and any imported
    // ones given) opened to players with the key "key".
    static InterchangeServer host(FrameSyncer[] game, MenuEvent... imported) throws Exception {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        System.setProperty("interchange.discovery.address", "127.0.0.1");
        ArrayList packs = new ArrayList();
        packs.add(PackLoader.getBasePack());
        packs.addAll(java.util.Arrays.asList(imported));
        WorldMap world = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 3, 2, 0), PackSet.build(packs), true);
        game[0] = new FrameSyncer(() -> world, null);
        InterchangeServer server = new InterchangeServer(game[0], "Lakeshore", "key", "Host", game[0].index,
                new OpenToPlayersJob.PackZipper(), 45699);
        server.start();
        return server;
    }

    // From the title: Multiplayer, the key in the second field, the hosted game as the list shows it.
    static void joinListed(View decor, AndroidComposeView view, String key) throws InterruptedException {
        shownAfter(decor, view, 0, "");
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), text(TitleStrings.multiplayer)));
        String listed = "Lakeshore  127.0.0.1";
        assertTrue(shownAfter(decor, view, 20000L, listed).contains(listed));
        type(view, field(view.getRoot(), new int[]{1}), key);
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), listed));
    }

    // What shows once the join screen has gone, as a join that goes through leaves it.
    static List<String> joined(View decor, AndroidComposeView view) throws InterruptedException {
        String joinLabel = text(TitleStrings.joinByAddress);
        long end = System.currentTimeMillis() + 60000L;
        List<String> shown;
        do {
            shown = shownAfter(decor, view, 0, "");
        } while (shown.contains(joinLabel) && System.currentTimeMillis() < end);
        assertFalse("the join went through: " + shown, shown.contains(joinLabel));
        return shown;
    }

    @Test
    public void joinedPlayerHearsTheHostAndIsToldWhenHostingStops() throws Exception {
        FrameSyncer[] game = new FrameSyncer[1];
        InterchangeServer server = host(game);
        try {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            View decor = controller.get().getWindow().getDecorView();
            AndroidComposeView view = KeyInputTest.owner(decor);
            joinListed(decor, view, "key");
            List<String> shown = joined(decor, view);
            assertFalse(shown.contains(text(TitleStrings.connectionLost)));

            // The hosting player's chat line (as its chat's send hands it on) shows in the player's
            // chat, opened with the board's chat button.
            new HostCallback(server).invoke("hello there");
            long t = android.os.SystemClock.uptimeMillis();
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 331, 19, 0));
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 331, 19, 0));
            shown = shownAfter(decor, view, 10000L, "Host: hello there");
            assertTrue("the host's line: " + shown, shown.contains("Host: hello there"));

            server.stop();
            shown = shownAfter(decor, view, 20000L, text(TitleStrings.connectionLost));
            assertTrue("the player is told: " + shown, shown.contains(text(TitleStrings.connectionLost)));
        } finally {
            server.stop();
            game[0].setActive(false);
        }
    }

    @Test
    public void aGameWithAnImportedPackIsJoinedWithThePacksThisDeviceHas() throws Exception {
        FrameSyncer[] game = new FrameSyncer[1];
        InterchangeServer server = host(game, PackImportTest.importEngine());
        try {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            View decor = controller.get().getWindow().getDecorView();
            AndroidComposeView view = KeyInputTest.owner(decor);
            joinListed(decor, view, "key");
            joined(decor, view);
            // Hosting stops and the joined game ends with it, so none runs on into the next tests.
            server.stop();
            assertTrue(shownAfter(decor, view, 20000L, text(TitleStrings.connectionLost)).contains(text(TitleStrings.connectionLost)));
        } finally {
            server.stop();
            game[0].setActive(false);
        }
    }
}
