package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The base pack holds an industry type (a logging camp making timber), so a new game (the new-game
 * form's world, on the base pack the app ships) places industries of it.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePackIndustriesTest {
    @Test
    public void newGamePlacesTheBasePacksLoggingCamps() {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        GridSize settings = Dimensions.of(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0, 0, false, true, 1, 0, true, 1,
                StartSetup.NORMAL, ObjectivePreset.NONE, false);
        WorldMap world = (WorldMap) new AsyncTaskSupplier(new ArrayList<String>(), false, settings).invoke();

        assertFalse("the new world has industries", world.industries.isEmpty());
        for (Object entry : world.industries) {
            SeasonInfo type = ((Industry) entry).type;
            assertEquals("Logging camp", type.translations.get("en"));
            assertTrue("it makes timber", type.requirements[CargoCatalog.CARGO_IDS.indexOf("timber")] > 0);
        }
    }
}
