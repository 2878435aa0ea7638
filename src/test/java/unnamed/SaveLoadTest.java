package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A new game (the new-game form's world, on the base pack the app ships), saved as the menu saves
 * it, loads back as the Load list and Continue load it (PackManager.find resolves its packs): the
 * same date, money and roads.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveLoadTest {
    private static WorldMap newGame() {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        GridSize settings = Dimensions.of(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0, 0, false, true, 1, 0, true, 1,
                StartSetup.NORMAL, ObjectivePreset.NONE, false);
        return (WorldMap) new AsyncTaskSupplier(new ArrayList<String>(), false, settings).invoke();
    }

    @Test
    public void aSavedNewGameLoadsBack() {
        WorldMap world = newGame();
        world.tickCounter = 6400L;
        world.roads[130] = 3;
        StreamState company = (StreamState) world.companies.get(0);
        company.baseTime = 123000L;

        WorldMap loaded = FrameSender.loadPack(SaveCodec.saveGame(world, 2), PackManager::find);

        assertEquals(6400L, loaded.tickCounter);
        assertEquals(3, loaded.roads[130]);
        assertEquals(123000L, ((StreamState) loaded.companies.get(0)).baseTime);
        assertEquals(world.checksum(), loaded.checksum());
    }

    /** The Load list names a generated world's saves by file and tells them apart by date and money. */
    @Test
    public void theLoadListTellsSavesApart() {
        WorldMap world = newGame();
        Scope2 early = SaveManager.loadSave("early", SaveCodec.saveGame(world, 2), true);
        world.tickCounter = 64L * 400;
        ((StreamState) world.companies.get(0)).baseTime = 5000L;
        Scope2 later = SaveManager.loadSave("later", SaveCodec.saveGame(world, 2), true);

        assertEquals("early", early.displayName);
        assertEquals("1 Jan 1950 \u00b7 $575,000", early.description);
        assertEquals("5 Feb 1951 \u00b7 $5,000", later.description);
    }
}
