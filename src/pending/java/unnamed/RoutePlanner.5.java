package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds only static helpers and is never instantiated.
 */
public abstract class RoutePlanner {
    public static final List firstPatterns = Launcher.asList(new int[][]{{0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}});
    public static final List secondPatterns = Launcher.asList(new int[][]{{1, 1, 2}, {1, 2}, {2, 1}});
    public static final int[] highThresholds = {14, 16, 16};

    /**
     * Returns the first chain, in group order, whose endpoints match cell, or null if none does.
     */
    public static final Criteria findMatch(Group2 group, RouteAccess cell) {
        for (Object item : group.items) {
            Criteria chain = (Criteria) item;
            if (matchesEndpoints(cell, chain)) return chain;
        }
        return null;
    }

    public static final boolean hasBudgetFor(WorldMap world, Account acc, int style, int k, int[] waypoints,
                                             int aux, long threshold, int sign) {
        // A sign of zero or less skips the whole check and always allows the route.
        if (sign <= 0) return true;
        int first = ArrayUtils.firstPacked(waypoints);
        int last = ArrayUtils.lastPacked(waypoints);
        // Waypoints pack x in the low 16 bits and y in the high 16 bits. dist is the Manhattan
        // distance between the first and last waypoint, not the length of the path.
        int dist = Math.abs((first & 0xFFFF) - (last & 0xFFFF))
                + Math.abs((first >>> 16) - (last >>> 16));
        int area = waypoints.length * 252;
        // Example: 2 waypoints give area 504, and with acc.size 10 that is 2 + 504 / 50 = 12, so
        // cycleDays is 365 / 24 = 15. A size below 1 counts as 1, which keeps the divisor nonzero.
        int perGang = 2 + area / (5 * (acc.size < 1 ? 1 : acc.size));
        int cycleDays = Math.max(1, 365 / (2 * perGang));
        int months = k * 12;
        // This is months divided by cycleDays * rate, rounded up, with the divisor floored at 1
        // and the result clamped to 2..6. With k 1, cycleDays 15 and rate 1: (12 + 14) / 15 = 1,
        // raised to 2, and cycles = min(12, 30) = 12.
        int cyclesPerYear = Math.min(6, Math.max(2, (months + cycleDays * acc.rate - 1)
                / (cycleDays * acc.rate < 1 ? 1 : cycleDays * acc.rate)));
        int cycles = Math.min(months, cyclesPerYear * cycleDays * acc.rate);
        int reach = perGang + (style == 0 ? 0 : acc.rate * 15 / (k < 1 ? 1 : k));
        ParamTable params = world.sourceData.rates;
        int shortfall = Math.max(0, reach - params.stepValues[style] * dist - params.maxValues[style]);
        // Each unit of shortfall lowers the factor by the style's default value, but the factor
        // never drops below 33.
        int riskFactor = Math.max(33, 100 - shortfall * params.defaultValues[style]);
        int ownerBonus = style == 0 ? 2 : 1;
        // The long cast comes before the product so cycles * dist * minValues * riskFactor cannot
        // overflow int.
        long gross = Prices.adjustIncome(world, (long) cycles * dist * params.minValues[style] * riskFactor / 10000L)
                * ownerBonus;
        int intruders = 0;
        for (int cell : waypoints) {
            // This counts waypoint cells whose unit type is 0. Each one adds the bucket size for
            // aux to the security cost, on top of a base of 100.
            if (world.unitTypes[toIndex(world, cell)] == 0) intruders++;
        }
        long security = (long) intruders * TownRules.bucketSizes[aux] + 100;
        security = Prices.adjustCost(world, security * 365 / 1000) * CostTable.baseRate(world) / 1000;
        long cost = CostTable.accountCost(world, acc);
        // Account cost is charged once per cycle in the year, while security is charged once.
        long net = gross - cost * cyclesPerYear - security;
        long buffer = Prices.adjustCost(world, acc.balance) * cyclesPerYear + threshold;
        // Net income times sign must cover both the yearly balance cost and the given threshold.
        return net * sign >= buffer;
    }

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

    public static final void resolveActions(WorldMap world, Group2 group, StreamState stream) {
        ArrayList breweries = world.towns;
        ArrayList mills = world.cities;
        ArrayList caravans = world.caravans;
        ArrayList provinces = world.provinces;
        HashMap checkpoints = group.lookup;
        ArrayList chains = group.items;
        int playerIndex = stream.channelIndex;
        ArrayList buildings = world.buildingList;

        // This pass first collects the chains a settled entity of this player already serves. That
        // way the start passes below never give a chain a second entity, and assigned.add
        // returning false means the chain is taken.
        HashSet assigned = new HashSet();
        for (Object item : buildings) {
            Marker marker = (Marker) item;
            if (marker == null || marker.index != playerIndex) continue;
            if (!marker.hasFixedSize || marker.isAnimating) continue;
            Criteria chain = findMatch(group, marker);
            if (chain != null) assigned.add(chain);
        }
        for (Object item : provinces) {
            TrainConsist list = (TrainConsist) item;
            if (list == null || list.lengthMeters != playerIndex) continue;
            if (!list.isFixed || list.isHeadless) continue;
            Criteria chain = findMatch(group, list);
            if (chain != null) assigned.add(chain);
        }
        for (Object item : mills) {
            Track yard = (Track) item;
            if (yard == null || yard.owner != playerIndex) continue;
            if (!yard.isActive || yard.isBlocked) continue;
            Criteria chain = findTarget(group, yard);
            if (chain != null) assigned.add(chain);
        }
        for (Object item : breweries) {
            RouteState dept = (RouteState) item;
            if (dept == null || dept.groupIndex != playerIndex) continue;
            if (!dept.isFixed || dept.isHidden) continue;
            Criteria chain = findTarget(group, dept);
            if (chain != null) assigned.add(chain);
        }

        for (Object item : buildings) {
            Marker marker = (Marker) item;
            if (marker == null) continue;
            int id = marker.id;
            if (marker.index != playerIndex) continue;
            if (marker.layoutDirection > 0) continue;
            // A pinned marker that is not visible gets command 4 and nothing more in this pass.
            if (marker.pinned && !marker.visible) { world.applyCommand(new Marker2(playerIndex, id, 4)); continue; }
            if (marker.pinned || (marker.hasFixedSize && !marker.isAnimating)) continue;
            if (world.tickCounter < marker.animationStamp) continue;
            // Only markers for which shouldSkip returns true go on.
            if (!shouldSkip(world, marker.startOffset, marker.startTime, marker.endTime)) continue;
            Criteria chain = findMatch(group, marker);
            if (chain != null && !assigned.add(chain)) continue;
            if (marker.hasFixedSize) world.applyCommand(new Marker2(playerIndex, id, 2));
            world.applyCommand(new Marker2(playerIndex, id, 2));
        }

        for (Object item : provinces) {
            TrainConsist list = (TrainConsist) item;
            if (list == null) continue;
            if (list.lengthMeters != playerIndex || list.depotIndex > 0) continue;
            boolean blocked = shouldSkip(world, list.lastIndex, list.lastUpdate, list.startTime)
                    || isStuck(world, stream);
            // A requested consist that is not loaded gets command 4 while blocked and 0 otherwise.
            if (list.requested && !list.isLoaded) {
                world.applyCommand(new Command2(playerIndex, list.trainId, blocked ? 4 : 0));
            } else if (!list.requested && !list.isFixed
                    && world.tickCounter >= list.cooldownUntil
                    && shouldSkip(world, list.lastIndex, list.lastUpdate, list.startTime)) {
                Criteria chain = findMatch(group, list);
                // A consist with no chain may start. One with a chain must claim it first, and
                // then starts only if at most one consist of this player, itself included, matches
                // that chain's endpoints. The count stops at 2.
                if (chain == null || assigned.add(chain)) {
                    int live = 0;
                    if (chain != null) {
                        for (Object peer : provinces) {
                            TrainConsist other = (TrainConsist) peer;
                            if (other == null || other.lengthMeters != playerIndex) continue;
                            if (matchesEndpoints(other, chain) && ++live > 1) break;
                        }
                    }
                    if (live <= 1) world.applyCommand(new Command2(playerIndex, list.trainId, 2));
                }
            }
        }

        for (Object item : mills) {
            Track yard = (Track) item;
            if (yard == null) continue;
            int id = yard.id;
            if (yard.owner != playerIndex) continue;
            Criteria chain = findTarget(group, yard);
            if (chain == null) continue;
            // In the start branch assigned.add is tested last, so the chain is claimed only after
            // every other test has passed. Testing it earlier would claim chains for yards that
            // never start.
            if (yard.isPaused && !yard.isArmed) {
                world.applyCommand(new Command(playerIndex, id, 4, false));
            } else if (!yard.isPaused && (!yard.isActive || yard.isBlocked)
                    && world.tickCounter >= yard.readyTime
                    && shouldSkip(world, yard.startTime, yard.remaining, yard.duration)
                    && computeBudget(world) >= 180L
                    && yard.remaining <= 0L
                    && assigned.add(chain)) {
                if (yard.isActive) world.applyCommand(new Command(playerIndex, id, 2, false));
                world.applyCommand(new Command(playerIndex, id, 2, false));
            }
        }

        for (Object item : breweries) {
            RouteState dept = (RouteState) item;
            if (dept == null) continue;
            int id = dept.routeId;
            if (dept.groupIndex != playerIndex) continue;
            if (dept.bestScore > 0) continue;
            Criteria chain = findTarget(group, dept);
            if (chain == null) continue;
            // As with yards, assigned.add comes last so a chain is claimed only by a route that
            // actually starts.
            if (dept.isPaused && !dept.isArmed) {
                world.applyCommand(new Command(playerIndex, id, 4, true));
            } else if (!dept.isPaused && (!dept.isFixed || dept.isHidden)
                    && shouldSkip(world, dept.pairIndex, dept.lastTime, dept.baseTime)
                    && assigned.add(chain)) {
                if (dept.isFixed) world.applyCommand(new Command(playerIndex, id, 2, true));
                world.applyCommand(new Command(playerIndex, id, 2, true));
            }
        }

        // Checkpoints are rebuilt from scratch on each call, so a first-seen tick survives only
        // while a rival is still found near the chain. Once no rival is found, the 180-tick wait
        // starts over.
        HashMap freshCheckpoints = new HashMap();
        ArrayList toRemove = new ArrayList();

        // A chain is kept if an entity of this player of the matching kind serves its endpoints: a
        // consist for regional chains, a yard for city, a route for town, and a marker otherwise.
        for (Object item : chains) {
            Criteria chain = (Criteria) item;
            ArrayList peers = chain.isRegional ? provinces
                    : chain.isCity() ? mills : chain.isTown() ? breweries : buildings;
            boolean held = false;
            for (Object hub : peers) {
                RouteAccess cell = (RouteAccess) hub;
                if (cell == null || cell.owner() != playerIndex) continue;
                if (matchesEndpoints(cell, chain)) { held = true; break; }
            }
            if (held) continue;
            // A local level-0 chain may also be kept while a rival marker stands next to one of
            // its open ends. An open end is one that no other local chain uses.
            if (!chain.isRegional && chain.level == 0) {
                List endpoints = Launcher.asList(new Integer[]{chain.from, chain.to});
                List forks = new ArrayList();
                for (Object end : endpoints) {
                    int endpoint = ((Number) end).intValue();
                    boolean used = false;
                    for (Object peer : chains) {
                        Criteria other = (Criteria) peer;
                        if (other == chain || other.isRegional) continue;
                        if (other.from == endpoint || other.to == endpoint) { used = true; break; }
                    }
                    if (!used) forks.add(end);
                }
                List near = new ArrayList();
                for (Object fork : forks) {
                    int idx = ((Number) fork).intValue();
                    CellInfo spot = (CellInfo) CollectionUtils.getOrNull(idx, caravans);
                    List nodes = spot != null && spot.links != null ? CollectionUtils.toList(spot.links) : EmptyLists.empty;
                    Sorts.appendAll(near, nodes);
                }
                Set exits = CollectionUtils.toSet(near);
                boolean guarded = false;
                for (Object building : buildings) {
                    Marker marker = (Marker) building;
                    if (marker == null || marker.index == playerIndex) continue;
                    if (marker.pinned) continue;
                    // pendingOffset >>> 4 is compared as a cell index against the exit cells.
                    if (!exits.contains(marker.pendingOffset >>> 4)) continue;
                    Integer age = (Integer) checkpoints.get(keyOf(chain));
                    int firstSeen = age != null ? age : world.getTickBlock();
                    freshCheckpoints.put(keyOf(chain), firstSeen);
                    // A rival near an open end keeps the chain until 180 ticks have passed since it was first seen.
                    if (world.getTickBlock() - firstSeen < 180) guarded = true;
                    break;
                }
                if (guarded) continue;
            }
            toRemove.add(chain);
        }

        for (Object item : toRemove) freshCheckpoints.remove(keyOf((Criteria) item));
        checkpoints.clear();
        checkpoints.putAll(freshCheckpoints);

        for (Object item : toRemove) {
            Criteria chain = (Criteria) item;
            // The chain is removed first so it stays out of the survivor scans below.
            chains.remove(chain);
            long key = keyOf(chain);
            int pairGroup = chain.group;
            boolean regional = chain.isRegional;
            int endA = chain.to;
            int endB = chain.from;
            recordTime(world, group, key);

            if (regional) {
                CellInfo spotB = (CellInfo) CollectionUtils.getOrNull(endB, caravans);
                CellInfo spotA = (CellInfo) CollectionUtils.getOrNull(endA, caravans);
                if (spotB != null && spotA != null) {
                    HashSet reach = ConnectorRules.reachableTiles(world, stream, chain);
                    ArrayList path = ConnectorRules.findPath(world, stream, chain, reach);
                    if (path != null) {
                        LinkedHashSet targets = new LinkedHashSet(path);
                        for (Object entry : spotB.ids) {
                            int idx = ((Number) entry).intValue();
                            if (isEndpointCandidate(world, stream, idx)) targets.add(idx);
                        }
                        for (Object entry : spotA.ids) {
                            int idx = ((Number) entry).intValue();
                            if (isEndpointCandidate(world, stream, idx)) targets.add(idx);
                        }
                        for (Object tile : reach) {
                            int idx = ((Number) tile).intValue();
                            if (world.buildingIds[idx] == playerIndex) targets.add(idx);
                        }
                        // Each target tile is cleared unless its stateA parent is an endpoint of
                        // some regional chain in any group of this player.
                        for (Object target : targets) {
                            int cell = ((Integer) target).intValue();
                            Integer reservoir = (Integer) world.stateA.get(cell);
                            if (reservoir != null) {
                                int parent = reservoir;
                                boolean used = false;
                                for (Object economy : world.economies) {
                                    Group2 other = (Group2) economy;
                                    if (other.kind != playerIndex) continue;
                                    for (Object chainChild : other.items) {
                                        Criteria watch = (Criteria) chainChild;
                                        if (watch.isRegional && (watch.from == parent || watch.to == parent)) {
                                            used = true; break;
                                        }
                                    }
                                    if (used) break;
                                }
                                if (used) continue;
                            }
                            // Cells are numbered row by row: with 100 columns, cell 1234 is x 34,
                            // y 12.
                            int cx2 = cell % world.config.columns;
                            int cy2 = cell / world.config.columns;
                            ConnectorRules.dispatchCellAction(world, stream, new ClearOperation(playerIndex, cx2, cy2));
                        }
                    }
                }
            }

            // At each end, only what no remaining chain still needs is cleared. Links go once no
            // local level-0 chain uses the end, ids once no regional chain does, rated branches
            // once no city chain does, and the first score once no town chain does.
            for (Object end : Launcher.asList(new Integer[]{endB, endA})) {
                int endpoint = ((Number) end).intValue();
                CellInfo spot = (CellInfo) CollectionUtils.getOrNull(endpoint, caravans);
                if (spot == null) continue;
                List survivors = new ArrayList();
                for (Object live : chains) {
                    Criteria other = (Criteria) live;
                    if (other.from == endpoint || other.to == endpoint) survivors.add(other);
                }
                List buffer = new ArrayList();
                boolean trafficLeft = false;
                for (Object live : survivors) {
                    Criteria other = (Criteria) live;
                    if (!other.isRegional && other.level == 0) { trafficLeft = true; break; }
                }
                if (!trafficLeft) {
                    Sorts.appendAll(buffer, spot.links);
                }
                boolean stillRegional = false;
                for (Object survivor : survivors) {
                    if (((Criteria) survivor).isRegional) { stillRegional = true; break; }
                }
                if (!stillRegional) {
                    Sorts.appendAll(buffer, spot.ids);
                }
                if (chain.isCity()) {
                    boolean watched = false;
                    for (Object survivor : survivors) {
                        if (((Criteria) survivor).isCity()) { watched = true; break; }
                    }
                    if (!watched) {
                        ArrayList ghosts = new ArrayList();
                        for (Object branch : spot.branches) {
                            int idx = ((Number) branch).intValue();
                            if (world.ratings.containsKey(idx)) ghosts.add(branch);
                        }
                        Sorts.appendAll(buffer, ghosts);
                    }
                }
                if (chain.isTown()) {
                    boolean watched = false;
                    for (Object survivor : survivors) {
                        if (((Criteria) survivor).isTown()) { watched = true; break; }
                    }
                    if (!watched) {
                        Number firstScore = (Integer) CollectionUtils.firstOrNull(spot.scores);
                        if (firstScore != null) buffer.add(Integer.valueOf(firstScore.intValue()));
                    }
                }
                for (Object entry : buffer) {
                    int cell = ((Number) entry).intValue();
                    int cx2 = cell % world.config.columns;
                    int cy2 = cell / world.config.columns;
                    ConnectorRules.dispatchCellAction(world, stream, new ClearOperation(playerIndex, cx2, cy2));
                }
            }

            // Losing a regional chain re-sends command 2 to this player's markers without fixed
            // size that serve bridge chains ending at either of its ends.
            if (regional) {
                for (Object remaining : chains) {
                    Criteria other = (Criteria) remaining;
                    if (!other.isBridge()) continue;
                    if (other.to != endB && other.to != endA) continue;
                    for (Object markerObj : buildings) {
                        Marker marker = (Marker) markerObj;
                        if (marker == null || marker.index != playerIndex) continue;
                        if (!matchesEndpoints(marker, other)) continue;
                        if (!marker.hasFixedSize) {
                            int id = marker.id;
                            world.applyCommand(new Marker2(playerIndex, id, 2));
                        }
                    }
                }
            }
            // The group's army cell is cleared only when no remaining chain belongs to the same
            // group.
            boolean alone = true;
            for (Object remaining : chains) {
                if (((Criteria) remaining).group == pairGroup) { alone = false; break; }
            }
            if (!alone) continue;
            Group op = (Group) CollectionUtils.getOrNull(pairGroup, world.armies);
            if (op == null) continue;
            int c = op.cellIndex;
            int cx2 = c % world.config.columns;
            int cy2 = c / world.config.columns;
            ConnectorRules.dispatchCellAction(world, stream, new ClearOperation(playerIndex, cx2, cy2));
        }
    }

    // Sets the connection bits of every cell along a straight road, merging with masks already gathered.
    public static final void fillRange(WorldMap world, HashMap masks, Road road) {
        int x1 = road.x1, y1 = road.y1;
        int x2 = road.x2, y2 = road.y2;
        int endpointA = x1 | (y1 << 16);
        int endpointB = x2 | (y2 << 16);
        int dir = compareDirection(endpointA, endpointB);
        // Directions pair up so that XOR 1 gives the opposite one: 0 steps x down, 1 steps x up, 2
        // steps y down, 3 steps y up.
        int oppositeDir = dir ^ 1;
        int cx = x1, cy = y1;
        // The walk stops only on reaching (x2, y2), so the road must lie on one row or column and
        // dir must point from the first end to the second. A zero-length road stores one cell and
        // adds no bits.
        while (true) {
            int cell = world.toCellIndex(cx, cy);
            // A mask already gathered takes priority over the world flags, so roads that cross or
            // touch a cell merge their bits instead of overwriting them.
            Integer existing = (Integer) masks.get(cell);
            int mask = existing != null ? existing : CellFlags.flagsAt(world, cell);
            // Every cell but the start gets the bit pointing back, and every cell but the end gets
            // the bit pointing forward. Endpoints therefore carry one bit and inner cells carry
            // two.
            if (cx != x1 || cy != y1) mask |= 1 << oppositeDir;
            if (cx != x2 || cy != y2) mask |= 1 << dir;
            masks.put(cell, mask);
            if (cx == x2 && cy == y2) break;
            switch (dir) {
                case 0: cx -= 1; break;
                case 1: cx += 1; break;
                case 2: cy -= 1; break;
                case 3: cy += 1; break;
            }
        }
    }

}
