/*
 * Defines one fixed scenario: a map config, starting funds of 500000, initial buildings and
 * objectives, and terrain drawing. drawBoard halves the heights, then paints forest, water and
 * bump layers. It also scatters town sites away from three points and filters them and a
 * right-side bank band against bay rectangles. createBuildings marks cells whose sampled value
 * exceeds 40 and clears three rectangles from them. It then places four towns, looks up four
 * buildings and returns two objectives tied to the steel mill and one town.
 */
package unnamed;

import java.util.List;

public final class MapScenario extends GameUtil2 {

    public static final MapScenario instance = new MapScenario();
    /**
     * The first objective in createBuildings reads this config's startYear field.
     */
    public static final GridSize mapSettings = new GridSize(256, 256, 19550005L, 1955, Region2.SHIELD, 2, 2, 0, 67101696);
    public static final int startingFunds = 500_000;

    @Override
    public final GridSize getDefaultConfig() {
        return mapSettings;
    }

    @Override
    public final long getStartMoney() {
        // The int constant widens to the long return type.
        return startingFunds;
    }

    @Override
    public final List createBuildings(WorldMap map) {
        AnimationEndResult deposits = new AnimationEndResult(map);
        // mask aliases the builder's own cell array, so clearing entries below removes those cells
        // from deposits before fillLayer.
        boolean[] mask = (boolean[]) deposits.cells;
        for (int y = 0; y < map.config.height; y++) {
            for (int x = 0; x < map.config.width; x++) {
                if (Column.sampleValue(map, x, y, 54, 14) > 40) {
                    deposits.addRect(x, y, x, y);
                }
            }
        }
        boolean[] river = new boolean[map.config.width * map.config.height];
        // Math.min/max of constant pairs give fixed inclusive ranges, here x 194..222 and y
        // 192..216. Cells that are not strictly in bounds are skipped.
        for (int y = Math.min(192, 216); y <= Math.max(192, 216); y++) {
            for (int x = Math.min(194, 222); x <= Math.max(194, 222); x++) {
                if (map.isStrictlyInBounds(x, y)) river[map.toCellIndex(x, y)] = true;
            }
        }
        int size = mask.length;
        // A separate pass over the whole array clears every river cell from the mask.
        for (int i = 0; i < size; i++) {
            if (river[i]) mask[i] = false;
        }
        boolean[] coast = new boolean[map.config.width * map.config.height];
        // Same exclusion for the rectangle x 192..210, y 162..178.
        for (int y = Math.min(162, 178); y <= Math.max(162, 178); y++) {
            for (int x = Math.min(192, 210); x <= Math.max(192, 210); x++) {
                if (map.isStrictlyInBounds(x, y)) coast[map.toCellIndex(x, y)] = true;
            }
        }
        int size2 = mask.length;
        for (int i = 0; i < size2; i++) {
            if (coast[i]) mask[i] = false;
        }
        boolean[] lake = new boolean[map.config.width * map.config.height];
        // Same exclusion for the rectangle x 28..60, y 34..60.
        for (int y = Math.min(34, 60); y <= Math.max(34, 60); y++) {
            for (int x = Math.min(28, 60); x <= Math.max(28, 60); x++) {
                if (map.isStrictlyInBounds(x, y)) lake[map.toCellIndex(x, y)] = true;
            }
        }
        int size3 = mask.length;
        for (int i = 0; i < size3; i++) {
            if (lake[i]) mask[i] = false;
        }
        Column.fillLayer(map, deposits, 3);
        Column.placeTown(map, "Carrow Lake", 50, 52, 0, false);
        Column.placeTown(map, "Esker Lake", 128, 122, 0, false);
        // This town's return value is kept as the target of the second objective.
        int offshoreB = Column.placeTown(map, "Baie-Clairval", 210, 204, 1, true);
        Column.placeTown(map, "Anse-aux-Pins", 202, 170, 0, true);
        int ironSite = Column.findBuilding(38, 42, map, "base:iron_mine");
        ((Keyed) map.regionStates.get(ironSite)).level = 64;
        int steelSite = Column.findBuilding(208, 188, map, "base:steel_mill");
        Column.findBuilding(222, 214, map, "base:port");
        Column.findBuilding(150, 60, map, "base:logging_camp");
        // Only steelSite, offshoreB and mapSettings.startYear come from earlier steps; the other
        // arguments are constants.
        Objective[] specs = {
                new Objective(1, 15000L, 1965, 6, 0, 0, steelSite, mapSettings.startYear, 48),
                new Objective(0, 600L, 1965, 0, offshoreB, 0, 0, 0, 232),
        };
        return Launcher.asList(specs);
    }

    @Override
    public final void drawBoard(WorldMap map) {
        byte[] edge = map.heights;
        for (int n = edge.length, i = 0; i < n; i++) {
            // Each height becomes half plus one before prepareTerrain; e.g. 100 becomes 51, and
            // integer division truncates toward zero.
            edge[i] = (byte) (edge[i] / 2 + 1);
        }
        Column.prepareTerrain(map);
        AnimationEndResult forest = new AnimationEndResult(map);
        forest.addRect(30, 36, 58, 58);
        Column.applyLayer(map, forest.build(4, 65, null), 5);
        AnimationEndResult water = new AnimationEndResult(map);
        water.addRect(196, 194, 220, 214);
        Column.applyLayer(map, water.build(4, 66, null), 2);
        AnimationEndResult bumps = new AnimationEndResult(map);
        bumps.addRect(194, 164, 208, 176);
        Column.applyLayer(map, bumps.build(3, 78, null), 2);
        AnimationEndResult towns = new AnimationEndResult(map);
        for (int i = 0; i < 18; i++) {
            // Coordinates are sampled per index i, scaled by 180/256 for x and 190/256 for y, then
            // offset by 30.
            int sx = 30 + Column.sampleTile(map, i, 1, 51) * 180 / 256;
            int sy = 30 + Column.sampleTile(map, i, 2, 51) * 190 / 256;
            // A site is added only if its Chebyshev distance is at least 26 from (40, 44), 30 from
            // (214, 204) and 20 from (202, 170).
            if (RoutePlanner.chebyshevDistance(sx, sy, 40, 44) >= 26
                    && RoutePlanner.chebyshevDistance(sx, sy, 214, 204) >= 30
                    && RoutePlanner.chebyshevDistance(sx, sy, 202, 170) >= 20) {
                towns.addSite(sx, sy, 4 + Column.sampleTile(map, i, 3, 51) % 10, 3 + Column.sampleTile(map, i, 4, 51) % 8, 70, 52 + i);
            }
        }
        AnimationEndResult bank = new AnimationEndResult(map);
        for (int y = 0; y < map.config.height; y++) {
            // Each row's band starts at a sampled offset plus 232 and runs to the right edge.
            // Below row 150 it shifts left one cell per three rows; e.g. y = 180 moves it 10 left.
            int startX = Column.sampleRange(map, y, 53, 30, 8) + 232 - Math.max(0, y - 150) / 3;
            bank.addRect(startX, y, map.config.width - 1, y);
        }
        AnimationEndResult bays = new AnimationEndResult(map);
        // bays covers nearly the same two rectangles as the water and bump layers painted above.
        bays.addRect(196, 194, 218, 214);
        bays.addRect(194, 164, 208, 176);
        Column.applyFilter(map, towns, 3, 6, bays);
        Column.applyFilter(map, bank, 5, 7, bays);
    }
}
