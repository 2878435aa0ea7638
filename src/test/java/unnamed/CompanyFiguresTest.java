package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import com.rm.interchange.MainActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A company's figures in a new game from the title, once a day has passed: the money graph's key
 * gives each company the colour the companies overlay gives it (PlayerColors), and the companies
 * overlay shows the own company's Gained as its worth's change since it was founded ($0, nothing
 * spent; not its cash), and its card's Close closes the overlay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanyFiguresTest {
    private final RestartableLambda before = DirectionTables.content;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        DirectionTables.content = before;
        OpenPanelUpdateTest.close(controller);
    }

    @Test
    public void gainedCountsFromTheFoundingAndTheGraphShowsEachCompanysColour() throws InterruptedException {
        DirectionTables.content = RootScreen.content;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        AndroidComposeView view = OpenPanelUpdateTest.openCompanies(controller.get());
        // The day's upkeep works out what each company has gained.
        String first = BoardTimeTest.date(view);
        long end = System.currentTimeMillis() + 30000L;
        while (first.equals(BoardTimeTest.date(view)) && System.currentTimeMillis() < end) {
            Thread.sleep(20L);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            OpenPanelUpdateTest.layout(decor);
        }
        assertNotEquals("a day passes", first, BoardTimeTest.date(view));

        List<String> texts = fromMenu(view, "Money graph");
        int row = texts.indexOf("Last year") + 1;
        // A row per company in slot order: its name, its worth now (in its colour), then last year's.
        int slot = 0;
        for (; row < texts.size(); slot++, row += 3) {
            LayoutNode worth = ChatPanelTest.find(view.getRoot(), texts.get(row)).getParent().getChildren().get(1);
            for (NodeCoordinator c = worth.outerCoordinator; c != null; c = c == worth.innerCoordinator ? null : c.wrapped) {
                for (BaseModifierNode n : c.drawNodes) {
                    if (n instanceof TextNode) {
                        assertEquals(texts.get(row), PlayerColors.colorOf(slot), ((TextNode) n).style.getColor());
                    }
                }
            }
        }
        assertEquals("the own company and its two rivals", 3, slot);

        texts = fromMenu(view, "Companies");
        int own = texts.indexOf("Your company");
        assertEquals("Gained", texts.get(own + 1));
        assertEquals("$0", texts.get(own + 2));
        // The own company's card button says Close and closes the overlay.
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), "Close"));
        OpenPanelUpdateTest.layout(decor);
        assertNull(ChatPanelTest.find(view.getRoot(), "Your company"));
    }

    // The open overlay closed (back), then the game menu's entry opened: the texts on screen.
    private List<String> fromMenu(AndroidComposeView view, String entry) {
        controller.get().onBackPressed();
        OpenPanelUpdateTest.layout(view.getRootView());
        OpenPanelUpdateTest.tap(view, 186f, 19f);
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), entry));
        OpenPanelUpdateTest.layout(view.getRootView());
        return TownInspectTest.texts(view);
    }
}
