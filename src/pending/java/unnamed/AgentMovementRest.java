package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Members of AgentMovement that nothing calls yet and that need classes with no body anywhere
 * (PlayerState, RouteRequest, GuardAction, Lane, Account, the world's catalog): the road vehicle
 * purchase and the per-vehicle commands of another version. The world buys and commands road
 * vehicles through FleetRules for now.
 */
public abstract class AgentMovementRest extends AgentMovement {
    /**
     * Buys a road agent in a ready depot the player owns. The type must be available, road-going,
     * meet introYear <= year < retireYear, and not be restricted unless restrictions are lifted.
     * An unsupported cargo type is stored as -1. The index is the list size, so the agent must be
     * appended with nothing added in between. When funds fall short, nothing is charged or added.
     */
    public static final void spawnAgent(WorldMap worldMap, PlayerState player, RouteRequest request) {
        ArrayList agents = worldMap.agents;
        int i2 = player.id;
        int i3 = request.cargoType;
        Lane lane = (Lane) CollectionUtils.getOrNull(request.depotIndex, worldMap.depots);
        if (lane == null || lane.ownerId != i2 || !lane.isReady()) return;
        Account type = worldMap.catalog.findType(request.typeId);
        if (type == null) return;
        int year = GameCalendar.getYear(worldMap.config.startDate, worldMap.getDate());
        if (!type.available || type.mode != TransportMode.ROAD || year < type.introYear || year >= type.retireYear) return;
        if (WorldRules.isRestricted(type) && !worldMap.config.restrictionsLifted) return;
        Agent agent = new Agent(worldMap.catalog, agents.size(), player.id, type.id, lane.id, !ArrayUtil.contains(type.cargoTypes, i3) ? -1 : i3);
        // The lowest positive unit number the owner does not use yet.
        agent.unitNumber = firstFreeSlot(i2, agents, new SpecBuilder((byte) 11), new SpecBuilder((byte) 12));
        if (player.money < CharClassifier.scalePrice(worldMap, agent.getType().price)) return;
        CharClassifier.charge(worldMap, player, 1, CharClassifier.scalePrice(worldMap, agent.getType().price));
        agent.purchaseDay = worldMap.getDay();
        agent.lastServiceDay = worldMap.getDay();
        agent.reliability = type.reliability * 100;
        // From 1935, an agent bought in season 6 starts at tier 1.
        if (year >= 1935) {
            GridSize mapSize = worldMap.config;
            if (WorldRules.getSeason(mapSize.climateZone, year, GameCalendar.getDayOfYear(mapSize.startDate, worldMap.getDate())) == 6) {
                agent.equipmentTier = 1;
            }
        }
        agents.add(agent);
    }

    /**
     * Applies one command to an agent the player owns; crashed agents ignore commands. Commands
     * 11, 12 and 13 do not mark the map dirty here, and 11 marks it only after a replacement
     * succeeds.
     */
    public static final void handleCommand(WorldMap worldMap, PlayerState player, GuardAction action) {
        int i2 = player.id;
        int[] iArr = action.args;
        ArrayList agents = worldMap.agents;
        Agent agent = (Agent) CollectionUtils.getOrNull(action.targetIndex, agents);
        if (agent == null) return;
        ArrayList[] arrayListArr = agent.cargo;
        ArrayList arrayList = agent.orders;
        int i3 = agent.index;
        if (agent.ownerId != i2) return;
        if (agent.crashTimer > 0) return;
        int i4 = action.command;
        if (i4 != 11 && i4 != 12 && i4 != 13) {
            worldMap.dirty = true;
        }
        // Command 20 is handled before the switch.
        if (i4 == 20) {
            agent.autoEquip = !agent.autoEquip;
            return;
        }
        switch (i4) {
            case 0:
                // In a depot, a running agent stops, and a stopped one is released through
                // resolveIntersection, which sets it running.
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
                ArrayList allAgents = CollectionUtils.filterNotNull(agents);
                ArrayList arrayList2 = new ArrayList();
                Iterator it = allAgents.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Agent agent2 = (Agent) next;
                    int i5 = agent.groupId;
                    if (i5 >= 0 && agent2.groupId == i5) arrayList2.add(next);
                }
                // Orders go to every agent of the group, or only to this agent when it has no
                // group.
                List listI = arrayList2.isEmpty() ? ArrayUtils.listOf(agent) : arrayList2;
                List newOrders = SimUtils.indicesAsList(worldMap, action.args, player.id, 1, false, 24);
                Iterator it2 = listI.iterator();
                while (it2.hasNext()) {
                    Agent agent3 = (Agent) it2.next();
                    agent3.orders.clear();
                    CollectionUtils.addAll(agent3.orders, newOrders);
                    SimUtils.resetAndAdvance(worldMap, agent3);
                    agent3.path = null;
                    PatternUtils.onOrdersChanged(worldMap, agent3);
                }
                return;
            }
            case 2:
                if (!agent.inDepot) {
                    agent.goingToDepot = !agent.goingToDepot;
                    agent.autoDepotVisit = false;
                    agent.path = null;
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
                    // If no exit is legal when entering from the old exit side, the new state is a
                    // U-turn on that side.
                    int packedValue = agent.position = packState(packed2 >>> 4, iF,
                            getAvailableMoves(agent.position >>> 4, iF, worldMap, false).length == 0 ? iF : entryDirection);
                    int i6 = agent.progress;
                    int segmentLength2 = getSegmentLength(worldMap, packedValue);
                    // Progress is mirrored in proportion to the new length, multiplied in long to
                    // avoid overflow. Example: 1024 into a 4096 straight becomes 4096 - 1024 =
                    // 3072 on the reversed straight.
                    agent.progress = segmentLength2 - (int) ((long) MathUtils.clampInt(i6, 0, segmentLength) * segmentLength2 / segmentLength);
                    agent.path = null;
                }
                return;
            case 4:
                if (agent.inDepot) {
                    // The orders are copied before the slot is cleared, so the sale record keeps
                    // them.
                    ListCursor listCursor = new ListCursor(new ArrayList(arrayList), agent.serviceInterval, -1);
                    CharClassifier.credit(worldMap, player, 5, getWaitPenalty(worldMap, agent));
                    agents.set(i3, null);
                    MathUtils.onVehicleRemoved(worldMap, agent.ownerId, 1, agent.registrationId);
                    Defaults.recordSale(worldMap, player, 1, agent, listCursor);
                    PatternUtils.refreshGroup(1, agent.groupId, worldMap);
                }
                return;
            case 5: {
                Integer num2 = ArrayUtil.firstOrNull(iArr);
                Agent agent4 = (Agent) CollectionUtils.getOrNull(num2 != null ? num2.intValue() : -1, agents);
                if (agent4 == null || agent4.ownerId != i2 || agent4.index == i3 || agent4.crashTimer > 0) {
                    return;
                }
                int j = agent4.groupId;
                // A target without a group gets a new group id that both agents then share.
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
                agent.path = null;
                PatternUtils.resetPlan(worldMap, agent);
                // The old group is refreshed only if the agent actually changed group.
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
                    long cost = CharClassifier.scalePrice(worldMap, agent.getType().price) - getWaitPenalty(worldMap, agent);
                    if (player.money >= cost) {
                        CharClassifier.charge(worldMap, player, 1, cost);
                        agent.purchaseDay = worldMap.getDay();
                        agent.lastServiceDay = worldMap.getDay();
                        agent.reliability = agent.getType().reliability * 100;
                    }
                }
                return;
            case 9: {
                Integer num3 = ArrayUtil.firstOrNull(iArr);
                if (num3 != null) {
                    int iIntValue = num3.intValue();
                    // The service interval must lie in 0..255 and applies to the whole group.
                    if (iIntValue >= 0 && iIntValue < 256) {
                        ArrayList allAgents2 = CollectionUtils.filterNotNull(agents);
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it3 = allAgents2.iterator();
                        while (it3.hasNext()) {
                            Object next3 = it3.next();
                            Agent agent5 = (Agent) next3;
                            int i10 = agent.groupId;
                            if (i10 >= 0 && agent5.groupId == i10) arrayList3.add(next3);
                        }
                        List listI2 = arrayList3.isEmpty() ? ArrayUtils.listOf(agent) : arrayList3;
                        Iterator it4 = listI2.iterator();
                        while (it4.hasNext()) {
                            ((Agent) it4.next()).serviceInterval = iIntValue;
                        }
                    }
                }
                return;
            }
            case 10: {
                Integer num4 = ArrayUtil.firstOrNull(iArr);
                if (num4 != null) {
                    int iIntValue2 = num4.intValue();
                    if (agent.inDepot && ArrayUtil.contains(agent.getType().cargoTypes, iIntValue2)) {
                        agent.cargoType = iIntValue2;
                        int length = arrayListArr.length;
                        for (int i11 = 0; i11 < length; i11++) {
                            // After a refit, lanes the agent can no longer carry are emptied.
                            if (agent.laneCapacity(i11) == 0) arrayListArr[i11].clear();
                        }
                    }
                }
                return;
            }
            case 11: {
                Integer num5 = ArrayUtil.firstOrNull(iArr);
                if (!agent.inDepot) return;
                Account nearbyLand = PatternUtils.findType(worldMap, num5, TransportMode.ROAD);
                if (nearbyLand == null || nearbyLand.id == agent.typeId || RouteUtil.replacementCheck(worldMap, agent, nearbyLand) != 0) return;
                long cost = CharClassifier.scalePrice(worldMap, nearbyLand.price) - getWaitPenalty(worldMap, agent);
                if (player.money < cost) return;
                Agent vehicle = PatternUtils.replaceVehicle(worldMap, agent, nearbyLand);
                // The replacement takes the old agent's list slot, so its index stays valid.
                agents.set(i3, vehicle);
                CharClassifier.charge(worldMap, player, 1, cost);
                RouteUtil.applyPath(RouteUtil.findPath(worldMap, vehicle), vehicle, worldMap, false);
                worldMap.dirty = true;
                return;
            }
            case 12:
                MathUtils.applyVehicleSetting(worldMap, player, 1, agent, ArrayUtil.firstOrNull(iArr));
                return;
            case 13:
                agent.altRouting = !agent.altRouting;
                RouteUtil.applyPath(RouteUtil.findPath(worldMap, agent), agent, worldMap, false);
                return;
            default:
                return;
        }
    }
}
