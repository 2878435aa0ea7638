package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Members of RivalPlanner moved out UNCHANGED (Rest split, see README): the building half of the
 * rivals' planning round (planMoves from planSector on: the loops over the routes a rival plans,
 * Group2.criteria, and the planning of new ones) with the two helpers only it calls. It needs
 * planners that have no body anywhere (planSector, tryBuildRoute, planDemand; GameUtil
 * collectShipsNear, collectAircraftNear, addAdjacentRoute, addShipRoute; RouteGeometry, Site,
 * Bonus, LimitTable, FieldSelector, Comparison, RouteRequest, GuardAction ...), and nothing in the
 * build fills Group2.criteria, so nothing calls it yet. planMoves keeps its loans, takeovers,
 * the sale of a losing rival's oldest vehicle and its town actions.
 */
public abstract class RivalPlannerRest extends RivalPlanner {
    public static final Area pickNearestRoad(int region, int mode, WorldMap state) {
        int level = Calendar.resolveLevel(state.config.level, state.currentStage());
        Network network = state.network;
        ArrayList all = network.routesFor(TransportMode.ROAD, level, true);
        ArrayList matches = new ArrayList<>();

        for (Object item : all) {
            Area route = (Area) item;
            if (!route.closed && route.kind == 0 && ArrayUtil.contains(route.region, region) &&
                    route.capacity > 0 && Defaults.isAvailable(state, route, mode) &&
                    (state.config.allowAll || !CellUtil.isInteractive(route))) {
                matches.add(item);
            }
        }

        ByteComparator baseOrder = new ByteComparator((byte) 29);
        Comparison innerOrder = new Comparison(baseOrder, (byte) 27);
        return (Area) CollectionUtils.bestOrNull(matches, new Comparison(innerOrder, (byte) 28));
    }

    public static final void queueDeployment(WorldMap state, StreamState player, Criteria criteria, Area account) {
        int owner = player.channelIndex;
        int receiverIndex = criteria.target;
        ArrayList buildings = state.buildingList;
        int units = buildings.size();
        state.dispatch(new RouteRequest(player.channelIndex, criteria.via, account.id, criteria.mode, 0, 16));
        // An unchanged building list means the request placed nothing, so no guards are set.
        if (buildings.size() == units) return;
        int i = buildings.size() - 1;
        boolean canDock = criteria.isLinked();
        int role = criteria.source;
        // Linked criteria tag the source with bit 16 and the target with bit 19.
        int[] guardTargets = canDock ?
                new int[]{role | 65536, 524288 | receiverIndex} :
                new int[]{role, receiverIndex};
        state.dispatch(new GuardAction(owner, i, 1, guardTargets));
        state.dispatch(new GuardAction(owner, i, 0));
    }

    /** The building half of planMoves, with the locals of planMoves it reads. */
    public static final void planBuilding(WorldMap board, Group2 sector, StreamState state) {
        int channel = state.channelIndex;
        ArrayList caravans = board.caravans;
        ArrayList towns = board.aircraft;
        ArrayList cities = board.ships;
        ArrayList buildings = board.buildingList;
            // planSector runs before sector.criteria and the pending fields are read below.
            planSector(board, sector, state);
            ArrayList criteria = sector.criteria;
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
                    CellInfo A = (CellInfo) CollectionUtils.findByIndex(endpointB, caravans);
                    if (A != null) {
                        CellInfo B = (CellInfo) CollectionUtils.findByIndex(endpointA, caravans);
                        if (B != null) {
                            ArrayList armies = board.armies;
                            // A road criterion whose army is not on the board is skipped.
                            boolean armies2 = CollectionUtils.findByIndex(cl.armyId, armies) != null;
                            if (!armies2) continue;

                            ArrayList crafts = new ArrayList();
                            for (Object o2 : cities) {
                                Track p = (Track) o2;
                                if (p != null && p.channel == channel && matchesEndpoints(p, cl)) {
                                    crafts.add(o2);
                                }
                            }

                            ArrayList ca3 = new ArrayList(CollectionUtil.capacityOf(crafts, 10));
                            for (Object x : crafts) ca3.add(((Track) x));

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
                                        Track p = (Track) o2;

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
                                    Track p = (Track) ca3.get(xx++);
                                    totalDur += p.duration;
                                }

                                // With no positive total duration, a new craft is considered only
                                // when computeBudget is at least 90.
                                if (totalDur <= 0L && computeBudget(board) < 90L) continue;

                                long totalStart = 0L;
                                int yy = 0;
                                int sz6 = ca3.size();
                                while (yy < sz6) {
                                    Track p = (Track) ca3.get(yy++);
                                    totalStart += p.startTime;
                                }

                                // start times only count when there is no running duration
                                boolean advance = totalDur > 0L || totalStart > 0L;
                                if (!advance) continue;

                                // The type of the first existing craft is preferred while it is
                                // still among the nearby candidates. Otherwise the minimum under
                                // the comparator is taken, and the criterion is skipped when none
                                // exists.
                                Track cur = (Track) CollectionUtils.firstOrNull(ca3);

                                Area craftType = cur != null ? cur.getItem() : null;
                                if (craftType != null) {
                                    ArrayList nearbyCrafts = GameUtil.collectShipsNear(opts, RouteGeometry.between(A, B), board);
                                    ArrayList ids = new ArrayList(CollectionUtil.capacityOf(nearbyCrafts, 10));
                                    for (Object x : nearbyCrafts) ids.add(((Area) x).id);
                                    if (!ids.contains(craftType.id)) {
                                        craftType = null;
                                    }
                                }

                                if (craftType == null) {
                                    ArrayList nearbyCrafts = GameUtil.collectShipsNear(opts, RouteGeometry.between(A, B), board);
                                    FieldSelector selector = new FieldSelector((byte) 24);
                                    Area best = (Area) CollectionUtils.minWith(nearbyCrafts, new Comparison(selector, (byte) 10));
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
                    CellInfo A = (CellInfo) CollectionUtils.findByIndex(endpointB, caravans);
                    if (A != null) {
                        CellInfo B = (CellInfo) CollectionUtils.findByIndex(endpointA, caravans);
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

                                    Area chosen = null;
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
                                                Area al = (Area) o4;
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
                                        Area best2 = (Area) CollectionUtils.minWith(pairPool2, new Comparison(selector2, (byte) 9));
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
                                        Area best3 = (Area) CollectionUtils.minWith(pairPool3, new Comparison(selector3, (byte) 9));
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
                    CellInfo A = (CellInfo) CollectionUtils.findByIndex(endpointB, caravans);
                    if (A != null) {
                        CellInfo B = (CellInfo) CollectionUtils.findByIndex(endpointA, caravans);

                        if (B != null) {
                            ArrayList routes = new ArrayList();
                            for (Object o2 : buildings) {
                                ItemMeasureState a = (ItemMeasureState) o2;
                                if (a != null && a.index == channel && matchesEndpoints(a, cl)) {
                                    routes.add(o2);
                                }
                            }

                            ArrayList ca5 = new ArrayList(CollectionUtil.capacityOf(routes, 10));
                            for (Object x : routes) ca5.add(((ItemMeasureState) x));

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
                                    ItemMeasureState a = (ItemMeasureState) o6;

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
                                ItemMeasureState a = (ItemMeasureState) ca5.get(cc++);
                                durA += a.endTime;
                            }

                            long durB = 0L;
                            int dd = 0;
                            int sz15 = ca5.size();
                            while (dd < sz15) {
                                ItemMeasureState a = (ItemMeasureState) ca5.get(dd++);
                                durB += a.startTime;
                            }

                            // With no positive summed endTime, a new agent needs both a budget of
                            // at least 90 and a positive summed startTime.
                            if (durA <= 0L) {
                                if (computeBudget(board) < 90L) continue;
                                if (durB <= 0L) continue;
                            }

                            Area type3 = pickNearestRoad(opts, RouteGeometry.between(A, B), board);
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
