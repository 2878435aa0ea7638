package unnamed;

import java.util.List;

/**
 * The sprite ids the map renderer (TileRenderer) draws each thing with, per table in the order it
 * indexes them (by side, era and variant); the Zoomed tables hold the zoomed-out overlay sprites,
 * whose rects are spriteRects. The atlas art is not in the tree: the ids are handed out in table
 * order (the few ids the renderer names itself are kept free) and each has a plain atlas cell
 * (SpriteAtlas.rects).
 */
public abstract class SpriteIds {
    // Ids the renderer names directly: the blocked cell and the airport's end pieces.
    private static final int[] FIXED = {1087, 1194, 1195};
    private static final int[] FIXED_ZOOMED = {12, 119, 120};
    private static int nextId = 1000;
    private static int nextZoomed = 0;

    public static final List yardNames = Lists.of(new String[]{"mill_yard", "mill_yard_team", "headframe",
            "headframe_wood", "headframe_steel", "open_pit", "open_pit_steam", "open_pit_far", "open_pit_far_rail",
            "open_pit_far_euclid", "stacks", "stacks_open_hearth", "factory_yard", "factory_yard_box",
            "factory_yard_tractor", "superstack", "superstack_brick", "sand_pit", "sand_pit_bucketwheel",
            "sand_pit_far", "sand_pit_far_bucketwheel", "sand_pit_far_early", "sand_pit_corner",
            "sand_pit_corner_dragline", "sand_pit_corner_early"});
    // Houses a pack names as "base:house_N".
    public static final List baseNames = Lists.of(new String[]{"house_0", "house_1", "house_2", "house_3",
            "house_4", "house_5", "house_6", "house_7", "house_8", "house_9", "house_10", "house_11"});

    public static final int[] designated = ids(4);
    public static final int[] designatedZoomed = zoomed(4);
    public static final int[] rail = ids(32);
    public static final int[] railZoomed = zoomed(32);
    public static final int[] complexFill = ids(2);
    public static final int[] complexFillZoomed = zoomed(2);
    public static final int[] complexLong = ids(16);
    public static final int[] complexLongZoomed = zoomed(16);
    public static final int[] complexEntry = ids(8);
    public static final int[] complexEntryZoomed = zoomed(8);
    public static final int[] complexMid = ids(16);
    public static final int[] complexMidZoomed = zoomed(16);
    public static final int[] complexShort = ids(12);
    public static final int[] complexShortZoomed = zoomed(12);
    public static final int[] complexHead = ids(8);
    public static final int[] complexHeadZoomed = zoomed(8);
    public static final int[] complexLink = ids(4);
    public static final int[] complexLinkZoomed = zoomed(4);
    public static final int[] plot = ids(2);
    public static final int[] plotZoomed = zoomed(2);
    public static final int[] laneActive = ids(4);
    public static final int[] laneActiveZoomed = zoomed(4);
    public static final int[] laneAlt = ids(4);
    public static final int[] laneAltZoomed = zoomed(4);
    public static final int[] yard = ids(yardNames.size() * 4);
    public static final int[] yardZoomed = zoomed(yardNames.size() * 4);
    public static final int[] airport = ids(20);
    public static final int[] airportZoomed = zoomed(20);
    public static final int[] base = ids(baseNames.size() * 4);
    public static final int[] baseZoomed = zoomed(baseNames.size() * 4);
    public static final int[] decor = ids(9);
    public static final int[] decorZoomed = zoomed(9);
    // Trees: kind * 5 + size for the cover kinds; fence posts at 15..19 as the renderer picks them.
    public static final int[] scatter = ids(Vegetation.layers * 5);
    public static final int[] scatterDry = ids(Vegetation.layers * 5);
    public static final int[] scatterAlt = ids(Vegetation.layers * 5);
    public static final int[] scatterZoomed = zoomed(Vegetation.layers * 5);
    public static final int[] scatterAltZoomed = zoomed(Vegetation.layers * 5);
    public static final int[] laneStation = ids(4);
    public static final int[] laneStationZoomed = zoomed(4);
    public static final int[] laneTerminal = ids(4);
    public static final int[] laneTerminalZoomed = zoomed(4);
    public static final int[] laneTrack = ids(12);
    public static final int[] laneTrackZoomed = zoomed(12);
    public static final int[] stationEnd = ids(6);
    public static final int[] stationEndZoomed = zoomed(6);
    public static final int[] stationSide = ids(6);
    public static final int[] stationSideZoomed = zoomed(6);
    public static final int[] terminalEnd = ids(6);
    public static final int[] terminalEndZoomed = zoomed(6);
    public static final int[] terminalSide = ids(6);
    public static final int[] terminalSideZoomed = zoomed(6);
    public static final int[] platformEnd = ids(6);
    public static final int[] platformEndZoomed = zoomed(6);
    public static final int[] platform = ids(10);
    public static final int[] platformZoomed = zoomed(10);

    // One past the last id of each kind.
    public static final int spriteCount = Math.max(nextId, FIXED[FIXED.length - 1] + 1);
    public static final int zoomedCount = Math.max(nextZoomed, FIXED_ZOOMED[FIXED_ZOOMED.length - 1] + 1);
    // The zoomed sprites' atlas rects, 6 ints each (x, y, width, height, anchor x, anchor y).
    public static final int[] spriteRects = SpriteAtlas.gridRects(zoomedCount, 32);

    private static int[] ids(int count) {
        int[] table = new int[count];
        for (int i = 0; i < count; i++) {
            while (IntArrays.indexOf(FIXED, nextId) >= 0) {
                nextId++;
            }
            table[i] = nextId++;
        }
        return table;
    }

    private static int[] zoomed(int count) {
        int[] table = new int[count];
        for (int i = 0; i < count; i++) {
            while (IntArrays.indexOf(FIXED_ZOOMED, nextZoomed) >= 0) {
                nextZoomed++;
            }
            table[i] = nextZoomed++;
        }
        return table;
    }
}
