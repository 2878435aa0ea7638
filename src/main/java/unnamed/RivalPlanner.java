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
 * The rivals' daily pass (processPendingRoutes: vehicle commands on each economy's edges, then every
 * 20 or 30 days a planning round) and the members it calls, moved unchanged out of RoutePlannerRest,
 * whose other members nothing live calls. The tick loop runs it once a day.
 */
public abstract class RivalPlanner extends RoutePlanner {

    public static final boolean matchesEndpoints(RouteAccess wrapper, Criteria criterion) {
        int expectedTo = criterion.toPoint;

        if (wrapper.getKeys().size() != 2) {
            return false;
        }

        // A negative key carries no land id; otherwise the id is in the low 16 bits
        int code1 = ((Number) wrapper.getKeys().get(0)).intValue();
        // Example: key 0x00030005 gives land id 5, and any negative key gives -1.
        int landId1 = code1 < 0 ? -1 : code1 & 0xFFFF;
        int code2 = ((Number) wrapper.getKeys().get(1)).intValue();
        int landId2 = code2 < 0 ? -1 : code2 & 0xFFFF;

        int expectedFrom = criterion.fromPoint;
        boolean forwardMatch = landId1 == expectedFrom && landId2 == expectedTo;
        boolean reverseMatch = criterion.bidirectional && landId1 == expectedTo && landId2 == expectedFrom;
        return forwardMatch || reverseMatch;
    }

    public static final boolean isNotNearEnd(WorldMap map, int index) {
        // Dividing by unitLength turns the index into a day for the year table.
        int year = CalendarUtils.getYear(map.config.yearTable, index / map.config.unitLength);
        // True only when the year of index's day is at least two years before the current year.
        return year < CalendarUtils.getYear(map.config.yearTable, map.getCurrentDay()) - 1;
    }

    public static final void processPendingRoutes(WorldMap map) {
        ArrayList companies = map.companies;
        ArrayList economies = map.economies;

        // Iterates over a copy because applied commands may change the group list. The contains
        // check skips groups removed earlier in this pass.
        for(Group2 group : (List<Group2>)ListUtils.copyOf(economies)) {
            if (economies.contains(group)) {
                StreamState state = (StreamState)ListUtils.lookup(group.streamId, companies);
                if (state != null) {
                    int channel = state.channelIndex;

                    for(Object element : group.items) {
                        Item edge = (Item)element;
                        if (edge.usesRoad) {
                            int position = edge.from;
                            if (!map.wasDirty) {
                                ArrayList<TrainConsist> matchingTrains = ConnectorRules.collectMatchingUnits(map, state, edge);
                                if (matchingTrains.size() < 2) {
                                    for(TrainConsist train : matchingTrains) {
                                        if (!train.autoRenew) {
                                            map.applyCommand(new Command48(channel, train.trainId, 7, new int[0]));
                                        }
                                    }
                                } else {
                                    for(TrainConsist train : matchingTrains) {
                                        ArrayList route = train.orderQueue;
                                        // The route swap applies only to halted, ready trains still within
                                        // waitUntil, and only when at least 4 tick blocks have passed since
                                        // their last visit.
                                        if (train.inDepot && !train.isStopped && map.tickCounter <= train.departureTime && map.getTickBlock() - train.replacementTarget >= 4) {
                                            if (route.size() == 2) {
                                                int first = ((Number)route.get(train.order % 2)).intValue();
                                                // Route entries keep the cell position in the low 16 bits. A
                                                // negative entry maps to -1.
                                                int firstPos = first < 0 ? -1 : first & '\uffff';
                                                int second = ((Number)route.get((train.order + 1) % 2)).intValue();
                                                int secondPos = second < 0 ? -1 : second & '\uffff';
                                                // Swap the two stops so the train heads back towards this position.
                                                if (firstPos != position && secondPos == position) {
                                                    map.applyCommand(new Command48(channel, train.trainId, 1, new int[] {second, first}));
                                                }
                                            }
                                        }
                                    }

                                    int station = ConnectorRules.findAdjacentCell(map, state, edge);
                                    boolean blocked = false;
                                    for(TrainConsist train : matchingTrains) {
                                        // Any shared train, any train that is halted and ready, or any train
                                        // already stopping at the station blocks dispatching for the whole
                                        // edge.
                                        if (train.needsService || train.inDepot && !train.isStopped || ArrayUtils.contains(train.occupiedCells, station)) {
                                            blocked = true;
                                            break;
                                        }
                                    }

                                    if (!blocked) {
                                        TrainConsist disabledTrain = null;
                                        for(TrainConsist train : matchingTrains) {
                                            // At most one train per edge gets command 2 per pass: the first
                                            // one that has cargo, nothing pending, a reached dispatch tick,
                                            // and a true shouldSkip.
                                            if (!train.isStopped && loadOf(train) > 0 && !train.inDepot && train.breakdownTicks == 0 && map.tickCounter >= train.nextReplacementTick && shouldSkip(map, train.boughtDay, 0L, train.income)) {
                                                disabledTrain = train;
                                                break;
                                            }
                                        }

                                        if (disabledTrain != null) {
                                            map.applyCommand(new Command48(channel, disabledTrain.trainId, 2, new int[0]));
                                        }
                                    }

                                    // The blocking check is recomputed after the command 2 dispatch above
                                    // rather than reusing the earlier result.
                                    TrainConsist preferredTrain = null;
                                    blocked = false;
                                    for(TrainConsist train : matchingTrains) {
                                        if (train.needsService || train.inDepot && !train.isStopped || ArrayUtils.contains(train.occupiedCells, station)) {
                                            blocked = true;
                                            break;
                                        }
                                    }

                                    if (!blocked) {
                                        ArrayList candidates = new ArrayList();

                                        for(TrainConsist train : matchingTrains) {
                                            if (!train.isStopped && loadOf(train) > 0 && !train.inDepot && map.tickCounter >= train.nextReplacementTick && EntityRules.tryReplace(train.replacementTarget, train, map, true)) {
                                                candidates.add(train);
                                            }
                                        }

                                        SwitchingComparator baseOrder = new SwitchingComparator(map, (byte)20);
                                        SwitchingComparator secondOrder = new SwitchingComparator(baseOrder, (byte)21);
                                        preferredTrain = (TrainConsist)ListUtils.maxBy(candidates, new SwitchingComparator(secondOrder, (byte)22));
                                    }

                                    for(TrainConsist train : matchingTrains) {
                                        // When preferredTrain is null, because of a block or no candidates,
                                        // only shared auto-toggle trains should end up enabled.
                                        boolean shouldSwitch = train == preferredTrain || train.needsService && train.replacementQueued;
                                        // Command 7 is sent exactly when enabled differs from the wanted
                                        // state.
                                        if (train.autoRenew != shouldSwitch) {
                                            map.applyCommand(new Command48(channel, train.trainId, 7, new int[0]));
                                        }
                                    }

                                    if (station >= 0 && !matchingTrains.isEmpty()) {
                                        TrainConsist incomingTrain = null;
                                        for(TrainConsist train : matchingTrains) {
                                            // Dropping the low 6 bits of a position entry gives the cell
                                            // index that is compared with station.
                                            if (!train.inDepot && !train.needsService && train.speed == 0 && ((Number)ListUtils.firstOf(train.segments)).intValue() >>> 6 == station) {
                                                incomingTrain = train;
                                                break;
                                            }
                                        }

                                        if (incomingTrain != null) {
                                            CellInfo positionInfo = (CellInfo)ListUtils.lookup(position, map.caravans);
                                            if (positionInfo != null && positionInfo.cells != null) {
                                                Integer lastEdge = (Integer)ListUtils.lastOf(positionInfo.cells);
                                                if (lastEdge != null) {
                                                    HashMap mappings = map.directionMap;
                                                    ArrayList edges = map.depots;
                                                    Group itemGroup = (Group)ListUtils.lookup(edge.groupId, edges);
                                                    if (itemGroup != null) {
                                                        // Link groups of kind 0 or 1 look up direction byte 1,
                                                        // and all others use byte 2.
                                                        int outByte = itemGroup.kind == 0 || itemGroup.kind == 1 ? 1 : 2;
                                                        Integer mapped = (Integer)mappings.get(ConnectorRules.encodeDirection(lastEdge, outByte, 0));
                                                        if (mapped != null) {
                                                            int targetEdge = mapped;

                                                            for(TrainConsist train : matchingTrains) {
                                                                int trainId = train.trainId;
                                                                ArrayList route = train.orderQueue;
                                                                if (!train.inDepot && train.needsService && ArrayUtils.contains(train.savedPath, targetEdge) && ((Number)ListUtils.firstOf(train.segments)).intValue() >>> 6 != station) {
                                                                    int head = ((Number)route.get(0)).intValue();
                                                                    int[] newRoute;
                                                                    // A route whose head is this position is rebuilt
                                                                    // from its first two stops in swapped order.
                                                                    // Otherwise the whole route is resent unchanged.
                                                                    if ((head < 0 ? -1 : head & '\uffff') == position) {
                                                                        newRoute = new int[] {((Number)route.get(1)).intValue(), ((Number)route.get(0)).intValue()};
                                                                    } else {
                                                                        newRoute = ListUtils.toIntArray(route);
                                                                    }

                                                                    map.applyCommand(new Command48(channel, trainId, 1, newRoute));
                                                                    // An enabled auto-toggle train gets 7, and any other
                                                                    // train gets 2.
                                                                    map.applyCommand(new Command48(channel, trainId, train.replacementQueued && train.autoRenew ? 7 : 2, new int[0]));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    ArrayList instances = map.ships;
                    ArrayList trains = map.trains;
                    HashMap etaMap = group.etas;
                    // usedETAs collects the entries to keep. The ETA map is replaced by it at the end,
                    // so entries not carried over are dropped.
                    HashMap usedETAs = new HashMap();
                    HashSet distinctConstructionTotals = new HashSet();
                    ArrayList measureStates = map.roadVehicles;

                    // Patterns of this owner's loaded items. An idle item whose pattern matches a
                    // loaded one is left alone below.
                    for(Object element : measureStates) {
                        ItemMeasureState constructionItem = (ItemMeasureState)element;
                        if (constructionItem != null && constructionItem.index == channel && !constructionItem.inDepot && loadOf(constructionItem) > 0) {
                            ArrayList totals = buildPattern(constructionItem);
                            if (totals != null) {
                                distinctConstructionTotals.add(totals);
                            }
                        }
                    }

                    HashSet distinctTrackTotals = new HashSet();

                    for(Object element : trains) {
                        TrainConsist constructionTrain = (TrainConsist)element;
                        if (constructionTrain != null && constructionTrain.companyIndex() == channel && !constructionTrain.inDepot && loadOf(constructionTrain) > 0) {
                            ArrayList totals = buildPattern(constructionTrain);
                            if (totals != null) {
                                distinctTrackTotals.add(totals);
                            }
                        }
                    }

                    for(Object element : measureStates) {
                        ItemMeasureState completedItem = (ItemMeasureState)element;
                        if (completedItem != null) {
                            int itemId = completedItem.id;
                            if (completedItem.index == channel && !completedItem.inDepot && completedItem.running && completedItem.breakdownTicks <= 0 && loadOf(completedItem) <= 0 && completedItem.speed <= 0) {
                                if (completedItem.waitTicks > 0) {
                                    // Keep the recorded ETA while the item is still unloading.
                                    Integer recordedETA = (Integer)etaMap.get(itemId);
                                    if (recordedETA != null) {
                                        int recordedETAInt = recordedETA;
                                        usedETAs.put(itemId, recordedETAInt);
                                    }
                                } else if (!ListUtils.contains(distinctConstructionTotals, buildPattern(completedItem)) && isStale(group, map, usedETAs, itemId)) {
                                    if (completedItem.hasFixedSize) {
                                        map.applyCommand(new Command15(channel, itemId, 2, new int[0]));
                                        // A shared item is not dispatched again for 11520 ticks.
                                        completedItem.depotBlockedUntil = map.tickCounter + 11520L;
                                    }

                                    map.applyCommand(new Command15(channel, itemId, 3, new int[0]));
                                }
                            }
                        }
                    }

                    for(Object element : trains) {
                        TrainConsist publicConstructionItem = (TrainConsist)element;
                        if (publicConstructionItem != null) {
                            int trainId = publicConstructionItem.trainId;
                            ArrayList routeEdges = publicConstructionItem.orderQueue;
                            if (publicConstructionItem.companyIndex() == channel && !publicConstructionItem.inDepot && !publicConstructionItem.isStopped && publicConstructionItem.breakdownTicks <= 0 && loadOf(publicConstructionItem) <= 0 && publicConstructionItem.speed <= 0) {
                                // Trains use negative keys so they never collide with item ids.
                                int etaKey = -1 - trainId;
                                if (publicConstructionItem.waitTicks > 0) {
                                    Integer recordedETA = (Integer)etaMap.get(etaKey);
                                    if (recordedETA != null) {
                                        int recordedETAInt = recordedETA;
                                        usedETAs.put(etaKey, recordedETAInt);
                                    }
                                } else if (!ListUtils.contains(distinctTrackTotals, buildPattern(publicConstructionItem)) && isStale(group, map, usedETAs, etaKey)) {
                                    if (publicConstructionItem.needsService) {
                                        map.applyCommand(new Command48(channel, trainId, 2, new int[0]));
                                        publicConstructionItem.nextReplacementTick = map.tickCounter + 11520L;
                                    }

                                    int routeLength = routeEdges.size();
                                    if (routeLength > 1) {
                                        // Rotate the route so it starts one stop before the current one.
                                        int startingPos = (publicConstructionItem.order + routeLength - 1) % routeLength;
                                        int[] newPath = new int[routeLength];

                                        // With 3 stops and routeIndex 0, startingPos is 2 and the path
                                        // becomes r2, r0, r1.
                                        for(int i = 0; i < newPath.length; ++i) {
                                            newPath[i] = ((Number)routeEdges.get((startingPos + i) % routeLength)).intValue();
                                        }

                                        map.applyCommand(new Command48(channel, trainId, 1, newPath));
                                    }
                                }
                            }
                        }
                    }

                    // From here on the set holds track patterns instead of train patterns.
                    distinctTrackTotals = new HashSet();

                    for(Object element : instances) {
                        Track instance = (Track)element;
                        if (instance != null && instance.groupIndex == channel && !instance.inDepot && loadOf(instance) > 0) {
                            ArrayList totals = buildPattern(instance);
                            if (totals != null) {
                                distinctTrackTotals.add(totals);
                            }
                        }
                    }

                    // Highest level on the map, computed lazily on first need.
                    int globalMaxInt = -1;

                    for(Object element : instances) {
                        Track track = (Track)element;
                        if (track != null && track.groupIndex == channel && !track.inDepot && !track.isStopped && loadOf(track) <= 0 && track.breakdownTicks <= 0 && track.speed <= 0 && findTarget(group, track) != null) {
                            int etaKey = track.getId() + 536870912;
                            if (track.waitTicks > 0) {
                                Integer recordedETA = (Integer)etaMap.get(etaKey);
                                if (recordedETA != null) {
                                    int recordedETAInt = recordedETA;
                                    usedETAs.put(etaKey, recordedETAInt);
                                }
                            } else if (!ListUtils.contains(distinctTrackTotals, buildPattern(track))) {
                                if (globalMaxInt < 0) {
                                    globalMaxInt = 0;

                                    for(byte counter : map.distanceField.iceMap) {
                                        // Level bytes are read unsigned, from 0 to 255.
                                        globalMaxInt = Math.max(globalMaxInt, counter & 255);
                                    }
                                }

                                // A track turns when the highest level is below 15, when its settings
                                // allow any level, or when the highest level does not exceed its maxLevel.
                                if ((globalMaxInt < 15 || globalMaxInt <= track.getItem().level) && isStale(group, map, usedETAs, etaKey)) {
                                    sendTurn(map, state, track, false, track.needsService, new ResourceProvider((byte)24));
                                }
                            }
                        }
                    }

                    for(Object element : map.aircraft) {
                        Aircraft routeInstance = (Aircraft)element;
                        if (routeInstance != null && routeInstance.groupIndex == channel && !routeInstance.isPaused && routeInstance.isArmed && routeInstance.tickCount <= 0 && loadOf(routeInstance) <= 0 && routeInstance.phase <= 0 && routeInstance.hangarTicks <= 0 && findTarget(group, routeInstance) != null) {
                            int etaKey = routeInstance.routeId + 1073741824;
                            if (routeInstance.progress > 0) {
                                Integer recordedETA = (Integer)etaMap.get(etaKey);
                                if (recordedETA != null) {
                                    int recordedETAInt = recordedETA;
                                    usedETAs.put(etaKey, recordedETAInt);
                                }
                            } else {
                                ArrayList routes = map.roadSegments;
                                Runway route = (Runway)ListUtils.lookup(routeInstance.rank, routes);
                                // A route state with no region passes. Otherwise canOperate must allow it.
                                if ((route == null || AirportTraffic.canApproach(routeInstance, route, map)) && isStale(group, map, usedETAs, etaKey)) {
                                    sendTurn(map, state, routeInstance, true, routeInstance.needsService, new ResourceProvider((byte)24));
                                }
                            }
                        }
                    }

                    etaMap.clear();
                    etaMap.putAll(usedETAs);
                }

                // Planning runs every 20 tick blocks in mode 2 and every 30 otherwise. It runs even
                // for groups whose stream state was missing above.
                if (map.getTickBlock() >= group.nextPlanTick) {
                    group.nextPlanTick = map.getTickBlock() + (map.config.mode == 2 ? 20 : 30);
                    StreamState planState = (StreamState)ListUtils.lookup(group.streamId, companies);
                    if (planState != null) {
                        planMoves(map, group, planState);
                    }
                }
            }
        }

    }

    public static final boolean reserveTime(WorldMap state, StreamState player, long baseTime) {
        int owner = player.channelIndex;
        long timeBudget;
        if (state.config.variant == 0) {
            // In variant 0 a player that is not owned gets half the budget.
            timeBudget = !CollectionToArray.isOwned(state, owner) ?
                    CharClassifier.getTimeBudget(state) / 2L : CharClassifier.getTimeBudget(state);
        } else {
            timeBudget = CharClassifier.getTimeBudget(state);
        }
        Group2 economy = null;
        for (Object obj : state.economies) {
            if (((Group2) obj).playerIndex == owner) {
                economy = (Group2) obj;
                break;
            }
        }
        if (economy != null) {
            // Weight scales the budget by (weight + 2) / 4: weight 2 keeps it, weight 0 halves it,
            // weight 6 doubles it.
            timeBudget = timeBudget * (economy.weight + 2) / 4L;
        }
        // An owned player needs no reserve; others keep twice the scaled 10000.
        long reserve = CollectionToArray.isOwned(state, owner) ?
                0L : CharClassifier.scaleByFactorI(state, 10000L) * 2L;
        // Refuses up front when the whole remaining budget plus time already held cannot cover the
        // request and the reserve.
        if (timeBudget - player.elapsed + player.baseTime < reserve + baseTime) {
            return false;
        }
        // Keep reserving until the requested time is covered or the budget is used up
        while (player.baseTime < baseTime && player.elapsed < timeBudget) {
            state.applyCommand(new WaitAction(owner, true));
        }
        return player.baseTime >= baseTime;
    }

    public static final boolean isStuck(WorldMap state, StreamState player) {
        // Only an unowned player that has used time and has a negative selected sum can be stuck.
        if (!CollectionToArray.isOwned(state, player.channelIndex) && player.elapsed > 0L &&
                sumSelected(player.counts) < 0L) {
            return remainingSlack(state, player) < 0L;
        }
        return false;
    }

    public static final Criteria findTarget(Group2 econ, RouteAccess city) {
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

    public static final void planMoves(WorldMap board, Group2 sector, StreamState state) {
        int channel = state.channelIndex;

        // This loop ends only when baseTime is no longer negative or elapsed reaches the time
        // budget. Each WaitAction(true) has to move one of them for it to finish.
        while (state.baseTime < 0L && state.elapsed < CharClassifier.getTimeBudget(board)) {
            board.applyCommand(new WaitAction(channel, true));
        }

        boolean stuck = isStuck(board, state);
        ArrayList caravans = board.caravans;
        ArrayList towns = board.aircraft;
        ArrayList cities = board.ships;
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
            StreamState comp = (StreamState) c;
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
                    ItemMeasureState a = (ItemMeasureState) o;
                    if (a != null && a.index == channel && a.crashTimer == 0 && !a.inDepot && !a.hasFixedSize && (Boolean) accept.test(a.boughtDay)) {
                        agents.add(o);
                    }
                }

                ArrayList ca1 = new ArrayList(CollectionUtil.capacityOf(agents, 10));
                for (Object x : agents) ca1.add(((ItemMeasureState) x));

                ArrayList provinces = board.provinces;
                ArrayList groups = new ArrayList();
                for (Object o : provinces) {
                    TrainConsist g = (TrainConsist) o;
                    if (g != null && g.companyIndex() == channel && g.removalCountdown == 0 && !g.inDepot && !g.needsService && (Boolean) accept.test(g.boughtDay)) {
                        groups.add(o);
                    }
                }

                ArrayList ca2 = new ArrayList(CollectionUtil.capacityOf(groups, 10));
                for (Object x : groups) ca2.add(((TrainConsist) x));

                // The agent with the smallest startTime plus endTime is picked. Because the
                // comparison is strict, the earlier entry wins a tie. An empty list leaves null.
                ItemMeasureState targetAgent = null;
                Iterator it1 = ca1.iterator();
                if (it1.hasNext()) {
                    targetAgent = (ItemMeasureState) it1.next();
                    if (it1.hasNext()) {
                        long endAgent1 = targetAgent.lastYearProfit + targetAgent.income;
                        do {
                            ItemMeasureState TEMP_AGENT = (ItemMeasureState) it1.next();
                            long endAgent = TEMP_AGENT.lastYearProfit + TEMP_AGENT.income;
                            if (endAgent1 > endAgent) {
                                endAgent1 = endAgent;
                                targetAgent = TEMP_AGENT;
                            }
                        } while (it1.hasNext());
                    }
                }

                // Same selection for groups, keyed on lastUpdate plus startTime.
                TrainConsist targetGroup = null;
                Iterator it2 = ca2.iterator();
                if (it2.hasNext()) {
                    targetGroup = (TrainConsist) it2.next();
                    if (it2.hasNext()) {
                        long endGroup1 = targetGroup.income;
                        do {
                            TrainConsist TEMP_GROUP = (TrainConsist) it2.next();
                            long endGroup = TEMP_GROUP.income;
                            if (endGroup1 > endGroup) {
                                endGroup1 = endGroup;
                                targetGroup = TEMP_GROUP;
                            }
                        } while (it2.hasNext());
                    }
                }

                ArrayList craftsOfChannel = new ArrayList();
                for (Object o : cities) {
                    Track p = (Track) o;
                    // A craft counts only if findTarget finds a target in the sector, so crafts
                    // with no target are never chosen.
                    if (p != null && p.groupIndex == channel && !p.inDepot && !p.needsService && (Boolean) accept.test(p.boughtDay) && findTarget(sector, p) != null) {
                        craftsOfChannel.add(o);
                    }
                }

                Track bestCraft = null;
                boolean empty5 = craftsOfChannel.isEmpty();
                if (empty5) {
                    bestCraft = null;
                } else {
                    Iterator it3 = craftsOfChannel.iterator();
                    Track TEMP_PROJECTILE2 = (Track) it3.next();
                    if (it3.hasNext()) {
                        long craftEnd1 = TEMP_PROJECTILE2.income;
                        do {
                            Track TEMP_PROJECTILE = (Track) it3.next();
                            long craftEnd = TEMP_PROJECTILE.income;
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
                        long fleetEnd1 = TEMP_AIRCRAFT2.reserveFunds + TEMP_AIRCRAFT2.balance;
                        do {
                            Aircraft TEMP_AIRCRAFT = (Aircraft) it4.next();
                            long fleetEnd = TEMP_AIRCRAFT.reserveFunds + TEMP_AIRCRAFT.balance;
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
                Long airEnd = (Long) CollectionUtils.minOrNull(ArrayUtils.toNonNullList(new Long[]{bestCraft != null ? Long.valueOf(bestCraft.income) : null, bestFleet != null ? Long.valueOf(bestFleet.reserveFunds + bestFleet.balance) : null}));
                Long railEnd = (Long) CollectionUtils.minOrNull(ArrayUtils.toNonNullList(new Long[]{targetAgent != null ? Long.valueOf(targetAgent.lastYearProfit + targetAgent.income) : null, targetGroup != null ? Long.valueOf(targetGroup.income) : null}));

                // Air wins only when strictly earlier than rail, so a tie goes to the rail side.
                // Exactly one command is issued for the whole stuck block, or none when all four
                // candidate lists are empty.
                if (airEnd != null && (railEnd == null || airEnd < railEnd)) {
                    boolean chooseCraftAir5 = false;
                    if (bestCraft != null) {
                        long craftEnd = bestCraft.income;
                        // airEnd is a Long, and comparing it with a long unboxes it, so this
                        // compares values. On a tie between the craft and the fleet, the craft is
                        // chosen.
                        chooseCraftAir5 = craftEnd == airEnd;
                    }
                    if (chooseCraftAir5) {
                        board.applyCommand(new OrderAction(channel, false, bestCraft.getId(), 2, new int[0]));
                    } else if (bestFleet != null) {
                        board.applyCommand(new OrderAction(channel, true, bestFleet.routeId, 2, new int[0]));
                    }
                } else if (targetGroup != null && (targetAgent == null || targetGroup.income < targetAgent.lastYearProfit + targetAgent.income)) {
                    board.applyCommand(new Command48(channel, targetGroup.trainId, 2, new int[0]));
                } else if (targetAgent != null) {
                    board.applyCommand(new Command15(channel, targetAgent.id, 2, new int[0]));
                }
            }

            ArrayList criteria = sector.criteria;
            GridSize cfg = board.config;
            ArrayList placedSites = board.placedSites;

            int stage = cfg.stage;
            // Site recording runs only at a nonzero stage, and only when rng.nextInt(3) returns 0.
            if (stage != 0 && board.random.nextInt(3) == 0) {
                ArrayList caravansOfChannel = new ArrayList();
                for (Object o : caravans) {
                    CellInfo ag = (CellInfo) o;
                    if (ag != null && ag.owner == channel && !ag.closed) {
                        caravansOfChannel.add(o);
                    }
                }

                ArrayList fa = new ArrayList(CollectionUtil.capacityOf(caravansOfChannel, 10));
                for (Object x : caravansOfChannel) fa.add(((CellInfo) x));

                boolean advanced = false;

                // At stage 2, two passes run over the placed sites, and the first successful
                // tryRecord ends the search. The first pass uses kind 6 with the false flag and
                // needs both owner 0 and this channel to match. The second pass uses kind 3.
                if (stage == 2) {
                    Iterator itA = placedSites.iterator();
                    while (itA.hasNext()) {
                        Object o = itA.next();
                        Cell p = (Cell) o;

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
                            Cell p = (Cell) o;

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
                    Cell site = (Cell) CollectionUtils.findByIndex(sector.anchorIds, placedSites);
                    if (site != null && tryRecord(board, state, site, 4)) {
                        advanced = true;
                    }
                }

                if (!advanced) {
                    // t is 1 at stage 2 and 0 at every other stage, so smallSizes needs at least
                    // two entries.
                    int t = stage != 2 ? 0 : 1;

                    CellInfo cityTarget = null;
                    Iterator itB = fa.iterator();
                    while (itB.hasNext()) {
                        Object o = itB.next();
                        CellInfo ag = (CellInfo) o;
                        long rep = ag.lastTimes[0];
                        // The target is the first own, unlocked caravan whose first balance is not
                        // negative and whose first level is under 110.
                        if (rep < 0L || ag.ratings[0] >= 110) continue;

                        cityTarget = ag;
                        break;
                    }

                    if (cityTarget != null) {
                        int ty = cityTarget.y;
                        int tx = cityTarget.x;

                        Cell nearest = null;
                        Iterator itC = placedSites.iterator();
                        if (itC.hasNext()) {
                            nearest = (Cell) itC.next();
                            if (itC.hasNext()) {
                                Cell TEMP_PAIR = nearest;
                                // The nearest site is found by Chebyshev distance. Because the
                                // comparison is strict, the earlier site wins a tie.
                                int bestDist = chebyshevDistance(TEMP_PAIR.x, TEMP_PAIR.y, tx, ty);
                                do {
                                    Cell TEMP_PAIR2 = (Cell) itC.next();
                                    int d = chebyshevDistance(TEMP_PAIR2.x, TEMP_PAIR2.y, tx, ty);
                                    if (bestDist > d) {
                                        bestDist = d;
                                        nearest = TEMP_PAIR2;
                                    }
                                } while (itC.hasNext());
                            }
                        }

                        if (nearest != null) {
                            Cell TEMP_PAIR3 = nearest;
                            int dd = chebyshevDistance(TEMP_PAIR3.x, TEMP_PAIR3.y, tx, ty);
                            // A site is recorded only when it lies within smallSizes[t] of the
                            // caravan. t also becomes the record kind.
                            if (dd <= smallOffsets[t]) {
                                tryRecord(board, state, nearest, t);
                            }
                        }
                    }
                }
            }

        }
    }

    public static final boolean tryRecord(WorldMap world, StreamState state, Cell cell, int index) {
        int channel = state.channelIndex;
        // Both limits scale with the effect duration. With a duration of 100, more than 300 must
        // remain and elapsedTime must exceed 600. The long literals make the products long.
        if (NxFocus.canApplyEffect(world, channel, cell, index)
                && (state.baseTime - state.elapsed) > 3L * NxFocus.computeEffectDuration(world, index)
                && elapsedTime(world, state) > 6L * NxFocus.computeEffectDuration(world, index)) {
            world.applyCommand(new HistoryAction(channel, cell.index, index));
            return true;
        }
        return false;
    }

    public static final boolean hasMatching(WorldMap world, Cell cell, int index, boolean flag) {
        ArrayList caravans = world.caravans;
        if (!caravans.isEmpty()) {
            Iterator iterator = caravans.iterator();
            while (iterator.hasNext()) {
                CellInfo c = (CellInfo) iterator.next();
                if (c == null) {
                    continue;
                }
                // Only caravans owned by index count, and closed ones are ignored. Null entries
                // are skipped above.
                if (!(c.owner == index) || c.closed) {
                    continue;
                }
                if (flag && c.cells.isEmpty()) {
                    continue;
                }
                int d = chebyshevDistance(c.x, c.y, cell.x, cell.y);
                // The limit is inclusive: a distance of exactly 10 matches.
                if (d <= 10) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean isDue(WorldMap world, StreamState state, long baseValue) {
        world.getClass();
        // Inclusive: equality counts as due.
        return state.baseTime >= baseValue + CharClassifier.scaleByFactorI(world, 10000L);
    }

    public static final void sendTurn(WorldMap world, StreamState state, RouteAccess route,
            boolean flag, boolean finished, ContentSlot3 retry) {
        if (finished) {
            world.applyCommand(
                    new OrderAction(state.channelIndex, flag, route.getId(), 2, new int[0]));
            // retry is released only on the finished path.
            retry.invoke();
            return;
        }
        int order = route.getOrder();
        int size = route.getStops().size();
        // Keeps the modulo defined when the route has no stops.
        int divisor = size < 1 ? 1 : size;
        // For example, with 3 stops and order 6 the position is 0, so the mode-2 command is sent.
        int position = order % divisor;
        int channel = state.channelIndex;
        if (position != 0) {
            world.applyCommand(new OrderAction(channel, flag, route.getId(), 1,
                    ListUtils.toIntArray(route.getStops())));
        } else {
            world.applyCommand(new OrderAction(channel, flag, route.getId(), 2, new int[0]));
        }
    }

    public static final ArrayList buildPattern(RouteAccess route) {
        // Returning null here also keeps the modulo below from dividing by zero.
        if (route.getStops().isEmpty()) {
            return null;
        }
        Object primary = route.getStops().get(route.getOrder() % route.getStops().size());
        primary.getClass();
        int value = ((Number) primary).intValue();
        // A set high bit maps to -1. Otherwise only the low 16 bits remain, so 0x00050007 becomes
        // 7.
        int first = (value & (-2147483648)) != 0 ? -1 : 65535 & value;
        List entry = Launcher.listOfOne(first);
        ArrayList stops = route.getStops();
        ArrayList entries = new ArrayList(CollectionUtil.capacityFor(stops, 10));
        Iterator it = stops.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            int n = ((Number) o).intValue();
            Object entry2 = (n & (-2147483648)) != 0 ? -1 : n & 65535;
            entries.add(entry2);
        }
        List ordered = ListUtils.unmodifiableList(entries);
        // The current stop comes first and is repeated at its own position among all the stops.
        List combined = ListUtils.concatLists(entry, ordered);
        return (ArrayList) combined;
    }

    public static final int getMode(WorldMap world) {
        world.getClass();
        // Out-of-range modes are pulled to 0 or 2 rather than rejected.
        return BoardUtils2.coerceInInt(world.config.mode, 0, 2);
    }

    public static final boolean shouldSkip(WorldMap world, int slot, long offset, long amount) {
        world.getClass();
        if (isNotNearEnd(world, slot)) {
            return amount < 0;
        }
        if (!(world.config.multiplier > 1)) {
            return false;
        }
        int dd = world.getTickBlock() - slot;
        // For example, with slot 0 the skip can apply only from tick 730 onward.
        if (dd < 730) {
            return false;
        }
        if (offset + amount < 0) {
            return true;
        }
        return false;
    }

    public static final long computeBudget(WorldMap world) {
        world.getClass();
        int days = ComposeUtils2.dayOfYear(world.config.startDay, world.getPhase());
        // The cast happens before the multiply, so the product is computed in long.
        long budget = (long) days * world.config.multiplier;
        return budget;
    }

    /** What a vehicle has aboard: the units of all its cargo lots (Cargo). */
    private static int loadOf(RouteAccess vehicle) {
        int units = 0;
        for (ArrayList lots : vehicle.getBuckets()) {
            if (lots == null) {
                continue;
            }
            for (Object lot : lots) {
                units += ((Cargo) lot).amount;
            }
        }
        return units;
    }

    /**
     * A company's result over a year, on the rows sumSelected adds up: while the year has run far
     * enough on a time scale above 1 (its days times the scale reach 365), this year's books
     * scaled up to a whole year, else last year's books over the time scale. isStuck asks whether
     * it falls short, tryRecord whether it covers a town action six times.
     */
    public static final long remainingSlack(WorldMap world, StreamState company) {
        int scale = world.config.timeScale;
        long projected = (long) TimeRules.dayOfYear(world.config.startYear, world.getPhase()) * scale;
        if (projected >= 365L && scale > 1) {
            return sumSelected(company.ledger) * 365L / projected;
        }
        return sumSelected(company.counts) / Math.max(scale, 1);
    }

    public static final long elapsedTime(WorldMap world, StreamState company) {
        return remainingSlack(world, company);
    }
}
