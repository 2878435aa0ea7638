package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import org.junit.Test;

/**
 * A chapter's industries stand where its map puts them when the packs have their types: the
 * iron_ore chapter (ScenarioMap) founds its mine beside the first town, its steel mill and its
 * port on the sea, sets the mine's production, and aims its delivery goal at the mill. (The base
 * pack of this tree has no industry types, so the catalog's worlds have none.)
 */
public class ChapterIndustriesTest {
    private static PackSprites industry(String id, boolean water) {
        List square = Arrays.asList(Arrays.asList("a", "a"), Arrays.asList("a", "a"));
        return new PackSprites(id, null, null, null, null, null, square, null, null, null, water, null, null, null, null, null,
                null, null, null, null);
    }

    @Test
    public void ironOreChapterFoundsItsIndustries() {
        ArrayList industries = new ArrayList(Arrays.asList(industry("base:iron_mine", false), industry("base:steel_mill", false),
                industry("base:port", true), industry("base:logging_camp", false)));
        PackData pack = new PackData("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), industries, new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        Scenario chapter = ScenarioCatalog.findRoute("iron_ore").scenario;
        WorldMap world = new WorldMap((GridSize) chapter.getSettings(), new Callbacks(Collections.singletonList(pack)), false);
        MapKit.prepare(world);
        chapter.generateTerrain(world);
        Construction.seedTerrain(world);
        world.editorMode = true;

        List goals = chapter.createStartingObjects(world);

        assertEquals(4, world.industries.size());
        Industry mine = (Industry) world.industries.get(0);
        assertEquals(64, mine.production);
        assertTrue("the mine near (38, 42): " + mine.x + "," + mine.y, Math.abs(mine.x - 38) <= 10 && Math.abs(mine.y - 42) <= 10);
        Industry port = (Industry) world.industries.get(2);
        assertTrue("the port stands on the sea", world.isWater(port.x, port.y));
        assertEquals(1, ((Objective) goals.get(0)).industry);
    }
}
