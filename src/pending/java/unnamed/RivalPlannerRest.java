package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Members of RivalPlanner moved out UNCHANGED (Rest split, see README): the kinds of the building
 * half of the rivals' planning round (RivalPlanner.planBuilding) that nothing in the build makes
 * yet: ship links (isRoad), air links (isRail) and rail links (connector), with the building of
 * the rail links (tryBuildRoute). They need planners that have no body anywhere (tryBuildRoute;
 * GameUtil collectShipsNear, collectAircraftNear, addAdjacentRoute, addShipRoute;
 * ConnectorRules.planPlacement; RouteGeometry, Site, Bonus, LimitTable, FieldSelector,
 * Comparison ...) and kinds of Criteria no builder in the build makes. The road links (kind 0),
 * planSector and planDemand are in RivalPlanner.
 */
public abstract class RivalPlannerRest extends RivalPlanner {
    /** The links of planBuilding other than road links, with the locals of planMoves it reads. */
    public static final void planOtherLinks(WorldMap board, Group2 sector, StreamState state) {
        int channel = state.channelIndex;
        ArrayList caravans = board.caravans;
        ArrayList towns = board.aircraft;
        ArrayList cities = board.ships;
        ArrayList buildings = board.buildingList;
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
    }
}
