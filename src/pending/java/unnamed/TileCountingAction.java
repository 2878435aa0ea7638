/*
 * Scans grid rows from startArg up to endArg. For each cell whose building or unit id is a flagged
 * candidate, it tests rules against the candidate list built for that cell. Each rule that finds a
 * candidate passes that candidate's 1-based position to putIfGreater, under a key packed from the
 * grid, $delta, a rule code, the owner id and the cell. The only map passed to those calls is
 * $counts[indexArg], so calls with different indices use separate maps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class TileCountingAction implements ContentFn3 {
    public TileCountingAction(HashMap[] counts, WorldMap grid, boolean[] candidates, CandidateFilter context, boolean applySplashContext, int delta) {
        super();
        $counts = counts;
        $grid = grid;
        $CANDIDATES = candidates;
        $context = context;
        $applySplashContext = applySplashContext;
        $delta = delta;
    }

    @Override
    public final Object invoke(Object indexArg, Object startArg, Object endArg) {
        int index = ((Integer) indexArg).intValue();
        int row = ((Integer) startArg).intValue();
        // The range is half-open, so an endArg at or below startArg leaves the map untouched.
        int endRow = ((Integer) endArg).intValue();
        HashMap counts = $counts[index];
        for (; row < endRow; row++) {
            WorldMap grid = $grid;
            GridSize config = grid.config;
            GridIndex distanceField = grid.distanceField;
            int width = config.width;
            for (int x = 0; x < width; x++) {
                int cell = grid.toCellIndex(x, row);
                byte building;
                if (grid.roads[cell] != 0)
                    building = grid.buildingIds[cell];
                else
                    building = -1;
                byte unit;
                if (grid.unitTypes[cell] != 0 && !grid.isEmptyBlock(x, row))
                    unit = grid.unitIds[cell];
                else
                    unit = -1;
                // Ids must be 0 to 7. The -1 used for an absent id and any negative byte are
                // excluded, and $CANDIDATES is indexed only within its first 8 entries.
                boolean buildingMatches = building >= 0 && building < 8 && $CANDIDATES[building];
                boolean unitMatches = unit >= 0 && unit < 8 && $CANDIDATES[unit];
                if (!buildingMatches && !unitMatches)
                    continue;
                ArrayList list = qv.buildCandidates(grid, $context, x, row, 0);
                // & 0xff reads the byte unsigned, so a stored -56 counts as level 200.
                int level = distanceField.levels[cell] & 0xff;
                // A building match uses the higher threshold 60; a unit-only match uses 40.
                int limit = buildingMatches ? 60 : 40;
                int delta = $delta;
                if (level < limit) {
                    int found = -1;
                    // Example: level 30 with a building match and costs 10, 70, 80 gives found 1
                    // and a passed count of 2.
                    for (int n = 0; n < list.size(); n++) {
                        if (((Candidate) list.get(n)).cost >= limit) {
                            found = n;
                            break;
                        }
                    }
                    if (found >= 0) {
                        // When both ids match, the building id is used as owner.
                        byte owner = buildingMatches ? building : unit;
                        qv.putIfGreater(counts, qv.packPositionKey(grid, delta, 29, owner, cell), found + 1);
                    }
                }
                if (buildingMatches && GroupUtils.evaluateTile(x, row, grid).value >= -220) {
                    int found = -1;
                    for (int n = 0; n < list.size(); n++) {
                        Candidate candidate = (Candidate) list.get(n);
                        // Integer division truncates toward zero: low -251 and high -250 give
                        // -250, which does not pass.
                        if ((candidate.low + candidate.high) / 2 < -250) {
                            found = n;
                            break;
                        }
                    }
                    if (found >= 0)
                        qv.putIfGreater(counts, qv.packPositionKey(grid, delta, 32, building, cell), found + 1);
                }
                // The rules below apply only when $applySplashContext is set, the building matches
                // and neither mark is set on the cell.
                if (!$applySplashContext || !buildingMatches || grid.markedA[cell] || grid.markedB[cell])
                    continue;
                int cellIndex = grid.toCellIndex(x, row);
                int density = distanceField.densities[cellIndex] & 0xff;
                boolean nearResource = false;
                // Checks the 3 by 3 block centred on the cell, including the cell itself.
                // Positions outside the grid are skipped, and any position with either low
                // resource bit set counts.
                for (int dy = -1; dy < 2; dy++) {
                    for (int dx = -1; dx < 2; dx++) {
                        int nx = x + dx;
                        int ny = row + dy;
                        if (grid.isInside(nx, ny)) {
                            int resourceConfig = Config2.value;
                            if ((grid.resources[grid.toCellIndex(nx, ny)] & 3) > 0)
                                nearResource = true;
                        }
                    }
                }
                Pair2 choice;
                // The three rules are tried in order, and the first that finds a candidate
                // supplies the code (41, 42 or 43) and the rank. A rule whose condition holds but
                // finds nothing falls through to the next.
                choose: {
                    if (nearResource && density < 30) {
                        int found = -1;
                        for (int n = 0; n < list.size(); n++) {
                            Candidate candidate = (Candidate) list.get(n);
                            if ((candidate.low + candidate.high) / 2 > 200 && candidate.flag == 0) {
                                found = n;
                                break;
                            }
                        }
                        if (found >= 0) {
                            choice = new Pair2(Integer.valueOf(41), Integer.valueOf(found));
                            break choose;
                        }
                    }
                    if (density > 150 && GoRules.isThreatened(x, row, grid)) {
                        int found = -1;
                        for (int n = 0; n < list.size(); n++) {
                            if (((Candidate) list.get(n)).flag >= 2500) {
                                found = n;
                                break;
                            }
                        }
                        if (found >= 0) {
                            choice = new Pair2(Integer.valueOf(42), Integer.valueOf(found));
                            break choose;
                        }
                    }
                    int turnMark = grid.turnMarks[cellIndex] & 0xff;
                    // turnMark is read unsigned and must lie in 140 to 199, with tier 0 at the
                    // cell.
                    if (140 <= turnMark && turnMark < 200 && (distanceField.tiers[cellIndex] & 0xff) == 0 && ComposeUtils3.isCalendarExpired(x, row, grid)) {
                        int found = -1;
                        for (int n = 0; n < list.size(); n++) {
                            Candidate candidate = (Candidate) list.get(n);
                            if ((candidate.low + candidate.high) / 2 > 0) {
                                found = n;
                                break;
                            }
                        }
                        if (found >= 0) {
                            choice = new Pair2(Integer.valueOf(43), Integer.valueOf(found));
                            break choose;
                        }
                    }
                    choice = null;
                }
                if (choice != null) {
                    int kind = ((Number) choice.first).intValue();
                    int rank = ((Number) choice.second).intValue();
                    // Keyed by building rather than unit, since this section runs only for
                    // building matches; rank + 1 makes the first candidate count 1.
                    qv.putIfGreater(counts, qv.packPositionKey(grid, delta, kind, building, cell), rank + 1);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public final HashMap[] $counts;
    public final WorldMap $grid;
    public final boolean[] $CANDIDATES;
    public final CandidateFilter $context;
    public final boolean $applySplashContext;
    public final int $delta;
}
