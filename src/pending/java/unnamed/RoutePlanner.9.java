package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is a holder of static planning routines and tables; it has no instance state.
 */
public abstract class RoutePlanner {
    public static final List firstPatterns = ArrayUtils.toList(new int[][]{{0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}});
    public static final List secondPatterns = ArrayUtils.toList(new int[][]{{1, 1, 2}, {1, 2}, {2, 1}});
    public static final int[] smallOffsets = {3, 1};
    public static final int[] singleOffset = {4};
    /**
     * These three entries are indexed by getMode in the connector branch.
     */
    public static final int[] lowThresholds = {10, 12, 14};
    public static final int[] highThresholds = {14, 16, 16};

    /**
     * This runs one planning turn for a player in a fixed order. First it waits out negative base
     * time, then spends time down toward the budget, then attacks. Unless the player is closing,
     * it then resolves one stuck item, plans the sector, records a site, adds vehicles per
     * criterion, builds connector routes, and finally plans demand.
     */
    public static final void planMoves(BoardState board, Group2 sector, PlayerState state) {
        int channel = state.channelIndex;

        // This loop ends only when baseTime is no longer negative or elapsed reaches the time
        // budget. Each WaitAction(true) has to move one of them for it to finish.
        while (state.baseTime < 0L && state.elapsed < CharClassifier.getTimeBudget(board)) {
            board.applyCommand(new WaitAction(channel, true));
        }

        boolean stuck = isStuck(board, state);
        ArrayList caravans = board.caravans;
        ArrayList towns = board.towns;
        ArrayList cities = board.cities;
        ArrayList buildings = board.buildingList;

        // When stuck, the budget is zero, so the loop below waits down to a single scaled unit
        // instead of four.
        long budget = stuck ? 0L : 3L * CharClassifier.scaleByFactorI(board, 10000L);

        // Spends time in WaitAction(false) steps while baseTime stays above budget plus one scaled
        // unit. For example, if scaleByFactorI returns 10000 and the player is not stuck, this
        // waits while baseTime is above 40000.
        while (state.elapsed > 0L && state.baseTime > budget + CharClassifier.scaleByFactorI(board, 10000L)) {
            long prev = state.elapsed;
            board.applyCommand(new WaitAction(channel, false));
            // If a wait leaves elapsed unchanged, further waits would make no progress, so the
            // loop stops instead of spinning.
            if (state.elapsed == prev) {
                break;
            }
        }

        for (Object c : board.companies) {
            PlayerState comp = (PlayerState) c;
            if (comp.channelIndex != channel && GameUtil.isSettled(board, comp)) {
                long defense = GameUtil.clampedCost(board, comp);
                // reserveTime runs only after the cost test passes, so time is reserved only for
                // an attack that is issued. For example, with defense 1000 our total cost must be
                // at least 3000, and 2000 is reserved.
                if (TextFieldUtils.computeTotalCost(board, state) >= defense * 3L && reserveTime(board, state, 2L * defense)) {
                    board.applyCommand(new AttackAction(channel, comp.channelIndex));
                }
            }
        }

        // Everything below, including route and demand planning, is skipped while the player is
        // closing.
        if (!state.closing) {
            // isStuck is evaluated again because the waits and attacks above have gone through
            // board.applyCommand since the first check.
            state.paused = !isStuck(board, state);
            state.rtt = 2L * CharClassifier.scaleByFactorI(board, 10000L);
            if (isStuck(board, state)) {
                // One predicate instance filters all four candidate kinds, so they share the same
                // accept rule.
                ByteLambda accept = new ByteLambda(board, (byte) 21);

                ArrayList agents = new ArrayList();
                for (Object o : buildings) {
                    Agent a = (Agent) o;
                    if (a != null && a.index == channel && a.layoutDirection == 0 && !a.pinned && !a.hasFixedSize && (Boolean) accept.test(a.startOffset)) {
                        agents.add(o);
                    }
                }

                ArrayList ca1 = new ArrayList(CollectionUtil.capacityOf(agents, 10));
                for (Object x : agents) ca1.add(((Agent) x));

                ArrayList provinces = board.provinces;
                ArrayList groups = new ArrayList();
                for (Object o : provinces) {
                    Group g = (Group) o;
                    if (g != null && g.channel == channel && g.phase == 0 && !g.isClosed && !g.isFixed && (Boolean) accept.test(g.lastIndex)) {
                        groups.add(o);
                    }
                }

                ArrayList ca2 = new ArrayList(CollectionUtil.capacityOf(groups, 10));
                for (Object x : groups) ca2.add(((Group) x));

                // The agent with the smallest startTime plus endTime is picked. Because the
                // comparison is strict, the earlier entry wins a tie. An empty list leaves null.
                Agent targetAgent = null;
                Iterator it1 = ca1.iterator();
                if (it1.hasNext()) {
                    targetAgent = (Agent) it1.next();
                    if (it1.hasNext()) {
                        long endAgent1 = targetAgent.startTime + targetAgent.endTime;
                        do {
                            Agent TEMP_AGENT = (Agent) it1.next();
                            long endAgent = TEMP_AGENT.startTime + TEMP_AGENT.endTime;
                            if (endAgent1 > endAgent) {
                                endAgent1 = endAgent;
                                targetAgent = TEMP_AGENT;
                            }
                        } while (it1.hasNext());
                    }
                }

                // Same selection for groups, keyed on lastUpdate plus startTime.
                Group targetGroup = null;
                Iterator it2 = ca2.iterator();
                if (it2.hasNext()) {
                    targetGroup = (Group) it2.next();
                    if (it2.hasNext()) {
                        long endGroup1 = targetGroup.lastUpdate + targetGroup.startTime;
                        do {
                            Group TEMP_GROUP = (Group) it2.next();
                            long endGroup = TEMP_GROUP.lastUpdate + TEMP_GROUP.startTime;
                            if (endGroup1 > endGroup) {
                                endGroup1 = endGroup;
                                targetGroup = TEMP_GROUP;
                            }
                        } while (it2.hasNext());
                    }
                }

                ArrayList craftsOfChannel = new ArrayList();
                for (Object o : cities) {
                    Projectile p = (Projectile) o;
                    // A craft counts only if findTarget finds a target in the sector, so crafts
                    // with no target are never chosen.
                    if (p != null && p.channel == channel && !p.isPaused && !p.isReady && (Boolean) accept.test(p.tag) && findTarget(sector, p) != null) {
                        craftsOfChannel.add(o);
                    }
                }

                Projectile bestCraft = null;
                boolean empty5 = craftsOfChannel.isEmpty();
                if (empty5) {
                    bestCraft = null;
                } else {
                    Iterator it3 = craftsOfChannel.iterator();
                    Projectile TEMP_PROJECTILE2 = (Projectile) it3.next();
                    if (it3.hasNext()) {
                        long craftEnd1 = TEMP_PROJECTILE2.startTime + TEMP_PROJECTILE2.duration;
                        do {
                            Projectile TEMP_PROJECTILE = (Projectile) it3.next();
                            long craftEnd = TEMP_PROJECTILE.startTime + TEMP_PROJECTILE.duration;
                            if (craftEnd1 > craftEnd) {
                                craftEnd1 = craftEnd;
                                TEMP_PROJECTILE2 = TEMP_PROJECTILE;
                            }
                        } while (it3.hasNext());
                    }
                    bestCraft = TEMP_PROJECTILE2;
                }

                ArrayList fleetsOfChannel = new ArrayList();
                for (Object o : towns) {
                    Aircraft f = (Aircraft) o;
                    if (f != null && f.groupIndex == channel && f.bestScore == 0 && !f.isPaused && !f.isFixed && (Boolean) accept.test(f.pairIndex) && findTarget(sector, f) != null) {
                        fleetsOfChannel.add(o);
                    }
                }

                Aircraft bestFleet = null;
                boolean empty6 = fleetsOfChannel.isEmpty();
                if (empty6) {
                    bestFleet = null;
                } else {
                    Iterator it4 = fleetsOfChannel.iterator();
                    Aircraft TEMP_AIRCRAFT2 = (Aircraft) it4.next();
                    if (it4.hasNext()) {
                        long fleetEnd1 = TEMP_AIRCRAFT2.lastTime + TEMP_AIRCRAFT2.baseTime;
                        do {
                            Aircraft TEMP_AIRCRAFT = (Aircraft) it4.next();
                            long fleetEnd = TEMP_AIRCRAFT.lastTime + TEMP_AIRCRAFT.baseTime;
                            if (fleetEnd1 > fleetEnd) {
                                fleetEnd1 = fleetEnd;
                                TEMP_AIRCRAFT2 = TEMP_AIRCRAFT;
                            }
                        } while (it4.hasNext());
                    }
                    bestFleet = TEMP_AIRCRAFT2;
                }

                // Each of these is the smaller end time of its two candidates, or null when both
                // candidates are null.
                Long airEnd = (Long) CollectionUtils.minOrNull(ArrayUtils.toNonNullList(new Long[]{bestCraft != null ? Long.valueOf(bestCraft.startTime + bestCraft.duration) : null, bestFleet != null ? Long.valueOf(bestFleet.lastTime + bestFleet.baseTime) : null}));
                Long railEnd = (Long) CollectionUtils.minOrNull(ArrayUtils.toNonNullList(new Long[]{targetAgent != null ? Long.valueOf(targetAgent.startTime + targetAgent.endTime) : null, targetGroup != null ? Long.valueOf(targetGroup.lastUpdate + targetGroup.startTime) : null}));

                // Air wins only when strictly earlier than rail, so a tie goes to the rail side.
                // Exactly one command is issued for the whole stuck block, or none when all four
                // candidate lists are empty.
                if (airEnd != null && (railEnd == null || airEnd < railEnd)) {
                    boolean chooseCraftAir5 = false;
                    if (bestCraft != null) {
                        long craftEnd = bestCraft.startTime + bestCraft.duration;
                        // airEnd is a Long, and comparing it with a long unboxes it, so this
                        // compares values. On a tie between the craft and the fleet, the craft is
                        // chosen.
                        chooseCraftAir5 = craftEnd == airEnd;
                    }
                    if (chooseCraftAir5) {
                        board.applyCommand(new Command(channel, bestCraft.id, 2, false));
                    } else if (bestFleet != null) {
                        board.applyCommand(new Command(channel, bestFleet.routeId, 2, true));
                    }
                } else if (targetGroup != null && (targetAgent == null || targetGroup.lastUpdate + targetGroup.startTime < targetAgent.startTime + targetAgent.endTime)) {
                    board.applyCommand(new ChaseAction(channel, targetGroup.routeId, 2));
                } else if (targetAgent != null) {
                    board.applyCommand(new GuardAction(channel, targetAgent.id, 2));
                }
            }

            // planSector runs before sector.criteria and the pending fields are read below.
            planSector(board, sector, state);

            ArrayList criteria = sector.criteria;
            GridSize cfg = board.config;
            ArrayList placedSites = board.placedSites;

            int stage = cfg.stage;
            // Site recording runs only at a nonzero stage, and only when rng.nextInt(3) returns 0.
            if (stage != 0 && board.rng.nextInt(3) == 0) {
                ArrayList caravansOfChannel = new ArrayList();
                for (Object o : caravans) {
                    AirportGroup ag = (AirportGroup) o;
                    if (ag != null && ag.owner == channel && !ag.isLocked) {
                        caravansOfChannel.add(o);
                    }
                }

                ArrayList fa = new ArrayList(CollectionUtil.capacityOf(caravansOfChannel, 10));
                for (Object x : caravansOfChannel) fa.add(((AirportGroup) x));

                boolean advanced = false;

                // At stage 2, two passes run over the placed sites, and the first successful
                // tryRecord ends the search. The first pass uses kind 6 with the false flag and
                // needs both owner 0 and this channel to match. The second pass uses kind 3.
                if (stage == 2) {
                    Iterator itA = placedSites.iterator();
                    while (itA.hasNext()) {
                        Object o = itA.next();
                        Candidate2 p = (Candidate2) o;

                        boolean unopened = hasMatching(board, p, 0, false);
                        if (!unopened) continue;

                        boolean unopened2 = hasMatching(board, p, channel, false);
                        if (!unopened2) continue;

                        if (tryRecord(board, state, p, 6)) {
                            advanced = true;
                            break;
                        }
                    }

                    // second pass: sites matching the neutral owner but not this channel
                    if (!advanced) {
                        Iterator itA2 = placedSites.iterator();
                        while (itA2.hasNext()) {
                            Object o = itA2.next();
                            Candidate2 p = (Candidate2) o;

                            if (!hasMatching(board, p, 0, true)) continue;

                            if (hasMatching(board, p, channel, true)) continue;

                            if (tryRecord(board, state, p, 3)) {
                                advanced = true;
                                break;
                            }
                        }
                    }
                }

                if (!advanced) {
                    // This fallback tries the site found by sector.lookupKey with kind 4.
                    Candidate2 site = (Candidate2) CollectionUtils.findByIndex(sector.lookupKey, placedSites);
                    if (site != null && tryRecord(board, state, site, 4)) {
                        advanced = true;
                    }
                }

                if (!advanced) {
                    // t is 1 at stage 2 and 0 at every other stage, so smallSizes needs at least
                    // two entries.
                    int t = stage != 2 ? 0 : 1;

                    AirportGroup cityTarget = null;
                    Iterator itB = fa.iterator();
                    while (itB.hasNext()) {
                        Object o = itB.next();
                        AirportGroup ag = (AirportGroup) o;
                        long rep = ag.balances[0];
                        // The target is the first own, unlocked caravan whose first balance is not
                        // negative and whose first level is under 110.
                        if (rep < 0L || ag.levels[0] >= 110) continue;

                        cityTarget = ag;
                        break;
                    }

                    if (cityTarget != null) {
                        int ty = cityTarget.y;
                        int tx = cityTarget.x;

                        Candidate2 nearest = null;
                        Iterator itC = placedSites.iterator();
                        if (itC.hasNext()) {
                            nearest = (Candidate2) itC.next();
                            if (itC.hasNext()) {
                                Candidate2 TEMP_PAIR = nearest;
                                // The nearest site is found by Chebyshev distance. Because the
                                // comparison is strict, the earlier site wins a tie.
                                int bestDist = chebyshevDistance(TEMP_PAIR.x, TEMP_PAIR.y, tx, ty);
                                do {
                                    Candidate2 TEMP_PAIR2 = (Candidate2) itC.next();
                                    int d = chebyshevDistance(TEMP_PAIR2.x, TEMP_PAIR2.y, tx, ty);
                                    if (bestDist > d) {
                                        bestDist = d;
                                        nearest = TEMP_PAIR2;
                                    }
                                } while (itC.hasNext());
                            }
                        }

                        if (nearest != null) {
                            Candidate2 TEMP_PAIR3 = nearest;
                            int dd = chebyshevDistance(TEMP_PAIR3.x, TEMP_PAIR3.y, tx, ty);
                            // A site is recorded only when it lies within smallSizes[t] of the
                            // caravan. t also becomes the record kind.
                            if (dd <= ColorKt.smallSizes[t]) {
                                tryRecord(board, state, nearest, t);
                            }
                        }
                    }
                }
            }

            Iterator itCriteria = criteria.iterator();
            // The getClass calls only force a NullPointerException on a null iterator or element;
            // their results are ignored.
            itCriteria.getClass();
            while (itCriteria.hasNext()) {
                Object o = itCriteria.next();
                o.getClass();
                Criteria cl = (Criteria) o;
                int endpointA = cl.toId;
                int endpointB = cl.fromId;
                int opts = cl.kind;

                if (cl.isRoad()) {
                    AirportGroup A = (AirportGroup) CollectionUtils.findByIndex(endpointB, caravans);
                    if (A != null) {
                        AirportGroup B = (AirportGroup) CollectionUtils.findByIndex(endpointA, caravans);
                        if (B != null) {
                            ArrayList armies = board.armies;
                            // A road criterion whose army is not on the board is skipped.
                            boolean armies2 = CollectionUtils.findByIndex(cl.armyId, armies) != null;
                            if (!armies2) continue;

                            ArrayList crafts = new ArrayList();
                            for (Object o2 : cities) {
                                Projectile p = (Projectile) o2;
                                if (p != null && p.channel == channel && matchesEndpoints(p, cl)) {
                                    crafts.add(o2);
                                }
                            }

                            ArrayList ca3 = new ArrayList(CollectionUtil.capacityOf(crafts, 10));
                            for (Object x : crafts) ca3.add(((Projectile) x));

                            // A road link holds at most four crafts, so the fourth one stops
                            // further additions.
                            if (ca3.size() < 4) {
                                boolean hasEmptySlot = false;
                                if (ca3.isEmpty()) {
                                    hasEmptySlot = false;
                                } else {
                                    Iterator it5 = ca3.iterator();
                                    it5.getClass();
                                    while (true) {
                                        boolean hasNext4 = it5.hasNext();
                                        if (!hasNext4) {
                                            hasEmptySlot = false;
                                            break;
                                        }

                                        Object o2 = it5.next();
                                        Projectile p = (Projectile) o2;

                                        // Adding stops while any craft is ready but not final, or
                                        // has a negative duration and is not near its end.
                                        boolean slotEmpty = p.isReady && !p.isFinal;
                                        if (slotEmpty || (isNotNearEnd(board, p.tag) && p.duration < 0L)) {
                                            hasEmptySlot = true;
                                            break;
                                        }
                                    }
                                }

                                if (hasEmptySlot) continue;

                                long totalDur = 0L;
                                int xx = 0;
                                int sz5 = ca3.size();
                                while (xx < sz5) {
                                    Projectile p = (Projectile) ca3.get(xx++);
                                    totalDur += p.duration;
                                }

                                // With no positive total duration, a new craft is considered only
                                // when computeBudget is at least 90.
                                if (totalDur <= 0L && computeBudget(board) < 90L) continue;

                                long totalStart = 0L;
                                int yy = 0;
                                int sz6 = ca3.size();
                                while (yy < sz6) {
                                    Projectile p = (Projectile) ca3.get(yy++);
                                    totalStart += p.startTime;
                                }

                                // start times only count when there is no running duration
                                boolean advance = totalDur > 0L || totalStart > 0L;
                                if (!advance) continue;

                                // The type of the first existing craft is preferred while it is
                                // still among the nearby candidates. Otherwise the minimum under
                                // the comparator is taken, and the criterion is skipped when none
                                // exists.
                                Projectile cur = (Projectile) CollectionUtils.firstOrNull(ca3);

                                Account craftType = cur != null ? cur.getItem() : null;
                                if (craftType != null) {
                                    ArrayList nearbyCrafts = GameUtil.collectShipsNear(opts, RouteGeometry.between(A, B), board);
                                    ArrayList ids = new ArrayList(CollectionUtil.capacityOf(nearbyCrafts, 10));
                                    for (Object x : nearbyCrafts) ids.add(((Account) x).id);
                                    if (!ids.contains(craftType.id)) {
                                        craftType = null;
                                    }
                                }

                                if (craftType == null) {
                                    ArrayList nearbyCrafts = GameUtil.collectShipsNear(opts, RouteGeometry.between(A, B), board);
                                    FieldSelector selector = new FieldSelector((byte) 24);
                                    Account best = (Account) CollectionUtils.minWith(nearbyCrafts, new Comparison(selector, (byte) 10));
                                    if (best == null) {
                                        continue;
                                    } else {
                                        craftType = best;
                                    }
                                }

                                // An alternate criterion counts goods only at endpoint A; other
                                // criteria use the larger count of the two endpoints.
                                int aGoods = cl.isAlternate() ? SimUtilsKt.sumLegCountAt(A, opts) : Math.max(SimUtilsKt.sumLegCountAt(A, opts), SimUtilsKt.sumLegCountAt(B, opts));
                                if (aGoods < craftType.cost) continue;

                                // Twice the scaled craft duration must be reserved before the
                                // route is added. If the reservation fails, the criterion is
                                // skipped.
                                boolean advance2 = reserveTime(board, state, 2L * CharClassifier.scaleByFactorI(board, craftType.duration));
                                if (!advance2) continue;

                                GameUtil.addAdjacentRoute(board, state, cl, craftType);
                            }
                        }
                    }
                } else if (cl.isRail()) {
                    // A rail link needs both caravans, both sites, and the first route group in
                    // board.routes owned by this channel.
                    int[] offsets = BoardRules.delayOffsets;
                    AirportGroup A = (AirportGroup) CollectionUtils.findByIndex(endpointB, caravans);
                    if (A != null) {
                        AirportGroup B = (AirportGroup) CollectionUtils.findByIndex(endpointA, caravans);
                        if (B != null) {
                            Site sA = AirportTraffic.getUnitById(board, endpointB);
                            if (sA != null) {
                                Site sB = AirportTraffic.getUnitById(board, endpointA);
                                if (sB != null) {
                                    ArrayList routes = board.routes;
                                    Group2 sea = null;
                                    Iterator it6 = routes.iterator();
                                    while (true) {
                                        boolean hasNext7 = it6.hasNext();
                                        if (!hasNext7) {
                                            break;
                                        }

                                        Object o3 = it6.next();
                                        Group2 r = (Group2) o3;
                                        // Only the first owned group is used. If there is none,
                                        // the criterion is skipped.
                                        if (r.owner == channel) {
                                            sea = (Group2) o3;
                                            break;
                                        }
                                    }

                                    if (sea == null) continue;

                                    ArrayList crafts = new ArrayList();
                                    for (Object o2 : towns) {
                                        Aircraft f = (Aircraft) o2;
                                        if (f != null && f.groupIndex == channel && matchesEndpoints(f, cl)) {
                                            crafts.add(o2);
                                        }
                                    }

                                    ArrayList ca4 = new ArrayList(CollectionUtil.capacityOf(crafts, 10));
                                    for (Object x : crafts) ca4.add(((Aircraft) x));

                                    boolean hasBusySlot = false;
                                    if (ca4.isEmpty()) {
                                        hasBusySlot = false;
                                    } else {
                                        Iterator it7 = ca4.iterator();
                                        it7.getClass();
                                        while (true) {
                                            boolean hasNext8 = it7.hasNext();
                                            if (!hasNext8) {
                                                hasBusySlot = false;
                                                break;
                                            }

                                            Object o2 = it7.next();
                                            Aircraft f = (Aircraft) o2;

                                            // Same guard as on roads: one fixed but visible
                                            // aircraft, or one with a negative baseTime that is
                                            // not near its end, blocks new aircraft.
                                            boolean slotBusy = f.isFixed && !f.isHidden;
                                            if (slotBusy || (isNotNearEnd(board, f.pairIndex) && f.baseTime < 0L)) {
                                                hasBusySlot = true;
                                                break;
                                            }
                                        }
                                    }

                                    if (hasBusySlot) continue;

                                    long totalDur2 = 0L;
                                    int aa = 0;
                                    int sz10 = ca4.size();
                                    while (aa < sz10) {
                                        Aircraft f = (Aircraft) ca4.get(aa++);
                                        totalDur2 += f.baseTime;
                                    }

                                    if (totalDur2 <= 0L && computeBudget(board) < 90L) continue;

                                    long totalStart2 = 0L;
                                    int bb = 0;
                                    int sz11 = ca4.size();
                                    while (bb < sz11) {
                                        Aircraft f = (Aircraft) ca4.get(bb++);
                                        totalStart2 += f.lastTime;
                                    }

                                    boolean advance3 = totalDur2 > 0L || totalStart2 > 0L;
                                    if (!advance3) continue;

                                    // The year comes from the config's base day and the board
                                    // phase, and the bonus year thresholds below compare against
                                    // it.
                                    int gy = Calendar.getYear(board.config.baseDay, board.getPhase());

                                    Site[] sites = {sA, sB};
                                    int ii = 0;

                                    int segLen2;
                                    for (segLen2 = sites.length; ii < segLen2; ++ii) {
                                        Site site = sites[ii];
                                        // Bonus 0 is applied per endpoint once at least two
                                        // aircraft serve the link, the site has not been served
                                        // first, the year passes the threshold, and the tier limit
                                        // is at least 1. LimitTable.limits must have an entry for
                                        // every tier value.
                                        if (ca4.size() >= 2 && !site.servedFirst && gy >= 1948) {
                                            int tier = site.tier;
                                            int lt = LimitTable.limits[tier];
                                            if (lt >= 1) {
                                                long cost12 = 2L * CostTable.totalCost(board, 20000L, offsets, 0, 12);
                                                boolean advance4 = isDue(board, state, cost12);
                                                if (advance4) {
                                                    board.applyCommand(new Bonus(channel, site.id, 0));
                                                }
                                            }
                                        }

                                        // Bonus 1 needs at least three aircraft, the later year
                                        // threshold and the config flag. Both bonuses are checked
                                        // for each of the two endpoints.
                                        if (ca4.size() >= 3 && !site.servedSecond && (gy >= 1960 && board.config.enabled)) {
                                            long cost13 = 2L * CostTable.totalCost(board, 15000L, offsets, 0, 12);
                                            boolean advance5 = isDue(board, state, cost13);
                                            if (advance5) {
                                                board.applyCommand(new Bonus(channel, site.id, 1));
                                            }
                                        }
                                    }

                                    // Links with three or more aircraft can still receive the
                                    // bonuses above, but they get no new aircraft.
                                    if (ca4.size() >= 3) continue;

                                    int ax = sA.x;
                                    int ay = sA.y;
                                    int bx = sB.x;
                                    int by = sB.y;

                                    long ddx = (long) (ax - bx);
                                    long ddy = (long) (ay - by);
                                    // maxTransfer is 75% of the floored straight-line distance
                                    // between the two sites. The squares are taken in long so they
                                    // cannot overflow int. For example, dx 30 and dy 40 give a
                                    // distance of 50, and 750 * 50 / 1000 = 37.
                                    long maxTransfer = BoardRules.sqrtFloor(ddy * ddy + ddx * ddx);
                                    maxTransfer = 750L * maxTransfer / 1000L;

                                    int minTier = Math.min(sA.tier, sB.tier);
                                    ArrayList pairPool = GameUtil.collectAircraftNear(0, minTier, maxTransfer, board);

                                    // The first aircraft that resolves to type 0 supplies the
                                    // preferred type. That type is kept only if it appears in the
                                    // type-0 pool within range; otherwise the pool minimum is
                                    // used.
                                    Aircraft primary = null;
                                    Iterator it8 = ca4.iterator();
                                    while (true) {
                                        boolean hasNext9 = it8.hasNext();
                                        if (!hasNext9) {
                                            break;
                                        }

                                        Object o3 = it8.next();
                                        Aircraft f = (Aircraft) o3;
                                        int pairType = f.resolveIndex();
                                        if (pairType == 0) {
                                            primary = (Aircraft) o3;
                                            break;
                                        }
                                    }

                                    Account chosen = null;
                                    if (primary != null) {
                                        chosen = primary.getItem();
                                    }

                                    if (chosen != null) {
                                        boolean keepChosen = false;
                                        if (!pairPool.isEmpty()) {
                                            Iterator it9 = pairPool.iterator();
                                            while (true) {
                                                boolean hasNext10 = it9.hasNext();
                                                if (!hasNext10) {
                                                    break;
                                                }

                                                Object o4 = it9.next();
                                                Account al = (Account) o4;
                                                if (al.id == chosen.id) {
                                                    keepChosen = true;
                                                    break;
                                                }
                                            }
                                        }

                                        if (!keepChosen) {
                                            chosen = null;
                                        }
                                    }

                                    // A fresh type-0 pool is collected with the same tier and
                                    // range as pairPool.
                                    if (chosen == null) {
                                        ArrayList pairPool2 = GameUtil.collectAircraftNear(0, minTier, maxTransfer, board);
                                        FieldSelector selector2 = new FieldSelector((byte) 23);
                                        Account best2 = (Account) CollectionUtils.minWith(pairPool2, new Comparison(selector2, (byte) 9));
                                        if (best2 == null) continue;
                                        else {
                                            chosen = best2;
                                        }
                                    }

                                    int avail = Math.max(SimUtilsKt.sumLegCountAt(A, 0), SimUtilsKt.sumLegCountAt(B, 0));
                                    int need = chosen.cost;
                                    int pairCost = 2 * need;
                                    // The goods needed are twice the aircraft cost, but never less
                                    // than 10. For example, cost 4 needs 10 and cost 7 needs 14.
                                    int threshold = pairCost >= 10 ? pairCost : 10;
                                    if (avail >= threshold) {
                                        advance3 = reserveTime(board, state, 2L * CharClassifier.scaleByFactorI(board, chosen.duration));
                                        if (!advance3) continue;
                                        else {
                                            GameUtil.addShipRoute(board, state, cl, chosen, 0);
                                        }
                                    } else if (sea.isEnabled) {
                                        boolean hasPairType1 = false;
                                        if (ca4.isEmpty()) {
                                            hasPairType1 = false;
                                        } else {
                                            Iterator itB = ca4.iterator();
                                            while (true) {
                                                boolean hasNext11 = itB.hasNext();
                                                if (!hasNext11) {
                                                    hasPairType1 = false;
                                                    break;
                                                }

                                                Object o5 = itB.next();
                                                Aircraft f = (Aircraft) o5;
                                                int pairType = f.resolveIndex();
                                                if (pairType == 1) {
                                                    hasPairType1 = true;
                                                    break;
                                                }
                                            }
                                        }

                                        if (hasPairType1) continue;

                                        ArrayList pairPool3 = GameUtil.collectAircraftNear(1, minTier, maxTransfer, board);
                                        FieldSelector selector3 = new FieldSelector((byte) 23);
                                        Account best3 = (Account) CollectionUtils.minWith(pairPool3, new Comparison(selector3, (byte) 9));
                                        if (best3 == null) continue;

                                        int avail2 = Math.max(SimUtilsKt.sumLegCountAt(A, 1), SimUtilsKt.sumLegCountAt(B, 1));
                                        int need2 = best3.cost;
                                        // A type-1 aircraft always needs at least 5 goods, even if
                                        // its cost is lower.
                                        if (need2 < 5) need2 = 5;

                                        if (avail2 < need2) continue;

                                        advance3 = reserveTime(board, state, 2L * CharClassifier.scaleByFactorI(board, best3.duration));
                                        if (!advance3) continue;

                                        GameUtil.addShipRoute(board, state, cl, best3, 1);
                                    }
                                }
                            }
                        }
                    }
                } else if (cl.connector) {
                    // getMode must return 0, 1 or 2; any other value indexes outside
                    // lowThresholds.
                    int threshold = lowThresholds[getMode(board)];
                    ConnectorRules.planPlacement(board, state, cl, threshold, new ByteLambda(board, (byte) 22));
                } else {
                    AirportGroup A = (AirportGroup) CollectionUtils.findByIndex(endpointB, caravans);
                    if (A != null) {
                        AirportGroup B = (AirportGroup) CollectionUtils.findByIndex(endpointA, caravans);

                        if (B != null) {
                            ArrayList routes = new ArrayList();
                            for (Object o2 : buildings) {
                                Agent a = (Agent) o2;
                                if (a != null && a.index == channel && matchesEndpoints(a, cl)) {
                                    routes.add(o2);
                                }
                            }

                            ArrayList ca5 = new ArrayList(CollectionUtil.capacityOf(routes, 10));
                            for (Object x : routes) ca5.add(((Agent) x));

                            // A plain link holds at most six agents.
                            if (ca5.size() >= 6) continue;

                            boolean hasEmptySlot = false;
                            if (ca5.isEmpty()) {
                                hasEmptySlot = false;
                            } else {
                                Iterator it10 = ca5.iterator();
                                it10.getClass();
                                while (true) {
                                    boolean hasNext12 = it10.hasNext();
                                    if (!hasNext12) {
                                        hasEmptySlot = false;
                                        break;
                                    }

                                    Object o6 = it10.next();
                                    Agent a = (Agent) o6;

                                    boolean slotEmpty2 = a.hasFixedSize && !a.isAnimating;
                                    // Any agent that is fixed in size but not animating, or that
                                    // has a negative endTime and is not near its end, blocks new
                                    // agents.
                                    if (slotEmpty2 || (isNotNearEnd(board, a.startOffset) && a.endTime < 0L)) {
                                        hasEmptySlot = true;
                                        break;
                                    }
                                }
                            }

                            if (hasEmptySlot) continue;

                            long durA = 0L;
                            int cc = 0;
                            int sz14 = ca5.size();
                            while (cc < sz14) {
                                Agent a = (Agent) ca5.get(cc++);
                                durA += a.endTime;
                            }

                            long durB = 0L;
                            int dd = 0;
                            int sz15 = ca5.size();
                            while (dd < sz15) {
                                Agent a = (Agent) ca5.get(dd++);
                                durB += a.startTime;
                            }

                            // With no positive summed endTime, a new agent needs both a budget of
                            // at least 90 and a positive summed startTime.
                            if (durA <= 0L) {
                                if (computeBudget(board) < 90L) continue;
                                if (durB <= 0L) continue;
                            }

                            Account type3 = pickNearestRoad(opts, RouteGeometry.between(A, B), board);
                            if (type3 == null) continue;

                            int goodsA = Math.max(SimUtilsKt.sumLegCountAt(A, opts), SimUtilsKt.sumLegCountAt(B, opts));
                            // The goods needed are one and a half times the cost, using integer
                            // division, with a floor of 10. For example, cost 7 gives 21 / 2 = 10,
                            // and cost 9 gives 13.
                            int reqGoods3 = (3 * type3.cost) / 2;
                            if (reqGoods3 < 10) {
                                reqGoods3 = 10;
                            }

                            if (goodsA >= reqGoods3) {
                                boolean advance6 = reserveTime(board, state, 2L * CharClassifier.scaleByFactorI(board, type3.duration));
                                if (!advance6) continue;

                                queueDeployment(board, state, cl, type3);
                            }
                        }
                    }
                }
            }

            // This iterates the result of CollectionUtils.snapshot taken from criteria, not the
            // criteria list itself.
            List pairing = CollectionUtils.snapshot(criteria);
            Iterator it11 = pairing.iterator();
            while (true) {
                boolean hasNext = it11.hasNext();
                if (!hasNext) {
                    break;
                }

                Object o7 = it11.next();
                Criteria pl = (Criteria) o7;

                // only connector criteria that are not alternates get a route built
                boolean skip = true;
                // Only non-alternate connector criteria reach tryBuildRoute. The first loop
                // already handed connector criteria to ConnectorRules.
                if (pl.connector) {
                    boolean alt = pl.isAlternate();
                    if (!alt) {
                        skip = false;
                    }
                }

                if (skip) continue;

                tryBuildRoute(board, sector, state, pl);
            }

            // Demand is planned only when both pending slots of the sector are empty.
            boolean none = sector.pendingFirst == null && sector.pendingSecond == null;
            if (none) {
                GridSize cfgB = board.config;
                int base = 1;
                // At stage 2, the base rises to 2 when idle time, meaning baseTime minus elapsed,
                // exceeds the time budget.
                if (cfgB.stage == 2) {
                    long idle = state.baseTime - state.elapsed;
                    long thr = CharClassifier.getTimeBudget(board);
                    boolean alt = idle > thr;
                    base = alt ? 2 : 1;
                }
                planDemand(board, sector, state, base);
            }
        }
    }

}
