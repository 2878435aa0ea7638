package unnamed;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ConnectorRules implements RuleSet {
    private static final long BASE_EXP = 250;

    public static void connectRegions(WorldMap mr, PlayerState ov, MoveRequest dv) {
        byte[] buildingIds = mr.buildingIds;
        HashMap alertMap = mr.alertMap;
        ArrayList provinces = mr.provinces;
        HashMap stateA = mr.stateA;
        byte[] roads = mr.roads;

        int ownerId = ov.id;
        int fy = dv.fromY;
        int ty = dv.toY;
        int fx = dv.fromX;
        int tx = dv.toX;
        int kind = dv.kind;

        if (kind != 1 && kind != 2) return;
        if (!CellUtil.checkCondition(mr, dv.getOwnerId())) return;

        Object emptyRange = Bounds.EMPTY_RANGE;

        int px1 = Math.min(tx, fx);
        int px2 = Math.max(tx, fx);
        Bounds xRange = new Bounds(px1, px2, 1);
        int py1 = Math.min(ty, fy);
        int py2 = Math.max(ty, fy);
        Bounds yRange = new Bounds(py1, py2, 1);
        int xEnd = xRange.end;
        // The loops include the end, so a side covers at most 16 cells: start 3 with end 18
        // passes, end 19 is refused.
        if (xEnd - px1 >= 16) return;
        int yEnd = yRange.end;
        if (yEnd - py1 >= 16) return;

        // A rectangle lying wholly inside one unlocked group of the player repaints that group.
        boolean bad = false;
        Group topProv = null;
        for (int yy = py1; yy <= yEnd; yy++) {
            for (int xx = px1; xx <= xEnd; xx++) {
                // A failing cell does not end the move; it sends the rectangle to the build path
                // below.
                if (!mr.isStrictlyInBounds(xx, yy)) { bad = true; break; }
                int idx = mr.toCellIndex(xx, yy);
                Group cp = getTileAt(mr, idx);
                if (cp == null) { bad = true; break; }
                if (cp.locked || cp.ownerId != ownerId) { bad = true; break; }
                if (topProv != null && topProv.id != cp.id) { bad = true; break; }
                topProv = cp;
            }
            if (bad) break;
        }
        if (!bad && topProv != null) {
            ArrayList pvt0 = topProv.cells;
            int size = pvt0.size();
            for (int i = 0; i < size; i++) {
                int cidx = ((Number) pvt0.get(i)).intValue();
                // One locked cell anywhere in the group cancels the repaint, even outside the
                // rectangle.
                if (Registry.isLocked(mr, cidx)) {
                    return;
                }
            }
            if (pvt0.isEmpty()) {
                return;
            }
            boolean anyDifferent = false;
            for (int i = 0; i < size; i++) {
                int cidx = ((Number) pvt0.get(i)).intValue();
                if (roads[cidx] != kind) {
                    anyDifferent = true;
                    break;
                }
            }
            // A group already wholly of this kind is left alone and nothing is refreshed.
            if (!anyDifferent) {
                return;
            }
            HashSet clientCoverSet = CollectionUtils.toHashSet(pvt0);

            int size1 = pvt0.size();
            for (int i = 0; i < size1; i++) {
                int cidx = ((Number) pvt0.get(i)).intValue();
                int width = mr.config.width;
                // Every cell is checked before any is written, so a refusal leaves the group
                // unchanged.
                if (!GoRules.canReplace(mr, cidx % width, cidx / width, dv.kind, new MapCallback(clientCoverSet, dv, mr, (byte) 19), null, 48)) {
                    return;
                }
            }
            boolean changed = false;
            Iterator it4 = pvt0.iterator();
            while (it4.hasNext()) {
                int cidx = ((Number) it4.next()).intValue();
                if (roads[cidx] == kind) continue;
                int[] codes = Directions.codes;
                // Alerts keyed on this cell with each of the six direction codes are dropped
                // before its road kind changes.
                for (int d = 0; d < 6; d++) {
                    alertMap.remove(encodeDirection(cidx, codes[d], 0));
                }
                roads[cidx] = (byte) kind;
                int width = mr.config.width;
                mr.markDirty(cidx % width, cidx / width);
                changed = true;
            }
            if (changed) {
                // Only a group with a non-negative index is detached and given a new slot.
                if (topProv.index >= 0) {
                    detachUnit(mr, topProv);
                    searchBestSlot(mr, topProv, kind);
                }
                BoardUtils.refresh(mr);
            }
            return;
        }

        // Otherwise the rectangle is built as new ground for the player.
        if (BoardUtils.isRestricted(mr, ov, px1, py1)) return;

        ArrayList growCells = new ArrayList();
        for (int yy = py1; yy <= yEnd; yy++) {
            for (int xx = px1; xx <= xEnd; xx++) {
                // Any unsuitable cell aborts the whole build before money is checked or charged.
                if (!mr.isStrictlyInBounds(xx, yy) || mr.isEmptyBlock(xx, yy)) return;
                int idx = mr.toCellIndex(xx, yy);
                if (stateA.containsKey(idx)) return;
                if (mr.stateB.containsKey(idx) || BoardUtils.isReserved(mr, idx) || isOccupiedByOther(ownerId, idx, mr)) return;
                int fl = mr.getFlags(xx, yy);
                // A flagged cell is accepted only if its flag equals the kind and its building id
                // and owner both match. A nonzero owner id also rules out cells holding a unit.
                if (fl != 0 && (fl != kind || buildingIds[idx] != ownerId || CellUtil.ownerAt(mr, idx) != dv.getOwnerId())
                        || dv.getOwnerId() != 0 && mr.unitTypes[idx] != 0
                        || alertMap.containsKey(encodeDirection(idx, kind, 0))) return;
                growCells.add(Integer.valueOf(idx));
            }
        }

        long rank = CellUtil.costFactor(dv.getOwnerId());

        long expense = 0;
        int sz = growCells.size();
        for (int t = 0; t < sz; t++) {
            int idx = ((Number) growCells.get(t)).intValue();
            long build = BoardUtils.buildCost(mr, rank, Registry.buildWeights, idx, 8);
            int width = mr.config.width;
            // Each cell costs its build price plus a clearing price unless its block is uniform;
            // extra costs are summed separately and added last.
            expense = build + (mr.isUniformBlock(idx % width, idx / width) ? 0L : BoardUtils.clearCost(mr, BASE_EXP, Registry.clearWeights, idx, true)) + expense;
        }
        long extra = 0;
        for (int t = 0; t < sz; t++) {
            int idx = ((Number) growCells.get(t)).intValue();
            extra = Registry.extraCost(mr, idx) + extra;
        }
        expense = expense + extra;

        // Funds are only checked here; the charge waits until the target group is settled.
        if (ov.money < expense) return;

        // Cells are marked while the placement checks run and unmarked afterwards.
        for (Iterator it7 = growCells.iterator(); it7.hasNext();) {
            // stateA is the map whose entries make a cell count as taken above; -1 marks these
            // cells without naming a group.
            stateA.put(((Number) it7.next()).intValue(), -1);
        }

        boolean bad2 = false;
        Iterator it8 = growCells.iterator();
        while (it8.hasNext()) {
            int idx = ((Number) it8.next()).intValue();
            int width = mr.config.width;
            if (!GoRules.canPlace(mr, idx % width, idx / width, dv.kind, new CellCallback(growCells, dv, mr, (byte) 0), dv.getOwnerId(), new CellCallback(growCells, dv, mr, (byte) 1))) {
                bad2 = true;
                break;
            }
        }

        // Unmarking runs before the failure test, so a rejected placement leaves no -1 entries
        // behind.
        for (Iterator it9 = growCells.iterator(); it9.hasNext();) {
            stateA.remove(((Number) it9.next()).intValue());
        }

        if (bad2) return;

        final int targetId = dv.groupId;
        Group borderProv = null;
        // -2 always makes a new group. -1 joins a touching group if there is one. Any other id
        // must name a compact group of the player, or the move is refused.
        if (targetId != -2) {
            if (targetId != -1) {
                Group candidate = (Group) CollectionUtils.getOrNullAt(targetId, provinces);
                if (candidate == null) return;
                if (candidate.ownerId == ownerId && isCompactGroup(mr, candidate, xRange, yRange)) {
                    borderProv = candidate;
                }
                if (borderProv == null) return;
            } else {
                // Join a group of the player that touches the rectangle, if there is one.
                Group candidate = null;
                // Scans the rectangle grown by one cell on each side, row by row, and keeps the
                // first cell belonging to a group of the player.
                for (int tryY = py1 - 1; tryY <= yEnd + 1; tryY++) {
                    for (int xx = px1 - 1; xx <= xEnd + 1; xx++) {
                        if (candidate == null && mr.isStrictlyInBounds(xx, tryY)) {
                            candidate = getTileAt(mr, mr.toCellIndex(xx, tryY));
                            if (candidate == null || candidate.ownerId != ownerId) {
                                candidate = null;
                            }
                        }
                    }
                }
                borderProv = candidate;
            }
        }

        if (borderProv == null) {
            // The new group's id is the list size, so it equals its position after the add.
            borderProv = new Group(provinces.size(), ov.id, xRange.start, yRange.start, cellLabel(px1, py1, mr), false);
            provinces.add(borderProv);
        }
        // Nothing after this point can refuse the move, so money is taken only for a build that
        // happens.
        Economy.charge(mr, ov, 0, expense);

        if (!growCells.isEmpty()) {
            Iterator it10 = growCells.iterator();
            while (it10.hasNext()) {
                int idx = ((Number) it10.next()).intValue();
                BoardUtils.claimCell(mr, ov, idx);
                clearOwnedTile(ownerId, idx, mr);
                roads[idx] = (byte) kind;
                CellUtil.setOwner(idx, dv.getOwnerId(), mr);
                buildingIds[idx] = (byte) ownerId;
                // stateA maps each built cell to the id of its group.
                stateA.put(idx, borderProv.id);
                borderProv.cells.add(Integer.valueOf(idx));
                int width = mr.config.width;
                mr.markDirty(idx % width, idx / width);
            }
        }

        searchBestSlot(mr, borderProv, kind);
        BoardUtils.refresh(mr);
    }

    public static Account findClosestIdle(WorldMap mr) {
        int period = ComposeUtils2.getYear(mr.config.startYear, mr.getPhase());
        MapConfig config = mr.config;

        Account idleTransfer = null;
        // Returns null when idle transfers are off, when the compare is not negative, or when no
        // account qualifies.
        if (config.idleEnabled && CellUtil.compare(config.endYear, period, 15) < 0) {
            ArrayList actInfo = mr.sourceData.accountsAt(period, false);

            ArrayList idle = new ArrayList();
            int sz = actInfo.size();
            for (int i = 0; i < sz; i++) {
                Account n2 = (Account) actInfo.get(i);
                if (n2.kind != 1) continue;
                if (CellUtil.isExcluded(n2)) continue;
                idle.add(n2);
            }

            // First account with the lowest rank wins.
            Account best = null;
            Iterator it = idle.iterator();
            // The strict comparison keeps the earliest account when ranks tie.
            if (it.hasNext()) {
                best = (Account) it.next();
                int bestRank = best.rank;
                while (it.hasNext()) {
                    Account cand = (Account) it.next();
                    int r = cand.rank;
                    if (bestRank > r) { best = cand; bestRank = r; }
                }
            }
            idleTransfer = best;
        }
        return idleTransfer;
    }

    public static void addTransfer(WorldMap mr, PlayerState ov, Criteria zr, Budget2 wn) {
        int beforeSize = mr.routes.size();
        int ownerId = ov.id;
        PlaceEvent ev = new PlaceEvent(ownerId, zr.cargo, wn.account.rank, wn.template.rank, wn.count, zr.flags, 0, 64);
        mr.applyCommand(ev);

        ArrayList routes = mr.routes;
        // A route list that did not grow means the place command was rejected, and nothing else is
        // sent.
        if (routes.size() == beforeSize) return;

        // The new route is taken to be the last in the list.
        int provIdx = routes.size() - 1;
        Account idleAccount = wn.idle;
        if (idleAccount != null) {
            Route prov = (Route) routes.get(provIdx);
            if (prov != null) {
                // The idle account goes before the existing stops, with index -1.
                List adds = ListUtils.listOf(new IndexRef(idleAccount.rank, -1));
                ArrayList kids = prov.stops;
                ArrayList merged = CollectionUtils.concat(adds, kids);

                ChildListEvent cmdCl = new ChildListEvent(ownerId, provIdx, merged);
                mr.applyCommand(cmdCl);
            }
        }

        int routeSrc = zr.source;
        int routeDst = zr.target;
        // Two-way routes OR flag bits into source and target; one-way routes send them bare.
        if (zr.isTwoWay()) {
            int[] pbc = new int[]{routeSrc | 65536, routeDst | 524288};
            ChaseAction cmdPbc = new ChaseAction(ownerId, provIdx, 1, pbc);
            mr.applyCommand(cmdPbc);
        } else {
            int[] pbc = new int[]{routeSrc, routeDst};
            ChaseAction cmdPbc = new ChaseAction(ownerId, provIdx, 1, pbc);
            mr.applyCommand(cmdPbc);
        }

        // This last command goes out only after the route's stops and endpoints are set.
        ChaseAction cmdEn = new ChaseAction(ov.id, provIdx, 0);
        mr.applyCommand(cmdEn);
    }

    public static int computeScore(int stopsAway, int distance, int queueLen) {
        // Clamping to 1 keeps the average below from dividing by zero.
        if (stopsAway < 1) {
            stopsAway = 1;
        }
        int totalProximity = 0;
        // Averages a decay of 95 for the first 8 stops, 65 for stops 9 to 16, 45 up to stop 31, 25
        // up to stop 53 and 0 beyond; ten stops give (8 * 95 + 2 * 65) / 10 = 89.
        for (int i = 0; i < stopsAway; i++) {
            int decay;
            if (i <= 7) {
                decay = 95;
            } else if (i <= 15) {
                decay = 65;
            } else if (i <= 30) {
                decay = 45;
            } else if (i <= 52) {
                decay = 25;
            } else {
                decay = 0;
            }
            totalProximity += decay;
        }

        // A queue of up to 100 gives 40, 101 to 300 gives 30, 301 to 600 gives 10, above 600
        // nothing.
        int stopBonus = 30;
        if (queueLen <= 100) {
            stopBonus = 40;
        } else if (queueLen > 300) {
            stopBonus = queueLen <= 600 ? 10 : 0;
        }

        int s2 = (totalProximity / stopsAway) + 33 + stopBonus;

        // Distance adds a quarter point per unit past 50, capped at 42; distance 100 gives (100 -
        // 50) / 4 = 12, and anything up to 53 gives 0.
        int dBonus = (distance - 50) / 4;
        dBonus = BoardUtils2.coerceInInt(dBonus, 0, 42);

        // Ten stops, a queue of 50 and distance 100 score 89 + 33 + 40 + 12 = 174; the maximum is
        // 95 + 33 + 40 + 42 = 210.
        return dBonus + s2;
    }

    public static int findWagonStop(WorldMap mr, Route prov) {
        ArrayList trs = prov.stops;
        IndexRef found = null;
        Iterator it = trs.iterator();
        while (it.hasNext()) {
            IndexRef tr = (IndexRef) it.next();
            // Takes the first stop whose account is a wagon of kind 0; otherwise falls back to the
            // route's first stop.
            if (mr.sourceData.accountAt(tr.accountId).mode != TransportMode.WAGON || mr.sourceData.accountAt(tr.accountId).kind != 0) continue;
            found = tr;
            break;
        }
        if (found != null) {
            return found.accountId;
        }
        return prov.firstStop();
    }

    public static Area footprintArea(WorldMap mr, Placement placement, int layer, int tag) {
        Template template = (Template) mr.sourceData.templates.get(placement.templateId);
        int x = placement.x;
        int y = placement.y;
        // For x = 10 and width 4 the area runs from 7 to 16: three cells before the origin and two
        // past x + width.
        int rotation = placement.rotation;
        // The footprint grows by a margin on every side.
        return new Area(x - 3, y - 3, BoardUtils.footprintWidth(template, rotation) + x + 2,
                BoardUtils.footprintHeight(template, rotation) + y + 2, layer, tag, -1);
    }

    /**
     * Returns non-null entries with state 0 in the order routes, depots, pending, convoys; pending
     * entries are not filtered.
     */
    public static ArrayList activeEntities(WorldMap mr) {
        ArrayList routes = mr.routes;
        ArrayList activeRoutes = new ArrayList();
        int size = routes.size();
        for (int i = 0; i < size; i++) {
            Object o = routes.get(i);
            Route route = (Route) o;
            if (route != null && route.state == 0) {
                activeRoutes.add(o);
            }
        }
        ArrayList routeList = new ArrayList(SizeUtils.sizeOrDefault(activeRoutes, 10));
        int size1 = activeRoutes.size();
        for (int i = 0; i < size1; i++) {
            routeList.add((Route) activeRoutes.get(i));
        }

        ArrayList depots = mr.depots;
        ArrayList activeDepots = new ArrayList();
        int size2 = depots.size();
        for (int i = 0; i < size2; i++) {
            Object o = depots.get(i);
            Depot depot = (Depot) o;
            if (depot != null && depot.state == 0) {
                activeDepots.add(o);
            }
        }
        ArrayList depotList = new ArrayList(SizeUtils.sizeOrDefault(activeDepots, 10));
        int size3 = activeDepots.size();
        for (int i = 0; i < size3; i++) {
            depotList.add((Depot) activeDepots.get(i));
        }

        ArrayList combined = CollectionUtils.concat(CollectionUtils.concat(routeList, depotList), CollectionUtils.toList(mr.pending));

        ArrayList convoys = mr.convoys;
        ArrayList activeConvoys = new ArrayList();
        int size4 = convoys.size();
        for (int i = 0; i < size4; i++) {
            Object o = convoys.get(i);
            Convoy convoy = (Convoy) o;
            if (convoy != null && convoy.state == 0) {
                activeConvoys.add(o);
            }
        }
        ArrayList convoyList = new ArrayList(SizeUtils.sizeOrDefault(activeConvoys, 10));
        int size5 = activeConvoys.size();
        for (int i = 0; i < size5; i++) {
            convoyList.add((Convoy) activeConvoys.get(i));
        }
        return CollectionUtils.concat(combined, convoyList);
    }

    public static Integer cellPriority(WorldMap mr, PlayerState ov, int cell, int mode, boolean allowClaim) {
        int width = mr.config.width;
        int x = cell % width;
        int y = cell / width;
        int side;
        // Modes 0 and 1 use side 1; every other mode uses side 2.
        if (mode != 0 && mode != 1) {
            side = 2;
        } else {
            side = 1;
        }
        // A cell with a unit scores 14 only when it has no road and is blocked for the side;
        // otherwise it gets null.
        if (mr.unitTypes[cell] != 0) {
            if (mr.roads[cell] == 0 && CellChecks.isBlockedFor(cell, side, mr)) {
                return 14;
            }
        } else {
            boolean claimable = allowClaim && canClaim(mr, ov, cell);
            if (isBuildable(mr, cell) || claimable) {
                // Scores run from 8 to 61: 40 if claimable, 8 base, 4 for a non-uniform block, 6
                // if hasAdjacent holds for the side, plus terrain's low two bits; for example 40 +
                // 8 + 4 + 6 + 2 = 60.
                int score = claimable ? 40 : 0;
                score += 8;
                score = score + (mr.isUniformBlock(x, y) ? 0 : 4) + (GoRules.hasAdjacent(mr, x, y, side) ? 6 : 0);
                int mask = TerrainFlags.mask;
                return score + (mr.terrain[cell] & 3);
            }
        }
        return null;
    }

    public static int neighbourUpkeep(WorldMap mr, Track track) {
        boolean rebuild = mr.needsRebuild;
        short[] buildings = mr.buildings;
        if (rebuild) {
            MapCache.rebuild(mr);
        }
        // The box spans both track ends grown by 4 and clamped to the map. With width 100, ends
        // 205 and 212 give x 1 to 16 and y 0 to 6.
        int start = track.cellAt(mr, 1);
        int end = track.cellAt(mr, track.lastIndex);
        int width = mr.config.width;
        int minX = Math.max(0, Math.min(start % width, end % width) - 4);
        int width1 = mr.config.width;
        int maxX = Math.min(width1 - 1, Math.max(start % width1, end % width1) + 4);
        int width2 = mr.config.width;
        int minY = Math.max(0, Math.min(start / width2, end / width2) - 4);
        MapConfig config = mr.config;
        int width3 = config.width;
        int maxY = Math.min(config.height - 1, Math.max(start / width3, end / width3) + 4);

        // Cells of the track itself are not counted.
        Span cellRange = new Bounds(0, track.length(), 1);
        ArrayList trackCells = new ArrayList(SizeUtils.sizeOrDefault(cellRange, 10));
        Iterator iterator = cellRange.iterator();
        while (true) {
            SpanIterator spanIterator = (SpanIterator) iterator;
            if (!spanIterator.hasNext) {
                break;
            }
            trackCells.add(Integer.valueOf(track.nodeCell(mr, spanIterator.nextInt())));
        }
        Set trackSet = CollectionUtils.toSet(trackCells);

        int total = 0;
        for (int yy = minY; yy <= maxY; yy++) {
            for (int xx = minX; xx <= maxX; xx++) {
                int cell = mr.toCellIndex(xx, yy);
                // Only buildings with a known type add their base and extra cost.
                if (buildings[cell] != 0 && !trackSet.contains(cell) && !isProtected(mr, cell)) {
                    ArrayList types = mr.sourceData.buildingTypes;
                    BuildingType type = (BuildingType) CollectionUtils.getOrNullAt(BoardUtils.typeIndex(buildings[cell]), types);
                    if (type != null) {
                        total = type.baseCost + type.extraCost + total;
                    }
                }
            }
        }
        return total;
    }

    public static List collectCandidates(WorldMap mr, int cargoType, int amount, int streetId,
                                         boolean forTrain, int stopRef) {
        int period = ComposeUtils2.getYear(mr.config.startYear, mr.getPhase());
        SourceData sourceData = mr.sourceData;

        ArrayList actInfo = sourceData.accountsAt(period, false);
        ArrayList armies = new ArrayList();
        int sz = actInfo.size();
        for (int i = 0; i < sz; i++) {
            Account n2 = (Account) actInfo.get(i);
            if (!ArrayUtils.containsInt(n2.slot, cargoType)) continue;
            if (n2.capacity <= 0) continue;
            if (n2.kind != 0) continue;
            if (CellUtil.isExcluded(n2)) continue;
            armies.add(n2);
        }

        ByteComparator cmp5 = new ByteComparator((byte) 27);
        Account cheapest = (Account) CollectionUtils.minOf(armies, new Comparison(cmp5, (byte) 19));
        // No matching account for the cargo means no candidates at all.
        if (cheapest == null) {
            return EmptyResults.LIST;
        }
        // Every candidate's capacity test is measured against this cheapest account.
        int cancelCost = cheapest.cost;

        Account dummy3 = findClosestIdle(mr);
        ArrayList candidates = new ArrayList();
        ArrayList allActive = sourceData.accountsAt(period, true);
        sz = allActive.size();
        for (int i = 0; i < sz; i++) {
            Account n2 = (Account) allActive.get(i);
            if (n2.state == 2) continue;
            if (CellUtil.isExcluded(n2)) continue;
            if (mr.config.restrictCapacity && n2.capacity > 0) continue;
            if (remainingCapacity(streetId, mr, dummy3, n2) < cancelCost) continue;
            if (!Defaults.isAllowed(mr, n2, stopRef)) continue;

            Counter p2 = new Counter();
            int capacity = cheapest.capacity;
            // The count starts at amount / capacity rounded up, so 25 over capacity 10 gives 3. It
            // is capped by how many times the cheapest cost fits the remaining capacity, and the
            // check above keeps that cap at least 1.
            p2.value = BoardUtils2.coerceInInt(
                    (amount + capacity - 1) / capacity, 1, remainingCapacity(streetId, mr, dummy3, n2) / cancelCost);
            // Trains keep only the largest count whose total fits availability. Other modes shrink
            // the count until the slot is feasible and then offer every count from it down to 1.
            if (forTrain) {
                while (p2.value > 1 && n2.available(false) < totalCount(n2, mr, dummy3, p2, cheapest)) p2.value--;
                if (n2.available(false) >= totalCount(n2, mr, dummy3, p2, cheapest)) {
                    candidates.add(new Budget2(n2, cheapest, p2.value, dummy3));
                }
            } else {
                while (p2.value > 1 && !isFeasibleSlot(mr, n2, cheapest, p2.value, cargoType, dummy3)) p2.value--;
                if (isFeasibleSlot(mr, n2, cheapest, p2.value, cargoType, dummy3)) {
                    for (int k = p2.value; k > 0; k--) {
                        candidates.add(new Budget2(n2, cheapest, k, dummy3));
                    }
                }
            }
        }
        return candidates;
    }
}
