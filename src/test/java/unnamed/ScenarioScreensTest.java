package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import com.rm.interchange.MainActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Scenarios through the title's screens (RootScreen through MainActivity): a chapter unlocked by the
 * one before it (settings' chapters played) starts from the Campaign with its own start year and
 * goals; Scenarios > New game opens the map in the editor, where the scenario is named, saved, and
 * then found in the Scenarios list and played with its name and goals; a goal set in the editor's
 * goal form is met as days pass in a test play, which opens the won outcome.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScenarioScreensTest {
    private final RestartableLambda before = DirectionTables.content;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;
    private View decor;
    private AndroidComposeView view;

    @After
    public void tearDown() throws InterruptedException {
        DirectionTables.content = before;
        if (controller != null) {
            controller.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("interchange-worker")) {
                thread.interrupt();
                thread.join(2000L);
            }
        }
    }

    private void start() {
        DirectionTables.content = RootScreen.content;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        decor = controller.get().getWindow().getDecorView();
        layout();
        view = KeyInputTest.owner(decor);
    }

    private void layout() {
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 700);
        ShadowLooper.idleMainLooper();
    }

    private List<String> texts() {
        List<String> shown = new ArrayList<>();
        ChatPanelTest.texts(view.getRoot(), shown);
        return shown;
    }

    private static String text(TokenRef key) {
        return ResourceFileReader.getString((NamedSetBase) key.getValue());
    }

    // Taps the last node showing text (a dialog lies over the title's list).
    private void tap(String text) {
        LayoutNode node = last(view.getRoot(), text, null);
        assertNotNull("shown: " + text + " in " + texts(), node);
        ChatPanelTest.tap(view, node);
        layout();
    }

    private static LayoutNode last(LayoutNode node, String text, LayoutNode found) {
        if (ChatPanelTest.find(node, text) == node) {
            found = node;
        }
        for (LayoutNode child : node.getChildren()) {
            found = last(child, text, found);
        }
        return found;
    }

    private void tapAt(float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        layout();
    }

    private String startingWith(String prefix) {
        for (String t : texts()) {
            if (t.startsWith(prefix)) {
                return t;
            }
        }
        return null;
    }

    // Waits (real time: the world is made on threads) until text shows.
    private void waitFor(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000L;
        while (ChatPanelTest.find(view.getRoot(), text) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50L);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            layout();
        }
        assertNotNull(text + " in " + texts(), ChatPanelTest.find(view.getRoot(), text));
    }

    // The world's worker applies a sent action on its next step, in real time: let it run before a
    // step that builds on the world as changed (the goal form adds to the map's goals as composed).
    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50L);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            layout();
        }
    }

    private static int goalRows(List<String> shown) {
        int rows = 0;
        for (String t : shown) {
            if (t.contains(" / ")) {
                rows++;
            }
        }
        return rows;
    }

    @Test
    public void aChapterUnlockedByTheOneBeforeStartsFromTheCampaign() throws Exception {
        File settings = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "game"), "settings.txt");
        settings.getParentFile().mkdirs();
        Files.write(settings.toPath(), "chapters=portage\n".getBytes(StandardCharsets.UTF_8));
        start();
        tap(text(TitleStrings.scenarios));
        tap(text(ThemeStyles.flagLabel));
        String trunk = startingWith("2. ");
        assertNotNull("the second chapter is listed", trunk);
        tap(trunk);
        // The chapter opens paused on its briefing: its start year and its three goals.
        waitFor("OK");
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("1856")));
        assertEquals(shown.toString(), 3, goalRows(shown));
    }

    @Test
    public void aScenarioMadeInTheEditorIsListedAndPlayed() throws Exception {
        start();
        tap(text(TitleStrings.scenarios));
        tap(text(TitleStrings.newGame));
        tap(text(LabelResources.primaryLabel));
        // The new map opens in the editor: its menu (top bar) has the scenario's fields (newspaper).
        String fields = text(TextResources.newspaper);
        long end = System.currentTimeMillis() + 30000L;
        while (ChatPanelTest.find(view.getRoot(), fields) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50L);
            layout();
            // The new scenario's briefing may show first.
            LayoutNode ok = ChatPanelTest.find(view.getRoot(), "OK");
            if (ok != null) {
                ChatPanelTest.tap(view, ok);
                layout();
            }
            tapAt(186f, 19f);
        }
        tap(fields);
        // The first field is the scenario's name.
        tapAt(200f, 104f);
        InputConnection connection = view.onCreateInputConnection(new EditorInfo());
        connection.commitText("Lakes", 1);
        layout();
        tap(text(TextResources.save));
        settle();
        // Saved from the menu under the scenario's name, then left.
        tapAt(186f, 19f);
        tap(text(TextResources.save));
        tap(text(TextResources.save));
        File saved = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "game"), "Lakes.ichscn");
        for (long until = System.currentTimeMillis() + 10000L; !saved.exists() && System.currentTimeMillis() < until; ) {
            Thread.sleep(50L);
            layout();
        }
        assertTrue("saved under the scenario's name", saved.exists());
        // The save screen closes once the save is through.
        for (long until = System.currentTimeMillis() + 10000L; texts().contains("Lakes") && System.currentTimeMillis() < until; ) {
            Thread.sleep(50L);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            layout();
        }
        tapAt(186f, 19f);
        tap(text(LabelResources.exit));
        tap(text(CountLabels.confirmExit));
        waitFor(text(TitleStrings.scenarios));
        tap(text(TitleStrings.scenarios));
        waitFor("Lakes");
        tap("Lakes");
        tap(text(TitleStrings.load));
        waitFor("OK");
        assertTrue("the mission is the scenario's", texts().contains("Lakes"));
    }

    // A goal set in the editor's goal form is met as days pass in a test play: the goals panel
    // names it met, and the scenario (its win rule "Meet any goal") opens its won outcome.
    @Test
    public void aGoalSetInTheEditorIsMetAsDaysPass() throws Exception {
        start();
        tap(text(TitleStrings.scenarios));
        tap(text(TitleStrings.newGame));
        tap(text(LabelResources.primaryLabel));
        waitFor("OK");
        tap("OK");
        // The scenario's fields: any goal wins.
        tapAt(186f, 19f);
        tap(text(TextResources.newspaper));
        tap("Meet any goal");
        tap(text(TextResources.save));
        // The goal form (flags): hold $50,000 in cash by 1850, and a worth out of reach.
        tapAt(283f, 19f);
        tap("Hold cash");
        tapAt(100f, 215f);
        view.onCreateInputConnection(new EditorInfo()).commitText("50000", 1);
        tapAt(280f, 215f);
        view.onCreateInputConnection(new EditorInfo()).commitText("1850", 1);
        layout();
        tap("Add goal");
        settle();
        tap("Grow in worth");
        tapAt(100f, 215f);
        view.onCreateInputConnection(new EditorInfo()).commitText("90000000", 1);
        layout();
        tap("Add goal");
        settle();
        tapAt(351f, 48f);
        tapAt(186f, 19f);
        tap(text(LabelResources.play));
        waitFor("OK");
        assertNotNull(texts().toString(), startingWith("Hold cash \u00b7 "));
        assertTrue(texts().toString(), texts().contains("Meet any goal"));
        tap("OK");
        // Days pass at the fastest speed until the outcome opens.
        for (int i = 0; i < 3; i++) {
            tapAt(74f, 71f);
        }
        waitFor(text(TextResources.completed));
        tap("Keep playing");
        tapAt(283f, 19f);
        // Cash held of the amount, met (by the player's company); the worth still open.
        assertNotNull(texts().toString(), startingWith("100,000 / 50,000 \u00b7 Met by "));
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.endsWith(" / 90,000,000")));
    }

    // The goal watch of a running chapter (the root's effect): once the goals are all met the chapter
    // goes into the chapters played, and settings.txt, unless it is being tried from the editor.
    @Test
    public void aChapterWhoseGoalsAreMetIsPlayed() throws Exception {
        Registry.storage = new MultiStore(RuntimeEnvironment.getApplication().getFilesDir());
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        for (boolean tried : new boolean[]{true, false}) {
            WorldMap world = (WorldMap) ScenarioCatalog.createScenario("portage", "Title", "Intro",
                    new ActionDispatcher(1, null, SaveCodec.class, "basePack", "", 0, (byte) 0));
            for (Object goal : world.objectives) {
                ((Objective) goal).state = 1;
            }
            FrameSyncer game = new FrameSyncer(() -> world, null);
            ListViewModel settings = new ListViewModel();
            ly0 screen = StateFactory.mutableStateOf(null);
            PlaceLoadTask watch = new PlaceLoadTask(settings, StateFactory.mutableStateOf(game), screen,
                    StateFactory.mutableStateOf(tried ? new byte[1] : null), null);
            watch.invoke(new ContextBoundScope(EmptyContext.INSTANCE), null);
            for (long until = System.currentTimeMillis() + 10000L; screen.getValue() == null && System.currentTimeMillis() < until; ) {
                Thread.sleep(50L);
            }
            game.setActive(false);
            game.getRunner().thread.interrupt();
            // The holders were written off the main thread: their changes are applied on its looper.
            ShadowLooper.idleMainLooper();
            assertEquals(Screen.Objective, screen.getValue());
            assertEquals(tried ? java.util.Collections.emptySet() : java.util.Collections.singleton("portage"), settings.chapters.getValue());
        }
        String written = new String(Files.readAllBytes(new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "game"),
                "settings.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("\nchapters=portage\n"));
    }
}
