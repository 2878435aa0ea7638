package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starting a chapter from the catalog (ScenarioCatalog.createScenario, as the campaign screen starts
 * one) builds its map: the trunk chapter's five towns on the shore of its lake, its goals, and the
 * player's company with the chapter's starting money in the chapter's start year, in the world
 * read back from its saved form.
 */
@RunWith(RobolectricTestRunner.class)
public class ScenarioStartTest {
    private static ActionDispatcher basePack() {
        return new ActionDispatcher(1, null, SaveCodec.class, "basePack", "", 0, (byte) 0);
    }

    @Test
    public void trunkChapterBuildsItsMap() {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        WorldMap world = (WorldMap) ScenarioCatalog.createScenario("trunk", "Title", "Intro", basePack());

        assertEquals(5, world.towns.size());
        Town first = (Town) world.towns.get(0);
        Town last = (Town) world.towns.get(4);
        assertEquals("Ashcombe", first.name);
        assertFalse(first.french);
        assertEquals("Saint-\u00c9vrard", last.name);
        assertTrue(last.french);
        // The lake lies south of the towns; the cells held for the line beside the stations are freed.
        assertTrue(world.isWater(128, 240));
        assertFalse(world.isWater(first.x, first.y));
        for (byte bits : world.trackBits) {
            assertEquals(0, bits);
        }
        // Goals: the two end towns linked to the middle one, and the middle one's growth.
        assertEquals(3, world.objectives.size());
        assertEquals(2, ((Objective) world.objectives.get(2)).town);
        // The player's company starts with the chapter's money; the mission carries the chapter,
        // whose start year stays.
        assertEquals(300000L, ((StreamState) world.companies.get(0)).baseTime);
        assertEquals("trunk", world.scenarioInfo.tagline);
        assertEquals("Title", world.scenarioInfo.title);
        assertEquals(1856, world.config.startYear);
        assertFalse(world.editorMode);
    }

    @Test
    public void unknownChapterGivesNoWorld() {
        assertNull(ScenarioCatalog.createScenario("no_such_chapter", "", "", basePack()));
    }
}
