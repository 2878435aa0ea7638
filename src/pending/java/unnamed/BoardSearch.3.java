package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class BoardSearch {
    public static final List PATTERNS = Collections2.asNestedList(new int[][]{{0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}});
    public static final int[] LOW_THRESHOLDS = {10, 12, 16};
    public static final int[] HIGH_THRESHOLDS = {14, 16, 24};

    public static final boolean isReachable(int a, int b, GameState gs) {
        if (a == b) return true;
        HashSet seen = new HashSet();
        CallbackStack stack = new CallbackStack();
        stack.add(Integer.valueOf(a));
        seen.add(a);
        // The search gives up once 20000 cells are seen and then returns false even if b could be
        // reached.
        while (!stack.isEmpty() && seen.size() < 20000) {
            int current = ((Number) stack.removeFirst()).intValue();
            int mask = IntRangeFactory.connectionMask(gs, current);
            for (int dir = 0; dir < 4; dir++) {
                if ((1 << dir & mask) != 0) {
                    int nx = current % gs.settings.width + (dir == 0 ? -1 : (dir == 1 ? 1 : 0));
                    int ny = current / gs.settings.width + (dir == 2 ? -1 : (dir == 3 ? 1 : 0));
                    if (gs.inBounds(nx, ny)) {
                        int tx = gs.indexOf(nx, ny);
                        // Both cells must connect toward each other. Cells with a pending tunnel
                        // stop the fill unless they are b itself.
                        if ((IntRangeFactory.connectionMask(gs, tx) & 1 << (dir ^ 1)) != 0
                                && !seen.contains(tx) && (!gs.pendingTunnels.containsKey(tx) || tx == b)) {
                            if (tx == b) return true;
                            seen.add(tx);
                            stack.add(Integer.valueOf(tx));
                        }
                    }
                }
            }
        }
        return false;
    }

    public static final ArrayList collectNearby(GameState gs, SignalRecord sig) {
        ArrayList out = new ArrayList();
        for (int ty = sig.y - 4; ty <= sig.y + 4; ty++) {
            for (int tx = sig.x - 4; tx <= sig.x + 4; tx++) {

                // This scans the 9x9 square around the signal for connected cells whose
                // cornerTimes entry equals the signal id.
                if (gs.inBounds(tx, ty) && IntRangeFactory.connectionMask(gs, gs.indexOf(tx, ty)) != 0 && gs.cornerTimes[gs.indexOf(tx, ty)] == sig.id)
                    out.add(Integer.valueOf(gs.indexOf(tx, ty)));
            }
        }
        return out;
    }

    /**
     * This is twice the Manhattan distance, so (3,4) against target (0,0) costs 14. No step from
     * evaluateCell costs less than 2, so this estimate never exceeds the real remaining step cost.
     */
    public static final int distanceCost(int targetX, int targetY, int cellId, GameState gs) {
        return 2 * (Math.abs(cellId % gs.settings.width - targetX) + Math.abs(cellId / gs.settings.width - targetY));
    }

    public static final boolean canAfford(GameState gs, Region3 region, int regionId, int cargoId, int[] cells, int startCell, long budget, int amount) {
        if (amount > 0) {
            int firstCell = Bits.first(cells);
            int lastCell = Bits.last(cells);
            // Cells are packed as x in the low 16 bits and y in the high 16, so pathLen is the
            // Manhattan distance between the two ends.
            int spanX = Math.abs((firstCell & 0xffff) - (0xffff & lastCell));
            int pathLen = Math.abs((firstCell >>> 16) - (lastCell >>> 16)) + spanX;
            int fleetScale = region.capacity;
            int speed = region.speed;
            int legTurns = cells.length * 252 / ((fleetScale < 1 ? 1 : fleetScale) * 5) + 2;
            // When one round trip takes longer than 365, integer division gives 0, which is raised
            // to 1.
            int turnBudget = 365 / (legTurns * 2);
            if (turnBudget < 1) turnBudget = 1;
            int dailyUsage = cargoId * 12;
            int dailySteps = turnBudget * speed;
            // For dailyUsage >= 1, (steps + usage - 1) / steps is the rounded-up quotient usage /
            // steps.
            int maxDelay = IntRangeFactory.clamp((dailySteps + dailyUsage - 1) / (dailySteps < 1 ? 1 : dailySteps), 2, 6);
            int freeCapacity = Math.min(turnBudget * maxDelay * speed, dailyUsage);
            int maxTurns = legTurns + (regionId == 0 ? 0 : speed * 15 / (cargoId < 1 ? 1 : cargoId))
                    - CargoData.CARGO_WEIGHTS[regionId] * pathLen - CargoData.CARGO_OFFSETS[regionId];
            int serviceRatio = maxTurns < 0 ? 0 : maxTurns;
            int riskPercent = 100 - serviceRatio * CargoData.CARGO_DURATIONS[regionId];
            if (riskPercent < 33) riskPercent = 33;
            int unitPenalty = regionId != 0 ? 1 : 2;
            long grossValue = ComposeUtils.scaleByH(gs, (long) freeCapacity * pathLen * CargoData.CARGO_SIZES[regionId] * riskPercent / 10000L) * unitPenalty;

            int emptySlots = 0;
            for (int c : cells) {
                if (gs.occupancy[cellAt(gs, c)] == 0) emptySlots++;
            }
            long scaledWeight = ComposeUtils.scaleByG(gs, ((long) emptySlots * ProfileUtils.UPKEEP_RATES[startCell] + 100L) * 365L / 1000L);
            long baseCost = ComposeUtils.scaleByG(gs, region.runningCost);
            long trips = maxDelay;
            // The yearly net value times amount must reach the purchase cost per trip plus the
            // budget. A non-positive amount always passes.
            if ((grossValue - baseCost * trips - scaledWeight) * amount < ComposeUtils.scaleByG(gs, region.purchaseCost) * trips + budget) {
                return false;
            }
        }
        return true;
    }

    public static final ArrayList buildSegments(int fromRoute, int toRoute, int[] pts) {
        ArrayList segs = new ArrayList();
        int segStart = 0;
        for (int i = 1; i < pts.length; i++) {
            // The last point always closes a segment. Short-circuiting keeps pts[i + 1] from being
            // read past the end. Neighbouring segments share their turning point, and fewer than
            // two points give an empty list.
            boolean turn = i == pts.length - 1 || directionBetween(pts[i - 1], pts[i]) != directionBetween(pts[i], pts[i + 1]);
            if (turn) {
                segs.add(new Segment(fromRoute,
                        pts[segStart] & 0xffff, pts[segStart] >>> 16,
                        pts[i] & 0xffff, pts[i] >>> 16,
                        toRoute, false, false));
                segStart = i;
            }
        }
        return segs;
    }

    public static final boolean hasReachableTarget(GameState gs, Anchor anchor, int destTt, int cellId) {
        boolean allowPartial = gs.settings.mode == 2;
        List entries = (List) gs.portIndex.get(anchor.id);
        if (entries == null) entries = EmptyLists.EMPTY;
        for (Object item : entries) {
            Piece pt = (Piece) Lists.getOrNull(((Number) item).intValue(), gs.signals);
            if (pt == null) continue;
            int owner = pt.owner;
            // In mode 2, pieces whose owner is active are skipped as well as those owned by
            // cellId.
            if (owner == cellId || allowPartial && AppUtils.isNodeActive(gs, owner)) continue;
            if (pt.amounts[destTt] < 0L) continue;
            return true;
        }
        return false;
    }

    public static final boolean isValidTarget(ActionState actor, GameState gs) {
        return !AppUtils.isNodeActive(gs, actor.id) && actor.balance > 0L
                && BoardSearch.sumSelected(actor.history) < 0L && BoardSearch.computeScore(actor, gs) < 0L;
    }

    public static final void spawnUnits(GameState gs, int count) {
        ArrayList comps = gs.companies;
        ArrayList cities = gs.cities;
        if (count <= 0 || cities.isEmpty()) return;

        ArrayList spawnCities = new ArrayList();
        ScoreOrder order = new ScoreOrder((byte) 28);
        // Cities are taken in sorted order. A city is kept only if it is at least 20 cells away,
        // by Chebyshev distance, from every city already kept.
        for (SignalRecord c : (List<SignalRecord>) Lists.sortedWith(cities, new SortComparator2(order, (byte) 23))) {
            if (spawnCities.size() >= count) break;
            boolean tooClose = false;
            for (Object o : spawnCities) {
                SignalRecord s = (SignalRecord) o;
                if (Math.max(Math.abs(s.x - c.x), Math.abs(s.y - c.y)) < 20) {
                    tooClose = true;
                    break;
                }
            }
            if (!tooClose) spawnCities.add(c);
        }

        int idx = 0;
        // If too few cities are spread far enough apart, the list is filled by cycling from the
        // first city, so the same city can appear more than once.
        while (spawnCities.size() < count) {
            spawnCities.add(cities.get(idx % cities.size()));
            idx++;
        }

        int ci = 0;
        for (Object item : spawnCities) {
            SignalRecord city = (SignalRecord) item;
            int compId = comps.size();
            int langId = gs.seededRandom.nextInt(3);
            List nameParts = CompanyNameGenerator.NAME_PARTS;
            int cy = city.y;
            int cx = city.x;
            SignalRecord nameCity;
            if (CompanyNameGenerator.isCityUsed(gs, city, compId)) {
                ArrayList unused = new ArrayList();
                for (int j = 0; j < cities.size(); j++) {
                    Object o = cities.get(j);
                    if (!CompanyNameGenerator.isCityUsed(gs, (SignalRecord) o, compId)) {
                        unused.add(o);
                    }
                }
                // nearest unused city, ties go to the lower id
                Iterator candidates = unused.iterator();
                Object best;
                if (!candidates.hasNext()) {
                    best = null;
                } else {
                    best = candidates.next();
                    while (candidates.hasNext()) {
                        Object next = candidates.next();
                        SignalRecord bestCity = (SignalRecord) best;
                        Integer bestDist = Math.max(Math.abs(bestCity.x - cx), Math.abs(bestCity.y - cy));
                        SignalRecord nextCity = (SignalRecord) next;
                        int cmp = Comparisons.compareValues(bestDist, Math.max(Math.abs(nextCity.x - cx), Math.abs(nextCity.y - cy)));
                        if (cmp == 0) {
                            cmp = Comparisons.compareValues(bestCity.id, nextCity.id);
                        }
                        if (cmp > 0) {
                            best = next;
                        }
                    }
                }
                nameCity = (SignalRecord) best;
                if (nameCity == null) {
                    // If every city is already used for a name, the spawn city itself supplies the
                    // name.
                    nameCity = city;
                }
            } else {
                nameCity = city;
            }
            String name = CompanyNameGenerator.generateName(langId, compId, nameCity, gs);

            // starting bond interpolated from the year table
            int year = gs.settings.startYear;
            long[] bonds = Constants3.BOND_TABLE;
            int[] years = Constants3.TURN_TABLE;
            long bond;
            // The bond is interpolated linearly between adjacent TURN_TABLE years. The earlier
            // check guarantees loYear < year <= hiYear, so the divisor is never zero. A start year
            // at or below the first entry takes bonds[0], and a year past index 11 takes
            // bonds[11].
            if (year > Bits.first(years)) {
                int step = 1;
                while (true) {
                    if (step >= 12) {
                        bond = bonds[11];
                        break;
                    }
                    int hiYear = years[step];
                    if (year <= hiYear) {
                        int lo = step - 1;
                        int loYear = years[lo];
                        long loBond = bonds[lo];
                        bond = (bonds[step] - loBond) * (year - loYear) / (hiYear - loYear) + loBond;
                        break;
                    }
                    step++;
                }
            } else {
                bond = bonds[0];
            }
            // Non-negative bonds are rounded down to a whole thousand.
            long ubond = bond / 1000L * 1000L;
            ActionState dr = new ActionState(compId, ubond, name);
            Behaviors.initialize(dr, gs);
            comps.add(dr);
            ArrayList industries = gs.industries;
            MapBucket bucket = new MapBucket(compId, city.id);
            // Start turns are staggered 9 apart: the first unit starts at currentTurn + 3, the
            // second at + 12, and so on.
            bucket.startTurn = ci * 9 + (gs.currentTurn() + 3);
            industries.add(bucket);
            ci++;
        }
    }

    /**
     * Returns null for impassable cells. Otherwise it returns 2 for reuse of existing connections,
     * or 8 (buildable) or 12 (not buildable) plus the low two bits of cellKinds for a new cell,
     * giving a range of 8..15.
     */
    public static final Integer evaluateCell(int t, int nd, GameState gs) {
        int x = t % gs.settings.width, y = t / gs.settings.width;
        if (gs.isBlocked(x, y) || gs.cornerWeights[t] != 0 || gs.cellCosts[t] != 0
                || gs.pendingRoutes.containsKey(t) || gs.pendingTunnels.containsKey(t)
                || gs.signalIndex.containsKey(t) || gs.tramIndex.containsKey(t)
                || gs.blockedCells.contains(t) || gs.tunnelCodes.containsKey(t)
                || gs.reservedCells.contains(t)) return null;

        boolean okX = gs.isBuildable(x, y);
        int flags = IntRangeFactory.connectionMask(gs, t);
        boolean hasFlags = gs.cellFlags[t] != 0;
        // A flagged cell is usable only when it already has connections and nothing blocks
        // direction nd.
        if (hasFlags) {

            if ((flags != 0) && hasNoBlockingFlags(t, nd, gs)) return 2;
            return null;
        } else {

            if (gs.tileLinks.containsKey(t)) {
                if (!hasNoBlockingFlags(t, nd, gs)) return null;
                return 2;
            }
            int base;
            if (flags != 0) {

                if (!okX && !hasNoBlockingFlags(t, nd, gs)) return null;
                return 2;
            } else {

                base = (okX ? 0 : 4) + 8;
                int defaultKind = CellKindTable.DEFAULT;
                return base + (gs.cellKinds[t] & 3);
            }
        }
    }

    public static final Integer takeSlot(GameState gs, ActionState actor, GradientColor gc) {
        Segment seg = (Segment) gc.second;
        int cell = gc.first;
        // The segment is applied before the stop so the stop is placed on a connected cell.
        if (seg != null) gs.applyAction(seg);
        gs.applyAction(new RoadStopId(actor.id, cell % gs.settings.width, cell / gs.settings.width));
        // The cell is returned only if placing the stop produced a tile link there.
        if (gs.tileLinks.containsKey(cell)) return cell;
        return null;
    }

    public static final Integer findBestCandidate(GameState gs, ActionState actor, int startX, int startY, int endX, int endY, int centralCell, HashMap cStatus, Predicate1 validator, int ignoreCell) {
        int targetX = centralCell & 0xffff, targetY = centralCell >>> 16;
        ArrayList avail = new ArrayList();
        for (int ty = startY; ty <= endY; ty++) {
            for (int tx = startX; tx <= endX; tx++) {
                if (!gs.inBounds(tx, ty)) continue;
                int t = gs.indexOf(tx, ty);
                Integer val = (Integer) cStatus.get(t);
                int mask;
                if (val != null) {
                    mask = val;
                } else {
                    mask = IntRangeFactory.connectionMask(gs, t);
                }
                // Only straight cells qualify: 3 is both x sides and 12 is both y sides. A planned
                // mask in cStatus overrides the board mask here, but the ownership test below
                // reads the board.
                if (mask != 3 && mask != 12) continue;
                if (gs.cellFlags[t] != 0) continue;
                if (gs.tileLinks.containsKey(t) || gs.pendingTunnels.containsKey(t)) continue;
                if (!gs.isBuildable(tx, ty)) continue;
                byte cellOwner = gs.cellZones[t];
                if (IntRangeFactory.connectionMask(gs, t) != 0 && cellOwner >= 0
                        && cellOwner != actor.id) continue;

                // This excludes the 3x3 block around ignoreCell.
                if (ignoreCell >= 0 && BoardSearch.chebyshevDistance(tx, ty,
                        ignoreCell % gs.settings.width, ignoreCell / gs.settings.width) <= 1) continue;
                if (Collections2.isClaimed(gs, actor, tx, ty)) continue;
                avail.add(Integer.valueOf(t));
            }
        }
        ProbeRule rule = new ProbeRule(gs, targetX, targetY, (byte) 3);
        SortUtils.sortWith(avail, new SortComparator2(rule, (byte) 24));
        // Only the six best-ranked cells are offered to the validator, and the first one it
        // accepts wins.
        for (Object cand : Lists.take(6, avail)) {
            if ((Boolean) validator.invoke(((Number) cand).intValue())) return (Integer) cand;
        }
        return null;
    }

    public static final GradientColor findPlacement(GameState gs, ActionState actor, Anchor anchor, int[] cells, boolean fromFirst, HashMap cStatus, Predicate1 validator, int ignoreCell) {
        SeasonInfo palns = (SeasonInfo) gs.scalingFactors.entries
                .get(anchor.type);
        int oriDir = anchor.rotation;
        // The window extends three cells past each edge of the footprint. An anchor at x = 10 with
        // width 2 covers 10..11 and searches 7..14.
        int startX = anchor.x - 3, startY = anchor.y - 3;
        int endX = Geometry.footprintWidth(palns, oriDir) + anchor.x + 2;
        int endY = Geometry.footprintHeight(palns, oriDir) + anchor.y + 2;
        int centralCell = fromFirst ? Bits.first(cells) : Bits.last(cells);
        Number directFound = findBestCandidate(gs, actor, startX, startY, endX, endY, centralCell, cStatus, validator, ignoreCell);
        if (directFound != null) {
            int cell = directFound.intValue();
            return new GradientColor(cell, (Segment) null);
        }
        BaseSequence order;
        if (fromFirst) {
            order = new Sequence(cells);
        } else {
            Sequence forward = new Sequence(cells);
            order = new ReversedSequence(forward);
        }
        // As a fallback, this tries a two-cell spur off one of the first eight path points from
        // the chosen end. The spur runs through a, which becomes the stop cell, to b.
        for (Number number : (List<Number>) Lists.take(8, order)) {
            int pt = number.intValue();
            int ptX = pt & 0xffff, ptY = pt >>> 16;
            if (!(startX <= ptX && ptX <= endX && startY <= ptY && ptY <= endY)) continue;
            int t1 = gs.indexOf(ptX, ptY);
            for (int d = 0; d < 4; d++) {
                int ax = ptX + (d == 0 ? -1 : (d == 1 ? 1 : 0));
                int ay = ptY + (d == 2 ? -1 : (d == 3 ? 1 : 0));
                int bx = ax + (d == 0 ? -1 : (d == 1 ? 1 : 0));
                int by = ay + (d == 2 ? -1 : (d == 3 ? 1 : 0));
                if (startX <= ax && ax <= endX && startY <= ay && ay <= endY
                        && gs.inBounds(bx, by) && gs.isBuildable(ax, ay) && gs.isBuildable(bx, by)) {
                    int a = gs.indexOf(ax, ay), b = gs.indexOf(bx, by);
                    int mAb = IntRangeFactory.connectionMask(gs, a), mBa = IntRangeFactory.connectionMask(gs, b);
                    // Both spur cells must be free on the board and in the plan. The path point
                    // must not already be a tile link.
                    if (mAb == 0 && mBa == 0 && !cStatus.containsKey(a) && !cStatus.containsKey(b)
                            && evaluateCell(a, d, gs) != null && evaluateCell(b, d, gs) != null
                            && gs.cellFlags[a] == 0 && !gs.tileLinks.containsKey(t1)) {
                        Integer val = (Integer) cStatus.get(t1);
                        int t1mask = val != null ? val.intValue() : IntRangeFactory.connectionMask(gs, t1);
                        // The path point must still be able to connect after gaining the spur
                        // direction.
                        if (!Collections2.canConnect(ptX, ptY, t1mask | 1 << d, gs)) continue;

                        if (ignoreCell >= 0 && BoardSearch.chebyshevDistance(ax, ay,
                                ignoreCell % gs.settings.width, ignoreCell / gs.settings.width) <= 1) continue;
                        if (Collections2.isClaimed(gs, actor, ax, ay)) continue;
                        int act = actor.id;
                        int month = Collections2.elapsedMonths(gs.settings.startYear, gs.currentStep());
                        IntProgressionBase range = new IntProgression2(0, 3, 1);
                        ArrayList allowed = new ArrayList();
                        Iterator iterator = range.iterator();
                        while (true) {
                            IntProgressionIterator it = (IntProgressionIterator) iterator;
                            if (!it.hasMore) break;
                            Object item = it.next();
                            int r = ((Number) item).intValue();
                            // The spur level is the highest level whose unlock year has been
                            // reached.
                            if (month >= LevelTable.UNLOCK_YEARS[r]) allowed.add(item);
                        }
                        int maxLevel = ((Number) Lists.last(allowed)).intValue();
                        Segment contract = new Segment(act, ptX, ptY, bx, by, maxLevel, false, false);
                        return new GradientColor(a, contract);
                    }
                }
            }
        }
        return null;
    }

    public static final int[] findPath(GameState gs, ArrayList starts, HashSet goals, int srcX, int srcY) {
        if (starts.isEmpty() || goals.isEmpty()) return null;
        HashMap dist = new HashMap();
        HashMap back = new HashMap();
        IntPriorityQueue pq = new IntPriorityQueue((byte) 1);
        for (Object s : starts) {
            int sv = ((Number) s).intValue();
            // Each search state is cell * 5 + entry, where entry 0..3 is the side the cell was
            // entered from and 4 marks a start with no entry side. The queue key puts the
            // estimated total cost in the high 32 bits and the state in the low 32, so ordering by
            // the long ranks by cost first.
            int sd = sv * 5 + 4;
            dist.put(sd, 0);
            pq.push(((long) BoardSearch.distanceCost(srcX, srcY, sv, gs) << 32) | (long) sd);
        }
        int maxDist = BoardSearch.chebyshevDistance(((Number) starts.get(0)).intValue() % gs.settings.width,
                ((Number) starts.get(0)).intValue() / gs.settings.width, srcX, srcY) + 10;
        // The expansion budget grows with the square of the distance from the first start only. At
        // 30 cells the budget is 12 * 40 * 40 = 19200, and it reaches the 60000 cap from about 71
        // cells.
        int maxExpansions = Math.min(12 * maxDist * maxDist, 60000);
        int expanded = 0;
        while (pq.size != 0) {
            if (expanded >= maxExpansions) return null;
            long code = pq.poll();
            int enc = (int) (code & 0xFFFFFFFFL);
            Integer knownCost = (Integer) dist.get(enc);
            if (knownCost == null) continue;
            int totalCost = (int) (code >>> 32);
            int cellVal = enc / 5;
            // Entries whose cost, minus the estimate, exceeds the best recorded cost for that
            // state were superseded by a later push and are skipped instead of removed.
            if (totalCost - BoardSearch.distanceCost(srcX, srcY, cellVal, gs) > knownCost)
                continue;
            expanded++;
            int entry = enc % 5;
            // A start cell that is also a goal does not count until it is reached through a move,
            // because entry 4 is excluded.
            if (goals.contains(cellVal) && entry != 4) {
                ArrayList path = new ArrayList();
                int cur = enc;
                while (true) {
                    int cv = cur / 5;
                    // Path points are packed as x | y << 16, not as board indices. Start states
                    // have no back pointer, which ends the walk.
                    path.add(Integer.valueOf((cv % gs.settings.width) | ((cv / gs.settings.width) << 16)));
                    Integer prev = (Integer) back.get(cur);
                    if (prev == null) break;
                    cur = prev;
                }
                Collections.reverse(path);
                return Lists.toIntArray(path);
            }
            int cx = cellVal % gs.settings.width, cy = cellVal / gs.settings.width;
            boolean okCell = gs.isBuildable(cx, cy);
            for (int nd = 0; nd < 4; nd++) {
                // Once a cell has been entered, the search never leaves through the entry side,
                // and it may turn only on a buildable cell. Elsewhere it must continue straight.
                if (entry != 4 && (nd == entry || nd != (entry ^ 1) && !okCell)) continue;
                if (!okCell && (IntRangeFactory.connectionMask(gs, cellVal) != 0) && !hasNoBlockingFlags(cellVal, nd, gs))
                    continue;
                int tx = cx + (nd == 0 ? -1 : (nd == 1 ? 1 : 0));
                int ty = cy + (nd == 2 ? -1 : (nd == 3 ? 1 : 0));
                if (!gs.inBounds(tx, ty)) continue;
                int t = gs.indexOf(tx, ty);
                Integer cc = evaluateCell(t, nd, gs);
                if (cc == null) continue;
                int cost = cc;
                int d = t * 5 + (nd ^ 1);
                // A turn adds 3 to the step cost, so a straight route wins over a bent one of
                // equal length.
                int bend = entry != 4 && nd != (entry ^ 1) ? 3 : 0;
                int newCost = cost + knownCost + bend;
                Integer existing = (Integer) dist.get(d);
                int existingVal = existing != null ? existing : Integer.MAX_VALUE;
                if (newCost < existingVal) {
                    dist.put(d, newCost);
                    back.put(d, enc);
                    pq.push(((long) (BoardSearch.distanceCost(srcX, srcY, t, gs) + newCost) << 32) | (long) d);
                }
            }
        }
        return null;
    }

    public static final boolean hasSingleLayer(GameState gs, ActionState actor, int t) {
        if (gs.cellOwners[t] != actor.id) return false;
        int[] flags = AppUtils.LAYER_MASKS;
        int bits = 0;
        // True only for a cell owned by the actor with exactly one of the six layer bits set and
        // no pending signal.
        for (int i = 0; i < 6; i++) {
            if ((flags[i] & gs.cellFlags[t]) != 0) bits++;
        }
        if (bits != 1) return false;
        return !gs.pendingSignals.containsKey(t);
    }

    public static final void markPath(GameState gs, HashMap cStatus, Segment path) {
        // Start and end must share a row or column, because the walk stops only on landing exactly
        // on the end. Every cell but the start gains the backward bit, every cell but the end
        // gains the forward bit, and existing bits are kept.
        int from = path.startX | (path.startY << 16), toDest = path.endX | (path.endY << 16);
        int nd = BoardSearch.directionBetween(from, toDest);
        int opp = nd ^ 1;
        int ax = path.startX, ay = path.startY;
        while (true) {
            int curT = gs.indexOf(ax, ay);
            Integer mVal = (Integer) cStatus.get(curT);
            int mask = mVal != null ? mVal : IntRangeFactory.connectionMask(gs, curT);
            if (ax != path.startX || ay != path.startY) mask |= 1 << opp;
            if (ax != path.endX || ay != path.endY) mask |= 1 << nd;
            cStatus.put(curT, mask);
            if (ax == path.endX && ay == path.endY) break;
            ax += (nd == 0 ? -1 : (nd == 1 ? 1 : 0));
            ay += (nd == 2 ? -1 : (nd == 3 ? 1 : 0));
        }
    }

    /**
     * Both halves are masked to 16 bits, so any higher bits of y are dropped.
     */
    public static final int cellAt(GameState gs, int position) {
        int px = position & 65535;
        int py = (position >>> 16) & 65535;
        return gs.indexOf(px, py);
    }
}
