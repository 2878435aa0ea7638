package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.rm.interchange.MainActivity;
import java.util.ArrayList;
import java.util.Collections;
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
 * A town's panel from the board: in a game started from the title, a rival's card in the companies
 * overlay moves the map to the town it is based in; with the magnifier a tap on the board's middle
 * opens that town's panel (TransactionListContent's town kind), with a rating row for each company.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TownInspectTest {
    private final RestartableLambda before = DirectionTables.content;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        DirectionTables.content = before;
        OpenPanelUpdateTest.close(controller);
    }

    static List<String> texts(AndroidComposeView view) {
        List<String> texts = new ArrayList<>();
        ChatPanelTest.texts(view.getRoot(), texts);
        return texts;
    }

    @Test
    public void aTapOnATownOpensItsPanel() throws InterruptedException {
        DirectionTables.content = RootScreen.content;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        AndroidComposeView view = OpenPanelUpdateTest.openCompanies(controller.get());

        // The first rival's card: its name, then the town it is based in.
        List<String> cards = texts(view);
        int based = -1;
        for (int i = 0; i < cards.size() && based < 0; i++) {
            based = cards.get(i).startsWith("Based in ") ? i : -1;
        }
        assertTrue(cards.toString(), based > 0);
        String rival = cards.get(based - 1);
        String town = cards.get(based).substring("Based in ".length());
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), cards.get(based)));
        OpenPanelUpdateTest.layout(decor);
        assertEquals("the overlay closed", 0, Collections.frequency(texts(view), rival));

        OpenPanelUpdateTest.tap(view, 384f, 170f);
        OpenPanelUpdateTest.tap(view, 200f, 350f);
        long end = System.currentTimeMillis() + 5000L;
        while (!texts(view).contains(town) && System.currentTimeMillis() < end) {
            Thread.sleep(50L);
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
            OpenPanelUpdateTest.layout(decor);
        }
        List<String> panel = texts(view);
        assertTrue(panel.toString(), panel.contains(town));
        // A rating row for the player's company and for each rival, then the town actions' rows.
        assertNotNull(panel.toString(), ChatPanelTest.find(view.getRoot(), "Your company"));
        assertTrue(panel.toString(), panel.contains(rival) && panel.indexOf(rival) < panel.indexOf("Small ad campaign"));
    }
}
