/*
 * Generates a 64 by 64 world from settings given to Dimensions.of and a single empty pack, then
 * checks that it holds four companies and three rival plans. Rival i must point at company i + 1,
 * which must not be vacant, must be owned by no player, must hold start capital and must be rated
 * 300 by the rival's home town. Company 0 must be owned.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * A new world (WorldMap's generation) founds the rivals its settings ask for: a company and a
 * rival's plan for each, at a town, rated by the towns as a joining company is.
 */
public class NewGameRivalsTest {
    @Test
    public void newGameFoundsTheRivalsItsSettingsAskFor() {
        // A pack made only of empty lists and maps, so the world is generated without any pack
        // content.
        PackData pack = new PackData("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        Callbacks network = new Callbacks(Collections.singletonList(pack));
        GridSize settings = Dimensions.of(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0, 0, false, true, 1, 3, true, 1,
                StartSetup.NORMAL, ObjectivePreset.NONE, false);

        WorldMap world = new WorldMap(settings, network, true);

        assertFalse("the map has towns", world.towns.isEmpty());
        assertEquals(4, world.companies.size());
        assertEquals(3, world.economies.size());
        // Seeded with company 0's label, so each rival's label must differ from it and from every
        // other rival's; add returns false on a repeat.
        HashSet names = new HashSet();
        names.add(((StreamState) world.companies.get(0)).label);
        for (int i = 0; i < 3; i++) {
            Group2 rival = (Group2) world.economies.get(i);
            assertEquals(i + 1, rival.companyId);
            StreamState company = (StreamState) world.companies.get(rival.companyId);
            assertFalse(company.vacant);
            assertFalse("a rival is no person's", CollectionToArray.isOwned(world, rival.companyId));
            assertTrue("it has its start capital", company.baseTime > 0L);
            Town home = (Town) CollectionUtils.getOrNull(rival.anchorIds, world.towns);
            assertNotNull("it starts at a town", home);
            assertEquals(300, home.ratings[rival.companyId]);
            assertTrue("names differ: " + company.label, names.add(company.label));
        }
        assertTrue(CollectionToArray.isOwned(world, 0));
    }
}
