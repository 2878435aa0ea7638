package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class BoardSearch {
    public static final List PATTERNS = ArrayHelpers.listOf(new int[][]{{0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}});
    public static final int[] LEVEL_SIZES = {10, 12, 16};
    public static final int[] LEVEL_STEPS = {14, 16, 24};

    // Smaller value in the high 32 bits, larger one in the low bits, so the key does not depend on argument order.
    public static final long orderedPairKey(int i, int i2) {
        long high = (long) Math.min(i, i2) << 32;
        return Math.max(i, i2) | high;
    }

    public static final boolean overlaps(GameMap y, int i, NameEntry m, NameEntry m1) {
        HashSet hashSet = new HashSet();
        Iterator it2 = y.industries.iterator();
        while (it2.hasNext()) {
            Iterator it3 = ((MapBucket) it2.next()).entries.iterator();
            while (it3.hasNext()) {
                Edge edge = (Edge) it3.next();
                if (!edge.isValid()) {
                    hashSet.add(Integer.valueOf(edge.from));
                    hashSet.add(Integer.valueOf(edge.to));
                }
            }
        }
        // Collects the endpoints of every invalid edge across all industries. Pieces listed here
        // qualify even without history.
        Set ownersNearFirst = nearbyOwners(y, i, hashSet, m);
        if (ownersNearFirst.isEmpty()) {
            return false;
        }
        Iterable ownersNearSecond = nearbyOwners(y, i, hashSet, m1);
        if ((ownersNearSecond instanceof Collection) && ((Collection) ownersNearSecond).isEmpty()) {
            return false;
        }
        Iterator it4 = ownersNearSecond.iterator();
        while (it4.hasNext()) {
            // True when some other owner has a qualifying piece near both entries. Owners are
            // compared as distinct ids, so many pieces of one owner count once.
            if (ownersNearFirst.contains(Integer.valueOf(((Number) it4.next()).intValue()))) {
                return true;
            }
        }
        return false;
    }

    public static final Set nearbyOwners(GameMap y, int i, HashSet hashSet, NameEntry m) {
        ArrayList arrayList = y.signals;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            Piece piece = (Piece) obj;
            // A piece counts if it belongs to another owner, is active and lies within Chebyshev
            // distance 10. It must also have history[0] >= 0 or be an endpoint of an invalid edge.
            if (piece != null && piece.owner != i && !piece.inactive && chebyshevDistance(piece.x, piece.y, m.x, m.y) <= 10 && (piece.history[0] >= 0 || hashSet.contains(Integer.valueOf(piece.id)))) {
                arrayList2.add(obj);
            }
        }
        ArrayList arrayList3 = new ArrayList(CollectionKt.sizeOrDefault(arrayList2, 10));
        for (Object obj2 : arrayList2) {
            Piece piece = (Piece) obj2;
            arrayList3.add(Integer.valueOf(piece.owner));
        }
        return Lists.toSet(arrayList3);
    }

    public static final Integer tryPlaceNear(GameMap y, ActionState state, int i) {
        Dimensions dimensions = y.settings;
        ArrayList trainIndex = y.trainIndex;
        int i2 = i % dimensions.width;
        int i3 = i / dimensions.width;
        ArrayList arrayList = new ArrayList();
        for (int i4 = i3 - 3; i4 <= i3 + 3; i4++) {
            for (int i5 = i2 - 3; i5 <= i2 + 3; i5++) {
                if (y.isInCellBounds(i5, i4)) {
                    // Directions 0..3 step x by -1/+1, then y by -1/+1.
                    for (int i6 = 0; i6 < 4; i6++) {
                        int i8 = i5 + (i6 == 0 ? -1 : i6 == 1 ? 1 : 0);
                        int i9 = i4 + (i6 == 2 ? -1 : i6 == 3 ? 1 : 0);
                        if (y.isInCellBounds(i8, i9) && BoardSolver.occupancyAt(y, y.cellIndex(i8, i9)) != 0) {
                            arrayList.add(new Pair(y.cellIndex(i5, i4), Integer.valueOf(i6)));
                        }
                    }
                }
            }
        }
        ProbeRule probeRule = new ProbeRule(y, i2, i3, (byte) 1);
        FunctionAdapter keySelector = new FunctionAdapter(probeRule, (byte) 20);
        ListSorter.sortWith(arrayList, new FunctionAdapter(keySelector, (byte) 21));
        Iterator it = Lists.firstN(24, arrayList).iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            int idIntValue = ((Number) pair.first).intValue();
            int idIntValue2 = ((Number) pair.second).intValue();
            int i10 = idIntValue % y.settings.width;
            int i11 = idIntValue / y.settings.width;
            // Each pair is a stop-side cell plus the direction of its occupied neighbour.
            // Reachability is checked from that neighbour to the target cell i. A 7x7 scan can
            // yield many pairs, so only the 24 best by the probe ordering are tried.
            if (y.isFlatSquare(i10, i11) && y.cellLevels[idIntValue] == 0 && y.cornerWeights[idIntValue] == 0 && y.cellFlags[idIntValue] == 0 && !y.isEmptySquare(i10, i11) && isReachable(y.cellIndex(i10 + (idIntValue2 == 0 ? -1 : idIntValue2 == 1 ? 1 : 0), i11 + (idIntValue2 == 2 ? -1 : idIntValue2 == 3 ? 1 : 0)), i, y)) {
                int size = trainIndex.size();
                y.applyAction(new Placement2(state.playerId, i10, i11, idIntValue2));
                // A placement counts as done only if the train index grew. Otherwise the next
                // candidate is tried, and the newest train's index is returned.
                if (trainIndex.size() > size) {
                    return Integer.valueOf(trainIndex.size() - 1);
                }
            }
        }
        return null;
    }

    // i5 packs the origin cell as x in the low 16 bits and y in the high 16 bits.
    public static final Integer tryPlaceStopInArea(GameMap y, ActionState state, int i, int i2, int i3, int i4, int i5) {
        int owner = state.playerId;
        // For example, origin (3, 5) arrives as 5 << 16 | 3 = 327683.
        int originX = 65535 & i5;
        int originY = i5 >>> 16;
        ArrayList arrayList = new ArrayList();
        if (i2 <= i4) {
            int i6 = i2;
            // Both ranges are inclusive. The loops break on equality instead of testing past the
            // end, so a bound of Integer.MAX_VALUE cannot overflow the counter.
            while (true) {
                if (i <= i3) {
                    int i7 = i;
                    while (true) {
                        if (y.isInCellBounds(i7, i6) && BoardSolver.stopSlotsAt(y, y.cellIndex(i7, i6)) != 0) {
                            int cell = y.cellIndex(i7, i6);
                            if (y.cellFlags[cell] == 0 && !y.tileLinks.containsKey(Integer.valueOf(cell)) && y.isFlatSquare(i7, i6)) {
                                byte zone = y.cellZones[cell];
                                // A negative zone counts as unclaimed, so stops may go there or on
                                // the owner's own zone.
                                if (zone < 0 || zone == owner) {
                                    arrayList.add(Integer.valueOf(cell));
                                }
                            }
                        }
                        if (i7 == i3) {
                            break;
                        }
                        i7++;
                    }
                }
                if (i6 == i4) {
                    break;
                }
                i6++;
            }
        }
        ProbeRule probeRule = new ProbeRule(y, originX, originY, (byte) 2);
        ListSorter.sortWith(arrayList, new FunctionAdapter(probeRule, (byte) 22));
        Iterator it = Lists.firstN(6, arrayList).iterator();
        while (it.hasNext()) {
            int idIntValue = ((Number) it.next()).intValue();
            if (isReachable(y.cellIndex(originX, originY), idIntValue, y)) {
                y.applyAction(new RoadStopId(owner, idIntValue % y.settings.width, idIntValue / y.settings.width));
                // applyAction reports nothing back, so a new tileLinks entry for the cell is the
                // only sign that the stop was built.
                if (y.tileLinks.containsKey(Integer.valueOf(idIntValue))) {
                    return Integer.valueOf(idIntValue);
                }
            }
        }
        return null;
    }

    public static final Integer tryPlaceStopAround(GameMap y, ActionState state, NameEntry m, int i) {
        int i2 = m.x;
        int i3 = m.y;
        // Searches a 9x9 square centred on m, four cells each way.
        return tryPlaceStopInArea(y, state, i2 - 4, i3 - 4, i2 + 4, i3 + 4, i);
    }

    public static final Integer tryPlaceStopForAnchor(GameMap y, ActionState state, Anchor anchor, int[] iArr, boolean z) {
        SeasonInfo seasonInfo = (SeasonInfo) y.scenario.seasons.get(anchor.seasonId);
        int i = anchor.x;
        int i2 = i - 3;
        int i3 = anchor.y - 3;
        int i4 = anchor.radius;
        int maxX = Geometry.footprintWidth(seasonInfo, i4) + i + 2;
        int maxY = Geometry.footprintHeight(seasonInfo, i4) + anchor.y + 2;
        // The search origin is the first packed cell when z is set, otherwise the last. The same
        // flag picks how the fallback list below is read.
        Integer stop = tryPlaceStopInArea(y, state, i2, i3, maxX, maxY, z ? IntArrays.first(iArr) : IntArrays.last(iArr));
        if (stop != null) {
            return Integer.valueOf(stop.intValue());
        }
        BaseList candidates;
        if (z) {
            candidates = new IntArrayList(iArr);
        } else {
            candidates = new MappedSequence(new IntArrayList(iArr));
        }
        Iterator it = Lists.firstN(8, candidates).iterator();
        while (it.hasNext()) {
            int idIntValue = ((Number) it.next()).intValue();
            int i5 = idIntValue & 65535;
            int i6 = idIntValue >>> 16;
            if (i2 <= i5 && i5 <= maxX && i3 <= i6 && i6 <= maxY) {
                for (int i7 = 0; i7 < 4; i7++) {
                    int i8 = i5 + (i7 == 0 ? -1 : i7 == 1 ? 1 : 0);
                    int i9 = i6 + (i7 == 2 ? -1 : i7 == 3 ? 1 : 0);
                    int i10 = i8 + (i7 == 0 ? -1 : i7 == 1 ? 1 : 0);
                    int i11 = i9 + (i7 == 2 ? -1 : i7 == 3 ? 1 : 0);
                    // The cell one step out must lie inside the search rectangle, and the cell two
                    // steps out must lie on the map. Both must be flat, unoccupied and accepted by
                    // evaluateCell before anything is built.
                    if (i2 <= i8 && i8 <= maxX && i3 <= i9 && i9 <= maxY && y.isInCellBounds(i10, i11) && y.isFlatSquare(i8, i9) && y.isFlatSquare(i10, i11) && BoardSolver.occupancyAt(y, y.cellIndex(i8, i9)) == 0 && BoardSolver.occupancyAt(y, y.cellIndex(i10, i11)) == 0 && evaluateCell(y.cellIndex(i8, i9), i7, y) != null && evaluateCell(y.cellIndex(i10, i11), i7, y) != null) {
                        int i12 = state.playerId;
                        int currentPeriod = ArrayHelpers.periodIndex(y.settings.periodStarts, y.currentStep());
                        IntProgression intProgression = new IntProgression2(0, 3, 1);
                        ArrayList arrayList = new ArrayList();
                        Iterator progression = intProgression.iterator();
                        while (true) {
                            IntProgressionIterator progressionIterator = (IntProgressionIterator) progression;
                            if (!progressionIterator.hasMore) {
                                break;
                            }
                            Object obj = progressionIterator.next();
                            // Keeps every index whose fastDurations threshold the current period
                            // has reached. The last kept one, the highest, becomes the segment's
                            // style argument.
                            if (currentPeriod >= LayoutStyles.fastDurations[((Number) obj).intValue()]) {
                                arrayList.add(obj);
                            }
                        }
                        // The segment runs from the packed cell to the cell two steps out. The
                        // stop then goes on the middle cell, and success is confirmed by its
                        // tileLinks entry.
                        y.applyAction(new Segment(i12, i5, i6, i10, i11, ((Number) Lists.last(arrayList)).intValue(), false, false));
                        if (BoardSolver.stopSlotsAt(y, y.cellIndex(i8, i9)) != 0) {
                            y.applyAction(new RoadStopId(state.playerId, i8, i9));
                            if (y.tileLinks.containsKey(Integer.valueOf(y.cellIndex(i8, i9)))) {
                                return Integer.valueOf(y.cellIndex(i8, i9));
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public static final long estimateAnnualValue(ActionState state, GameMap y) {
        long elapsedSteps = ArrayHelpers.elapsedPeriods(y.settings.periodStarts, y.currentStep()) * y.settings.stepsPerPeriod;
        // With a year of history (365 steps), totals are scaled to 365 steps, e.g. 2000 over 730
        // steps gives 1000. Before that, the recent totals divided by stepsPerPeriod are used.
        // Integer division truncates.
        return (elapsedSteps < 365 || y.settings.stepsPerPeriod <= 1) ? sumSelected(state.recentTotals) / y.settings.stepsPerPeriod : (sumSelected(state.totals) * 365) / elapsedSteps;
    }

    // Packs i3 at bit 48 and i at bit 24 over i2, with bit 61 set as a tag.
    public static final long encodeKey(int i, int i2, int i3) {
        return i2 | ((long) i3 << 48 | 0x2000000000000000L | (long) i << 24);
    }

    public static final boolean hasRemainingTurns(GameMap y, int i) {
        Dimensions b = y.settings;
        // Strict comparison against current minus one, so this is true only when step i falls at
        // least two periods before the current one.
        return ArrayHelpers.periodIndex(b.periodStarts, i / b.stepsPerPeriod) < ArrayHelpers.periodIndex(y.settings.periodStarts, y.currentStep()) - 1;
    }

    public static final int minDistance(GameMap y, MapBucket bucket, NameEntry m, int i, int i2) {
        int chebyshevDistance = chebyshevDistance(i, i2, m.x, m.y);
        Iterator it = bucket.entries.iterator();
        while (it.hasNext()) {
            Edge edge = (Edge) it.next();
            for (int i3 : new int[]{edge.from, edge.to}) {
                // Ids outside the signals list give null and are skipped. The result is never
                // larger than the distance to m itself.
                Piece piece = (Piece) Lists.getOrNull(i3, y.signals);
                if (piece != null) {
                    chebyshevDistance = Math.min(chebyshevDistance, chebyshevDistance(i, i2, piece.x, piece.y));
                }
            }
        }
        return chebyshevDistance;
    }
}
