package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// Route planning helpers: pick anchor pairs, lay paths between them and build the resulting moves.
public abstract class BoardSearch {
    /**
     * LEVEL_SIZES and LEVEL_STEPS are indexed by difficulty clamped to 0..2.
     */
    public static final List PATTERNS = ArrayUtilsKt.asList(new int[][]{{0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}});
    public static final int[] LEVEL_SIZES = {10, 12, 16};
    public static final int[] LEVEL_STEPS = {14, 16, 24};

    public static final boolean isExpired(GameMap game, ActionState actor, long since) {
        // Expiry needs startedAt to be at least the scaled 10000 past since, and equality already
        // counts as expired.
        return actor.startedAt >= ComposeUtils.scaleByG(game, 10000L) + since;
    }

    public static final long moveKey(Move m) {
        // Flipped is checked before tagged, so a move that is both takes the encodeKey form.
        if (m.flipped) return encodeKey(m.x, m.layer, m.y);
        // Tagged moves set bit 60, with x shifted up 24 bits and the tag in the low bits. The tag
        // must stay below 2^24 and x must be non-negative, or the fields overlap.
        if (m.isTagged()) return 0x1000000000000000L | ((long) m.x << 24) | m.tag;
        return m.isPlanar() ? packKey(m.x, m.layer, m.y) : packRange(m.x, m.layer);
    }

    /**
     * Tiles that share a cell accumulate into one mask. Each tile adds bits toward its previous
     * and next tile, so the end tiles add one direction and inner tiles two. An empty array gives
     * an empty map.
     */
    public static final HashMap buildMasks(GameMap game, int[] tiles) {
        HashMap masks = new HashMap();
        for (int i = 0; i < tiles.length; i++) {
            int cell = cellAt(game, tiles[i]);
            Integer cur = (Integer) masks.get(cell);
            int mask = cur != null ? cur : IntRangeFactory.cellMask(game, cell);
            if (i > 0) mask |= 1 << directionBetween(tiles[i], tiles[i - 1]);
            if (i < tiles.length - 1) mask |= 1 << directionBetween(tiles[i], tiles[i + 1]);
            masks.put(cell, mask);
        }
        return masks;
    }

    public static final boolean hasBlockingItem(GameMap game, NameEntry entry) {
        // Only difficulty 0 can block, and every other difficulty returns false.
        if (game.settings.difficulty != 0) return false;
        int cx = entry.x, cy = entry.y;
        ArrayList signals = game.signals;
        if (!signals.isEmpty()) {
            int size = signals.size();
            for (int i = 0; i < size; i++) {
                Piece p = (Piece) signals.get(i);
                // Null, hidden and inactive pieces are ignored, and distance 10 itself still
                // blocks.
                if (p != null && AppUtils.isNodeActive(game, p.nodeId) && !p.hidden && chebyshevDistance(p.cellX, p.cellY, cx, cy) <= 10)
                    return true;
            }
        }
        return false;
    }

    public static final boolean canPostpone(GameMap game, int budget, long old, long cur) {
        if (hasRemainingTurns(game, budget)) {
            // While turns remain, only the current value decides.
            return cur < 0;
        }
        // Otherwise this needs more than one player, a gap of at least 730, and a negative sum of
        // old and current.
        return game.settings.playerCount > 1 && game.currentWeek() - budget >= 730 && old + cur < 0;
    }

    public static final long sumSelected(long[] v) {
        // Only indices 2, 3, 4 and 6 are summed, so the array needs at least seven entries.
        return v[3] + v[2] + v[6] + v[4];
    }

    public static final Pair getCenter(GameMap game, Anchor anchor) {
        SeasonInfo s = (SeasonInfo) game.scenario.seasons.get(anchor.seasonKey);
        // Integer halving rounds down, so width 5 at baseX 10 gives 12.
        return new Pair(anchor.baseX + ShapeFinder.widthOf(s, anchor.shapeIndex) / 2,
                        anchor.baseY + ShapeFinder.heightOf(s, anchor.shapeIndex) / 2);
    }

    // Scores anchor pairs around the bucket's city and tries the best three: find a path,
    // check the budget, place both ends and record the new move.
    public static BuildResult planRoute(GameMap game, MapBucket bucket, ActionState actor) {
        // Difficulty is clamped to 0..2 so it always indexes the three-entry level tables.
        int idx = IntRangeFactory.clamp(game.settings.difficulty, 0, 2);
        int max = LEVEL_STEPS[idx];
        ArrayList regions = game.regions;
        ModifierNode2 scenario = game.scenario;
        ArrayList route = bucket.entries;
        int actorId = actor.id;

        NameEntry src = (NameEntry) Lists.firstOf(bucket.maxKey, game.cities);
        // A bucket without a city fails without marking any pair as used.
        if (src == null) return BuildResult.CANT;

        ArrayList points = new ArrayList();
        int routeSize = route.size();
        for (int i = 0; i < routeSize; i++) {
            Object element = route.get(i);
            if (((Move) element).isPlanar()) points.add(element);
        }
        ArrayList pairs = new ArrayList(CollectionSizes.sizeOrDefault(points, 10));
        int pointCount = points.size();
        for (int i = 0; i < pointCount; i++) {
            Move move = (Move) points.get(i);
            pairs.add(new Pair(move.x, move.y));
        }
        // A slot of an anchor already held by a planar move in the route is skipped below.
        Set occupied = Lists.toSet(pairs);

        ArrayList best = new ArrayList();
        for (Object n : regions) {
            Anchor anchor = (Anchor) n;
            int id = anchor.id;
            if (anchor.closed) continue;
            SeasonInfo season = (SeasonInfo) scenario.seasons.get(anchor.seasonKey);
            Pair c = getCenter(game, anchor);
            int cx = (Integer) c.first;
            int cy = (Integer) c.second;
            // Anchors more than 48 from the source are not considered.
            if (minDistance(game, bucket, src, cx, cy) > 48) continue;

            int[] reqs = season.requiredSkills;
            // requiredSkills must have at least 20 entries.
            for (int i = 0; i < 20; i++) {
                int req = reqs[i];
                // Integer division drops small amounts, so weight 5 with requirement 3 gives 0 and
                // the slot is skipped.
                int amt = anchor.weight * req / 16;
                if (amt <= 0 || occupied.contains(new Pair(id, i)) || hasReachableTarget(game, anchor, i, actorId)) continue;
                Region3 key = findRoadCandidate(game, i);
                if (key == null) continue;
                Anchor nearest = null;
                int nd = Integer.MAX_VALUE;
                for (Object t : regions) {
                    Anchor other = (Anchor) t;
                    int tid = other.id;
                    if (other.closed || tid == id) continue;
                    if (!((SeasonInfo) scenario.seasons.get(other.seasonKey)).hasFlag(i)) continue;
                    Pair tc = getCenter(game, other);
                    int d = chebyshevDistance(cx, cy, (Integer) tc.first, (Integer) tc.second);
                    // The partner must be 6 to 36 cells away, both inclusive. It must also be
                    // strictly nearer than the best so far, so the first anchor found at equal
                    // distance wins.
                    if (d < 6 || d > 36 || d >= nd || isRecentlyUsed(game, bucket, packKey(id, tid, i))) continue;
                    nd = d;
                    nearest = other;
                }
                if (nearest == null) continue;
                Pair ec = getCenter(game, nearest);
                int ex = (Integer) ec.first;
                int ey = (Integer) ec.second;
                // Both centres must be usable cells for the actor.
                if (ArrayUtilsKt.isBlockedCell(game, actor, cx, cy) || ArrayUtilsKt.isBlockedCell(game, actor, ex, ey)) continue;

                // Score is the amount times 1000 over half the source distance plus the partner
                // distance plus 5, and the 5 keeps the divisor above zero. Example: amount 10,
                // source distance 20, partner distance 10 gives 10000 / 25 = 400.
                long score = (long) amt * 1000 / ((long) (minDistance(game, bucket, src, cx, cy) / 2 + nd) + 5);
                if (SharedUtils.hasMatchingPair(game, i, id, nearest.id, false)) score *= 2;
                best.add(new Candidate(anchor, nearest, i, key, score));
            }
        }

        ScoreOrder order = new ScoreOrder((byte) 25);
        SortComparator2 innerComparator = new SortComparator2(order, (byte) 13);
        SortComparator2 comparator = new SortComparator2(innerComparator, (byte) 14);
        AbstractListBase.sortInPlace(best, comparator);

        // Only the three leading candidates after sorting are tried. CANT moves on to the next
        // one, and any other outcome returns at once.
        for (Candidate cand : (List<Candidate>) Lists.takeTop(3, best)) {
            Anchor fromAnchor = cand.from;
            Anchor toAnchor = cand.to;
            int slot = cand.slot;
            Region3 key = cand.key;
            int[] thresholds = LayoutStyles.fastDurations;
            HashMap depots = game.depotIndex;
            HashMap cells = game.tileLinks;
            int toId = toAnchor.id;
            long duration = key.duration;
            Pair toCenter = getCenter(game, toAnchor);
            int bx = (Integer) toCenter.first;
            int by = (Integer) toCenter.second;
            // Without a path the pair fails and is marked used.
            int[] tiles = findPath(game, collectCandidates(game, fromAnchor), Lists.toHashSet(collectCandidates(game, toAnchor)), bx, by);
            BuildResult outcome;
            if (tiles != null) {
                int step = ArrayUtilsKt.stepIndex(game.settings.seed, game.currentStep());
                IntSpan levels = new IntProgression2(0, 3, 1);
                ArrayList allowed = new ArrayList();
                Iterator levelIterator = levels.iterator();
                while (true) {
                    IntSpanIterator it = (IntSpanIterator) levelIterator;
                    if (!it.hasMore) {
                        break;
                    }
                    Object level = it.next();
                    if (step >= thresholds[((Number) level).intValue()]) {
                        allowed.add(level);
                    }
                }
                Integer chosen = null;
                int allowedCount = allowed.size();
                for (int i = 0; i < allowedCount; i++) {
                    Object level = allowed.get(i);
                    // This takes the first allowed level, in ascending order, whose tween duration
                    // reaches the key's minimum level.
                    if (LayoutStyles.tweenDurations[((Number) level).intValue()] >= key.minLevel) {
                        chosen = (Integer) level;
                        break;
                    }
                }
                int baseLevel;
                // With no level reaching minLevel, this falls back to the first level the step has
                // reached, ignoring minLevel.
                if (chosen == null) {
                    IntSpan fallbackLevels = new IntProgression2(0, 3, 1);
                    ArrayList fallback = new ArrayList();
                    Iterator fallbackIterator = fallbackLevels.iterator();
                    while (true) {
                        IntSpanIterator it = (IntSpanIterator) fallbackIterator;
                        if (!it.hasMore) {
                            break;
                        }
                        Object level = it.next();
                        if (step >= thresholds[((Number) level).intValue()]) {
                            fallback.add(level);
                        }
                    }
                    baseLevel = ((Number) Lists.firstElement(fallback)).intValue();
                } else {
                    baseLevel = chosen;
                }
                ArrayList segs = buildSegments(actorId, baseLevel, tiles);
                long total = 0;

                int segCount = segs.size();
                for (int i = 0; i < segCount; i++) {
                    long cost = IntRangeFactory.segmentCost(game, actor, (Segment) segs.get(i));
                    // Negative segment costs are clamped so they cannot lower the total.
                    if (cost < 0) cost = 0;

                    total += cost;
                }

                long withSetup = ComposeUtils.scaleByG(game, 400L) * 2L + total;
                long withLoad = ComposeUtils.scaleByG(game, 1500L) + withSetup;
                // costTot = 2·scaled(400) + scaled(1500) + path total + 2·scaled(duration).
                long costTot = ComposeUtils.scaleByG(game, duration) * 2L + withLoad;
                // break attempt leaves the outcome already set and goes straight to the switch.
                attempt:
                {
                    // canAfford gets half the source anchor's amount and the cost without the
                    // doubled duration. The step limit comes from LEVEL_STEPS.
                    if (!canAfford(game, key, slot,
                            ((SeasonInfo) scenario.seasons.get(fromAnchor.seasonKey)).requiredSkills[slot] * fromAnchor.weight / 16 / 2,
                            tiles, baseLevel, costTot - ComposeUtils.scaleByG(game, duration) * 2L, max)) {
                        outcome = BuildResult.CANT;
                    } else {
                        HashMap mask = buildMasks(game, tiles);
                        int firstCell = cellAt(game, IntArrays.minOf(tiles));
                        int lastCell = cellAt(game, IntArrays.maxOf(tiles));
                        Predicate predProbe = new Predicate(mask, game, firstCell, lastCell, (byte) 1);
                        GradientColor firstEnd = findPlacement(game, actor, fromAnchor, tiles, true, mask, predProbe, -1);
                        if (firstEnd == null) {
                            outcome = BuildResult.CANT;
                        } else {
                            Segment endSegment = (Segment) firstEnd.segment;

                            if (endSegment != null) {
                                // The first end's path is marked into the mask before the second
                                // end is placed, so the second placement sees it.
                                markPath(game, mask, endSegment);
                            }

                            GradientColor secondEnd = findPlacement(game, actor, toAnchor, tiles, false, mask, predProbe, firstEnd.start);
                            if (secondEnd == null) {
                                outcome = BuildResult.CANT;
                            } else {
                                endSegment = (Segment) secondEnd.segment;
                                if (endSegment != null) {
                                    markPath(game, mask, endSegment);
                                }

                                Pair third = findNeighbor(game, firstEnd.start, mask, predProbe);
                                if (third == null) {
                                    outcome = BuildResult.CANT;
                                } else if (!reserveTime(game, actor, costTot * 6L / 5L)) {
                                    outcome = BuildResult.POOR;
                                } else {
                                    // Segments are applied only after the time reservation
                                    // succeeds. Every failure after this point hands the tiles
                                    // already taken to enqueueMoves.
                                    for (int i = 0; i < segCount; i++) {
                                        game.applyAction((Segment) segs.get(i));
                                    }

                                    Integer found = takeSlot(game, actor, firstEnd);
                                    int startTile;
                                    if (found != null) {
                                        startTile = found;
                                    } else {
                                        found = findConnection(game, actor, fromAnchor, tiles, true);
                                        if (found == null) {
                                            outcome = BuildResult.CANT;
                                            break attempt;
                                        }
                                        startTile = found;
                                    }

                                    found = takeSlot(game, actor, secondEnd);
                                    int endTile;
                                    if (found != null) {
                                        endTile = found;
                                    } else {
                                        found = findConnection(game, actor, toAnchor, tiles, false);
                                        if (found == null) {
                                            // Only the start tile has been taken at this point, so
                                            // only it is handed back.
                                            enqueueMoves(game, actor, startTile);
                                            outcome = BuildResult.CANT;
                                            break attempt;
                                        }
                                        endTile = found;
                                    }

                                    if (!isReachable(startTile, endTile, game)) {
                                        enqueueMoves(game, actor, startTile, endTile);
                                        outcome = BuildResult.CANT;
                                    } else {
                                        found = placeFromCandidate(game, actor, third, startTile);

                                        if (found == null) {
                                            found = placeNear(game, actor, startTile);
                                        }

                                        if (found == null) {
                                            enqueueMoves(game, actor, startTile, endTile);
                                            outcome = BuildResult.CANT;
                                        } else {
                                            int station = found;

                                            int dA = ((Number) MapCapacity.get(startTile, cells)).intValue();
                                            int dB = ((Number) MapCapacity.get(endTile, cells)).intValue();
                                            // Lookup tables are rebuilt before depots are read
                                            // whenever the game flags them stale.
                                            if (game.recalcNeeded) {
                                                SharedUtils.buildLookupTables(game);
                                            }

                                            ArrayList fromList;
                                            ArrayList toList;
                                            // Both ends must lie in different depot groups, and
                                            // each group must list its own anchor id.
                                            if (dA != dB
                                                    && (fromList = (ArrayList) depots.get(dA)) != null
                                                    && fromList.contains(fromAnchor.id)
                                                    && (toList = (ArrayList) depots.get(dB)) != null
                                                    && toList.contains(toId)) {
                                                Move m = new Move(dA, dB, station, fromAnchor.id, toAnchor.id, slot, false);
                                                route.add(m);

                                                // The new move is emitted twice.
                                                for (int i = 0; i < 2; i++) {
                                                    emitRouteSegment(game, actor, m, key);
                                                }

                                                outcome = BuildResult.BUILT;
                                            } else {
                                                enqueueMoves(game, actor, startTile, endTile);
                                                outcome = BuildResult.CANT;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                outcome = BuildResult.CANT;
            }

            switch (outcome) {
                case CANT:
                    // A failed pair is stamped with the same packKey(from, to, slot) that the
                    // partner scan checks, so later runs skip it while it counts as recent.
                    markUsedNow(game, bucket, packKey(cand.from.id, toId, cand.slot));
                    continue;
                default:
                    return outcome;
            }
        }

        // Reached when there were no candidates or all tried ones failed.
        return BuildResult.CANT;
    }
}
