/*
 * Builds a small world from one pack and hands it to CompanyBuyTest.OverlayActivity through its
 * static world field. It lays the overlay out at 400 by 1000 and edits the name field through the
 * host's InputConnection. A rival's name is typed and Rename tapped, and the own label must stay;
 * then a fresh name is typed and the label must change to it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The companies overlay's name field (CityUiSections.NameEditor over the player's card): a new name
 * typed and confirmed renames the company in the world; a rival's name is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanyRenameTest {
    @Test
    public void theFieldRenamesTheCompanyButNotToARivalsName() throws Exception {
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L, new ArrayList(),
                new ArrayList());
        ArrayList packs = new ArrayList();
        packs.add(pack);
        WorldMap world = new WorldMap(Dimensions.of(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0, 0, false, true, 1, 2, true, 1,
                StartSetup.NORMAL, ObjectivePreset.NONE, false), PackSet.build(packs), true);
        // OverlayActivity reads this static in onCreate, so it must be set before the activity is
        // built.
        CompanyBuyTest.world = world;
        StreamState own = (StreamState) world.companies.get(0);
        String name = own.label;
        String rivals = ((StreamState) world.companies.get(1)).label;

        CompanyBuyTest.OverlayActivity activity = Robolectric.buildActivity(CompanyBuyTest.OverlayActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 1000);
        AndroidComposeView view = (AndroidComposeView) activity.view.getChildAt(0);
        // The field (above the cards, so the first text with the name) takes focus on a tap.
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), name));
        InputConnection connection = view.onCreateInputConnection(new EditorInfo());
        // Deletes that many characters before the cursor, which clears the field only if the
        // cursor sits at the end of the name.
        connection.deleteSurroundingText(name.length(), 0);
        connection.commitText(rivals, 1);
        // Lets the edit reach the composition before Rename is tapped.
        ShadowLooper.idleMainLooper();
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), "Rename"));
        assertEquals(name, own.label);

        // The refused name is still in the field, so its length is what must be deleted now.
        connection.deleteSurroundingText(rivals.length(), 0);
        connection.commitText("Northern Lines", 1);
        ShadowLooper.idleMainLooper();
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), "Rename"));
        assertEquals("Northern Lines", own.label);
    }
}
