/*
 * Builds one fixed scenario map: a wavy surface profile from readHeights, ground lowered under it,
 * four rivers running down to that surface, raised ground at five station columns, then towns,
 * industries and three objectives. generate shapes the terrain and generateLocations places what
 * stands on it, and each recomputes the profile through readHeights rather than sharing an array.
 * In generate, every lowering and raising runs before the carving calls. stationPositions,
 * townNames and townSizes are read by the same index, so they must keep the same length and order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LakeshoreScenario extends ScenarioBase {
    public static final LakeshoreScenario instance = new LakeshoreScenario();
    // The short form's settings with the rival count the chapter gives (bit 13 of its mask is clear):
    // one rival, the one it names.
    public static final Dimensions settings = new GridSize(256, 256, 18560002L, 1856, Region2.MIXED, 0, 2, 0, 0, 0, false, true, 1, 1, true, 1,
            StartSetup.NORMAL, ObjectivePreset.NONE, false, 2, false, false, false, false, false, false);
    public static final int startingFunds = 300000;
    public static final List companyNames = ListBuilders.single("Lakeshore Stage Company");
    /**
     * Station columns; index 2, column 128, is the middle station that gets the larger platform,
     * the grown town and a place in every objective.
     */
    public static final int[] stationPositions = {26, 76, 128, 180, 230};
    /**
     * Column of each of the four rivers that generate cuts down to the surface.
     */
    public static final int[] rowOffsets = {51, 102, 154, 205};
    public static final List townNames = CollectionUtils.listOf(new String[]{"Ashcombe", "Port Wexley", "Marlowe", "Pointe-Galarneau", "Saint-Évrard"});
    public static final int[] townSizes = {2, 1, 3, 1, 2};

    /**
     * Row just above the surface at station i: the profile value at that station's column minus 7,
     * so i=2 reads iArr[128].
     */
    public static final int getStationY(int[] iArr, int i) {
        return iArr[stationPositions[i]] - 7;
    }

    /**
     * One surface row per column across the map width, noise plus a base of 176; callers index it
     * at columns up to 232, so the width must exceed that.
     */
    public static int[] readHeights(GameState gameState) {
        int i = gameState.settings.width;
        int[] iArr = new int[i];
        for (int i2 = 0; i2 < i; i2++) {
            iArr[i2] = TerrainOps.noise(gameState, i2, 7, 40, 10) + 176;
        }
        return iArr;
    }

    @Override
    public final long getStartingFunds() {
        return startingFunds;
    }

    @Override
    public final List getCompanyNames() {
        return companyNames;
    }

    @Override
    public final Dimensions getSettings() {
        return settings;
    }

    @Override
    public final void generate(GameState gameState) {
        TerrainOps.clampCells(gameState, 1);
        int[] readHeights = readHeights(gameState);
        CompositeSpec compositeSpec = new CompositeSpec(gameState);
        compositeSpec.addBelow(readHeights);
        CompositeSpec compositeSpec2 = new CompositeSpec(gameState);
        int[] iArr = rowOffsets;
        int length = iArr.length;
        int i2 = 0;
        // Each river becomes a polyline of x,y pairs: every 8 rows from 0 to the surface it sways
        // by noise around its column, with i2+20 giving each river a different argument, and it
        // ends two rows under the surface at the exact column; at column 51 with surface 180 that
        // is 23 wavy points, then (51,182).
        while (i2 < length) {
            int i3 = iArr[i2];
            ArrayList arrayList = new ArrayList();
            for (int i4 = 0; i4 < readHeights[i3]; i4 += 8) {
                arrayList.add(Integer.valueOf(TerrainOps.noise(gameState, i4, i2 + 20, 24, 7) + i3));
                arrayList.add(Integer.valueOf(i4));
            }
            arrayList.add(Integer.valueOf(i3));
            arrayList.add(Integer.valueOf(readHeights[i3] + 2));
            compositeSpec2.addPoints(Lists.toIntArray(arrayList), 1);
            i2++;
        }
        TerrainOps.lower(gameState, compositeSpec, 6);
        TerrainOps.lower(gameState, compositeSpec2, 3);
        for (int i5 : stationPositions) {
            // The middle station gets a half-width of 16 instead of 10; at column 128 with surface
            // 180 the rectangle runs from (112,154) to (144,182) before it grows by 4.
            int i6 = i5 == 128 ? 16 : 10;
            CompositeSpec compositeSpec3 = new CompositeSpec(gameState);
            int i7 = readHeights[i5];
            compositeSpec3.addRect(i5 - i6, (i7 - 10) - i6, i6 + i5, (i6 / 2) + (i7 - 6));
            TerrainOps.raise(gameState, compositeSpec3.grow(4, 61, null), 3);
        }
        // The lake and the rivers are flooded only after every sinking and raising has finished.
        TerrainOps.carve(gameState, compositeSpec, 5, 1, null);
        TerrainOps.carve(gameState, compositeSpec2, 1, 2, null);
    }

    @Override
    public final List generateLocations(GameState gameState) {
        int[] readHeights = readHeights(gameState);
        CompositeSpec compositeSpec = new CompositeSpec(gameState);
        compositeSpec.addShape(150, 60, 14, 10, 0, 0);
        TerrainOps.paintTerrain(gameState, compositeSpec, 2);
        int[] iArr = stationPositions;
        // Spawn cells are single-row strips at the station rows: right of station 0, both sides of
        // station 2 and left of station 4, each stopping 3 columns short of the station column.
        ArrayList concat = Lists.concat(Lists.concat(Lists.concat(TerrainOps.collectSpawnCells(gameState, iArr[0] + 3, getStationY(readHeights, 0), iArr[0] + 16, getStationY(readHeights, 0)), TerrainOps.collectSpawnCells(gameState, iArr[2] - 20, getStationY(readHeights, 2), iArr[2] - 3, getStationY(readHeights, 2))), TerrainOps.collectSpawnCells(gameState, iArr[2] + 3, getStationY(readHeights, 2), iArr[2] + 20, getStationY(readHeights, 2))), TerrainOps.collectSpawnCells(gameState, iArr[4] - 16, getStationY(readHeights, 4), iArr[4] - 3, getStationY(readHeights, 4)));
        int[] iArr2 = new int[iArr.length];
        int length = iArr.length;
        for (int i2 = 0; i2 < length; i2++) {
            // Towns sit at each station column 10 rows above the surface, with the last flag true
            // only for indexes 3 and 4; the returned ids feed growth and the objectives.
            iArr2[i2] = TerrainOps.placeTown(gameState, (String) townNames.get(i2), iArr[i2], readHeights[iArr[i2]] - 10, townSizes[i2], i2 >= 3);
        }
        TerrainOps.placeIndustry(gameState, "base:farm", 70, readHeights[70] - 40);
        TerrainOps.placeIndustry(gameState, "base:flour_mill", 186, readHeights[186] - 26);
        TerrainOps.placeIndustry(gameState, "base:logging_camp", 150, 60);
        TerrainOps.placeIndustry(gameState, "base:sawmill", 232, readHeights[232] - 28);
        TerrainOps.placeIndustry(gameState, "base:port", 140, readHeights[140] - 1);
        int i3 = iArr2[2];
        gameState.applyAction(new GrowTown(0, i3, 3));
        TerrainOps.clearFlags(gameState, concat);
        Objective[] layoutEntryArr = new Objective[3];
        // Town ids go in as min then max, so each route pair keeps the same order whichever id is
        // smaller.
        layoutEntryArr[0] = new Objective(2, 1000L, 1868, 0, Math.min(iArr2[0], i3), Math.max(iArr2[0], i3), 0, 0, 200);
        layoutEntryArr[1] = new Objective(2, 1000L, 1868, 0, Math.min(iArr2[4], i3), Math.max(iArr2[4], i3), 0, 0, 200);
        layoutEntryArr[2] = new Objective(0, 700L, 1868, 0, i3, 0, 0, 0, 232);
        return CollectionUtils.listOf(layoutEntryArr);
    }
}
