package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A chapter that gives a rival count starts with its rival: the trunk chapter's one rival plays a
 * company under the name the chapter gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterRivalTest {
    private ByteSource saved;

    @After
    public void restoreAssets() {
        ResourceFileReader.assets = saved;
    }

    @Test
    public void trunkStartsWithItsNamedRival() {
        saved = ResourceFileReader.assets;
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        WorldMap world = (WorldMap) ScenarioCatalog.createScenario("trunk", "Title", "Intro",
                new ActionDispatcher(1, null, SaveCodec.class, "basePack", "", 0, (byte) 0));

        assertEquals(1, world.economies.size());
        StreamState rival = (StreamState) world.companies.get(((Group2) world.economies.get(0)).companyId);
        assertEquals("Lakeshore Stage Company", rival.label);
        assertFalse(rival.vacant);
    }
}
