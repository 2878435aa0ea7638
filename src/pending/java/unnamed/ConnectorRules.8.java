package unnamed;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ConnectorRules implements StateHolder {

    /**
     * Any invalid terminus reports an error and drops the whole list, returning null.
     */
    public static final ArrayList readTermini(ValueReader reader, WorldMap ctx) throws ReadException {
        int n = readBoundedCount(reader, 10000, "rail termini");

        ArrayList termini = new ArrayList(n);
        int i = 0;
        while (i < n) {
            int row = (int) reader.readLong();
            int col = (int) reader.readLong();
            int side = (int) reader.readLong();
            int speed = (int) reader.readLong();
            int lateralOffset = (int) reader.readLong();
            // The range is built before validation because its totalCount is needed to find the
            // far end.
            ScrollRange t = new ScrollRange(row, col, side, speed, lateralOffset);
            if (side >= 0 && side < 4 && speed >= 1 && speed < 65 && lateralOffset >= 0 && lateralOffset < 2 && ctx.isStrictlyInBounds(row, col)) {
                // Side 0 moves up a row, 1 down a row, 2 left a column, and 3 right a column.
                int dr = side == 0 ? -1 : side == 1 ? 1 : 0;
                int dc = side == 2 ? -1 : side == 3 ? 1 : 0;
                // Example: row 10, side 1 and totalCount 5 give an end row of 15. Both ends must
                // be strictly inside the map.
                int endRow = t.totalCount() * dr + row;
                int endCol = t.totalCount() * dc + col;
                if (ctx.isStrictlyInBounds(endRow, endCol)) {
                    termini.add(t);
                    i++;
                    continue;
                }
            }
            Diagnostics.error("bad terminus");
            return null;
        }
        return termini;
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public abstract void reset();

    public abstract void setPrimaryFlag(boolean enabled);

    public abstract void setSecondaryFlag(boolean enabled);

    public abstract void release();

    public abstract Bounds2 getState();

    public static final void submitRequest(CallbackHost host, ActionLambda action) {
        host.apply(new ComposeCallbackInvoker(action, (byte) 4), EmptyValue.INSTANCE);
    }

    public static final Group findEntry(WorldMap ctx, int key) {
        Integer n = (Integer)ctx.stateB.get(key);
        return n == null ? null : (Group)ctx.armies.get(n.intValue());
    }

    /**
     * This is a lock-free update of a persistent ordered map. Each value links the previous and
     * next keys, with MARKER at either end. The loop retries until compareAndSet wins.
     */
    public static void removeKey(RouteKey key) {
        while(true) {
            StateRef state = SharedRegistry.state;
            final StateBox oldState = (StateBox)state.getValue();
            LinkedTrieMap oldMap = oldState.map;
            Link link = (Link)oldMap.get(key);
            StateBox newState;
            if (link == null) newState = oldState;
            else {
                Object prevKey = link.left;
                Object nextKey = link.right;
                Node root = oldMap.root;
                Node newRoot = root.removeNode(key != null ? key.hashCode() : 0, 0, key);
                LinkedTrieMap newMap;
                if (root == newRoot) newMap = oldMap;
                else newMap = newRoot == null ? LinkedTrieMap.EMPTY : new LinkedTrieMap(newRoot, oldMap.size - 1);
                if (prevKey != Colors.MARKER) {
                    Link prevLink = (Link)newMap.get(prevKey);
                    newMap = newMap.put(prevKey, new Link(prevLink.left, nextKey));
                }
                if (nextKey != Colors.MARKER) {
                    Link nextLink = (Link)newMap.get(nextKey);
                    newMap = newMap.put(nextKey, new Link(prevKey, nextLink.right));
                }
                // A removed key with no predecessor was the first key, so its successor becomes
                // the first key. The last key is handled the same way. Removing the only key
                // leaves both as MARKER.
                Object firstKey = prevKey != Colors.MARKER ? oldState.first : nextKey;
                Object lastKey = nextKey != Colors.MARKER ? oldState.second : prevKey;
                newState = new StateBox(firstKey, lastKey, newMap);
            }

            // An absent key writes nothing.
            if (oldState != newState && !state.compareAndSet(oldState, newState)) {
                continue;
            }
            return;
        }
    }

    /**
     * Removal order matters. The unit is detached, then its offsets are consumed, then its slot is
     * nulled, and then every queue and route still holding this index is cleared.
     */
    public static final void removeUnit(WorldMap ctx, int idx) {
        ArrayList raw = ctx.caravans;
        CellInfo u = (CellInfo)raw.get(idx);
        if (u != null) {
            detachUnit(ctx, u);
            if (u.flags != 0) {
                ArrayList companies = ctx.companies;
                StreamState s = (StreamState)ListUtils.getOrNull(u.routeId, companies);
                if (s != null && !s.dirty) {
                    for(int i = 0; i < 6; ++i) {
                        // Each of the 6 flag bits selects the matching OffsetKinds entry. A dirty
                        // stream consumes nothing, but the flags are cleared anyway.
                        if ((u.flags & (1 << i)) != 0) {
                            StreamOps.consumeOffset(ctx, s, OffsetKinds.ALL[i]);
                        }
                    }
                }

                u.flags = 0;
            }
        }

        // The slot is set to null, not removed, so the indices of other caravans stay valid.
        raw.set(idx, null);
        HashMap objStateMap = ctx.queueD;
        HashMap caravanStateMap = ctx.queueC;
        if (!caravanStateMap.isEmpty() || !objStateMap.isEmpty()) {
            PredicateFilter predicate = new PredicateFilter(idx, (byte) 9);
            Set keySetS = caravanStateMap.keySet();
            CollectionOps.removeMatching((Iterable) keySetS, predicate);
            Set keySetJ = objStateMap.keySet();
            CollectionOps.removeMatching((Iterable) keySetJ, predicate);
        }

        ArrayList allObjects = collectObjects(ctx);
        int size = allObjects.size();
        int k = 0;
        while (k < size) {
            Object obj = allObjects.get(k);
            k++;
            RouteAccess objective = (RouteAccess) obj;
            if (TrainOrders.removeMatchingSlots(objective, new PredicateFilter(idx, (byte) 7))) {
                TrainState.resetState(ctx, objective);
                TrainOrders.advanceTrainOrder(ctx, objective);
            }
        }

        PredicateFilter objPredicate = new PredicateFilter(idx, (byte) 8);
        Set queue = ctx.unitsByTime.keySet();
        CollectionOps.removeMatching((Iterable) queue, objPredicate);
        Set queue2 = ctx.goldByTime.keySet();
        CollectionOps.removeMatching((Iterable) queue2, objPredicate);
        Set queue3 = ctx.foodByTime.keySet();
        CollectionOps.removeMatching((Iterable) queue3, objPredicate);
        Set queue4 = ctx.queueA.keySet();
        CollectionOps.removeMatching((Iterable) queue4, objPredicate);
        Set queue5 = ctx.queueB.keySet();
        CollectionOps.removeMatching((Iterable) queue5, objPredicate);
        Iterator iter = ArrayOps.asList(new List[]{ctx.provinces, ctx.buildingList, ctx.cities, ctx.towns}).iterator();
        while (iter.hasNext()) {
            for (RouteAccess group : (List<RouteAccess>) iter.next()) {
                if (group != null && group.getRouteId() == idx) {
                    // Groups routed to the removed index lose both their route and their
                    // timestamp.
                    group.setRouteId(-1);
                    group.setTimestamp(-1L);
                }
            }
        }
    }

    /**
     * Indices pack as r + c * width. Example: width 100 and idx 205 give r 5 and c 2. Against
     * target (3, 4) the cost is (2 + 2) * 8 = 32.
     */
    public static final int manhattanCost(WorldMap ctx, int targetR, int targetC, int idx) {
        int r = idx % ctx.config.width;
        int c = idx / ctx.config.width;
        return (Math.abs(r - targetR) + Math.abs(c - targetC)) * 8;
    }

    public static final void detachUnit(WorldMap ctx, CellInfo ref) {
        int prev = ref.index;
        // A negative index means the unit is already detached, so a second call does nothing.
        if (prev >= 0) {
            ctx.lockedCells.remove(Integer.valueOf(prev));
            ref.index = -1;
            ref.count = 0;
            ref.delay = 0;
            int r = prev % ctx.config.width;
            int c = prev / ctx.config.width;
            ctx.markDirty(r, c);
            markCells(ctx, ref);
        }
    }

    public static final List collectReachable(WorldMap ctx, ScrollRange t1, ScrollRange t2, int[] allowed) {
        ArrayList fromT1T2 = ListUtils.concat(t1.mapAllIndices(ctx), t2.mapAllIndices(ctx));
        ArrayList provIndices = new ArrayList(allowed.length);
        // Allowed entries are divided by 16 to get cell indices. Duplicates are kept, and cells
        // with a height of 0 are dropped.
        for (int p : allowed) provIndices.add(p / 16);
        ArrayList combined = ListUtils.concat(fromT1T2, provIndices);

        ArrayList reachable = new ArrayList();
        for (Object obj : combined) {
            int idx = ((Number) obj).intValue();
            if (ctx.heightMap[idx] != 0) reachable.add(obj);
        }
        return ListUtils.toUnmodifiable(reachable);
    }

    /**
     * The codes match the sides used for termini. Cells that are not edge neighbours give null.
     */
    public static final Integer directionBetween(int from, int to, WorldMap ctx) {
        int rDiff = to % ctx.config.width - from % ctx.config.width;
        int cDiff = to / ctx.config.width - from / ctx.config.width;
        if (rDiff == 1 && cDiff == 0) return 1;
        if (rDiff == -1 && cDiff == 0) return 0;
        if (rDiff == 0 && cDiff == 1) return 3;
        if (rDiff == 0 && cDiff == -1) return 2;
        return null;
    }

    public static final boolean exceedsThreshold(WorldMap ctx, StreamState stream, List keys) {
        Map counts = StreamOps.countByKey(new KeyGrouping(keys, ctx, (byte) 22));
        if (!counts.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                int key = ((Number)entry.getKey()).intValue();
                int count = ((Number)entry.getValue()).intValue();
                // The result is true as soon as any key's count is above its tier bonus.
                if (count > getTierBonus(ctx, stream, key)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static ResolvedNode findPath(WorldMap ctx, int startPacked, TrainConsist unit,
                              HashSet blockedReserves, HashMap targets, boolean precomputed,
                              int maxCost, boolean relaxed, int mask) {
        // Each mask bit from 4 to 64 replaces one argument with its neutral value. Bit 128
        // switches on hopping through the unit's own group.
        Set avoidReserves   = (mask & 4)  != 0 ? null  : blockedReserves;
        Map targetMap       = (mask & 8)  != 0 ? null  : targets;
        int useCached;
        if ((mask & 16) != 0) {
            useCached = 0;
        } else {
            useCached = precomputed ? 1 : 0;
        }
        if ((mask & 32) != 0) {
            maxCost = 0;
        }
        boolean strict      = (mask & 64) != 0 ? false : relaxed;
        boolean lockPath    = (mask & 128) != 0;

        int unitId = unit.getCurrentWagonIndex();
        if (unitId == -2) return null;

        boolean isMain = Costs.isSpecial(ctx, unit);
        HashMap reserveLookup = ctx.reserves;
        HashMap stateMap = ctx.stateA;
        int armyCellIdx;
        if (unitId == -1 && !isMain) {
            ArrayList armies = ctx.armies;
            Group army = (Group) ListUtils.getOrNull(unit.resolveTargetIndex(), armies);
            if (army == null) return null;
            armyCellIdx = army.cell;
        } else {
            armyCellIdx = -1;
        }

        boolean hasHead = unit.hasLocomotive;
        // This is a fixed charge per group hop. Example: a length of 1024 gives 1024 / 256 + 256 =
        // 260.
        int waitBase = unit.lengthMeters / 256 + 256;

        HashMap gScore = new HashMap();
        // cameFrom: previous state key << 3 | move code, where 7 marks a hop through a group
        HashMap cameFrom = new HashMap();
        CostHeap openSet = new CostHeap((byte) 0);

        boolean trackingTrain = unitId >= 0 && unit.cachedCurrent == unitId;

        int startSide = Registry.sideOf(startPacked);
        int startSlot = Header.slotIndex(ctx, startPacked >>> 6, Registry.layerOf(startPacked), startSide);
        if (startSlot < 0) return null;

        // state key = (slot * 4 + side) * 2 + turn bit, plus the 0x10000000 flag from bonusFor
        int startStateKey = bonusFor(unitId, startSlot, ctx, trackingTrain) + (startSlot * 4 + (startSide ^ 1)) * 2;
        gScore.put(startStateKey, 0);
        openSet.push(0, startStateKey);

        boolean extendedSearch = useCached != 0 || strict;
        Map passCache = strict ? new HashMap() : null;
        // Searches with cached turn checks or strict zone rules get a tenth of the expansion
        // budget and a cost cap of maxCost plus 1024. All other searches are bounded only by the
        // expansion limit.
        int limit = extendedSearch ? 20000 : 200000;
        if (extendedSearch) {
            maxCost += 1024;
        } else {
            maxCost = Integer.MAX_VALUE;
        }

        Counter firstEnd = new Counter();
        firstEnd.value = -1;
        Counter firstEndCost = new Counter();
        Counter bestTargetEnd = new Counter();
        bestTargetEnd.value = -1;
        Counter bestTargetCost = new Counter();
        bestTargetCost.value = Integer.MAX_VALUE;
        Counter fallbackEnd = new Counter();
        fallbackEnd.value = -1;
        Counter fallbackCost = new Counter();
        SerializableBoolean turnBlocked = new SerializableBoolean();

        int expanded = 0;
        while (openSet.size > 0) {
            long topPair = openSet.popMin();
            int cost = (int)(topPair >>> 32);
            int stateKey = (int)topPair;
            Integer currentF = (Integer) gScore.get(stateKey);
            // Entries are never removed from the heap when a cheaper cost is found. A popped pair
            // whose cost is above the recorded gScore is stale and is skipped.
            if (cost > (currentF != null ? currentF.intValue() : Integer.MAX_VALUE)) continue;

            // Decoding reverses the key layout. With the flag masked off, key 109 gives node 54,
            // so cell 6, layer 1 (slot 13), side 2, and the odd key sets the turn bit.
            int node = (stateKey & 0xFFFFFFF) / 2;
            int turnChecked = stateKey % 2 == 1 ? 1 : 0;
            int trackFlag = stateKey & 0x10000000;
            int cellIdx = node / 8;
            int layer = (node / 4) % 2;
            int side = node % 4;

            // Popped costs do not decrease, so the search stops once the cost alone reaches the
            // best target total found so far, or passes maxCost.
            if (cost >= bestTargetCost.value || cost > maxCost) break;

            // Only layer-0 states can be goals. Goal states are recorded or returned but never
            // expanded.
            targetCheck: {
                if (layer == 0) {
                    if (unitId >= 0) {
                        Integer stateVal = (Integer) stateMap.get(cellIdx);
                        // A tracking train needs the carried flag on the path before one of its
                        // own cells counts as an end.
                        if (stateVal == null || stateVal.intValue() != unitId || trackingTrain && trackFlag == 0) break targetCheck;
                    } else {
                        Group armyEntry = findEntry(ctx, cellIdx);
                        if (armyEntry == null) break targetCheck;
                        if (armyEntry.direction != side) break targetCheck;
                        if (!isMain) {
                            if (cellIdx != armyCellIdx || hasHead && !Header.isOwned(ctx, armyEntry)) break targetCheck;
                        } else if (armyEntry.ownerId != unit.ownerId || armyEntry.state != 0 || hasHead && !Header.isOwned(ctx, armyEntry)) {
                            break targetCheck;
                        }
                    }

                    // Under cached checks, an end reached before the turn bit is set is refused
                    // when a free link is still open. The refusal is remembered so a fallback can
                    // be used later.
                    if (useCached != 0 && unitId >= 0 && turnChecked == 0
                            && (Registry.compareCost(stepDirection(startStateKey, startPacked, cameFrom, stateKey),
                                    exitState(cellIdx, side, ctx), ctx) < 0 && hasFreeLink(ctx, unit, cellIdx, side))) {
                        turnBlocked.value = true;
                        continue;
                    }
                    if (targetMap == null) {
                        // With no target costs, the first acceptable end is returned at once.
                        return buildRoute(startStateKey, cameFrom, ctx, unitId, stateKey, cost, false, 192);
                    }
                    if (firstEnd.value < 0) {
                        firstEnd.value = stateKey;
                        firstEndCost.value = cost;
                    }
                    Number targetCost = (Integer) targetMap.get(cellIdx);
                    if (targetCost != null) {
                        int totalCost = targetCost.intValue() + cost;
                        if (totalCost < bestTargetCost.value) {
                            bestTargetEnd.value = stateKey;
                            bestTargetCost.value = totalCost;
                        }
                    }
                    continue;
                }
            }

            // Only non-goal states count toward the limit. Past it, the best result gathered so
            // far is returned.
            expanded++;
            if (expanded > limit) {
                return selectResult(bestTargetEnd, bestTargetCost, firstEnd, firstEndCost, targetMap, fallbackEnd, turnBlocked, fallbackCost, startStateKey, cameFrom, ctx, unitId);
            }

            Group group;
            // This hop is taken only at a group entry that faces this side and belongs to the
            // unit's owner with state 0.
            if (lockPath && layer == 0 && (group = findEntry(ctx, cellIdx)) != null && group.direction == side
                    && (group.ownerId == unit.ownerId && group.state == 0 && (!hasHead || Header.isOwned(ctx, group)))) {
                int exit = exitState(cellIdx, side, ctx);
                if (useCached == 0 || turnChecked != 0 || Registry.canTraverse(ctx, unit, exit, false, true)) {
                    if (useCached != 0 && fallbackEnd.value < 0) {
                        fallbackEnd.value = stateKey;
                        fallbackCost.value = cost;
                    }
                    int slot = Header.slotIndex(ctx, cellIdx, 0, side);
                    if (slot >= 0) {
                        // The hop lands on the same cell's layer-0 slot on the opposite side. The
                        // OR keeps a flag that was already set.
                        int nextKey = (slot * 4 + (side ^ 1)) * 2 + useCached + (trackFlag | bonusFor(unitId, slot, ctx, trackingTrain));
                        int dir = Registry.directionBits(exit);
                        int nextCost = (dir != 1 && dir != 2 ? 11 : 16) + cost + waitBase;
                        Integer known = (Integer) gScore.get(nextKey);
                        if (nextCost < (known != null ? known.intValue() : Integer.MAX_VALUE)) {
                            gScore.put(nextKey, nextCost);
                            // Move code 7 marks a hop. stepDirection and buildRoute recognise it.
                            cameFrom.put(nextKey, (long) stateKey << 3 | 7L);
                            openSet.push(nextCost, nextKey);
                        }
                    }
                }
            } else {
                int prevExit;
                if (extendedSearch) {
                    prevExit = stepDirection(startStateKey, startPacked, cameFrom, stateKey);
                } else {
                    prevExit = 0;
                }
                for (int neighbor : Registry.neighbors(ctx, cellIdx, side, layer)) {
                    int dir = Registry.directionBits(neighbor);
                    if ((layer != 0 || allowsTurn(ctx, cellIdx, dir, side)) && (!hasHead || Header.isPassable(ctx, neighbor))
                            && ((avoidReserves == null || !avoidReserves.contains(Header.reserveKey(neighbor)))
                            && ((layer != 0 || !Signals.isBlocked(ctx, cellIdx)) && (ctx.config.sharedTracks || ctx.cellOwners[cellIdx] == unit.ownerId)))) {
                        int entrySide = TrackDirections.exitSide(dir, side);
                        int nextSlot = Header.slotIndex(ctx, cellIdx, layer, entrySide);
                        if (nextSlot >= 0) {
                            int nextCell = nextSlot / 2;
                            int nextLayer = nextSlot % 2;
                            if (Header.slotCapacity(nextCell, nextLayer, ctx) != 0) {
                                // Moves with direction bits 1 or 2 cost 16. All other moves cost
                                // 11.
                                int nextCost = (dir != 1 && dir != 2 ? 11 : 16) + cost;
                                int nextChecked;
                                if (useCached != 0) {
                                    // Once compareCost is non-negative the turn bit is set, and it
                                    // stays set for the rest of the path.
                                    if (turnChecked == 0 && Registry.compareCost(prevExit, neighbor, ctx) >= 0) {
                                        nextChecked = 1;
                                    } else {
                                        nextChecked = turnChecked;
                                    }
                                    if (nextChecked == 0 && !Registry.canTraverse(ctx, unit, neighbor, false, true)) {
                                        continue;
                                    }
                                    if (nextChecked != 0) {
                                        int neighborDir = Registry.directionBits(neighbor);
                                        int[] directions = TrackDirections.ALL;
                                        for (int k = 0; k < 6; k++) {
                                            int d = directions[k];
                                            if (d != neighborDir) {
                                                // Combined direction values 20 and 40 are skipped.
                                                // The occupancy penalty of 32 is added at most once
                                                // per move.
                                                int combinedDir = d | neighborDir;
                                                if (combinedDir == 20 || combinedDir == 40) {
                                                    continue;
                                                }
                                            }
                                            Integer occupant = (Integer) ctx.edgeOwners.get(edgeKey(neighbor >>> 6, d, Registry.layerOf(neighbor)));
                                            if (occupant != null && occupant.intValue() != unit.id) {
                                                nextCost += 32;
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    nextChecked = turnChecked;
                                }
                                if (passCache != null) {
                                    Integer zone = (Integer) reserveLookup.get(Header.reserveKey(neighbor));
                                    int penalty;
                                    if (zone != null) {
                                        int zoneId = zone;
                                        Integer prevZone = (Integer) reserveLookup.get(Header.reserveKey(prevExit));
                                        // Zone penalties apply only when the move enters a
                                        // different zone from the previous exit.
                                        if (prevZone == null || zoneId != prevZone.intValue()) {
                                            Integer held = (Integer) ctx.reserveCounts.get(zone);
                                            // The unit's own reservation is subtracted, so only
                                            // zones held by others add the 128 penalty.
                                            if ((held != null ? held.intValue() : 0)
                                                    - (ListOps.containsValue(unit.reservedZones, zoneId) ? 1 : 0) > 0) {
                                                penalty = 128;
                                            } else {
                                                penalty = 0;
                                            }
                                            int turn = Registry.compareCost(prevExit, neighbor, ctx);
                                            if (turn >= 0) {
                                                int turnKind = turn >> 2;
                                                if (turnKind != 2 && turnKind != 3) {
                                                    // The cache key assumes turnKind stays below 8, so
                                                    // that each zone keeps its own keys.
                                                    Integer cacheKey = zoneId * 8 + turnKind;
                                                    Object cached = passCache.get(cacheKey);
                                                    if (cached == null) {
                                                        Boolean passable = Registry.canPass(ctx, unit, zoneId, turnKind, 0);
                                                        passCache.put(cacheKey, passable);
                                                        cached = passable;
                                                    }
                                                    if (!(Boolean) cached) {
                                                        penalty += 160;
                                                    }
                                                }
                                            }
                                        } else {
                                            penalty = 0;
                                        }
                                    } else {
                                        penalty = 0;
                                    }
                                    nextCost += penalty;
                                }
                                int arrivalSide = entrySide ^ 1;
                                int nextKey = (nextSlot * 4 + arrivalSide) * 2 + nextChecked + (trackFlag | bonusFor(unitId, nextSlot, ctx, trackingTrain));
                                // Leaving a layer-0 cell that has a stateA entry costs 16 more.
                                if (layer == 0 && stateMap.containsKey(cellIdx)) {
                                    nextCost += 16;
                                }
                                if (nextLayer == 0 && unitId >= 0) {
                                    Integer owner = (Integer) stateMap.get(nextCell);
                                    if (owner != null && owner.intValue() == unitId && (useCached == 0
                                            || nextChecked != 0 || Registry.compareCost(neighbor, exitState(nextCell, arrivalSide, ctx), ctx) >= 0)
                                            && hasFreeLink(ctx, unit, nextCell, arrivalSide)) {
                                        // Re-entering one of the unit's own cells while a free
                                        // link remains costs 400 more.
                                        nextCost += 400;
                                    }
                                }
                                Integer known = (Integer) gScore.get(nextKey);
                                if (nextCost < (known != null ? known.intValue() : Integer.MAX_VALUE)) {
                                    gScore.put(nextKey, nextCost);
                                    // Direction bits 1, 2, 4, 8 and 16 map to codes 0 to 4, and
                                    // anything else maps to 5. Each code must fit the low 3 bits
                                    // and stay apart from the hop code 7.
                                    cameFrom.put(nextKey,
                                            (long) stateKey << 3 | (dir != 1
                                            ? dir != 2 ? dir != 4 ? dir != 8 ? dir != 16 ? 5 : 4 : 3 : 2 : 1 : 0));
                                    openSet.push(nextCost, nextKey);
                                }
                            }
                        }
                    }
                }
            }
        }

        return selectResult(bestTargetEnd, bestTargetCost, firstEnd, firstEndCost, targetMap, fallbackEnd, turnBlocked, fallbackCost, startStateKey, cameFrom, ctx, unitId);
    }

    public static final long halveCoordinates(long packed) {
        float vx = Float.intBitsToFloat((int)(packed >> 32)) / 2.0f;
        float vy = Float.intBitsToFloat((int)(packed)) / 2.0f;
        // The mask stops the low float's sign bit from spreading into the high word. Example:
        // (4.0f, 6.0f) becomes (2.0f, 3.0f).
        return ((long) Float.floatToRawIntBits(vx) << 32)
               | (Float.floatToRawIntBits(vy) & 0xFFFFFFFFL);
    }

    /**
     * Priority is the cheapest target, then the first end, then the first hop state. The hop state
     * is used only if a turn-blocked end was seen.
     */
    public static final ResolvedNode selectResult(Counter bestEnd, Counter bestCost, Counter altEnd, Counter altCost, Map targets, Counter bridgeEnd, SerializableBoolean bridgeAdvance, Counter altBestCost, int startStateKey, HashMap cameFrom, WorldMap ctx, int unitId) {
        if (bestEnd.value >= 0) return buildRoute(startStateKey, cameFrom, ctx, unitId, bestEnd.value, bestCost.value, false, 0xC0);
        if (altEnd.value >= 0) return buildRoute(startStateKey, cameFrom, ctx, unitId, altEnd.value, altCost.value, targets == null, 0x80);
        if (bridgeEnd.value >= 0 && bridgeAdvance.value) return buildRoute(startStateKey, cameFrom, ctx, unitId, bridgeEnd.value, altBestCost.value, false, 0x40);
        return null;
    }

    public static final boolean hasNoLinks(CellInfo ref) {
        return ref.linksA.isEmpty() && ref.linksB.isEmpty() && ref.linksC.isEmpty() && ref.linksD.isEmpty();
    }

    /**
     * The stateKey argument here is a slot number. The flag 0x10000000 is returned unless the slot
     * is layer 0 of a cell assigned to this unit.
     */
    public static final int bonusFor(int unitId, int stateKey, WorldMap ctx, boolean trackingTrain) {
        if (trackingTrain) {
            int cell = stateKey / 2;
            Integer stateVal = (Integer) ctx.stateA.get(cell);
            if (stateVal == null || stateVal != unitId || (stateKey % 2 != 0)) return 268435456;
        }
        return 0;
    }

    public static final Object lookupValue(ValueTable table, ValueKey key) {
        return table.entries.find(key);
    }

    /**
     * This rebuilds the encoded exit that led into stateKey. The start state returns the packed
     * start unchanged.
     */
    public static final int stepDirection(int startStateKey, int startPacked, HashMap cameFrom, int stateKey) {
        if (stateKey == startStateKey) return startPacked;
        long from = ((Number) TrainOrders.getRequired(stateKey, cameFrom)).longValue();
        int fromNode = ((int) (from >>> 3) & 0xFFFFFFF) / 2;
        int move = (int) (from & 7L);
        if (move == 7) {
            int cellIdx = fromNode / 8;
            int side = fromNode % 4;
            // A hop reports direction code 0 for sides 0 and 1, and code 1 for sides 2 and 3.
            int axis = (side == 0 || side == 1) ? 1 : 2;
            return Registry.encodeState(cellIdx, axis != 1 ? axis != 2 ? 5 : 1 : 0, 1 ^ side, 0);
        }
        return Registry.encodeState(fromNode / 8, move, fromNode % 4, (fromNode / 4) % 2);
    }

    public static final ArrayList getAllLinks(CellInfo ref) {
        List listA = ref.linksA;
        List listB = ref.linksB;
        List listC = ref.linksC;
        return ListUtils.concat(ListUtils.concat(ListUtils.concat(listA, listB), listC), ref.linksD);
    }

    public static ResolvedNode buildRoute(int startStateKey, HashMap cameFrom, WorldMap ctx,
                                int unitId, int endStateKey, int cost,
                                boolean stopAtDest, int mask) {
        // Bit 64 forces the stop flag. Clearing bit 128 makes the route end at the hop state even
        // when no hop is on the path.
        boolean stopDest = (mask & 64) != 0 ? true : stopAtDest;
        boolean stopWay = (mask & 128) == 0;
        int foundDest = stopWay ? endStateKey : -1;

        long endVal;
        // The walk goes from the end back to the start, so the last overwrite keeps the state
        // before the earliest hop.
        for (int end = endStateKey; end != startStateKey; end = (int) (endVal >>> 3)) {
            endVal = ((Number) TrainOrders.getRequired(end, cameFrom)).longValue();
            if ((int) (endVal & 7L) == 7) {
                foundDest = (int) (endVal >>> 3);
            }
        }

        if (foundDest < 0) {
            int[] path = traceBackPath(ctx, startStateKey, endStateKey, cameFrom, unitId);
            return new ResolvedNode(path, cost, stopDest, -1);
        }
        int[] path2 = traceBackPath(ctx, startStateKey, foundDest, cameFrom, -2);
        HashMap stateMapB = ctx.stateB;
        int foundPos = foundDest;
        // The key divided by 16 is the cell index. The cell's stateB entry gives the value stored
        // with the route.
        int stateVal = ((Number) TrainOrders.getRequired((foundPos & 0xFFFFFFF) / 16, stateMapB)).intValue();
        return new ResolvedNode(path2, cost, stopDest, stateVal);
    }
}
