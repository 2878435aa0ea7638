/*
 * Sets up one scenario: a map spec and time limit, a terrain pass that reshapes the generated
 * height field, and a setup pass that paints a noise-driven terrain layer, then places towns,
 * industries and two objectives. generateTerrain works only on the GameState it is given. It
 * compresses the corner levels, raises three plateaus, and then carves scattered blobs and an
 * eastern band while keeping the two eastern site rectangles out of both carves.
 * createStartingUnits places its towns and industries inside those plateaus. It also clears the
 * same areas from its painted layer.
 */
package unnamed;

import java.util.List;

public final class ScenarioMap extends SpecScenario {
    public static final ScenarioMap INSTANCE = new ScenarioMap();
    // The catalog names every chapter's scenario by `instance`.
    public static final ScenarioMap instance = INSTANCE;
    /**
     * The single spec instance returned by getMapSpec; createStartingUnits also reads its
     * startYear field for the first objective.
     */
    public static final Dimensions mapSpec = new GridSize(256, 256, 19550005L, 1955, Region2.SHIELD, 2, 2, 0, 517120);
    public static final int TIME_LIMIT;

    static {
        TIME_LIMIT = 500000;
    }

    @Override
    public final long getTimeLimit() {
        return TIME_LIMIT;
    }

    @Override
    public final Dimensions getMapSpec() {
        return mapSpec;
    }

    @Override
    public final void generateTerrain(GameState gameMap) {
        // Halves every corner level and adds one, in place on the map's own array; Java integer
        // division truncates toward zero, so 9 becomes 5, 1 stays 1 and -3 becomes 0.
        byte[] bytes = gameMap.cornerLevels;
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) ((bytes[i] / 2) + 1);
        }
        // Runs after the halving, so it sees the compressed levels.
        TerrainOps.normalize(gameMap);
        CompositeSpec builder_ = new CompositeSpec(gameMap);
        // Rectangle arguments run x1, y1, x2, y2, as the per-row rectangles of builder_5 show;
        // this one spans x 30..58, y 36..58 and encloses the iron mine at (38, 42) and the town at
        // (50, 52).
        builder_.addRect(30, 36, 58, 58);
        // The region is grown before raising; this western plateau is raised by 5, while the two
        // eastern ones are raised by only 2.
        TerrainOps.raise(gameMap, builder_.grow(4, 65, null), 5);
        CompositeSpec builder_2 = new CompositeSpec(gameMap);
        // Encloses the site at (210, 204) used for the third town; builder_6 later covers a
        // rectangle that ends two cells further left, at x 218.
        builder_2.addRect(196, 194, 220, 214);
        TerrainOps.raise(gameMap, builder_2.grow(4, 66, null), 2);
        CompositeSpec builder_3 = new CompositeSpec(gameMap);
        // Encloses (202, 170), the fourth town's site; builder_6 repeats this rectangle exactly.
        builder_3.addRect(194, 164, 208, 176);
        TerrainOps.raise(gameMap, builder_3.grow(3, 78, null), 2);
        CompositeSpec builder_4 = new CompositeSpec(gameMap);
        for (int i2 = 0; i2 < 18; i2++) {
            // The hash is multiplied before dividing by 256 to keep precision; for example a hash
            // of 128 gives 128 * 180 / 256 = 90, so x = 120.
            int offsetX = (TerrainOps.hash(i2, 1, 51, gameMap) * 180) / 256;
            int offsetY = (TerrainOps.hash(i2, 2, 51, gameMap) * 190) / 256;
            int i3 = 30 + offsetX;
            int i4 = 30 + offsetY;
            // Only keep blobs far enough from the three fixed sites.
            if (RoutePlanner.distance(i3, i4, 40, 44) >= 26 && RoutePlanner.distance(i3, i4, 214, 204) >= 30 && RoutePlanner.distance(i3, i4, 202, 170) >= 20) {
                // Sizes vary as 4 + hash % 10 and 3 + hash % 8, and each blob gets its own id, 52
                // through 69 across the 18 indices.
                builder_4.addShape(i3, i4, 4 + (TerrainOps.hash(i2, 3, 51, gameMap) % 10), 3 + (TerrainOps.hash(i2, 4, 51, gameMap) % 8), 70, i2 + 52);
            }
        }
        CompositeSpec builder_5 = new CompositeSpec(gameMap);
        int height = gameMap.spec.height;
        // One single-row rectangle per row, from a noisy start column to the right edge, so the
        // band's left boundary follows the noise.
        for (int i5 = 0; i5 < height; i5++) {
            // The base start column stays at 232 for rows up to 150 and then moves left one column
            // per three rows; at row 255 it is 232 - 105 / 3 = 197.
            int i6 = 232 - (Math.max(0, i5 - 150) / 3);
            int start = TerrainOps.noise(gameMap, i5, 53, 30, 8) + i6;
            builder_5.addRect(start, i5, gameMap.spec.width - 1, i5);
        }
        // Holds the two eastern site rectangles and is passed as the final argument of both carve
        // calls below.
        CompositeSpec builder_6 = new CompositeSpec(gameMap);
        builder_6.addRect(196, 194, 218, 214);
        builder_6.addRect(194, 164, 208, 176);
        TerrainOps.carve(gameMap, builder_4, 3, 6, builder_6);
        TerrainOps.carve(gameMap, builder_5, 5, 7, builder_6);
    }

    @Override
    public final List createStartingUnits(GameState gameMap) {
        // Collects every cell whose noise value exceeds 40, one single-cell rectangle at a time.
        CompositeSpec builder = new CompositeSpec(gameMap);
        // The builder's own mask array is held here, so clearing entries below removes cells from
        // the builder before paintTerrain reads it.
        boolean[] mask = (boolean[]) builder.mask;
        int height = gameMap.spec.height;
        for (int i = 0; i < height; i++) {
            int width = gameMap.spec.width;
            for (int i3 = 0; i3 < width; i3++) {
                if (TerrainOps.noiseAt(gameMap, i3, i, 54, 14) > 40) {
                    builder.addRect(i3, i, i3, i);
                }
            }
        }
        // Clear the mask inside each of the following rectangles.
        boolean[] area = new boolean[gameMap.spec.width * gameMap.spec.height];
        // Marks x 194..222 and y 192..216 around the third town at (210, 204); the inner variable
        // is the x coordinate, matching addRect's order. The min and max of constants only fix the
        // order, and the loop breaks on equality before incrementing, so both bounds are
        // inclusive.
        int iMin = Math.min(192, 216);
        int iMax = Math.max(192, 216);
        if (iMin <= iMax) {
            while (true) {
                int iMin2 = Math.min(194, 222);
                int iMax2 = Math.max(194, 222);
                if (iMin2 <= iMax2) {
                    while (true) {
                        // Cells outside the map are skipped rather than indexed.
                        if (gameMap.inBounds(iMin2, iMin)) {
                            area[gameMap.index(iMin2, iMin)] = true;
                        }
                        if (iMin2 == iMax2) {
                            break;
                        }
                        iMin2++;
                    }
                }
                if (iMin == iMax) {
                    break;
                }
                iMin++;
            }
        }
        int length = mask.length;
        for (int i4 = 0; i4 < length; i4++) {
            if (area[i4]) {
                mask[i4] = false;
            }
        }
        boolean[] area2 = new boolean[gameMap.spec.width * gameMap.spec.height];
        // Second cleared rectangle: x 192..210, y 162..178, around the fourth town at (202, 170).
        int iMin3 = Math.min(162, 178);
        int iMax3 = Math.max(162, 178);
        if (iMin3 <= iMax3) {
            while (true) {
                int iMin4 = Math.min(192, 210);
                int iMax4 = Math.max(192, 210);
                if (iMin4 <= iMax4) {
                    while (true) {
                        if (gameMap.inBounds(iMin4, iMin3)) {
                            area2[gameMap.index(iMin4, iMin3)] = true;
                        }
                        if (iMin4 == iMax4) {
                            break;
                        }
                        iMin4++;
                    }
                }
                if (iMin3 == iMax3) {
                    break;
                }
                iMin3++;
            }
        }
        int length2 = mask.length;
        for (int i5 = 0; i5 < length2; i5++) {
            if (area2[i5]) {
                mask[i5] = false;
            }
        }
        boolean[] area3 = new boolean[gameMap.spec.width * gameMap.spec.height];
        // Third cleared rectangle: x 28..60, y 34..60, covering the iron mine at (38, 42) and the
        // first town at (50, 52).
        int iMin5 = Math.min(34, 60);
        int iMax5 = Math.max(34, 60);
        if (iMin5 <= iMax5) {
            while (true) {
                int iMin6 = Math.min(28, 60);
                int iMax6 = Math.max(28, 60);
                if (iMin6 <= iMax6) {
                    while (true) {
                        if (gameMap.inBounds(iMin6, iMin5)) {
                            area3[gameMap.index(iMin6, iMin5)] = true;
                        }
                        if (iMin6 == iMax6) {
                            break;
                        }
                        iMin6++;
                    }
                }
                if (iMin5 == iMax5) {
                    break;
                }
                iMin5++;
            }
        }
        int length3 = mask.length;
        for (int i6 = 0; i6 < length3; i6++) {
            if (area3[i6]) {
                mask[i6] = false;
            }
        }
        // Called only after all three rectangles are cleared, so it receives the mask with those
        // sites removed.
        TerrainOps.paintTerrain(gameMap, builder, 3);
        TerrainOps.placeTown(gameMap, "Carrow Lake", 50, 52, 0, false);
        TerrainOps.placeTown(gameMap, "Esker Lake", 128, 122, 0, false);
        // Only this town's returned index is kept, because the second objective refers to it.
        int townIndex = TerrainOps.placeTown(gameMap, "Baie-Clairval", 210, 204, 1, true);
        TerrainOps.placeTown(gameMap, "Anse-aux-Pins", 202, 170, 0, true);
        // placeIndustry returns an index into gameMap.industries, which is how the mine's object
        // is fetched and cast.
        Anchor anchor = (Anchor) gameMap.industries.get(TerrainOps.placeIndustry(gameMap, "base:iron_mine", 38, 42));
        // Overrides the iron mine's monthly production to 64.
        anchor.production = 64;
        // The steel mill's index feeds the first objective.
        int i7 = TerrainOps.placeIndustry(gameMap, "base:steel_mill", 208, 188);
        TerrainOps.placeIndustry(gameMap, "base:port", 222, 214);
        TerrainOps.placeIndustry(gameMap, "base:logging_camp", 150, 60);
        // The first objective takes the steel mill index and the map's start year; the second
        // takes the third town's index.
        return CollectionUtils.listOf(new Objective[]{new Objective(1, 15000L, 1965, 6, 0, 0, i7, mapSpec.startYear, 48), new Objective(0, 650L, 1965, 0, townIndex, 0, 0, 0, 232)});
    }
}
