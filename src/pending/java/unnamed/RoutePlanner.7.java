package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class RoutePlanner {
    public static final List firstPatterns;
    public static final List secondPatterns;
    public static final int[] singleOffset;

    static {
        firstPatterns = ArrayUtils.toList(new int[][]{{0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}});
        secondPatterns = ArrayUtils.toList(new int[][]{{1, 1, 2}, {1, 2}, {2, 1}});
        singleOffset = new int[]{4};
    }

    public static final void placeStartingUnits(int count, WorldMap world, boolean detailed) {
        ArrayList companyList = world.companies;
        Rng rng = world.rng;
        ArrayList placed = world.placedSites;
        // The fill loop below relies on placed being non-empty for its modulo.
        if (count <= 0 || placed.isEmpty()) {
            return;
        }
        ArrayList chosen = new ArrayList();
        SortComparator keyCmp = new SortComparator((byte) 3);
        Iterator sorted = CollectionUtils.sortedWith(placed, new ComparatorWrapper(keyCmp, (byte) 11)).iterator();
        while (sorted.hasNext()) {
            Candidate2 cand = (Candidate2) sorted.next();
            if (chosen.size() >= count) {
                break;
            }

            // skip sites lying within 20 tiles of one already chosen
            boolean tooClose = false;
            if (!chosen.isEmpty()) {
                for (Object element : chosen) {
                    Candidate2 other = (Candidate2) element;
                    int cheb = chebyshevDistance(other.x, other.y, cand.x, cand.y);
                    // A site at a Chebyshev distance of exactly 20 is still accepted.
                    if (cheb < 20) {
                        tooClose = true;
                        break;
                    }
                }
            }

            if (tooClose) {
                continue;
            }
            chosen.add(cand);
        }

        int idx = 0;
        while (chosen.size() < count) {
            // Spacing can leave too few sites, so the rest are taken from placed in its own order,
            // cycling. The same site can then appear more than once.
            chosen.add(placed.get(idx % placed.size()));
            ++idx;
        }

        ArrayList codes = new ArrayList();
        if (detailed) {
            ArrayList kinds = ArrayUtils.newArrayList(new Integer[]{1});
            int rows = world.config.height;
            int landCount = 0;

            for (int y = 0; y < rows; ++y) {
                int cols = world.config.width;
                for (int x = 0; x < cols; ++x) {
                    if (world.isLand(x, y)) {
                        ++landCount;
                    }
                }
            }

            if (landCount >= 400) {
                Iterator siteIterator = placed.iterator();
                int matches = 0;

                while (siteIterator.hasNext()) {
                    Candidate2 site = (Candidate2) siteIterator.next();
                    if (hasPieceNear(site.x, site.y, world)) {
                        ++matches;
                    }
                }

                Iterator regionIterator = world.regionStates.iterator();
                while (regionIterator.hasNext()) {
                    Keyed keyed = (Keyed) regionIterator.next();
                    if (!keyed.excluded) {
                        CacheEntry2 entry = getCenter(world, keyed);
                        if (hasPieceNear(((Number) entry.first).intValue(), ((Number) entry.second).intValue(), world)) {
                            ++matches;
                        }
                    }
                }

                // Kind 2 needs at least 400 land tiles and a piece near at least three places,
                // counting sites and non-excluded region centers together.
                if (matches >= 3) {
                    kinds.add(2);
                }
            }

            int periodKey = GameCalendar.periodKey(world.config.day, world.getPhase());
            Network network = world.sourceData;
            ResourceAccessor2 resource = Network.resourceAccessor;
            ArrayList accounts = network.accountsFor(TransportMode.AIRCRAFT, periodKey, true);

            if (!accounts.isEmpty()) {
                accountLoop:
                for (Object element : accounts) {
                    Account account = (Account) element;
                    int[] flags = account.flags;

                    int level = account.level;
                    if (ArrayUtil.contains(flags, 0) && level != 4) {
                        IndexRange range = MathUtils.rangeUntil(0, 7);
                        ArrayList levels = new ArrayList();

                        Iterator levelIterator = range.iterator();
                        while (levelIterator.hasNext()) {
                            Object candidateLevel = levelIterator.next();
                            int tier = ((Number) candidateLevel).intValue();
                            // Tier 6 is never eligible, whatever the period.
                            if (periodKey >= LimitTable.periodRequired[tier] && tier != 6) {
                                levels.add(candidateLevel);
                            }
                        }

                        if (!levels.isEmpty()) {
                            for (Object level1 : levels) {
                                int tier = ((Number) level1).intValue();
                                // The first qualifying tier adds kind 3 and ends the search over
                                // all accounts, so kind 3 appears at most once.
                                if (LimitTable.levelCapacity[tier] >= level) {
                                    kinds.add(3);
                                    break accountLoop;
                                }
                            }
                        }
                    }
                }
            }

            // shuffle the kinds in place
            int kind;
            // Each step draws once from rng, so the number of kinds shifts every later random
            // value. At i = 0 the element swaps with itself.
            for (int i = kinds.size() - 1; i >= 0; --i) {
                kind = rng.nextInt(i + 1);
                int current = ((Number) kinds.get(i)).intValue();
                kinds.set(i, kinds.get(kind));
                kinds.set(kind, current);
            }

            Collections2.addAll(codes, kinds);
            // 0 is appended after the shuffle, so it always stays last.
            codes.add(0);
        }

        int index = 0;
        Iterator it = chosen.iterator();

        int code;
        while (it.hasNext()) {
            Candidate2 point = (Candidate2) it.next();
            // This is the list size before the company is added at the end of the loop, so ids
            // match list positions.
            int companyId = companyList.size();
            int owner = point.owner;
            Group2 econ = new Group2(companyId, owner);
            // Start ticks are staggered by 9 per company. With a tick block of 100, indexes 0, 1,
            // 2 start at 103, 112, 121.
            econ.startTick = index * 9 + (world.getTickBlock() + 3);
            if (detailed) {
                if (index == 0) {
                    code = 0;
                } else {
                    // codes always ends with 0, so it is never empty here. The first company
                    // always gets 0, and later ones cycle through codes. With codes [2, 1, 0],
                    // companies 1 to 4 get 2, 1, 0, 2.
                    code = ((Number) codes.get((index - 1) % codes.size())).intValue();
                }
                econ.modifier = code;
                // These draws happen only in detailed mode, while styleSeed is drawn for every
                // company. Reordering any rng call changes every later result for the same seed.
                econ.colorIndex = rng.nextInt(3);
                econ.patternIndex = rng.nextInt(3);
                econ.flipped = rng.nextInt(2) == 1;
            }

            int modifiers = econ.modifier;
            int styleSeed = rng.nextInt(3);
            // If this site's name is taken, the best untaken site by the comparison is used
            // instead. If no site is free, the original one stays.
            if (CompanyNames.isTaken(companyId, point, world)) {
                ArrayList filtered = new ArrayList();
                Iterator siteIterator = placed.iterator();

                while (siteIterator.hasNext()) {
                    Object site = siteIterator.next();
                    if (!CompanyNames.isTaken(companyId, (Candidate2) site, world)) {
                        filtered.add(site);
                    }
                }

                Comparison cmp = new Comparison(point, (byte) 0);
                Candidate2 replacement = (Candidate2) CollectionUtils.selectBest(filtered, new Comparison(cmp, (byte) 1));
                if (replacement != null) {
                    point = replacement;
                }
            }
            String name = CompanyNames.generateName(world, point, styleSeed, companyId, modifiers);

            // interpolate the founding tick between the day thresholds
            long foundedTick;
            int days = world.config.day;
            long[] thresholds = GameCalendar.tickThresholds;
            int[] day_thresholds = GameCalendar.dayThresholds;
            // Linear interpolation between the two day thresholds around the current day. For
            // example, day 45 between day thresholds 30 and 60, with tick thresholds 1000 and
            // 4000, gives 1000 + 15 * 3000 / 30 = 2500. A day at or below the first threshold
            // takes thresholds[0]; a day past day_thresholds[11] keeps thresholds[11].
            if (days > ArrayUtil.first(day_thresholds)) {
                foundedTick = thresholds[11];
                for (int m = 1; m < 12; ++m) {
                    int d = day_thresholds[m];
                    if (days <= d) {
                        int p = day_thresholds[m - 1];
                        int dInP = d - p;
                        int dInThRange = days - p;
                        long thRange = thresholds[m - 1];
                        long ms = thresholds[m] - thRange;
                        // ms is a long, so the product is computed in long arithmetic and cannot
                        // overflow int. Multiplying before dividing keeps the fraction from being
                        // truncated early.
                        foundedTick = thRange + dInThRange * ms / dInP;
                        break;
                    }
                }
            } else {
                foundedTick = thresholds[0];
            }

            // Rounds down to a whole thousand, so 2500 becomes 2000.
            foundedTick = foundedTick / 1000L * 1000L;
            StreamState company = new StreamState(companyId, foundedTick, name);
            company.active = true;
            BoardRules.register(world, company);
            companyList.add(company);
            world.economies.add(econ);
            index++;
        }
    }

    public static final int chebyshevDistance(int x1, int y1, int x2, int y2) {
        return Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
    }

    public static final Integer findBestTile(WorldMap world, StreamState company, int x1, int y1, int x2, int y2, int fromTile, HashMap distances, Budget budget, int excludeIdx) {
        // excludeIdx is a linear index (y * width + x). fromTile is packed differently, with x in
        // the low 16 bits and y in the high 16 bits. A negative excludeIdx turns the exclusion
        // off.
        int excX = excludeIdx >= 0 ? excludeIdx % world.config.width : -1;
        int excY = excludeIdx >= 0 ? excludeIdx / world.config.width : -1;
        int fromX = fromTile & '\uffff';
        int fromY = fromTile >>> 16;

        ArrayList candidates = new ArrayList();
        for (int scanY = y1; scanY <= y2; ++scanY) {
            for (int scanX = x1; scanX <= x2; ++scanX) {
                if (world.isInBounds(scanX, scanY)) {
                    int tile = world.tileIndex(scanX, scanY);
                    Integer cachedCost = (Integer) distances.get(tile);

                    int cost;
                    if (cachedCost != null) {
                        cost = cachedCost;
                    } else {
                        cost = Costs.tileCost(world, tile);
                    }

                    if (cost == 3 || cost == 12) {
                        if (world.roads[tile] == 0 && !world.pointIndex.containsKey(tile) && !world.stateB.containsKey(tile)) {
                            if (world.isWater(scanX, scanY)) {
                                byte unitId = world.unitIds[tile];
                                // A water tile holding another company's unit is skipped when its
                                // computed cost is non-zero.
                                if (Costs.tileCost(world, tile) != 0 && unitId >= 0 && unitId != company.id) {
                                    continue;
                                }

                                boolean skip = false;
                                // Drops the excluded tile and its eight neighbours.
                                if (excludeIdx >= 0 && chebyshevDistance(scanX, scanY, excX, excY) <= 1) {
                                    skip = true;
                                }
                                if (skip) {
                                    continue;
                                }

                                if (!BoardUtils.isBlocked(world, company, scanX, scanY)) {
                                    candidates.add(tile);
                                }
                            }
                        }
                    }
                }
            }
        }

        DistanceComparator byDistance = new DistanceComparator(world, fromX, fromY, (byte) 4);
        SortUtils.sortWith(candidates, new ComparatorWrapper(byDistance, (byte) 12));

        // first of the six nearest tiles that the budget accepts
        Object result = null;
        // Only the six nearest candidates are offered to the budget. If it rejects all six, the
        // result is null even when a farther tile would pass.
        Iterator nearest = CollectionUtils.take(candidates, 6).iterator();

        while (nearest.hasNext()) {
            Object element = nearest.next();
            if ((Boolean) budget.accepts(((Number) element).intValue())) {
                result = element;
                break;
            }
        }

        return (Integer) result;
    }

    public static final Integer evaluateTile(int tile, int destTile, WorldMap world) {
        int tx = tile % world.config.width;
        int ty = tile / world.config.width;
        if (!world.isLand(tx, ty) && world.heightMap[tile] == 0 && world.floodValues[tile] == 0 && !world.stateA.containsKey(tile) && !world.stateB.containsKey(tile) && !world.blockers.containsKey(tile) && !world.approaches.containsKey(tile) && !world.reservedCells.contains(tile) && !world.tradeRoutes.containsKey(tile) && !world.blockedCells.contains(tile) && !world.lockedCells.containsKey(tile)) {
            boolean isWater = world.isWater(tx, ty);
            int tileType = Costs.tileCost(world, tile);
            if (world.roads[tile] != 0) {
                // A road tile with zero cost always gives null.
                return tileType != 0 && hasFlag(tile, destTile, world) ? 2 : null;
            } else if (world.pointIndex.containsKey(tile)) {
                return hasFlag(tile, destTile, world) ? 2 : null;
            } else if (tileType != 0) {
                return isWater || hasFlag(tile, destTile, world) ? 2 : null;
            } else {
                // Open tiles give the low two resource bits plus 8 on water or 12 elsewhere. For
                // example, a non-water tile with resource bits 2 gives 14.
                int offset = isWater ? 0 : 4;
                offset += 8;
                int tileBase = TileBits.base;
                return offset + (world.resources[tile] & 3);
            }
        } else {
            return null;
        }
    }

    public static final Criteria findTarget(Group2 econ, Cell city) {
        ArrayList targets = econ.targets;

        for (Object element : targets) {
            Criteria it = (Criteria) element;
            // The first match in list order wins.
            if ((it.isActive() || it.isOpen()) && matchesEndpoints(city, it)) {
                return (Criteria) element;
            }
        }

        return null;
    }

    public static final Integer tryApplyMove(WorldMap world, StreamState stream, PlacementResult pathResult) {
        Action action = (Action) pathResult.action;
        int nextTile = pathResult.tile;

        if (action != null) {
            // The pending action is applied before the build. The tile is returned only if
            // pointIndex holds it after both are applied.
            world.apply(action);
        }

        world.apply(new BuildAction(stream.id, nextTile % world.config.width, nextTile / world.config.width));
        return world.pointIndex.containsKey(nextTile) ? nextTile : null;
    }

    // direction from one packed tile to another (x in the low 16 bits, y in the high 16 bits)
    public static final int direction(int from, int to) {
        int dx = (to & 0xffff) - (0xffff & from);
        int dy = (to >>> 16) - (from >>> 16);
        // The x difference is checked first, so a diagonal step reports the horizontal direction,
        // and identical tiles give 2. From (5, 5) to (6, 9) gives 1.
        if (dx > 0) {
            return 1;
        }
        if (dx < 0) {
            return 0;
        }
        if (dy > 0) {
            return 3;
        }
        return 2;
    }

}
