/*
 * Updates the per-cell turn marks of a world map for a range of rows, one road cell at a time.
 * Each cell's mark may be lowered by weather levels, strong weather or track placement when hashed
 * coin flips and a tile score allow it, then raised toward 255 at a phase-dependent rate and
 * clamped to a byte. Districts near each row are gathered first so the tile score only considers
 * those.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReductionCostFunction implements ComposeFunction {
    public final List districts;
    public final WorldMap world;
    public final int baseSegmentCost;
    public final int zoneRadius;
    public final int zoneSquaredThreshold;
    public final int trackBaseChance;
    public final boolean enableRankBoost;

    public ReductionCostFunction(List districts, WorldMap world, int baseSegmentCost, int zoneRadius, int zoneSquaredThreshold,
                                 int trackBaseChance, boolean enableRankBoost) {
        this.districts = districts;
        this.world = world;
        this.baseSegmentCost = baseSegmentCost;
        this.zoneRadius = zoneRadius;
        this.zoneSquaredThreshold = zoneSquaredThreshold;
        this.trackBaseChance = trackBaseChance;
        this.enableRankBoost = enableRankBoost;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are the first row and the exclusive end row; an empty range returns without
        // changes.
        int num = (Integer) obj;
        int end = (Integer) obj2;
        int[] thresholds = CellUtil.limitThresholds;
        for (; num < end; num++) {
            // Districts whose range covers this row
            ArrayList nearbyDistricts = new ArrayList<>();
            Iterator iterator = this.districts.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                District district = (District) element;
                // Row centres and district centres are compared in 1/256 units: row 3 sits at 896,
                // so a district with centerY 1000 and radius 1 is kept because 104 < 256.
                if (Math.abs(num * 256L + 128L - district.centerY) < district.radius * 256L) {
                    nearbyDistricts.add(element);
                }
            }
            WorldMap worldMap = this.world;
            GridSize gridSize = worldMap.config;
            byte[] buildingIds = worldMap.buildingIds;
            byte[] turnMarks = worldMap.turnMarks;
            WeatherState weatherState = worldMap.distanceField;
            int width = gridSize.width;
            for (int x = 0; x < width; x++) {
                int cellIndex = worldMap.toCellIndex(x, num);
                // Only road cells are touched; all others keep their mark.
                if (worldMap.roads[cellIndex] != 0) {
                    int mark = turnMarks[cellIndex] & 0xff;
                    boolean reductionsEnabled = worldMap.config.reductionsEnabled;
                    int seed = this.baseSegmentCost;
                    int roundUp = 1;
                    // Reductions apply only when enabled in the config and the cell is set in
                    // neither markedA nor markedB.
                    if (reductionsEnabled && !worldMap.markedA[cellIndex] && !worldMap.markedB[cellIndex]) {
                        int level = weatherState.levels[cellIndex] & 0xff;
                        boolean strong = (weatherState.strength[cellIndex] & 0xff) > 120;
                        int radius = this.zoneRadius;
                        int threshold = this.zoneSquaredThreshold;
                        if (level > 0 || strong) {
                            // Each test hashes the coordinates with its own seed offset, so the
                            // level, strength, rounding and track draws use separate hash values.
                            boolean levelHit = level > 0 && GroupUtils.hashCoords(x, num, seed + 1) < 128;
                            boolean strongHit = strong && GroupUtils.hashCoords(x, num, seed + 2) < 128;
                            if (levelHit || strongHit) {
                                GridSize config = worldMap.config;
                                if (GroupUtils.computeTileScore(config.baseLevel, radius, threshold, weatherState.pattern, nearbyDistricts,
                                        config.scale, x, num, GroupUtils.averageCorners(x, num, worldMap)).total > 0) {
                                    if (levelHit) {
                                        // Hits lower the mark only when the tile score is
                                        // positive; both hits together take 14.
                                        mark -= 8;
                                    }
                                    if (strongHit) {
                                        mark -= 6;
                                    }
                                }
                            }
                        }
                        int trackChance = this.trackBaseChance;
                        // Track reduction needs a positive chance, a zero weather level, a hash
                        // below the chance and an expired calendar at the cell.
                        if (trackChance > 0 && (weatherState.levels[cellIndex] & 0xff) == 0
                                && GroupUtils.hashCoords(x, num, seed + 7) < trackChance
                                && ComposeUtils3.isCalendarExpired(x, num, worldMap)) {
                            GridSize config = worldMap.config;
                            if (GroupUtils.computeTileScore(config.baseLevel, radius, threshold, weatherState.pattern, nearbyDistricts,
                                    config.scale, x, num, GroupUtils.averageCorners(x, num, worldMap)).total > 0) {
                                mark -= 60;
                            }
                        }
                    }
                    Number number;
                    // A cell is boosted when boosting is on and rankA maps it to its own building
                    // id; its rate is then at least 400 and its mark at least 150.
                    boolean boosted = this.enableRankBoost && (number = (Integer) worldMap.rankA.get(cellIndex)) != null
                            && number.intValue() == buildingIds[cellIndex];
                    if (mark < 255) {
                        ArrayList companies = worldMap.companies;
                        // Building ids without a matching company fall back to phase 1.
                        StreamState streamState = (StreamState) ListUtils.elementAtOrNull(buildingIds[cellIndex], companies);
                        int phase;
                        if (streamState != null) {
                            phase = streamState.phase;
                        } else {
                            phase = 1;
                        }
                        // The increase is (255 - mark) times the rate over 1024, with the
                        // remainder rounded up by hash: mark 100 at rate 512 gives 79360,
                        // increment 77, remainder 512, and a hash below 128 adds 1 for 178.
                        int scaled = (255 - mark) * (boosted ? Math.max(400, thresholds[phase]) : thresholds[phase]);
                        int increment = scaled / 1024;
                        if (GroupUtils.hashCoords(x, num, seed + 5) * 4 >= scaled % 1024) {
                            roundUp = 0;
                        }
                        mark += increment + roundUp;
                    }
                    if (boosted && mark < 150) {
                        mark = 150;
                    }
                    // Reductions can push the mark below 0, so it is clamped to 0..255 before
                    // being stored as a byte.
                    turnMarks[cellIndex] = (byte) BoardUtils2.coerceInInt(mark, 0, 255);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
