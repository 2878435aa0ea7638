package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class RoutePlanner {
    public static final List firstPatterns = Launcher.listOfArrays(new int[][]{
        {0, 1, 0, 1, 2},
        {0, 1, 2},
        {2, 0, 2, 1}
    });
    public static final List secondPatterns = Launcher.listOfArrays(new int[][]{
        {1, 1, 2},
        {1, 2},
        {2, 1}
    });
    public static final int[] smallOffsets = new int[]{3, 1};
    public static final int[] singleOffset = new int[]{4};
    public static final int[] lowThresholds = new int[]{10, 12, 14};
    public static final int[] highThresholds = new int[]{14, 16, 16};

    /**
     * Scores every pair of placed sites around the region's anchor and tries to build a road piece
     * for the best ones. Returns CANT at once if there is no road area or no anchor.
     */
    public static final BuildResult tryBuildPiece(WorldMap world, Group2 region, StreamState state, int budget) {
        ArrayList points = world.placedSites;
        ArrayList criteria = region.criteria;
        int streamIndex = state.channelIndex;
        int offset = computeOffset(world, state);

        Area availableForRegion = pickNearestRoad(0, -1, world);

        BuildResult buildResult = BuildResult.CANT;

        if (availableForRegion == null) {
            return buildResult;
        }

        Cell anchor = (Cell) ListUtils.getOrNull(region.anchorIds, points);
        if (anchor == null) {
            return buildResult;
        }

        ArrayList segmentKeys = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(criteria, 10));
        for (int index = 0; index < criteria.size(); ++index) {
            Criteria existing = (Criteria) criteria.get(index);
            segmentKeys.add(Long.valueOf(packSegment(existing.startCellIndex, existing.endCellIndex)));
        }

        Set usedSegments = ListUtils.toSet(segmentKeys);
        ArrayList candidates = new ArrayList<>();

        Iterator iterator1 = points.iterator();
        while (iterator1.hasNext()) {
            Object element1 = iterator1.next();
            Cell startCell = (Cell) element1;

            int startIndex = startCell.index;
            int startY = startCell.y;
            int startX = startCell.x;

            // Cells below 60 influence are skipped before the inner loop, and again as end cells
            // at 85.
            if (startCell.influence < 60) {
                continue;
            }

            // The start cell must lie within the stream-dependent offset of the targets. The same
            // distance is recomputed at 119 for scoring.
            if (minDistanceToTargets(world, region, anchor, startX, startY) > offset) {
                continue;
            }

            Iterator iterator2 = points.iterator();
            while (iterator2.hasNext()) {
                Object element2 = iterator2.next();
                Cell endCell = (Cell) element2;

                int endY = endCell.y;
                int endX = endCell.x;
                int endIndex = endCell.index;

                // Each unordered pair is visited once, with the lower index as start. This keeps
                // the key used at 96, 101 and 309 in one orientation.
                if (endIndex <= startIndex) {
                    continue;
                }

                if (endCell.influence < 60) {
                    continue;
                }

                int distance = chebyshevDistance(startX, startY, endX, endY);

                // The pair distance must be between 6 and 36 inclusive.
                if (distance < 6 || distance > 36) {
                    continue;
                }

                // Check if this segment was already used
                long segmentKey = packSegment(startIndex, endIndex);
                if (usedSegments.contains(segmentKey)) {
                    continue;
                }

                // usedSegments is built once before the scan. Criteria added later in this call
                // are not in it, so a pair built earlier in this call is not filtered out here.
                if (isRecent(world, region, segmentKey)) {
                    continue;
                }

                if (isBlockedBetween(world, streamIndex, startCell, endCell)) {
                    continue;
                }

                if (CostTable.isBlockedAt(world, state, startX, startY) || CostTable.isBlockedAt(world, state, endX, endY)) {
                    continue;
                }

                if (hasNearby(world, startCell) || hasNearby(world, endCell)) {
                    continue;
                }

                // Score: min influence * 1000 / (distance + anchor distance / 2 + 5), doubled for a matching pair
                int minInfluence = Math.min(startCell.influence, endCell.influence);
                int fromCapitalDist = minDistanceToTargets(world, region, anchor, startX, startY);
                // The math is done in long to avoid overflow. Example: influences 80 and 90,
                // distance 10, anchor distance 20 gives 80 * 1000 / (10 + 10 + 5) = 3200. The
                // divisor is at least 11 because distance is at least 6 here.
                long score = minInfluence * 1000L / (fromCapitalDist / 2 + distance + 5);

                if (TextFieldUtils.hasMatchingPair(world, 0, startIndex, endIndex, true)) {
                    score *= 2L;
                }

                candidates.add(new ScoredPair(startCell, endCell, Long.valueOf(score)));
            }
        }

        SortComparator byScore = new SortComparator((byte) 1);

        ComparatorWrapper thenByStart = new ComparatorWrapper(byScore, (byte) 3);

        ListSortUtil.sortWith(candidates, new ComparatorWrapper(thenByStart, (byte) 4));

        // At most the three best-ranked pairs are tried. Only a BUILT result moves on to the next
        // pair; any other result ends the whole call, so a failure on the first pair means the
        // others are never tried.
        for (ScoredPair pair : (List<ScoredPair>) ListUtils.take(candidates, 3)) {
            Cell src = (Cell) pair.first;
            Cell sink = (Cell) pair.second;
            int[] tierUnlock = DirectionTables.tierUnlock;
            HashMap pointIndex = world.pointIndex;
            long baseCost = availableForRegion.baseCost;

            ArrayList srcTiles = cellTiles(world, src);
            HashSet sinkTiles = ListUtils.toHashSet(cellTiles(world, sink));
            int sinkX = sink.x;
            int sinkY = sink.y;
            int[] paths = findShortestPath(world, srcTiles, sinkTiles, sinkX, sinkY);
            BuildResult result;
            if (paths == null) {
                result = buildResult;
            } else {
                int year = DateUtils.currentYear(world.config.startYear, world.getPhase());
                Progression tierRange = new Bounds(0, 3, 1);
                ArrayList validTiers = new ArrayList<>();
                Iterator tierIterator = tierRange.iterator();
                while (true) {
                    IntIterator tiers = (IntIterator) tierIterator;
                    if (!tiers.hasMore) {
                        break;
                    }
                    Object tier = tiers.next();
                    if (year >= tierUnlock[((Number) tier).intValue()]) {
                        validTiers.add(tier);
                    }
                }

                // First unlocked tier that reaches the area's minimum level
                Integer bestFittingTier = null;
                Iterator tierCandidates = validTiers.iterator();
                while (tierCandidates.hasNext()) {
                    Object candidate = tierCandidates.next();
                    // Tiers are checked in ascending order, and the first one that meets minLevel
                    // wins.
                    if (DirectionTables.tierLevel[((Number) candidate).intValue()] >= availableForRegion.minLevel) {
                        bestFittingTier = (Integer) candidate;
                        break;
                    }
                }

                int terrainType;
                if (bestFittingTier == null) {
                    Progression fallbackRange = new Bounds(0, 3, 1);
                    ArrayList fallbackList = new ArrayList<>();
                    Iterator iterator = fallbackRange.iterator();
                    while (true) {
                        IntIterator tiers = (IntIterator) iterator;
                        if (!tiers.hasMore) {
                            break;
                        }
                        Object tier = tiers.next();
                        if (year >= tierUnlock[((Number) tier).intValue()]) {
                            fallbackList.add(tier);
                        }
                    }
                    // When no unlocked tier reaches the area's minimum level, the last unlocked
                    // tier is used instead. This list holds the same tiers as validTiers.
                    terrainType = ((Number) ListUtils.last(fallbackList)).intValue();
                } else {
                    terrainType = bestFittingTier;
                }

                ArrayList segments = splitRuns(streamIndex, terrainType, paths);
                long totalRoadCost = 0L;

                Iterator segmentIterator = segments.iterator();
                while (segmentIterator.hasNext()) {
                    long segmentCost = CommandCosts.estimate(world, state, (Road) segmentIterator.next());
                    // Negative estimates are clamped to zero so that no segment can lower the
                    // total.
                    if (segmentCost < 0L) {
                        segmentCost = 0L;
                    }
                    totalRoadCost += segmentCost;
                }

                long addRoadCost = CostTable.scaledCost(world, 400L, Registry.SMALL_WORKS, 0, 12) * 2L + totalRoadCost
                        + CostTable.scaledCost(world, 1500L, Registry.LARGE_WORKS, 0, 12);
                long totalCost = CostScaling.scaleByFactorI(world, baseCost) * 2L + addRoadCost;
                int distanceBudget = Math.min(src.influence, sink.influence) / 3;
                // This always equals addRoadCost, because the doubled scaled base cost added at
                // 212 is taken away again.
                long totalBudgetNeeded = totalCost - CostScaling.scaleByFactorI(world, baseCost) * 2L;

                if (!hasBudgetFor(world, availableForRegion, 0, distanceBudget, paths, terrainType, totalBudgetNeeded, budget)) {
                    result = buildResult;
                } else {
                    HashMap exclude = buildScores(world, paths);
                    int pathSourceIndex = toIndex(world, ArrayUtils.first(paths));
                    int pathSinkIndex = toIndex(world, ArrayUtils.last(paths));
                    MultiStepTask posInPath = new MultiStepTask((byte) 3, pathSourceIndex, pathSinkIndex, exclude, world);

                    // Source endpoint salient (radius-4 window around the source cell)
                    int srcX = src.x;
                    int srcY = src.y;
                    // Both endpoint searches cover a window of 9 by 9 tiles centred on the cell.
                    Integer srcSalient = findBestTile(world, state, srcX - 4, srcY - 4, srcX + 4, srcY + 4, ArrayUtils.first(paths), exclude, posInPath, -1);
                    if (srcSalient == null) {
                        result = buildResult;
                    } else {
                        int srcSalientIndex = srcSalient;
                        // Sink endpoint salient
                        Integer sinkSalient = findBestTile(world, state, sinkX - 4, sinkY - 4, sinkX + 4, sinkY + 4, ArrayUtils.last(paths), exclude, posInPath, srcSalientIndex);

                        if (sinkSalient == null) {
                            result = buildResult;
                        } else {
                            int sinkSalientIndex = sinkSalient;
                            Pair2 freePosition = findMove(world, srcSalientIndex, exclude, posInPath);
                            if (freePosition == null) {
                                result = buildResult;
                            } else if (!reserveTime(world, state, totalCost * 6L / 5L)) {
                                result = BuildResult.POOR;
                            } else {
                                // Commands are applied to the world only after every check and the
                                // time reservation have succeeded. The early returns at 258 and
                                // 273 come after this point, so roads and build actions already
                                // applied stay in place.
                                Iterator applyIterator = segments.iterator();
                                while (applyIterator.hasNext()) {
                                    world.applyCommand((Road) applyIterator.next());
                                }

                                // A tile index maps to x = index % width and y = index / width.
                                // For example, with width 100, index 257 is x 57, y 2.
                                world.applyCommand(new BuildAction(streamIndex, srcSalientIndex % world.config.width, srcSalientIndex / world.config.width));
                                // A salient tile that is already in pointIndex is used directly.
                                // Otherwise a source tile is searched for near the cell and the
                                // path end.
                                Integer place2 = pointIndex.containsKey(srcSalient.intValue()) ? srcSalient : null;
                                int srcFinal;
                                if (place2 != null) {
                                    srcFinal = place2;
                                } else {
                                    place2 = findSourceTile(world, state, src, ArrayUtils.first(paths));
                                    if (place2 == null) {
                                        return buildResult;
                                    }

                                    srcFinal = place2;
                                }

                                world.applyCommand(new BuildAction(streamIndex, sinkSalientIndex % world.config.width, sinkSalientIndex / world.config.width));
                                Integer sinkPlace = pointIndex.containsKey(sinkSalient.intValue()) ? sinkSalient : null;
                                int sinkFinal;
                                if (sinkPlace != null) {
                                    sinkFinal = sinkPlace;
                                } else {
                                    place2 = findSourceTile(world, state, sink, ArrayUtils.last(paths));
                                    if (place2 == null) {
                                        markAll(world, state, srcFinal);
                                        return buildResult;
                                    }

                                    sinkFinal = place2;
                                }

                                if (!isReachable(srcFinal, sinkFinal, world)) {
                                    markAll(world, state, srcFinal, sinkFinal);
                                    result = buildResult;
                                } else {
                                    place2 = tryAddNode(world, state, freePosition, srcFinal);
                                    // tryAddNode is tried first, and findFallbackTile only when it
                                    // yields null.
                                    if (place2 == null && (place2 = findFallbackTile(world, state, srcFinal)) == null) {
                                        markAll(world, state, srcFinal, sinkFinal);
                                        result = buildResult;
                                    } else {
                                        int newNodeIdx = place2;
                                        int fromCellId = ((Number) SimUtilsKt.getRequired(srcFinal, pointIndex)).intValue();
                                        int toCellId = ((Number) SimUtilsKt.getRequired(sinkFinal, pointIndex)).intValue();
                                        Criteria criterion = new Criteria(fromCellId, toCellId, newNodeIdx, src.index, sink.index, 0, 0, 192);
                                        criteria.add(criterion);
                                        // Queue 2 deployments
                                        for (int dpFor = 0; dpFor < 2; ++dpFor) {
                                            queueDeployment(world, state, criterion, availableForRegion);
                                        }

                                        result = BuildResult.BUILT;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            switch (result) {
                case BUILT:
                    // This is the same key that isRecent checks at 101, so later calls skip a pair
                    // that was built recently.
                    recordTime(world, region, packSegment(src.index, sink.index));
                    break;
                default:
                    return result;
            }
        }

        return buildResult;
    }

    /**
     * True when the wrapper has exactly two keys whose land ids equal the criterion's endpoints.
     * Reversed order matches only for a bidirectional criterion.
     */
    public static final boolean matchesEndpoints(RouteAccess wrapper, Criteria criterion) {
        int expectedTo = criterion.toPoint;

        if (wrapper.getKeys().size() != 2) {
            return false;
        }

        // A negative key carries no land id; otherwise the id is in the low 16 bits
        int code1 = ((Number) wrapper.getKeys().get(0)).intValue();
        // Example: key 0x00030005 gives land id 5, and any negative key gives -1.
        int landId1 = code1 < 0 ? -1 : code1 & 0xFFFF;
        int code2 = ((Number) wrapper.getKeys().get(1)).intValue();
        int landId2 = code2 < 0 ? -1 : code2 & 0xFFFF;

        int expectedFrom = criterion.fromPoint;
        boolean forwardMatch = landId1 == expectedFrom && landId2 == expectedTo;
        boolean reverseMatch = criterion.bidirectional && landId1 == expectedTo && landId2 == expectedFrom;
        return forwardMatch || reverseMatch;
    }
}
