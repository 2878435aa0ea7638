/*
 * Simulates road agents on a grid, one tick at a time. Each agent's position is packed as cell<<4
 * | entry<<2 | exit, and its progress runs along a segment whose length getTravelCost derives from
 * that shape. tick runs fixed phases in order: depot departures, order catch-up, clearing
 * served-stop markers, a parallel path search applied serially, then movement with speed caps,
 * following distance and lookahead, and finally level-crossing crashes. updateRoute,
 * runPendingActions and tryRepath handle stops and depots for those phases, ageAgents applies
 * wear, breakdowns and upkeep, and handleCommand applies player actions. All state lives in the
 * WorldMap and in agent fields shared by these methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Every member is static, so the class holds no state of its own and works only on the map and
 * agents passed in.
 */
public abstract class AgentMovement {
    // Geometry of the U-turn path drawn inside a single cell.
    public static final float ANGLE = (float) Math.acos(0.7200000286102295);
    /**
     * Length of the straight lead-in before the first arc: half a cell minus half the sine of
     * ANGLE.
     */
    public static final float BASE = 0.5F - (float) Math.sin(ANGLE) * 0.5F;
    /**
     * Total U-turn path length in cell units. It is made of two straight runs of BASE, two arcs of
     * radius 0.25 through ANGLE, and a middle arc of radius 0.25 through pi plus twice ANGLE.
     */
    public static final float SPAN = (2.0F * ANGLE + 3.1415927F) * 0.25F + (0.5F * ANGLE + BASE * 2.0F);

    /**
     * Returns the equipment tier the date calls for. It is 0 outside regions 0, 5 and 6 or before
     * year 1905, 2 for years 1905 up to 1934, and 1 from 1935 on.
     */
    public static final int getEraTier(WorldMap worldMap) {
        // Throws NullPointerException at once for a null map, before any field is read.
        worldMap.getClass();
        int year = GameCalendar.getYear(worldMap.config.startYear, worldMap.getDate());
        int r = worldMap.getRegion();
        if ((r != 6 && r != 5 && r != 0) || year < 1905)
            return 0;
        return year < 1935 ? 2 : 1;
    }

    /**
     * True when service is due, or when auto-equip is on, the type category is not 3 and
     * equipmentTier differs from the current era tier. runPendingActions, tryRepath and
     * resolveIntersection consult it before letting orders move on.
     */
    public static final boolean isBlocked(WorldMap worldMap, ItemMeasureState agent) {
        boolean autoRenew = agent.autoRenew;
        return Costs.serviceDue(agent.lastServiceDay, worldMap, autoRenew)
                || agent.autoEquip && agent.getType().category != 3 && agent.equipmentTier != getEraTier(worldMap);
    }

    /**
     * Handles arrival events once the agent has reached at least the midpoint of its segment: a
     * stop at the station cell of its next stop, or entry into its target depot. tick calls it
     * after each movement step.
     */
    public static final void updateRoute(WorldMap worldMap, ItemMeasureState agent) {
        int position = agent.position;
        int cell = position >>> 4;
        int cellIndex = getSegmentLength(worldMap, position);
        HashMap hashMap = worldMap.armyIndex;
        // Stops and depot entries happen at the segment midpoint; for a straight 4096-unit segment
        // that is 2048.
        int halfLength = cellIndex / 2;
        if (agent.progress < halfLength) return;
        int nextStopId = agent.getNextStopId();
        // itemIndex holds the stop already served on this cell, so an agent never stops twice for
        // the same station while still inside it.
        if (nextStopId >= 0 && nextStopId != agent.itemIndex) {
            Integer num = (Integer) worldMap.stateA.get(cell);
            // The 256-unit window past the midpoint still catches an agent that overshot in one
            // step; beyond it the agent drives on.
            if (num != null && num.intValue() == nextStopId && agent.progress <= halfLength + 256) {
                Station airportGroup = (Station) CollectionUtils.getOrNull(nextStopId, worldMap.stations);
                if (airportGroup == null) {
                    return;
                }
                // The agent snaps back to the midpoint and stands still while it dwells.
                agent.speed = 0;
                agent.progress = halfLength;
                ArrayList arrayList = agent.orders;
                int size = arrayList.size();
                // Taking the modulo of at least 1 avoids division by zero on an empty order list;
                // in that case getOrNull yields null and the order reads as 0.
                Integer num2 = (Integer) CollectionUtils.getOrNull(agent.orderIndex % (size >= 1 ? size : 1), arrayList);
                int eVarT = num2 != null ? num2.intValue() : 0;
                // Bits 20 to 27 of the order give the dwell in units of 64 ticks, with 64 as the
                // minimum. A field of 3 waits 192 ticks, and a field of 0 still waits 64.
                agent.waitTicks = Math.max(64, ((eVarT >>> 20) & 255) * 64);
                SimUtils.applyRouteStep(worldMap, agent, airportGroup, eVarT);
                return;
            }
        }
        // -1 means no station stop is pending; only in that state can the agent enter a depot.
        if (nextStopId == -1) {
            Integer num3 = (Integer) hashMap.get(cell);
            int targetDepotId = agent.getTargetDepotId();
            // armyIndex maps a cell to an id that must equal the agent's target depot for entry to
            // happen.
            if (num3 == null || num3.intValue() != targetDepotId) return;
            // The current order, if it is a depot order for this very depot.
            Integer num4 = null;
            if (!agent.hasFixedSize) {
                Integer integerV = agent.getCurrentOrder();
                if (integerV != null) {
                    int iIntValue = integerV.intValue();
                    // An order with bit 31 set and bit 28 clear is a depot order, with the depot
                    // in its low 16 bits. Any other order gives -1, which matches no depot.
                    int orderDepot = (0x90000000 & iIntValue) == Integer.MIN_VALUE ? iIntValue & 0xffff : -1;
                    Integer depotHere = (Integer) hashMap.get(cell);
                    if (depotHere != null && orderDepot == depotHere.intValue()) {
                        num4 = integerV;
                    }
                }
            }
            // A depot trip with hasFixedSize set but isAnimating clear has its plan reset before
            // the flags are cleared below.
            if (agent.hasFixedSize && !agent.isAnimating) {
                PatternUtils.resetPlan(worldMap, agent);
            }
            // From here on the agent is parked. defaultSize remembers this depot for
            // resolveIntersection, and the destination and path are dropped.
            agent.defaultSize = agent.getTargetDepotId();
            agent.inDepot = true;
            agent.destinationId = -1;
            agent.running = false;
            agent.hasFixedSize = false;
            agent.savedPath = null;
            // Servicing happens only for a trip flagged isAnimating or for a depot order matching
            // this depot.
            if (agent.isAnimating || num4 != null) {
                // tryPlaceCell is tried first; BoardRules.service runs only when it returns false.
                if (!RouteUtil.tryPlaceCell(worldMap, agent)) {
                    BoardRules.service(worldMap, agent);
                }
                // Condition restarts at reliability times 100, the same scale on which ageAgents
                // wears it down.
                agent.condition = agent.getType().reliability * 100;
                agent.lastServiceDay = worldMap.getDay();
                agent.isAnimating = false;
                agent.running = true;
                // Upgrading equipment charges the owning company a scaled price of 40; if the
                // company record is missing, the tier stays as it was.
                if (agent.autoEquip && agent.getType().category != 3) {
                    int eraTier = getEraTier(worldMap);
                    if (eraTier != agent.equipmentTier) {
                        StreamState player = (StreamState) CollectionUtils.getOrNull(agent.index, worldMap.companies);
                        if (player != null) {
                            CharClassifier.charge(worldMap, player, 2, CharClassifier.scalePrice(worldMap, 40L));
                            agent.equipmentTier = eraTier;
                        }
                    }
                }
            }
            if (num4 != null) {
                PatternUtils.onDepotOrder(worldMap, agent);
                // A mode field of 2 in bits 16 and 17 keeps the agent stopped inside the depot
                // after servicing.
                if (((num4.intValue() >>> 16) & 3) == 2) {
                    agent.running = false;
                }
                // Runs on past the depot order and any following orders that need no trip.
                runPendingActions(worldMap, agent);
            }
        }
    }

    /**
     * Decides whether a loading agent may leave its stop under the order's load flags. Bit 16 asks
     * for every lane to be full, bit 30 for any lane with capacity to be full, and with neither
     * flag it may always leave. In hardcore mode in region 0, lanes above 1 count as full at half
     * capacity.
     */
    public static final boolean canProgress(int command, WorldMap worldMap, ItemMeasureState agent) {
        if ((65536 & command) != 0) {
            // Any lane below its target fails the check at once; a lane of zero capacity can never
            // be below it and so passes.
            for (int i2 = 0; i2 < worldMap.companyCount; i2++)
                if (SimUtils.loadedAmount(agent, i2) < (i2 > 1 && worldMap.config.hardcore && worldMap.getRegion() == 0 ? agent.laneCapacity(i2) / 2 : agent.laneCapacity(i2)))
                    return false;
            return true;
        }
        if ((command & 1073741824) != 0) {
            // z records whether some lane has capacity; if none has, there is nothing to wait for.
            // With capacities 10 and 0, a load of 10 returns true and a load of 4 returns false.
            boolean z = false;
            for (int i3 = 0; i3 < worldMap.companyCount; i3++) {
                int iLaneCapacity = i3 > 1 && worldMap.config.hardcore && worldMap.getRegion() == 0 ? agent.laneCapacity(i3) / 2 : agent.laneCapacity(i3);
                if (iLaneCapacity > 0) {
                    if (SimUtils.loadedAmount(agent, i3) >= iLaneCapacity) {
                        return true;
                    }
                    z = true;
                }
            }
            return !z;
        }
        return true;
    }

    /**
     * Returns the smallest positive number not taken by any non-null element whose selector value
     * equals i2; zero and negative values take nothing. Taken numbers {1, 2, 4} give 3, and none
     * taken gives 1.
     */
    public static final int firstFreeSlot(int i2, ArrayList arrayList, Channel selector, Channel selector2) {
        Iterator it = arrayList.iterator();
        HashSet hashSet = new HashSet();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj != null && ((Number) selector.apply(obj)).intValue() == i2) {
                int iIntValue = ((Number) selector2.apply(obj)).intValue();
                if (iIntValue > 0) hashSet.add(Integer.valueOf(iIntValue));
            }
        }
        int i3 = 1;
        while (hashSet.contains(Integer.valueOf(i3))) {
            i3++;
        }
        return i3;
    }

    /**
     * Minimum gap kept behind another agent: 128 when both types are compact and the road class of
     * cell i2 is 3, otherwise 512.
     */
    public static final int getSpacing(WorldMap worldMap, ItemMeasureState agent, ItemMeasureState agent2, int i2) {
        worldMap.getClass();
        return (agent.getType().compact && agent2.getType().compact && Costs.roadClass(worldMap, i2) == 3) ? 128 : 512;
    }

    /**
     * Gives each element whose channel2 value is 0 the lowest positive number unused within its
     * channel group, through the assigner. The first pass collects the positive numbers already
     * taken per group. The second pass records every number it hands out, so two unnumbered
     * elements of one group never get the same one. For a group holding 1 and 3 plus two zeros,
     * the zeros get 2 and then 4; negative values are neither changed nor reserved.
     */
    public static final void assignSlots(ArrayList arrayList, Channel channel, Channel channel2, SlotAssigner assigner) {
        HashMap slotsByGroup = new HashMap();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj != null) {
                int iIntValue = ((Number) channel2.apply(obj)).intValue();
                if (iIntValue > 0) {
                    // Group keys are compared with equals and hashCode through the HashMap, so any
                    // key type with those works.
                    Object key = channel.apply(obj);
                    HashSet hashSet = (HashSet) slotsByGroup.get(key);
                    if (hashSet == null) {
                        hashSet = new HashSet();
                        slotsByGroup.put(key, hashSet);
                    }
                    hashSet.add(Integer.valueOf(iIntValue));
                }
            }
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object obj2 = it2.next();
            if (obj2 != null && ((Number) channel2.apply(obj2)).intValue() == 0) {
                Object key = channel.apply(obj2);
                HashSet hashSet2 = (HashSet) slotsByGroup.get(key);
                if (hashSet2 == null) {
                    hashSet2 = new HashSet();
                    slotsByGroup.put(key, hashSet2);
                }
                int i2 = 1;
                while (hashSet2.contains(Integer.valueOf(i2))) {
                    i2++;
                }
                assigner.assign(obj2, i2);
                hashSet2.add(Integer.valueOf(i2));
            }
        }
    }

    /**
     * Tries to move a depot-parked agent out onto the road beside its depot, which is found
     * through defaultSize. running is set before any check, so an agent that cannot leave yet
     * stays parked and running, and tick calls this again every tick until it gets out.
     */
    public static final void resolveIntersection(WorldMap worldMap, ItemMeasureState agent) {
        Group lane = (Group) CollectionUtils.getOrNull(agent.defaultSize, worldMap.depots);
        // With no depot record the method returns before running is touched.
        if (lane == null) return;
        ArrayList arrayList3 = agent.orders;
        int i2 = lane.direction;
        int i3 = lane.cell;
        agent.running = true;
        Integer integerV = agent.getCurrentOrder();
        // If the current order names this very depot, it counts as done and pending orders are run
        // past it.
        if (integerV != null) {
            int iIntValue = integerV.intValue();
            int i4 = (iIntValue & 0x90000000) == Integer.MIN_VALUE ? iIntValue & 65535 : -1;
            if (i4 == lane.id && !agent.hasFixedSize) {
                runPendingActions(worldMap, agent);
            }
        }
        tryRepath(worldMap, agent);
        // The stay-in-depot test applies only when no depot trip is pending, orders exist and
        // isBlocked is false.
        if (!agent.hasFixedSize && !arrayList3.isEmpty() && !isBlocked(worldMap, agent)) {
            // Stay in the depot while every order is one that needs no trip.
            boolean onlyServiceOrders = true;
            Iterator it = arrayList3.iterator();
            while (it.hasNext()) {
                int iIntValue2 = ((Number) it.next()).intValue();
                int kind = iIntValue2 & 0x90000000;
                // Orders with bits 31 and 28 both set, and depot orders of mode 1, count as
                // needing no trip; any other order ends the scan.
                if (kind != 0x90000000 && (kind != Integer.MIN_VALUE || ((iIntValue2 >>> 16) & 3) != 1)) {
                    onlyServiceOrders = false;
                    break;
                }
            }
            if (onlyServiceOrders) {
                return;
            }
        }
        // The road cell in the depot's facing direction must lie on the map.
        if (getNeighbor(i3, i2, worldMap) < 0) return;
        ArrayList agents = worldMap.agents;
        Iterator it2 = agents.iterator();
        while (it2.hasNext()) {
            ItemMeasureState agent2 = (ItemMeasureState) it2.next();
            // Any other on-road agent in the depot's cell, crashed ones included, keeps this one
            // inside.
            if (agent2 != null && agent2 != agent && !agent2.inDepot && (agent2.position >>> 4) == i3) {
                return;
            }
        }
        // Entry and exit are both the depot direction, giving the turning shape. getSegmentLength
        // yields 2048 for it when the cell is keyed in armyIndex, so progress would start at 1024.
        agent.position = packState(i3, i2, i2);
        agent.progress = getSegmentLength(worldMap, agent.position) / 2;
        agent.speed = 0;
        agent.inDepot = false;
        agent.savedPath = null;
    }

    /**
     * Advances every agent by one tick in a fixed order of phases. Each phase walks the same
     * non-null list iterableT0, so flags set by an earlier phase are seen by the later ones.
     */
    public static final void tick(WorldMap worldMap) {
        worldMap.getClass();
        HashMap hashMap = worldMap.stateA;
        ArrayList agents = worldMap.agents;
        if (worldMap.pathsDirty) {
            worldMap.pathsDirty = false;
        }
        ArrayList iterableT0 = CollectionUtils.filterNotNull(agents);
        Iterator it = iterableT0.iterator();
        while (it.hasNext()) {
            ItemMeasureState agent = (ItemMeasureState) it.next();
            if (agent.inDepot && agent.running) {
                resolveIntersection(worldMap, agent);
            }
        }
        Iterator it2 = iterableT0.iterator();
        while (it2.hasNext()) {
            ItemMeasureState agent2 = (ItemMeasureState) it2.next();
            // An agent whose mode-1 depot order was just passed drops its path, so a new one is
            // searched for in the phase below.
            if (!agent2.inDepot && agent2.crashTimer == 0 && tryRepath(worldMap, agent2)) {
                agent2.savedPath = null;
            }
        }
        Iterator it3 = iterableT0.iterator();
        while (it3.hasNext()) {
            ItemMeasureState agent3 = (ItemMeasureState) it3.next();
            // itemIndex stays set only while the agent is on the road in the station cell it
            // served; leaving that cell or entering a depot clears it, so the station can be a
            // stop again.
            if (agent3.itemIndex >= 0) {
                if (!agent3.inDepot) {
                    Integer num = (Integer) hashMap.get(agent3.position >>> 4);
                    if (num != null && num.intValue() == agent3.itemIndex) {
                        continue;
                    }
                }
                agent3.itemIndex = -1;
            }
        }
        ArrayList arrayList = new ArrayList();
        Iterator it4 = iterableT0.iterator();
        while (it4.hasNext()) {
            Object next3 = it4.next();
            ItemMeasureState agent4 = (ItemMeasureState) next3;
            // An agent needs a search only if it is on the road, not crashed, running, without a
            // path, past nextPathSearch, with a next stop other than -2, and not dwelling.
            if (!agent4.inDepot && agent4.crashTimer == 0 && agent4.running && agent4.savedPath == null
                    && worldMap.tickCounter >= agent4.nextPathSearch && agent4.getNextStopId() != -2 && agent4.waitTicks == 0) {
                arrayList.add(next3);
            }
        }
        // Paths are searched in parallel and then applied in list order.
        int[][] iArr = new int[arrayList.size()][];
        int workers = Parallel.workers;
        // iArr is read back by index below, pairing each result with the agent at the same
        // position in arrayList.
        Parallel.run(arrayList.size(), new PathSearchTask(iArr, worldMap, arrayList, (byte) 0));
        Iterator it5 = arrayList.iterator();
        int i2 = 0;
        while (it5.hasNext()) {
            int i3 = i2 + 1;
            ItemMeasureState agent5 = (ItemMeasureState) it5.next();
            int[] iArr2 = iArr[i2];
            // No path because the agent already stands at its next stop. Orders run up to once per
            // order while the next stop still equals the served one, then the marker is cleared
            // and a search is allowed on the next tick.
            if (iArr2 == null && agent5.itemIndex >= 0 && agent5.itemIndex == agent5.getNextStopId()) {
                int orderCount = agent5.orders.size();
                for (int i4 = 0; i4 < orderCount; i4++) {
                    if (agent5.getNextStopId() == agent5.itemIndex) {
                        runPendingActions(worldMap, agent5);
                    }
                }
                agent5.itemIndex = -1;
                agent5.nextPathSearch = 0L;
            } else if (iArr2 == null) {
                // A failed depot trip flagged isAnimating is dropped and depot visits are barred
                // for 1920 ticks; any other failure retries the search after 64 ticks.
                if (agent5.hasFixedSize && agent5.isAnimating) {
                    agent5.hasFixedSize = false;
                    agent5.isAnimating = false;
                    agent5.depotBlockedUntil = worldMap.tickCounter + 1920L;
                } else {
                    agent5.nextPathSearch = worldMap.tickCounter + 64L;
                }
            } else {
                // For an isAnimating depot trip, or when the remembered depot no longer exists,
                // the target depot is taken from the armyIndex entry of the path's last cell.
                if (agent5.hasFixedSize && (agent5.isAnimating || CollectionUtils.getOrNull(agent5.defaultSize, worldMap.depots) == null)) {
                    if (iArr2.length != 0) {
                        Integer num2 = (Integer) worldMap.armyIndex.get(ArrayUtil.last(iArr2) >>> 4);
                        if (num2 != null) {
                            agent5.defaultSize = num2.intValue();
                        }
                    }
                }
                // savedIndex points at the path step to take at the next segment end.
                agent5.savedPath = iArr2;
                agent5.savedIndex = 0;
            }
            i2 = i3;
        }
        // Agents on the road, grouped by the cell they are in.
        HashMap map = new HashMap();
        // Crashed agents still on the road are included, so followers keep their distance from
        // them.
        Iterator it6 = iterableT0.iterator();
        while (it6.hasNext()) {
            Object next5 = it6.next();
            ItemMeasureState agent6 = (ItemMeasureState) next5;
            if (!agent6.inDepot) {
                Integer numValueOf = Integer.valueOf(agent6.position >>> 4);
                Object obj = map.get(numValueOf);
                if (obj == null) {
                    obj = new ArrayList();
                    map.put(numValueOf, obj);
                }
                ((List) obj).add(next5);
            }
        }
        int size5 = iterableT0.size();
        int i6 = 0;
        // The label lets an agent stuck at a dead end finish its turn from inside the step loop.
        movement:
        while (i6 < size5) {
            ItemMeasureState agent7 = (ItemMeasureState) iterableT0.get(i6);
            i6++;
            // id is the agent's slot in agents, used for removal and for the incident report.
            int agentIndex = agent7.id;
            if (agent7.inDepot) {
                continue;
            }
            if (agent7.crashTimer > 0) {
                // When the crash countdown reaches zero, the agent's slot in agents is emptied and
                // removal is reported; the loop keeps walking iterableT0.
                agent7.crashTimer--;
                if (agent7.crashTimer == 0) {
                    agents.set(agentIndex, null);
                    MathUtils.onVehicleRemoved(worldMap, agent7.index, 1, agent7.groupId);
                    worldMap.mapDirty = true;
                }
                continue;
            }
            if (agent7.waitTicks > 0) {
                agent7.waitTicks--;
                if (agent7.waitTicks == 0) {
                    ArrayList arrayList2 = agent7.orders;
                    int size2 = arrayList2.size();
                    if (size2 < 1) {
                        size2 = 1;
                    }
                    // The order being dwelt on is read with the same empty-list guard as in
                    // updateRoute.
                    Integer num5 = (Integer) CollectionUtils.getOrNull(agent7.orderIndex % size2, arrayList2);
                    int eVarT2 = num5 != null ? num5.intValue() : 0;
                    int notStop = eVarT2 & 0x80000000;
                    // With bit 31 set, index -1 is looked up instead of a station id from the low
                    // 16 bits.
                    Station airportGroup = (Station) CollectionUtils.getOrNull(notStop != 0 ? -1 : eVarT2 & 65535, worldMap.stations);
                    // Whether the agent should head for a depot after this stop.
                    boolean zD;
                    if (!agent7.hasFixedSize) {
                        // A depot visit needs depotBlockedUntil to have passed and
                        // Costs.depotVisitsAllowed to agree for the owner.
                        if (worldMap.tickCounter >= agent7.depotBlockedUntil && Costs.depotVisitsAllowed(agent7.index, 1, worldMap)) {
                            boolean z2 = agent7.autoRenew;
                            // If service is due or equipment is outdated, zD is set directly in
                            // the final else branch below.
                            if (!Costs.serviceDue(agent7.lastServiceDay, worldMap, z2)
                                    && (!agent7.autoEquip || agent7.getType().category == 3 || agent7.equipmentTier == getEraTier(worldMap))) {
                                boolean canReplace = BoardRules.canAutoReplace(worldMap, agent7);
                                boolean autoRenew = agent7.autoRenew;
                                int purchaseDay = agent7.boughtDay;
                                long lastYearProfit = agent7.lastYearProfit;
                                // Auto-replacement is checked at most once every 30 days, and only
                                // with autoRenew on and BoardRules.canAutoReplace true.
                                if (!autoRenew || worldMap.getDay() - agent7.lastReplaceCheckDay < 30 || !canReplace) {
                                    zD = false;
                                } else if (!CollectionToArray.isPlayerControlled(worldMap, agent7.index)
                                        && Distance.isProfitable(worldMap, purchaseDay, agent7.income, lastYearProfit)) {
                                    zD = false;
                                } else {
                                    StreamState fVar = (StreamState) CollectionUtils.getOrNull(agent7.index, worldMap.companies);
                                    if (fVar == null) {
                                        zD = false;
                                    } else {
                                        // The check day is recorded once a company exists, even if
                                        // the funds test below then fails.
                                        agent7.lastReplaceCheckDay = worldMap.getDay();
                                        // Replacement costs the scaled type price minus the
                                        // residual value, and goes ahead only if baseTime minus
                                        // that cost stays at or above minimumCash. With baseTime
                                        // 5000, price 3000, residual 1000 and minimum 2500, 5000 -
                                        // 2000 = 3000, so zD becomes true.
                                        if (fVar.baseTime - (CharClassifier.scalePrice(worldMap, agent7.getType().value) - getWaitPenalty(worldMap, agent7)) < fVar.minimumCash) {
                                            BoardRules.notifyInsufficientFunds(1, agent7, worldMap);
                                            zD = false;
                                        } else {
                                            zD = true;
                                        }
                                    }
                                }
                            } else {
                                zD = true;
                            }
                        } else {
                            zD = false;
                        }
                    } else {
                        zD = false;
                    }
                    // An agent at a station with no depot trip ahead, whose load flags are not yet
                    // met, waits instead of advancing.
                    if (airportGroup != null && !agent7.hasFixedSize && !zD && !canProgress(eVarT2, worldMap, agent7)) {
                        // loadTime runs before the second check, so the check sees its effect. If
                        // the load is still short the agent waits load time plus 32 ticks; if it
                        // is met it first waits out any positive load time.
                        int iQ = SimUtils.loadTime(worldMap, agent7, airportGroup);
                        if (!canProgress(eVarT2, worldMap, agent7)) {
                            agent7.waitTicks = iQ + 32;
                            continue;
                        }
                        if (iQ > 0) {
                            agent7.waitTicks = iQ;
                            continue;
                        }
                    }
                    // When advanceOrder returns false, pending no-trip orders are run and the path
                    // is dropped so a new one is searched for.
                    if (!SimUtils.advanceOrder(worldMap, agent7, zD)) {
                        runPendingActions(worldMap, agent7);
                        agent7.savedPath = null;
                        // The served station becomes itemIndex only if it is still the next stop,
                        // no depot trip is pending and the current order lacks bit 28; this stops
                        // the agent from halting again on the same cell.
                        int servedStop = notStop != 0 ? -1 : eVarT2 & 65535;
                        Integer current;
                        if (servedStop < 0 || agent7.getNextStopId() != servedStop || agent7.hasFixedSize
                                || (current = agent7.getCurrentOrder()) == null
                                || (current.intValue() & 268435456) != 0) {
                            servedStop = -1;
                        }
                        agent7.itemIndex = servedStop;
                        // zD becomes a depot trip flagged isAnimating unless the current order is
                        // already a depot order.
                        if (zD) {
                            Integer integerV2 = agent7.getCurrentOrder();
                            if (integerV2 == null || (integerV2.intValue() & 0x90000000) != Integer.MIN_VALUE) {
                                agent7.hasFixedSize = true;
                                agent7.isAnimating = true;
                            }
                        }
                    }
                }
            } else if (agent7.breakdownTicks > 0) {
                // A broken-down agent stands still until its countdown ends.
                agent7.breakdownTicks--;
                agent7.speed = 0;
                if (agent7.breakdownTicks == 0) {
                    agent7.brokenDown = false;
                }
            } else if (agent7.running && agent7.getNextStopId() != -2) {
                int groupId = agent7.position >>> 4;
                SeededRandom random = worldMap.random;
                byte[] roadLevel = worldMap.roadTypes;
                byte[] tier = SimUtils.roadCondition(worldMap);
                WeatherGrid weather = WeatherGrid.of(worldMap);
                // Speed cap: the smaller of the type's effective speed and the road class limit,
                // lowered further by each condition below.
                int iMin = Math.min(SimUtils.effectiveSpeed(agent7.getType().speedLimit, agent7, worldMap), Directions.speedLimits[Costs.roadClass(worldMap, groupId)]);
                // Steep gradients over 60 on road classes up to 1 cap speed at 20.
                if (GroupUtils.gradient(worldMap, groupId) > 60 && Costs.roadClass(worldMap, groupId) <= 1) {
                    iMin = Math.min(iMin, 20);
                }
                byte[] intensity = weather.intensity;
                int i7 = intensity[groupId] & 255;
                // Congestion, or weather intensity of at least 5 on an uncovered cell, or of at
                // least 40 anywhere, caps speed by equipment tier: 55 for tier 1, 40 for tier 2,
                // 35 otherwise.
                if (isCongested(worldMap, groupId) || (i7 >= 5 && (!Costs.isCovered(worldMap, groupId) || i7 >= 40))) {
                    int eraTier2 = agent7.equipmentTier;
                    iMin = Math.min(iMin, eraTier2 == 1 ? 55 : eraTier2 == 2 ? 40 : 35);
                }
                // Intensity of 40 or more caps speed at 10 for types without roadClearing, except
                // category 3.
                if (i7 >= 40 && agent7.getType().roadClearing == 0 && agent7.getType().category != 3) {
                    iMin = Math.min(iMin, 10);
                }
                int i8 = tier[groupId] & 255;
                // Cells with roadTypes 0 and a condition byte below 90 cap speed at 30.
                if (roadLevel[groupId] == 0 && i8 < 90) {
                    iMin = Math.min(iMin, 30);
                }
                if (Costs.isLevelCrossing(worldMap, groupId)) {
                    iMin = Math.min(iMin, 40);
                }
                Cell hVar = (Cell) CollectionUtils.getOrNull(worldMap.nearestTown[groupId], worldMap.towns);
                // An active advert timer in the nearest town caps speed at 15 on cells whose
                // roadOwners entry is negative.
                if (hVar != null && hVar.advertTimer > 0 && worldMap.roadOwners[groupId] < 0) {
                    iMin = Math.min(iMin, 15);
                }
                // Converts the cap to internal speed units: a cap of 40 gives 40 * 65536 / 2700 =
                // 970.
                int iC = iMin * 65536 / 2700;
                long force = agent7.getType().power * 300L;
                int weight = agent7.getType().mass;
                if (weight < 1) {
                    weight = 1;
                }
                // Acceleration per tick from power and mass, kept within 4..60; the mass floor of
                // 1 prevents division by zero. Power 200 and mass 50 give 60000 / 5000 = 12.
                int iN = MathUtils.clampInt((int) (force / (weight * 100)), 4, 60);
                int groupId2 = agent7.position;
                int i9 = groupId2 >>> 4;
                int cellIndex = getSegmentLength(worldMap, groupId2);
                // Free distance ahead of the agent.
                int i10 = cellIndex - agent7.progress;
                List list2 = (List) map.get(i9);
                List empty = EmptyItems.LIST;
                if (list2 == null) {
                    list2 = empty;
                }
                // An agent in the same cell heading for the same exit, with less distance left, is
                // ahead of this one. The gap to it, less half its length times 256 and the
                // spacing, limits the free distance: 3000 left against 1000, with length 4 and
                // spacing 512, gives 3000 - 1000 - 512 - 512 = 976.
                for (Object obj2 : list2) {
                    ItemMeasureState agent8 = (ItemMeasureState) obj2;
                    if (agent8 != agent7) {
                        int otherPosition = agent8.position;
                        if ((otherPosition & 3) == (agent7.position & 3)) {
                            int cellIndex2 = getSegmentLength(worldMap, otherPosition) - agent8.progress;
                            int i11 = cellIndex - agent7.progress;
                            if (cellIndex2 < i11) {
                                i10 = Math.min(i10, i11 - cellIndex2 - agent8.getType().length * 256 / 2 - getSpacing(worldMap, agent7, agent8, i9));
                            }
                        }
                    }
                }
                lookahead:
                {
                    // If a leader limits the distance, the agent never looks beyond this segment,
                    // and negative gaps become 0.
                    if (i10 < cellIndex - agent7.progress) {
                        if (i10 < 0) {
                            i10 = 0;
                        }
                    } else {
                        // An unserved next stop in this cell limits travel to the midpoint, where
                        // updateRoute will stop the agent.
                        if (agent7.getNextStopId() >= 0 && agent7.getNextStopId() != agent7.itemIndex) {
                            Integer stopHere = (Integer) hashMap.get(i9);
                            int nextStop = agent7.getNextStopId();
                            if (stopHere != null && stopHere.intValue() == nextStop) {
                                int progress = agent7.progress;
                                int half = cellIndex / 2;
                                if (progress < half) {
                                    i10 = half - progress;
                                    break lookahead;
                                }
                            }
                        }
                        int iN2 = getNeighbor(i9, agent7.position & 3, worldMap);
                        // Travel extends into the next cell only if that cell exists and is not a
                        // level crossing with a train near.
                        if (iN2 >= 0 && (!Costs.isLevelCrossing(worldMap, iN2) || !isContested(worldMap, iN2))) {
                            // On a crossing, the cell after it is found from the next path step if
                            // that step belongs to the crossing, else from the current exit. If
                            // that cell is a contested crossing too, the agent waits before the
                            // first one rather than stopping between them.
                            if (Costs.isLevelCrossing(worldMap, iN2)) {
                                int[] iArr4 = agent7.savedPath;
                                Integer integerF1;
                                if (iArr4 == null || (integerF1 = ArrayUtil.getOrNull(iArr4, agent7.savedIndex)) == null
                                        || (integerF1.intValue() >>> 4) != iN2) {
                                    integerF1 = null;
                                }
                                int i12 = getNeighbor(iN2, (integerF1 != null ? integerF1.intValue() : agent7.position) & 3, worldMap);
                                if (i12 >= 0 && Costs.isLevelCrossing(worldMap, i12) && isContested(worldMap, i12)) {
                                    break lookahead;
                                }
                            }
                            int i13 = agent7.position & 3;
                            // i14 is the side through which the agent will enter the neighbour.
                            int i14 = i13 ^ 1;
                            List others = (List) map.get(iN2);
                            if (others == null) {
                                others = empty;
                            }
                            Iterator it8 = others.iterator();
                            while (true) {
                                if (!it8.hasNext()) {
                                    // No blocker was found: the free distance grows by a straight
                                    // crossing of the neighbour, which is 4096 units.
                                    i10 = getSegmentLength(worldMap, packState(iN2, i14, i13)) + i10;
                                    break;
                                }
                                ItemMeasureState agent9 = (ItemMeasureState) it8.next();
                                if (agent9 != agent7) {
                                    if (getDirection(agent9.position) == i14) {
                                        // An agent that entered the neighbour through the same
                                        // side and has gone less than the spacing plus its full
                                        // length blocks entry.
                                        if (agent9.progress < getSpacing(worldMap, agent7, agent9, iN2) + agent9.getType().length * 256) {
                                            break;
                                        }
                                    }
                                    // At cells with three or more connections, any agent neither
                                    // entering nor leaving through that side also blocks entry.
                                    if (Integer.bitCount(Costs.connections(worldMap, iN2)) >= 3 && getDirection(agent9.position) != i14
                                            && (agent9.position & 3) != i14) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // The highest speed from which the agent can still stop within the free distance;
                // 4096 free units give sqrt(5242880), about 2289.
                int iMax2 = (int) BoardRules.isqrt(i10 * 1280L);
                agent7.speed = Math.min(agent7.speed + iN, Math.min(iC, iMax2));
                // The agent moves speed/16 this tick but never past the free distance; a speed of
                // 970 moves 60 units.
                int iE2 = Math.min(agent7.speed / 16, i10);
                if (iE2 <= 0) {
                    // Speed drops to 0 only when there is no room at all; a tiny positive room at
                    // low speed keeps the current speed.
                    if (i10 <= 0) {
                        agent7.speed = 0;
                    }
                    updateRoute(worldMap, agent7);
                    // waitCounter counts ticks spent blocked while not dwelling, for agents whose
                    // loadingSince is at or above 0.
                    if (i10 <= 0 && agent7.waitTicks == 0 && agent7.loadingSince >= 0L) {
                        agent7.waitCounter++;
                    }
                } else if (!isCongested(worldMap, groupId) || agent7.equipmentTier != 0 || agent7.getType().category == 3
                        || agent7.speed <= 600 || random.nextInt(3000) != 0) {
                    int i16 = iE2;
                    // Spends the distance across segments. The loop ends at a segment's end once
                    // nothing is left, so the agent rests there rather than entering the next
                    // cell.
                    while (i16 > 0) {
                        int segmentLength = getSegmentLength(worldMap, agent7.position);
                        int iMin2 = Math.min(i16, segmentLength - agent7.progress);
                        agent7.progress += iMin2;
                        int i17 = agent7.progress;
                        i16 -= iMin2;
                        if (i17 < segmentLength || i16 == 0) {
                            break;
                        }
                        int[] iArrNextMoves = getNextMoves(agent7.position, worldMap, agent7.getType().zone == 1);
                        Integer num2;
                        if (iArrNextMoves.length != 0) {
                            int[] iArr5 = agent7.savedPath;
                            int pathIndex;
                            // The saved path is followed only while its next step is among the
                            // legal moves; otherwise the path is dropped.
                            if (iArr5 != null && (pathIndex = agent7.savedIndex) < iArr5.length && ArrayUtil.contains(iArrNextMoves, iArr5[pathIndex])) {
                                num2 = iArr5[agent7.savedIndex];
                            } else {
                                if (iArr5 != null) {
                                    agent7.savedPath = null;
                                }
                                // Without a path, prefer going straight on.
                                Integer straight = null;
                                for (int move : iArrNextMoves) {
                                    if ((move & 3) == (agent7.position & 3)) {
                                        straight = move;
                                        break;
                                    }
                                }
                                num2 = straight != null ? straight.intValue() : iArrNextMoves[0];
                            }
                        } else {
                            num2 = null;
                        }
                        // Dead end: the agent rests at the segment end, stops, and skips
                        // updateRoute this tick.
                        if (num2 == null) {
                            agent7.progress = segmentLength;
                            agent7.speed = 0;
                            continue movement;
                        }
                        int iIntValue7 = num2;
                        // The agent moves between cell lists in map, so agents handled later in
                        // this tick see where it is now.
                        ArrayList obj3 = (ArrayList) map.get(agent7.position >>> 4);
                        if (obj3 != null) {
                            obj3.remove(agent7);
                        }
                        agent7.position = iIntValue7;
                        agent7.progress = 0;
                        int i19 = iIntValue7 >>> 4;
                        Integer key = i19;
                        Object obj4 = map.get(key);
                        if (obj4 == null) {
                            obj4 = new ArrayList();
                            map.put(key, obj4);
                        }
                        ((List) obj4).add(agent7);
                        if (agent7.savedPath != null) {
                            agent7.savedIndex++;
                        }
                        int i20 = intensity[i19] & 255;
                        // Road-clearing types cut intensity to at most 2 and reset its duration.
                        // Other types on intensity 40 or more lower it by 6, with a chance of 1 in
                        // snowWearChance.
                        if (agent7.getType().roadClearing != 0) {
                            intensity[i19] = (byte) Math.min(i20, 2);
                            weather.duration[i19] = 0;
                        } else if (i20 >= 40) {
                            int i21 = SimUtils.snowWearChance(worldMap);
                            if (i21 == 1 || random.nextInt(i21) == 0) {
                                i20 -= 6;
                                intensity[i19] = (byte) i20;
                            }
                        }
                        // Wear applies only on roadTypes 0 cells: a draw below the type mass
                        // lowers the condition byte by 1, floored at 0, so mass 40 wears a cell
                        // with a 1% chance.
                        if (roadLevel[i19] != 0 || random.nextInt(4000) >= agent7.getType().mass) {
                            continue;
                        }
                        int worn = (tier[i19] & 255) - 1;
                        if (worn < 0) {
                            worn = 0;
                        }
                        tier[i19] = (byte) worn;
                    }
                    updateRoute(worldMap, agent7);
                } else {
                    // The breakdown lasts 64 ticks and is reported with the agent's slot id.
                    agent7.breakdownTicks = 64;
                    agent7.brokenDown = true;
                    agent7.speed = 0;
                    BoardUtils.reportIncident(10, agentIndex, worldMap);
                }
            } else {
                // A stopped or halted agent coasts down by 40 per tick, never below 0.
                int i22 = agent7.speed - 40;
                if (i22 < 0) {
                    i22 = 0;
                }
                agent7.speed = i22;
            }
        }
        // Level-crossing crashes happen only when disasters are enabled.
        if (worldMap.config.disasters) {
            Iterator it9 = iterableT0.iterator();
            while (it9.hasNext()) {
                ItemMeasureState agent10 = (ItemMeasureState) it9.next();
                // Only stopped, uncrashed, on-road agents on a level crossing that trainOccupancy
                // marks as occupied can be hit.
                if (!agent10.inDepot && agent10.crashTimer == 0 && agent10.speed == 0) {
                    int groupId4 = agent10.position >>> 4;
                    if (Costs.isLevelCrossing(worldMap, groupId4)) {
                        Integer num8 = (Integer) worldMap.trainOccupancy.get(groupId4);
                        if ((num8 != null ? num8.intValue() : 0) <= 0) {
                            continue;
                        }
                        ArrayList arrayList6 = new ArrayList();
                        Iterator it10 = worldMap.trains.iterator();
                        while (it10.hasNext()) {
                            Object next9 = it10.next();
                            TrainConsist bVar = (TrainConsist) next9;
                            // Trains counted are those out of the depot, with removalCountdown at
                            // 0, whose occupiedCells include the crossing.
                            if (bVar != null && !bVar.inDepot && bVar.removalCountdown == 0 && ArrayUtil.contains(bVar.occupiedCells, groupId4)) {
                                arrayList6.add(next9);
                            }
                        }
                        ArrayList listT0 = new ArrayList(CollectionUtil.sizeOrDefault(arrayList6, 10));
                        Iterator itTrains = arrayList6.iterator();
                        while (itTrains.hasNext()) {
                            listT0.add(itTrains.next());
                        }
                        if (listT0.isEmpty()) {
                            continue;
                        }
                        // Every stopped agent on the crossing crashes together. Their crashTimer
                        // is then nonzero, so this loop skips them when it reaches them.
                        ArrayList arrayList7 = new ArrayList();
                        Iterator it11 = iterableT0.iterator();
                        while (it11.hasNext()) {
                            Object next10 = it11.next();
                            ItemMeasureState agent11 = (ItemMeasureState) next10;
                            if (!agent11.inDepot && agent11.crashTimer == 0 && agent11.speed == 0 && (agent11.position >>> 4) == groupId4) {
                                arrayList7.add(next10);
                            }
                        }
                        Iterator it12 = listT0.iterator();
                        while (it12.hasNext()) {
                            TrainLogic.markCollision(worldMap, (TrainConsist) it12.next());
                        }
                        Iterator it13 = arrayList7.iterator();
                        while (it13.hasNext()) {
                            ItemMeasureState crashed = (ItemMeasureState) it13.next();
                            // The movement loop removes the agent when these 192 ticks run out;
                            // its orders, group and flags are wiped so nothing acts on it
                            // meanwhile.
                            crashed.crashTimer = 192;
                            crashed.running = false;
                            crashed.speed = 0;
                            crashed.waitTicks = 0;
                            crashed.breakdownTicks = 0;
                            crashed.brokenDown = false;
                            crashed.hasFixedSize = false;
                            crashed.isAnimating = false;
                            crashed.savedPath = null;
                            crashed.orders.clear();
                            crashed.orderIndex = 0;
                            crashed.groupId = -1;
                            worldMap.mapDirty = true;
                        }
                        ArrayList arrayList8 = new ArrayList(CollectionUtil.sizeOrDefault(listT0, 10));
                        Iterator it14 = listT0.iterator();
                        while (it14.hasNext()) {
                            TrainConsist bVar2 = (TrainConsist) it14.next();
                            // Records are tagged 0 for trains and 1 for agents before being stored
                            // for the crossing cell.
                            arrayList8.add(new Pair2(new Index(0, bVar2.trainId, bVar2.lengthMeters, bVar2.kind), bVar2));
                        }
                        ArrayList arrayList9 = new ArrayList(CollectionUtil.sizeOrDefault(arrayList7, 10));
                        Iterator it15 = arrayList7.iterator();
                        while (it15.hasNext()) {
                            ItemMeasureState crashed2 = (ItemMeasureState) it15.next();
                            arrayList9.add(new Pair2(new Index(1, crashed2.id, crashed2.index, crashed2.slot), crashed2));
                        }
                        RouteStore.storeRoutes(worldMap, groupId4, CollectionUtils.plus(arrayList8, arrayList9));
                    }
                }
            }
        }
    }

    /**
     * Steps through orders, stopping at the first one that needs action: a depot order not of mode
     * 1, a mode-1 depot order while isBlocked holds, a non-depot order without bit 29, or one
     * whose BoardRules.checkStopCondition is true. The loop runs at most as many times as there
     * are orders.
     */
    public static final void runPendingActions(WorldMap worldMap, ItemMeasureState agent) {
        ArrayList arrayList = agent.orders;
        int size = arrayList.size();
        if (size != 0) {
            for (int i2 = 0; i2 < size; i2++) {
                // clampOrderIndex and prepareOrder run before every read of orderIndex.
                PatternUtils.clampOrderIndex(worldMap, agent);
                SimUtils.prepareOrder(worldMap, agent);
                Object obj = arrayList.get(agent.orderIndex);
                int iIntValue = ((Number) obj).intValue();
                if ((0x90000000 & iIntValue) == Integer.MIN_VALUE
                        ? ((iIntValue >>> 16) & 3) != 1 || isBlocked(worldMap, agent)
                        : (536870912 & iIntValue) == 0
                        || BoardRules.checkStopCondition((iIntValue & 0x80000000) != 0 ? -1 : iIntValue & 65535, agent, worldMap)) {
                    return;
                }
            }
        }
    }

    /**
     * Rebuilds a chain from a predecessor map. Starting at i2 it follows hashMap links until a
     * value has no entry, storing each value with bit 28 cleared, then reverses the list so the
     * first ancestor comes first. For links C to B and B to A, starting from C gives [A, B, C];
     * lookups use the values with bit 28 intact.
     */
    public static final int[] buildChain(HashMap hashMap, int i2) {
        ArrayList arrayList = new ArrayList();
        int iIntValue = i2;
        while (true) {
            arrayList.add(Integer.valueOf(iIntValue & (-268435457)));
            Integer num = (Integer) hashMap.get(Integer.valueOf(iIntValue));
            if (num == null) {
                break;
            }
            iIntValue = num.intValue();
        }
        Collections.reverse(arrayList);
        return CollectionUtils.toIntArray(arrayList);
    }

    /**
     * Cell index one step in a direction: 0 is x-1, 1 is x+1, 2 is y-1 and 3 is y+1, so d^1 is the
     * opposite side. Returns -1 off the map; any other direction value leaves x and y unchanged.
     */
    public static final int getNeighbor(int cellIndex, int direction, WorldMap worldMap) {
        int x = cellIndex % worldMap.config.width;
        int y = cellIndex / worldMap.config.width;
        if (direction == 0) {
            x += -1;
        } else if (direction == 1) {
            x += 1;
        } else if (direction == 2) {
            y += -1;
        } else if (direction == 3) {
            y += 1;
        }
        if (worldMap.inBounds(x, y)) return worldMap.indexOf(x, y);
        return -1;
    }

    /**
     * Moves available after leaving through the exit side: the neighbour that way is entered from
     * the opposite side (exit ^ 1). Returns an empty array when the neighbour is off the map.
     */
    public static final int[] getNextMoves(int i2, WorldMap worldMap, boolean z) {
        worldMap.getClass();
        int exit = i2 & 3;
        int iN0 = getNeighbor(i2 >>> 4, exit, worldMap);
        if (iN0 < 0) return new int[0];
        return getAvailableMoves(iN0, exit ^ 1, worldMap, z);
    }

    /**
     * Turns the packed position and progress into render data: x, y, heading rounded to one of 8
     * octants, and the exact heading in eighths of a turn. The drawn path depends on the segment
     * shape: U-turn, quarter turn, depot turn or straight run.
     */
    public static final float[] computeDrawPosition(WorldMap worldMap, ItemMeasureState agent) {
        worldMap.getClass();
        int packed = agent.position;
        int progress = agent.progress;
        int width = worldMap.config.width;
        HashMap entryExitRegistry = worldMap.armyIndex;
        int groupId = packed >>> 4;
        boolean zContainsKey = entryExitRegistry.containsKey(groupId);
        int entryDirection2 = getDirection(packed);
        int iA = packed & 3;
        // t runs from 0 to 1; at progress 1024 on a straight 4096 segment, t is 0.25.
        float fCostRemaining = (float) progress / getTravelCost(packed, zContainsKey);
        float f2 = groupId % width;
        float f3 = f2 + 0.5F;
        float f4 = groupId / width;
        float f5 = f4 + 0.5F;
        // Entry and exit points are offset from the cell's corner coordinates by a quarter of the
        // Directions step for their side.
        float entryOffX = Directions.dx(entryDirection2) / 4.0F + f2;
        float entryOffY = Directions.dy(entryDirection2) / 4.0F + f4;
        float f8 = Directions.dx(iA) / 4.0F + f2;
        float f9 = Directions.dy(iA) / 4.0F + f4;
        float posX;
        float posY;
        float dirX;
        float dirY;
        if (entryDirection2 == iA && !zContainsKey) {
            // U-turn on an ordinary road cell.
            int opposite = entryDirection2 ^ 1;
            // fS and fT give the local x axis, from the entry side toward the opposite side; local
            // y runs across it as (fT, -fS).
            float fS = (Directions.dx(opposite) - Directions.dx(entryDirection2)) / 4.0F;
            float fT = (Directions.dy(opposite) - Directions.dy(entryDirection2)) / 4.0F;
            float clamped = MathUtils.clampFloat(fCostRemaining, 0.0F, 1.0F);
            float span = SPAN;
            float distance = clamped * span;
            float f10 = ANGLE;
            float f11 = BASE;
            float f12 = f10 * 0.25F + f11;
            float arcLength = span - 2.0F * f12;
            float[] local;
            // Middle piece: an arc of radius 0.25 around local x = BASE + sin(ANGLE)/2, with its
            // angle starting at -ANGLE.
            if (distance > f12 && distance < f12 + arcLength) {
                float f14 = (float) Math.sin(f10) * 0.5F + f11;
                double d2 = (distance - f12) / 0.25F + -f10;
                float fCos = (float) Math.cos(d2);
                float fSin = (float) Math.sin(d2);
                local = new float[]{0.25F * fSin + f14, -0.25F * fCos, fCos, fSin};
            } else {
                // The second outer piece is the first one mirrored: distance is measured from the
                // end, and y and the x direction are flipped.
                boolean mirrored = distance >= f12 + arcLength;
                if (mirrored) {
                    distance = span - distance;
                }
                // Straight lead-in of length BASE, held 0.11 to the side like the lane offset of
                // other segments.
                if (distance <= f11) {
                    local = new float[]{distance, -0.11F, 1.0F, 0.0F};
                } else {
                    // Then an arc of radius 0.25 centred at y = -0.36, which starts at the lane
                    // line y = -0.11.
                    double d4 = (distance - f11) / 0.25F;
                    float fCos = (float) Math.cos(d4);
                    float fSin = (float) Math.sin(d4);
                    local = new float[]{fSin * 0.25F + f11, fCos * 0.25F + -0.36F, fCos, -fSin};
                }
                if (mirrored) {
                    local[1] = -local[1];
                    local[2] = -local[2];
                }
            }
            float localX = local[0];
            float localY = local[1];
            // The local point and direction are rotated back into map coordinates, relative to the
            // entry point.
            posX = fT * localY + (fS * localX + entryOffX);
            posY = localX * fT + entryOffY - localY * fS;
            float localDirX = local[2];
            float localDirY = local[3];
            dirX = fT * localDirY + fS * localDirX;
            dirY = fT * localDirX - fS * localDirY;
        } else {
            float pathY;
            float pathX;
            if (entryDirection2 != iA && entryDirection2 != (iA ^ 1)) {
                // Quarter turn around the shared corner.
                int iCurve10 = entryDirection2 != 2 && entryDirection2 != 3 ? iA : entryDirection2;
                float f17 = Directions.dx(entryDirection2 != 0 && entryDirection2 != 1 ? iA : entryDirection2) / 4.0F + f2;
                float fT2 = Directions.dy(iCurve10) / 4.0F + f4;
                float fromX = entryOffX - f17;
                float fromY = entryOffY - fT2;
                float toX = f8 - f17;
                float toY = f9 - fT2;
                // The point rotates around the pivot from the entry vector to the exit vector over
                // a quarter turn as t goes from 0 to 1; the direction is the derivative of that
                // path.
                double theta = fCostRemaining * 1.5707964F;
                float fCos = (float) Math.cos(theta);
                float fSin = (float) Math.sin(theta);
                pathX = toX * fSin + (fromX * fCos + f17);
                pathY = toY * fSin + (fromY * fCos + fT2);
                dirX = toX * fCos + -fromX * fSin;
                dirY = toY * fCos + -fromY * fSin;
            } else if (entryDirection2 == iA) {
                // Turning back inside a depot cell: to the centre, then out again.
                if (fCostRemaining < 0.5F) {
                    dirX = f3 - entryOffX;
                    dirY = f5 - entryOffY;
                    pathY = fCostRemaining * dirY * 2.0F + entryOffY;
                    pathX = dirX * fCostRemaining * 2.0F + entryOffX;
                } else {
                    dirX = f8 - f3;
                    float second = fCostRemaining * 2.0F - 1.0F;
                    pathX = dirX * second + f3;
                    dirY = f9 - f5;
                    pathY = second * dirY + f5;
                }
            } else {
                // A straight run interpolates linearly from the entry point to the exit point.
                dirX = f8 - entryOffX;
                pathX = dirX * fCostRemaining + entryOffX;
                dirY = f9 - entryOffY;
                pathY = fCostRemaining * dirY + entryOffY;
            }
            float fS2 = (float) Math.sqrt(dirY * dirY + dirX * dirX);
            // The floor avoids division by zero when the direction vector vanishes.
            if (fS2 < 0.001F) {
                fS2 = 0.001F;
            }
            // Keep to the right-hand side of the lane.
            posX = -dirY / fS2 * 0.11F + pathX;
            posY = dirX / fS2 * 0.11F + pathY;
        }
        // atan2 times 4/pi gives eighths of a turn, normalised into 0..8. A direction of (0, 1)
        // gives 2.0 and octant 2, while 7.6 rounds to 8 and wraps to 0.
        float heading = ((float) Math.atan2(dirY, dirX) * 1.2732395F % 8.0F + 8.0F) % 8.0F;
        return new float[]{posX, posY, (int) (float) Math.rint(heading) % 8, heading};
    }

    /**
     * Routing cost of a segment: its length in 256-unit steps times 110, divided by the road class
     * limit, plus 40 for a U-turn. A straight 4096 segment with a limit of 80 gives 16 * 110 / 80
     * = 22.
     */
    public static final int estimateCost(WorldMap worldMap, int i2) {
        return getSegmentLength(worldMap, i2) / 256 * 110 / Directions.speedLimits[Costs.roadClass(worldMap, i2 >>> 4)]
                + (getDirection(i2) == (i2 & 3) ? 40 : 0);
    }

    /**
     * Sides must be within 0..3, or they spill into neighbouring fields; cell 10 with entry 1 and
     * exit 0 gives 164.
     */
    public static final int packState(int cell, int entry, int exit) {
        return (cell << 4) | (entry << 2) | exit;
    }

    /**
     * Reads the entry side; the cell is packed >>> 4 and the exit is packed & 3.
     */
    public static final int getDirection(int packedValue) {
        return (packedValue >> 2) & 3;
    }

    /**
     * Segment length by shape: a U-turn (entry equals exit) is 2048 when isEntryPoint is set and
     * 7612 otherwise, a straight run (entry opposite exit) is 4096, and a quarter turn is 2816.
     */
    public static final int getTravelCost(int packedValue, boolean isEntryPoint) {
        int entryD = getDirection(packedValue);
        int exitD = packedValue & 3;
        if (entryD == exitD) return isEntryPoint ? 2048 : 7612;
        return getDirection(packedValue) == (exitD ^ 1) ? 4096 : 2816;
    }

    /**
     * isEntryPoint is whether the packed cell is keyed in armyIndex.
     */
    public static final int getSegmentLength(WorldMap worldMap, int packedValue) {
        worldMap.getClass();
        return getTravelCost(packedValue, worldMap.armyIndex.containsKey(packedValue >>> 4));
    }

    /**
     * Residual value from age in days, type weight and scaled price, or 0 for crashed agents.
     * handleCommand credits it on sale and subtracts it from the price of a renewal or
     * replacement.
     */
    public static final long getWaitPenalty(WorldMap worldMap, ItemMeasureState agent) {
        worldMap.getClass();
        if (agent.crashTimer > 0) return 0L;
        long price = CharClassifier.scalePrice(worldMap, agent.getType().value);
        return Costs.residualValue(worldMap.getDay() - agent.boughtDay, agent.getType().weight, price);
    }

    /**
     * True if any non-null agent outside a depot is positioned in cell i2.
     */
    public static final boolean hasAgentAt(WorldMap worldMap, int i2) {
        worldMap.getClass();
        ArrayList agents = worldMap.agents;
        if (agents != null && agents.isEmpty()) {
            return false;
        }
        int size = agents.size();
        for (int i = 0; i < size; i++) {
            ItemMeasureState agent = (ItemMeasureState) agents.get(i);
            if (agent != null && !agent.inDepot && agent.position >>> 4 == i2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies wear to on-road, uncrashed agents. Condition falls by 8 to a floor of 1000, a
     * 32-tick breakdown may start through Costs.chance on 10000 minus condition, and a due service
     * becomes a depot trip flagged isAnimating when visits are allowed. A second pass charges
     * upkeep.
     */
    public static final void ageAgents(WorldMap worldMap) {
        worldMap.getClass();
        ArrayList arrayListD = worldMap.agents;
        Iterator it = arrayListD.iterator();
        while (it.hasNext()) {
            ItemMeasureState agent = (ItemMeasureState) it.next();
            if (agent != null && !agent.inDepot && agent.crashTimer <= 0) {
                // For example, a condition of 1005 would drop to 997 and is raised back to the
                // floor of 1000.
                int reliability = agent.condition - 8;
                if (reliability < 1000) {
                    reliability = 1000;
                }
                agent.condition = reliability;
                // Breakdowns start only for running agents that are neither already broken down
                // nor dwelling.
                if (agent.running && agent.breakdownTicks == 0 && agent.waitTicks == 0 && Costs.chance(worldMap, 10000 - reliability)) {
                    agent.breakdownTicks = 32;
                    agent.breakdowns++;
                }
                boolean z2 = agent.autoRenew;
                if (Costs.serviceDue(agent.lastServiceDay, worldMap, z2) && agent.running && !agent.hasFixedSize
                        && worldMap.tickCounter >= agent.depotBlockedUntil && Costs.depotVisitsAllowed(agent.index, 1, worldMap)) {
                    agent.hasFixedSize = true;
                    agent.isAnimating = true;
                    agent.savedPath = null;
                }
            }
        }
        Iterator it2 = arrayListD.iterator();
        while (it2.hasNext()) {
            ItemMeasureState rVar = (ItemMeasureState) it2.next();
            // Upkeep applies to agents on the road or running in a depot, but not to crashed ones.
            if (rVar != null && (!rVar.inDepot || rVar.running) && rVar.crashTimer <= 0) {
                StreamState fVar = (StreamState) CollectionUtils.getOrNull(rVar.index, worldMap.companies);
                if (fVar == null) continue;
                // Upkeep accrues per day and is charged in whole years.
                long accumulated = fVar.accumulatedCost;
                fVar.accumulatedCost = BoardUtils.dailyUpkeep(worldMap, rVar.getType()) + accumulated;
                // Whole multiples of 365 are charged and also taken from income, and the remainder
                // carries over. An accumulated 100 plus a daily 300 charges 1 and keeps 35.
                long jS = fVar.accumulatedCost / 365L;
                CharClassifier.charge(worldMap, fVar, 2, jS);
                rVar.income -= jS;
                fVar.accumulatedCost %= 365L;
            }
        }
    }

    /**
     * Returns packed states for entering cell i2 through side i3. The result is empty if that side
     * is unconnected, if z is set and roadTypes bit 2 is clear, or if the cell is an empty block
     * without Costs.allowsPassage. Each other connected side is an exit when one-way rules allow;
     * if none is left, the only move is a U-turn back through i3.
     */
    public static final int[] getAvailableMoves(int i2, int i3, WorldMap worldMap, boolean z) {
        worldMap.getClass();
        byte[] bArr = worldMap.roads;
        int connections = Costs.connections(worldMap, i2);
        int iA0 = (1 << i3) & connections;
        if (iA0 == 0) return new int[0];
        if (z && (worldMap.roadTypes[i2] & 4) == 0) return new int[0];
        int width = worldMap.config.width;
        if (worldMap.isEmptyBlock(i2 % width, i2 / width) && !Costs.allowsPassage(worldMap, i2)) {
            return new int[0];
        }
        ArrayList arrayList = new ArrayList(3);
        for (int i4 = 0; i4 < 4; i4++) {
            if (i4 != i3 && ((1 << i4) & connections) != 0) {
                // One-way markings restrict which exits may be taken.
                int iE2 = (bArr[i2] >> 4) & 3;
                // Mode 1 in bits 4 and 5 of the road byte allows only exits 1 and 3, mode 2 allows
                // only exits 0 and 2, and any other mode allows all.
                if (iE2 != 1 ? iE2 != 2 || i4 == 0 || i4 == 2 : i4 == 1 || i4 == 3) {
                    arrayList.add(Integer.valueOf(packState(i2, i3, i4)));
                }
            }
        }
        if (arrayList.isEmpty() && iA0 != 0) {
            arrayList.add(Integer.valueOf(packState(i2, i3, i3)));
        }
        return CollectionUtils.toIntArray(arrayList);
    }

    /**
     * When the current order is a mode-1 depot order and the agent is not blocked, runs pending
     * actions. It returns true only if that moved orderIndex, and tick then drops the stale path.
     */
    public static final boolean tryRepath(WorldMap worldMap, ItemMeasureState agent) {
        worldMap.getClass();
        Integer integerV = agent.getCurrentOrder();
        if (integerV != null) {
            int iIntValue = integerV.intValue();
            if ((0x90000000 & iIntValue) == Integer.MIN_VALUE && ((iIntValue >>> 16) & 3) == 1 && !isBlocked(worldMap, agent)) {
                int orderIndex = agent.orderIndex;
                runPendingActions(worldMap, agent);
                if (agent.orderIndex != orderIndex) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True on uncovered cells where weather duration exceeds 2 or intensity lies in 3..40; covered
     * cells are never congested.
     */
    public static final boolean isCongested(WorldMap worldMap, int i2) {
        worldMap.getClass();
        WeatherGrid weather = WeatherGrid.of(worldMap);
        if ((weather.duration[i2] & 255) <= 2) {
            int level = weather.intensity[i2] & 255;
            if (3 > level || level >= 41) {
                return false;
            }
        }
        return !Costs.isCovered(worldMap, i2);
    }

    /**
     * A cell is contested when BoardRules.hasTrainNearby says so, or when any of the three cells
     * on either side along one axis holds a train in trainOccupancy. roadTypes 1 checks sides 0
     * and 1, and any other value checks sides 2 and 3.
     */
    public static final boolean isContested(WorldMap worldMap, int i2) {
        worldMap.getClass();
        if (BoardRules.hasTrainNearby(worldMap, i2)) return true;
        int[] iArr = worldMap.roadTypes[i2] == 1 ? new int[]{0, 1} : new int[]{2, 3};
        int length = iArr.length;
        for (int i3 = 0; i3 < length; i3++) {
            int i4 = iArr[i3];
            int iMin = i2;
            for (int i5 = 0; i5 < 3; i5++) {
                iMin = getNeighbor(iMin, i4, worldMap);
                if (iMin >= 0) {
                    Integer num = (Integer) worldMap.trainOccupancy.get(iMin);
                    int iIntValue = num != null ? num.intValue() : 0;
                    if (iIntValue > 0) return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies a player's action to one of its own agents; unknown ids, agents of another channel
     * and crashed agents are ignored. Most actions mark the map dirty first, while action 11 does
     * so only on success and actions 12 and 13 never do.
     */
    public static final void handleCommand(WorldMap worldMap, StreamState player, OrderAction action) {
        int i2 = player.channelIndex;
        int[] iArr = action.args;
        ArrayList agents = worldMap.agents;
        ItemMeasureState agent = (ItemMeasureState) CollectionUtils.getOrNull(action.unitId, agents);
        if (agent == null) return;
        ArrayList[] arrayListArr = agent.lanes;
        ArrayList arrayList = agent.orders;
        int i3 = agent.id;
        if (agent.index != i2) return;
        if (agent.crashTimer > 0) return;
        int i4 = action.action;
        if (i4 != 11 && i4 != 12 && i4 != 13) {
            worldMap.mapDirty = true;
        }
        if (i4 == 20) {
            agent.autoEquip = !agent.autoEquip;
            return;
        }
        switch (i4) {
            case 0:
                // In a depot, a running agent is stopped, and a stopped one tries to leave through
                // resolveIntersection, which sets running even if it must wait. On the road,
                // running is simply toggled.
                if (agent.inDepot) {
                    if (agent.running) {
                        agent.running = false;
                        return;
                    } else {
                        resolveIntersection(worldMap, agent);
                        return;
                    }
                } else {
                    agent.running = !agent.running;
                    return;
                }
            case 1: {
                // New orders go to every agent of the group, or only to this agent when it has no
                // group (groupId below 0).
                ArrayList allAgents = CollectionUtils.filterNotNull(agents);
                ArrayList arrayList2 = new ArrayList();
                Iterator it = allAgents.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    ItemMeasureState agent2 = (ItemMeasureState) next;
                    int i5 = agent.groupId;
                    if (i5 >= 0 && agent2.groupId == i5) arrayList2.add(next);
                }
                List listI = arrayList2.isEmpty() ? ArrayUtils.listOf(agent) : arrayList2;
                List newOrders = SimUtils.indicesAsList(worldMap, action.args, player.channelIndex, 1, false, 24);
                Iterator it2 = listI.iterator();
                while (it2.hasNext()) {
                    ItemMeasureState agent3 = (ItemMeasureState) it2.next();
                    agent3.orders.clear();
                    CollectionUtils.addAll(agent3.orders, newOrders);
                    SimUtils.resetAndAdvance(worldMap, agent3);
                    agent3.savedPath = null;
                    PatternUtils.onOrdersChanged(worldMap, agent3);
                }
                return;
            }
            case 2:
                // Toggles a depot trip on the road. With isAnimating cleared, arrival resets the
                // plan and services the agent only if a matching depot order is current.
                if (!agent.inDepot) {
                    agent.hasFixedSize = !agent.hasFixedSize;
                    agent.isAnimating = false;
                    agent.savedPath = null;
                }
                return;
            case 3:
                if (!agent.inDepot) {
                    // Turn around: the old exit becomes the entry.
                    int packed = agent.position;
                    int iF = packed & 3;
                    int segmentLength = getSegmentLength(worldMap, packed);
                    int packed2 = agent.position;
                    int entryDirection = getDirection(packed2);
                    int packedValue = agent.position = packState(packed2 >>> 4, iF,
                            getAvailableMoves(agent.position >>> 4, iF, worldMap, false).length == 0 ? iF : entryDirection);
                    int i6 = agent.progress;
                    int segmentLength2 = getSegmentLength(worldMap, packedValue);
                    // Progress is mirrored in proportion: 1000 into a straight 4096 segment
                    // becomes 3096. The long product avoids overflow, and the clamp keeps the
                    // ratio within 0..1.
                    agent.progress = segmentLength2 - (int) ((long) MathUtils.clampInt(i6, 0, segmentLength) * segmentLength2 / segmentLength);
                    agent.savedPath = null;
                }
                return;
            case 4:
                if (agent.inDepot) {
                    // A copy of the orders and the service interval is logged with the sale before
                    // the slot is emptied.
                    ListCursor listCursor = new ListCursor(new ArrayList(arrayList), agent.serviceInterval, -1);
                    CharClassifier.credit(worldMap, player, 5, getWaitPenalty(worldMap, agent));
                    agents.set(i3, null);
                    MathUtils.onVehicleRemoved(worldMap, agent.index, 1, agent.groupId);
                    SaleLog.record(worldMap, player, 1, agent, listCursor);
                    PatternUtils.refreshGroup(1, agent.groupId, worldMap);
                }
                return;
            case 5: {
                Integer num2 = ArrayUtil.firstOrNull(iArr);
                ItemMeasureState agent4 = (ItemMeasureState) CollectionUtils.getOrNull(num2 != null ? num2.intValue() : -1, agents);
                // The source must be another live agent with the same owner.
                if (agent4 == null || agent4.index != i2 || agent4.id == i3 || agent4.crashTimer > 0) {
                    return;
                }
                int j = agent4.groupId;
                // The source is given a new group if it has none, so both agents end up sharing
                // it.
                if (j < 0) {
                    j = PatternUtils.newGroupId(worldMap, agent4);
                    agent4.groupId = j;
                }
                int i8 = agent.groupId;
                agent.groupId = j;
                agent.serviceInterval = agent4.serviceInterval;
                arrayList.clear();
                CollectionUtils.addAll(arrayList, agent4.orders);
                SimUtils.resetAndAdvance(worldMap, agent);
                agent.savedPath = null;
                PatternUtils.resetPlan(worldMap, agent);
                // The group the agent left is refreshed only when the group actually changed.
                if (i8 != agent.groupId) {
                    PatternUtils.refreshGroup(1, i8, worldMap);
                }
                return;
            }
            case 6: {
                int i9 = agent.groupId;
                agent.groupId = -1;
                PatternUtils.resetPlan(worldMap, agent);
                PatternUtils.refreshGroup(1, i9, worldMap);
                return;
            }
            case 7:
                agent.autoRenew = !agent.autoRenew;
                return;
            case 8:
                if (agent.inDepot) {
                    long cost = CharClassifier.scalePrice(worldMap, agent.getType().value) - getWaitPenalty(worldMap, agent);
                    // Renewal needs baseTime of at least the price minus the residual value. It
                    // resets the bought day, the service day and the condition.
                    if (player.baseTime >= cost) {
                        CharClassifier.charge(worldMap, player, 1, cost);
                        agent.boughtDay = worldMap.getDay();
                        agent.lastServiceDay = worldMap.getDay();
                        agent.condition = agent.getType().reliability * 100;
                    }
                }
                return;
            case 9: {
                Integer num3 = ArrayUtil.firstOrNull(iArr);
                if (num3 != null) {
                    int iIntValue = num3.intValue();
                    // Only values from 0 to 255 are applied, to the whole group or to this agent
                    // alone.
                    if (iIntValue >= 0 && iIntValue < 256) {
                        ArrayList allAgents2 = CollectionUtils.filterNotNull(agents);
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it3 = allAgents2.iterator();
                        while (it3.hasNext()) {
                            Object next3 = it3.next();
                            ItemMeasureState agent5 = (ItemMeasureState) next3;
                            int i10 = agent.groupId;
                            if (i10 >= 0 && agent5.groupId == i10) arrayList3.add(next3);
                        }
                        List listI2 = arrayList3.isEmpty() ? ArrayUtils.listOf(agent) : arrayList3;
                        Iterator it4 = listI2.iterator();
                        while (it4.hasNext()) {
                            ((ItemMeasureState) it4.next()).serviceInterval = iIntValue;
                        }
                    }
                }
                return;
            }
            case 10: {
                Integer num4 = ArrayUtil.firstOrNull(iArr);
                if (num4 != null) {
                    int iIntValue2 = num4.intValue();
                    // Applied only in a depot, and only to a value listed in the type's values.
                    if (agent.inDepot && ArrayUtil.contains(agent.getType().values, iIntValue2)) {
                        agent.preferredAnchor = iIntValue2;
                        int length = arrayListArr.length;
                        for (int i11 = 0; i11 < length; i11++) {
                            // Lanes with no capacity under the new setting are emptied.
                            if (agent.laneCapacity(i11) == 0) arrayListArr[i11].clear();
                        }
                    }
                }
                return;
            }
            case 11: {
                Integer num5 = ArrayUtil.firstOrNull(iArr);
                if (!agent.inDepot) return;
                Area nearbyLand = PatternUtils.findType(worldMap, num5, TransportMode.ROAD);
                // Rejects an unknown type, the same type, or a nonzero RouteUtil.roadCode.
                if (nearbyLand == null || nearbyLand.id == agent.slot || RouteUtil.roadCode(worldMap, agent, nearbyLand) != 0) return;
                long cost = CharClassifier.scalePrice(worldMap, nearbyLand.value) - getWaitPenalty(worldMap, agent);
                if (player.baseTime < cost) return;
                ItemMeasureState vehicle = PatternUtils.replaceVehicle(worldMap, agent, nearbyLand);
                // The replacement takes over the same slot in agents.
                agents.set(i3, vehicle);
                CharClassifier.charge(worldMap, player, 1, cost);
                RouteUtil.updateCell(RouteUtil.evaluateCell(worldMap, vehicle), vehicle, worldMap, false);
                worldMap.mapDirty = true;
                return;
            }
            case 12:
                MathUtils.applyVehicleSetting(worldMap, player, 1, agent, ArrayUtil.firstOrNull(iArr));
                return;
            case 13:
                agent.altRouting = !agent.altRouting;
                // The agent's cell is re-evaluated after altRouting is toggled.
                RouteUtil.updateCell(RouteUtil.evaluateCell(worldMap, agent), agent, worldMap, false);
                return;
            default:
                return;
        }
    }
}
