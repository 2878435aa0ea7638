package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * This is a holder of static planning routines and tables; it has no instance state.
 * Holds only static helpers and is never instantiated.
 */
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
    /**
     * These three entries are indexed by getMode in the connector branch.
     */
    public static final int[] lowThresholds = new int[]{10, 12, 14};
    public static final int[] highThresholds = new int[]{14, 16, 16};

    /**
     * Scores every pair of placed sites around the region's anchor and tries to build a road piece
     * for the best ones. Returns CANT at once if there is no road area or no anchor.
     */
    /**
     * True when the wrapper has exactly two keys whose land ids equal the criterion's endpoints.
     * Reversed order matches only for a bidirectional criterion.
     */
    // Order-independent key: smaller value in the high 32 bits, larger in the low bits
    public static final long pairKey(int a, int b) {
        long high = (long) Math.min(a, b) << 32;
        // pairKey(7, 3) and pairKey(3, 7) both give (3L << 32) | 7 = 12884901895.
        return high | Math.max(a, b);
    }

    // Packs id, index and kind into one tagged long.
    public static final long packState(int id, int index, int kind) {
        // The index occupies the low bits, id starts at bit 24, kind starts at bit 48, and bit 61 is
        // always set. Fields stay separable only while index and id fit in 24 bits.
        return (long)index | (long)kind << 48 | 0x2000000000000000L | (long)id << 24;
    }

    public static final int heuristicCost(WorldMap map, int endX, int endY, int index) {
        int dx = Math.abs(index % map.config.width - endX);
        int dy = Math.abs(index / map.config.width - endY);
        // Manhattan distance at 2 per tile, so dx 3 and dy 4 give 14.
        return (dx + dy) * 2;
    }

    /**
     * Returns the first chain, in group order, whose endpoints match cell, or null if none does.
     */
    /**
     * This cuts the waypoints into straight Road pieces, one per run in the same direction, and
     * neighbouring pieces share their joining waypoint. Fewer than two waypoints give an empty
     * list.
     */
    public static final ArrayList splitRuns(int owner, int style, int[] waypoints) {
        ArrayList segments = new ArrayList();
        int start = 0;
        for (int i = 1; i < waypoints.length; i++) {
            // The last-index test comes first so waypoints[i + 1] is never read past the end, and
            // the final waypoint always closes a piece.
            boolean turn = i == waypoints.length - 1
                    || compareDirection(waypoints[i - 1], waypoints[i])
                    != compareDirection(waypoints[i], waypoints[i + 1]);
            if (turn) {
                int a = waypoints[start];
                int b = waypoints[i];
                segments.add(new Road(owner, a & 0xFFFF, a >>> 16, b & 0xFFFF, b >>> 16,
                        style, false, false));
                start = i;
            }
        }
        return segments;
    }

    // Sets the connection bits of every cell along a straight road, merging with masks already gathered.
    // Packs two ids into one key: the smaller above bit 24, the larger in the low bits, tagged with bit 58
    public static final long packPair(int first, int second) {
        // Order does not matter: packPair(5, 3) and packPair(3, 5) both give 3 << 24 | 5 | 1 <<
        // 58. The larger id must stay below 2^24 or it spills into the smaller.
        long pair = (long) Math.min(first, second) << 24 | 1L << 58;
        return pair | (long) Math.max(first, second);
    }

    // Packs a step's endpoints and slot into one key, tagged with bit 59
    public static final long packKey(int source, int mode, int routeIndex) {
        // Example: packKey(2, 7, 1) is 1 << 59 | 2 << 24 | 1 << 48 | 7. The two lower fields must
        // stay below 2^24 to keep them apart, and bit 59 keeps these keys distinct from packPair
        // keys, which use bit 58.
        return 1L << 59 | (long) source << 24 | (long) mode | (long) routeIndex << 48;
    }

    public static final int chebyshevDistance(int x1, int y1, int x2, int y2) {
        return Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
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
    public static final List sequences = Launcher.toList(new int[][]{{0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}});
    public static final List shortSequences = Launcher.toList(new int[][]{{1, 1, 2}, {1, 2}, {2, 1}});
    public static final int[] weights = {3, 1};

    public static final long packKey2(int high, int low, int top) {
        // Layout: low in the low bits, high from bit 24, top from bit 48, plus bit 62. For example,
        // high 2, low 7 and top 1 give 0x4001000002000007.
        return low | ((long) top << 48 | 0x4000000000000000L | (long) high << 24);
    }

    /**
     * This runs one planning turn for a player in a fixed order. First it waits out negative base
     * time, then spends time down toward the budget, then attacks. Unless the player is closing,
     * it then resolves one stuck item, plans the sector, records a site, adds vehicles per
     * criterion, builds connector routes, and finally plans demand.
     */
    /**
     * Finds a free cell near {@code current} that can be joined to a flagged neighbour;
     * returns the cell and the direction of that neighbour, or null.
     */
    /** Decodes a packed key (x in the low 16 bits, y above) into a grid index. */
    public static final int toIndex(WorldMap world, int key) {
        int x = 0xFFFF & key;
        int y = key >>> 16;
        return world.indexOf(x, y);
    }

    /**
     * A value in the map always overrides the default flags, including a stored 0.
     */
    /**
     * Applies the effect of {@code cell} for the channel when it is allowed and enough
     * time is left. Returns whether the command was applied.
     */
    // Records (or overwrites) the current tick under the given key.
    public static final void recordTime(WorldMap world, Group2 group, long at) {
        // getClass() throws NullPointerException on a null world before anything is written.
        world.getClass();
        group.lastSeen.put(at, world.getTickBlock());
    }

    /**
     * True when any open caravan owned by {@code index} (that has links, when {@code flag})
     * sits within 10 cells of {@code cell}.
     */
    /** Largest distance at which sites are considered when planning a route. */
    /** True when {@code tag} was recorded less than 1825 ticks ago. */
    public static final boolean isRecent(WorldMap world, Group2 group, long tag) {
        world.getClass();
        Object stamp = group.lastSeen.get(tag);
        // A tag that was never recorded counts as not recent.
        if (stamp != null) {
            int s = ((Number) stamp).intValue();
            // Strict bound: a tag recorded exactly 1825 ticks ago is no longer recent.
            if (world.getTickBlock() - s < 1825) {
                return true;
            }
        }
        return false;
    }

    /** True when the state's base time reaches {@code baseValue} plus a scaled 10000. */
    /**
     * Emits a clear command for every supplied cell index, converting each to
     * board coordinates against the current grid width.
     */
    /** Builds the lookup key identifying a route item. */
    /**
     * When {@code finished}, sends the route's mode-2 command and releases {@code retry};
     * otherwise sends mode 1 with the stops, or mode 2 once the order is back at the first stop.
     */
    /** Maps every path cell to its flags plus the directions toward its neighbours on the path. */
    public static final HashMap buildScores(WorldMap world, int[] path) {
        HashMap map = new HashMap<>();
        int length = path.length;
        int i = 0;
        while (i < length) {
            int rawStop = path[i];
            int index = toIndex(world, rawStop);
            // A cell repeated in the path keeps the bits gathered at its earlier visits.
            Object cached = map.get(index);
            int existing;
            if (cached != null) {
                existing = ((Number) cached).intValue();
            } else {
                int mask = CellFlags.defaultFlags(world, index);
                existing = mask;
            }
            // The first and last cells get only one neighbour bit each. Inner cells get two.
            if (i > 0) {
                int d2 = compareDirection(rawStop, path[i - 1]);
                existing |= 1 << d2;
            }
            if (i < path.length - 1) {
                int d3 = compareDirection(rawStop, path[i + 1]);
                existing |= 1 << d3;
            }
            map.put(index, existing);
            i++;
        }
        return map;
    }

    /**
     * Returns the current stop followed by all stops, each as its low 16 bits or -1 when
     * the high bit is set; null when the route has no stops.
     */
    /**
     * True, on mode-0 maps only, when an open caravan of an owned channel lies within
     * 10 cells of {@code cell}.
     */
    /**
     * True when {@code item} started at least 60 ticks ago; otherwise stores its start
     * tick in {@code row}.
     */
    public static final boolean isStale(Group2 group, WorldMap world, HashMap row, int item) {
        Object recorded = group.startTimes.get(item);
        // With no recorded start, start is now, so the first call always returns false and starts
        // the clock.
        int start = recorded != null ? ((Number) recorded).intValue() : world.getTickBlock();
        // For example, with start 100, tick 159 gives 59 and is fresh, while tick 160 returns
        // true. row receives the start only while it is fresh.
        if (world.getTickBlock() - start < 60) {
            row.put(item, start);
            return false;
        }
        return true;
    }

    /** The map's mode, clamped to 0..2. */
    /** True when any in-bounds cell within 5 of the given position is flagged. */
    /**
     * Decides whether the entry started at tick {@code slot} should be dropped: when
     * {@code isNotNearEnd} holds, as soon as {@code amount} is negative; otherwise only on
     * grids with a multiplier above 1, after 730 ticks, with a negative total.
     */
    /** Day count for the current phase multiplied by the grid's multiplier. */
    /** Sums entries 2, 3, 4 and 6 to 9. */
    public static final long sumSelected(long[] bits) {
        // Needs at least 10 entries. Indices 0, 1 and 5 are left out.
        long sum = bits[3] + bits[2] + bits[6] + bits[7] + bits[8] + bits[9] + bits[4];
        return sum;
    }

    /** Center of the footprint of {@code key}. */
    /**
     * Attempts to lay out a new route for {@code group}. Returns BUILT when a route was
     * added, POOR when it could not be paid for, and CANT otherwise.
     */
    // Other names the planning code calls the helpers above by.
    public static final int compareDirection(int from, int to) {
        return direction(from, to);
    }

    public static final int distance(int x1, int y1, int x2, int y2) {
        return chebyshevDistance(x1, y1, x2, y2);
    }

    public static final int evaluateTileDistance(int x1, int y1, int x2, int y2) {
        return chebyshevDistance(x1, y1, x2, y2);
    }

    public static final int gridDistance(int x1, int y1, int x2, int y2) {
        return chebyshevDistance(x1, y1, x2, y2);
    }

    // The key of a town pair: town links and tried pairs use the unordered pair key.
    public static final long packSegment(int first, int second) {
        return packPair(first, second);
    }

    /**
     * Founds count rival companies in a new world, each at its own town: the most populous towns
     * first, at least 20 cells apart while there are enough of them. detailed also gives each
     * rival what it runs (0 trains, 1 road, 2 ships, 3 aircraft; its name says it) and its look.
     */
    public static final void placeStartingUnits(int count, WorldMap world, boolean detailed) {
        ArrayList companyList = world.companies;
        SeededRandom rng = world.random;
        ArrayList placed = world.placedSites;
        // The fill loop below relies on placed being non-empty for its modulo.
        if (count <= 0 || placed.isEmpty()) {
            return;
        }
        ArrayList chosen = new ArrayList();
        // The most populous towns first, ties to the lower id (as CompanyNames picks a name's town).
        Iterator sorted = CollectionUtils.sortedWith(placed, new SwitchingComparator(new FocusComparator((byte) 10), (byte) 2)).iterator();
        while (sorted.hasNext()) {
            Town cand = (Town) sorted.next();
            if (chosen.size() >= count) {
                break;
            }

            // skip sites lying within 20 tiles of one already chosen
            boolean tooClose = false;
            if (!chosen.isEmpty()) {
                for (Object element : chosen) {
                    Town other = (Town) element;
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
            // Ships (kind 2) want water: enough of it on the map, and near at least three places.
            int rows = world.config.height;
            int landCount = 0;

            for (int y = 0; y < rows; ++y) {
                int cols = world.config.width;
                for (int x = 0; x < cols; ++x) {
                    if (world.isWater(x, y)) {
                        ++landCount;
                    }
                }
            }

            if (landCount >= 400) {
                Iterator siteIterator = placed.iterator();
                int matches = 0;

                while (siteIterator.hasNext()) {
                    Town site = (Town) siteIterator.next();
                    if (hasPieceNear(site.x, site.y, world)) {
                        ++matches;
                    }
                }

                Iterator regionIterator = world.regionStates.iterator();
                while (regionIterator.hasNext()) {
                    Keyed keyed = (Keyed) regionIterator.next();
                    if (!keyed.closing) {
                        Pair2 entry = SharedUtils.getCenter(world, keyed);
                        if (hasPieceNear(((Number) entry.first).intValue(), ((Number) entry.second).intValue(), world)) {
                            ++matches;
                        }
                    }
                }

                // Kind 2 needs at least 400 water cells and water near at least three places,
                // counting towns and the centres of industries that are not closing together.
                if (matches >= 3) {
                    kinds.add(2);
                }
            }

            // Aircraft (kind 3) want a passenger model on sale (no helicopter) that an airport
            // of this year takes.
            int periodKey = GameCalendar.periodKey(world.config.startDay, world.getPhase());
            ArrayList accounts = modelsOnSale(world, TransportMode.AIRCRAFT, periodKey);

            if (!accounts.isEmpty()) {
                accountLoop:
                for (Object element : accounts) {
                    Area account = (Area) element;
                    int[] flags = account.values;

                    int level = account.tier;
                    if (ArrayUtils.contains(flags, 0) && level != 4) {
                        IntRange range = RangeUtils.until(0, 7);
                        ArrayList levels = new ArrayList();

                        Iterator levelIterator = range.iterator();
                        while (levelIterator.hasNext()) {
                            Object candidateLevel = levelIterator.next();
                            int tier = ((Number) candidateLevel).intValue();
                            // Tier 6 is never eligible, whatever the period.
                            if (periodKey >= AirportSpecs.introYears[tier] && tier != 6) {
                                levels.add(candidateLevel);
                            }
                        }

                        if (!levels.isEmpty()) {
                            for (Object level1 : levels) {
                                int tier = ((Number) level1).intValue();
                                // The first qualifying tier adds kind 3 and ends the search over
                                // all accounts, so kind 3 appears at most once.
                                if (AirportSpecs.runwayClass[tier] >= level) {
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

            CollectionUtils.addAll(codes, kinds);
            // 0 is appended after the shuffle, so it always stays last.
            codes.add(0);
        }

        int index = 0;
        Iterator it = chosen.iterator();

        int code;
        while (it.hasNext()) {
            Town point = (Town) it.next();
            // This is the list size before the company is added at the end of the loop, so ids
            // match list positions.
            int companyId = companyList.size();
            int owner = point.id;
            Group2 econ = new Group2(companyId, owner);
            // Start ticks are staggered by 9 per company. With a tick block of 100, indexes 0, 1,
            // 2 start at 103, 112, 121. The planner waits for its next planning round.
            econ.nextPlanTick = index * 9 + (world.getTickBlock() + 3);
            if (detailed) {
                if (index == 0) {
                    code = 0;
                } else {
                    // codes always ends with 0, so it is never empty here. The first company
                    // always gets 0, and later ones cycle through codes. With codes [2, 1, 0],
                    // companies 1 to 4 get 2, 1, 0, 2.
                    code = ((Number) codes.get((index - 1) % codes.size())).intValue();
                }
                econ.style = code;
                // These draws happen only in detailed mode, while styleSeed is drawn for every
                // company. Reordering any rng call changes every later result for the same seed.
                econ.colorIndex = rng.nextInt(3);
                econ.patternIndex = rng.nextInt(3);
                econ.flipped = rng.nextInt(2) == 1;
            }

            int modifiers = econ.style;
            int styleSeed = rng.nextInt(3);
            // If this site's name is taken, the best untaken site by the comparison is used
            // instead. If no site is free, the original one stays.
            if (CompanyNames.hasNameConflict(companyId, point, world)) {
                ArrayList filtered = new ArrayList();
                Iterator siteIterator = placed.iterator();

                while (siteIterator.hasNext()) {
                    Object site = siteIterator.next();
                    if (!CompanyNames.hasNameConflict(companyId, (Town) site, world)) {
                        filtered.add(site);
                    }
                }

                Town replacement = (Town) CollectionUtils.selectBest(filtered, new SwitchingComparator(point, (byte) 0));
                if (replacement != null) {
                    point = replacement;
                }
            }
            String name = CompanyNames.buildName(world, point, styleSeed, companyId, modifiers);

            // its start capital: the year marks' values interpolated for the start year
            // (TimeRules.startCapital), as the first company's
            long foundedTick;
            int days = world.config.startDay;
            long[] thresholds = GameCalendar.tickThresholds;
            int[] day_thresholds = GameCalendar.dayThresholds;
            // Linear interpolation between the two day thresholds around the current day. For
            // example, day 45 between day thresholds 30 and 60, with tick thresholds 1000 and
            // 4000, gives 1000 + 15 * 3000 / 30 = 2500. A day at or below the first threshold
            // takes thresholds[0]; a day past day_thresholds[11] keeps thresholds[11].
            if (days > ArrayUtils.first(day_thresholds)) {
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
            StreamState company = new ActionState(companyId, foundedTick, name);
            company.active = true;
            // It enters the world as a joining company does: founded now, and rated 300 by
            // every town.
            Construction.setupCompany(world, company);
            for (Object town : placed) {
                ((Town) town).ratings[companyId] = WorldSetup.START_RATING;
            }
            companyList.add(company);
            world.economies.add(econ);
            index++;
        }
    }


    /** The models of a transport on sale in year, in the packs' order. */
    static ArrayList modelsOnSale(WorldMap world, TransportMode mode, int year) {
        ArrayList models = new ArrayList();
        for (Area model : world.callbacks.areas) {
            if (model.transport == mode && model.availableIn(year)) {
                models.add(model);
            }
        }
        return models;
    }

    /** Water within 5 cells of (x, y): up to an 11x11 square, inclusive; cells off the map are skipped. */
    public static final boolean hasPieceNear(int x, int y, WorldMap world) {
        int y0 = y - 5;
        int y1 = y + 5;
        if (y0 <= y1) {
            while (true) {
                int x0 = x - 5;
                int x1 = x + 5;
                if (x0 <= x1) {
                    while (true) {
                        if (world.inBounds(x0, y0) && world.isWater(x0, y0)) {
                            return true;
                        }
                        if (x0 == x1) {
                            break;
                        }
                        x0++;
                    }
                }
                if (y0 == y1) {
                    break;
                }
                y0++;
            }
        }
        return false;
    }
}
