package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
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
                        Criteria edge = (Criteria)element;
                        if (edge.isActive()) {
                            int position = edge.fromPoint;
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
                                                    Group itemGroup = (Group)ListUtils.lookup(edge.via, edges);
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

            // planSector runs before sector.criteria and the pending fields are read below.
            planSector(board, sector, state);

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

            planBuilding(board, sector, state);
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

    /**
     * The building half of planMoves, with the locals of planMoves it reads: road links get more
     * vehicles while their stations hold the goods, and new links are planned (planDemand). The
     * ship, air and rail links (RivalPlannerRest.planOtherLinks) are made by nothing in the build
     * yet, so other kinds are passed over.
     */
    public static final void planBuilding(WorldMap board, Group2 sector, StreamState state) {
        int channel = state.channelIndex;
        ArrayList caravans = board.caravans;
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
                int endpointA = cl.toPoint;
                int endpointB = cl.fromPoint;
                int opts = cl.mode;
                // Ship, air and rail links wait in RivalPlannerRest.planOtherLinks.
                if (cl.kind != 0) {
                    continue;
                }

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

                            Area type3 = pickNearestRoad(opts, board);
                            if (type3 == null) continue;

                            int goodsA = Math.max((int) Stations.waitingAt(A, opts), (int) Stations.waitingAt(B, opts));
                            // The goods needed are one and a half times the cost, using integer
                            // division, with a floor of 10. For example, cost 7 gives 21 / 2 = 10,
                            // and cost 9 gives 13.
                            int reqGoods3 = (3 * type3.capacity) / 2;
                            if (reqGoods3 < 10) {
                                reqGoods3 = 10;
                            }

                            if (goodsA >= reqGoods3) {
                                boolean advance6 = reserveTime(board, state, 2L * CharClassifier.scaleByFactorI(board, type3.value));
                                if (!advance6) continue;

                                queueDeployment(board, state, cl, type3);
                            }
                        }
                    }
            }

            // Demand is planned only when both pending slots of the sector are empty.
            boolean none = sector.search == null && sector.network == null;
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

    /**
     * Looks after the rival's links before it builds: its road vehicles that stand stopped in a
     * garage (sent there by the daily pass for losing money) are sold, and a link that none of its
     * road vehicles serves any more is given up: it leaves the list, its pair of towns is not
     * tried again for a while (isRecent), and its stops that no other link uses are cleared.
     */
    public static final void planSector(WorldMap board, Group2 sector, StreamState state) {
        int channel = state.channelIndex;
        ArrayList vehicles = board.buildingList;
        for (Object o : ListUtils.copyOf(vehicles)) {
            ItemMeasureState vehicle = (ItemMeasureState) o;
            if (vehicle != null && vehicle.index == channel && vehicle.inDepot && !vehicle.running) {
                board.applyCommand(new Command15(channel, vehicle.id, 4, new int[0]));
            }
        }

        ArrayList criteria = sector.criteria;
        for (Object o : ListUtils.copyOf(criteria)) {
            Criteria link = (Criteria) o;
            if (link.kind != 0) {
                continue;
            }
            boolean served = false;
            for (Object v : vehicles) {
                ItemMeasureState vehicle = (ItemMeasureState) v;
                if (vehicle != null && vehicle.index == channel && matchesEndpoints(vehicle, link)) {
                    served = true;
                    break;
                }
            }
            if (served) {
                continue;
            }
            criteria.remove(link);
            recordTime(board, sector, packSegment(link.fromId, link.toId));
            for (int station : new int[]{link.fromPoint, link.toPoint}) {
                boolean shared = false;
                for (Object other : criteria) {
                    Criteria remaining = (Criteria) other;
                    if (remaining.fromPoint == station || remaining.toPoint == station) {
                        shared = true;
                        break;
                    }
                }
                CellInfo stop = (CellInfo) CollectionUtils.getOrNull(station, board.stations);
                if (!shared && stop != null && stop.owner == channel && !stop.cells.isEmpty()) {
                    markAll(board, state, ((Number) stop.cells.get(0)).intValue());
                }
            }
        }
    }

    /**
     * Plans up to rounds new links while the rival may open more: the links still open (isOpen)
     * are capped by the years played and the money over the loan (in time budgets), per mode. The
     * mode's sequence (RoutePlanner.sequences) picks which kind of link is tried first, rotating
     * with the open count; BUILT counts a round, POOR (no money) ends the planning, and a round
     * where no kind builds ends it too. Kind 0 joins two towns by road (tryBuildPiece); kind 1
     * (industries by road, RoutePlannerRest.planMove) and kind 2 (rail) wait in the Rest holders.
     */
    public static final void planDemand(WorldMap board, Group2 sector, StreamState state, int rounds) {
        ArrayList criteria = sector.criteria;
        int built = 0;
        buildLoop:
        while (built < rounds) {
            int openCount = 0;
            for (Object o : criteria) {
                if (((Criteria) o).isOpen()) {
                    openCount++;
                }
            }
            int years = board.getTickBlock() / 365;
            // The money over the loan in time budgets, clamped to 0..8.
            int affordable = (int) BoardUtils2.coerceInLong((state.baseTime - state.elapsed) / CharClassifier.getTimeBudget(board), 0L, 8L);
            int mode = getMode(board);
            // Worked caps: mode 0 with 7 years and 5 affordable gives 5/2 + 7/3 + 1 = 5. Mode 1
            // with 4 years and 3 gives 4/2 + 1 + 3 = 6. Mode 2 with 3 years and 8 gives 13. The
            // upper limits are 5, 8 and 14.
            int cap;
            if (mode == 0) {
                cap = Math.min(5, affordable / 2 + years / 3 + 1);
            } else if (mode == 1) {
                cap = Math.min(8, years / 2 + 1 + affordable);
            } else {
                cap = Math.min(14, years + 2 + affordable);
            }
            // Building stops at the cap, or when the rival has borrowed, already has links and
            // its year's result is not positive.
            if (openCount >= cap || state.elapsed > 0L && !criteria.isEmpty() && elapsedTime(board, state) <= 0L) {
                break;
            }
            int[] pattern = (int[]) sequences.get(mode);
            int length = pattern.length;
            // Each kind in the pattern is tried at most once per round, entered at an offset set
            // by the open count.
            for (int step = 0; ; step++) {
                if (step >= length) {
                    break buildLoop;
                }
                int kind = pattern[(openCount + step) % length];
                if (kind != 0) {
                    continue;
                }
                BuildResult result = tryBuildPiece(board, sector, state, highThresholds[mode]);
                if (result == BuildResult.POOR) {
                    break buildLoop;
                }
                if (result == BuildResult.BUILT) {
                    built++;
                    break;
                }
            }
        }
    }

    /**
     * The road model a rival buys for cargo: among the road vehicles on sale this year that can
     * carry it, the one with the most room, then the cheaper, then the lower id.
     */
    public static final Area pickNearestRoad(int region, WorldMap state) {
        int level = GameCalendar.getYear(state.config.startYear, state.getDate());
        ArrayList all = modelsOnSale(state, TransportMode.ROAD, level);
        ArrayList matches = new ArrayList<>();

        for (Object item : all) {
            Area route = (Area) item;
            if (ArrayUtils.contains(route.values, region) && route.capacity > 0) {
                matches.add(item);
            }
        }

        Area best = null;
        for (Object item : matches) {
            Area route = (Area) item;
            if (best == null || route.capacity > best.capacity
                    || route.capacity == best.capacity && (route.value < best.value || route.value == best.value && route.id < best.id)) {
                best = route;
            }
        }
        return best;
    }

    public static final void queueDeployment(WorldMap state, StreamState player, Criteria criteria, Area account) {
        int owner = player.channelIndex;
        int receiverIndex = criteria.toPoint;
        ArrayList buildings = state.buildingList;
        int units = buildings.size();
        // One vehicle of the model, fitted for the link's cargo, bought at the link's garage.
        state.applyCommand(new RoadVehiclePurchaseAction(player.channelIndex, criteria.via, account.id, criteria.mode, 1, false));
        // An unchanged building list means the request placed nothing, so no guards are set.
        if (buildings.size() == units) return;
        int i = buildings.size() - 1;
        // Freight (cargo other than passengers and mail) loads fully at the source and is unloaded at
        // the target; passengers and mail travel both ways.
        boolean canDock = criteria.mode > 1;
        int role = criteria.fromPoint;
        // Linked criteria tag the source with bit 16 and the target with bit 19.
        int[] guardTargets = canDock ?
                new int[]{role | 65536, 524288 | receiverIndex} :
                new int[]{role, receiverIndex};
        state.applyCommand(new Command15(owner, i, 1, guardTargets));
        // Command 0 starts a stopped vehicle and stops a running one: a purchase that found a
        // route of its own (Routing.assign) has already started it.
        if (!((ItemMeasureState) buildings.get(i)).running) {
            state.applyCommand(new Command15(owner, i, 0, new int[0]));
        }
    }

    public static final BuildResult tryBuildPiece(WorldMap world, Group2 region, StreamState state, int budget) {
        ArrayList points = world.placedSites;
        ArrayList criteria = region.criteria;
        int streamIndex = state.channelIndex;
        int offset = computeOffset(world, state);

        Area availableForRegion = pickNearestRoad(0, world);

        BuildResult buildResult = BuildResult.CANT;

        if (availableForRegion == null) {
            return buildResult;
        }

        Cell anchor = (Cell) ListUtils.getOrNull(region.anchorIds, points);
        if (anchor == null) {
            return buildResult;
        }

        ArrayList segmentKeys = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(criteria, 10));
        for (int index = 0; index < criteria.size(); ++index) {
            Criteria existing = (Criteria) criteria.get(index);
            segmentKeys.add(Long.valueOf(packSegment(existing.fromId, existing.toId)));
        }

        Set usedSegments = ListUtils.toSet(segmentKeys);
        ArrayList candidates = new ArrayList<>();

        Iterator iterator1 = points.iterator();
        while (iterator1.hasNext()) {
            Object element1 = iterator1.next();
            Cell startCell = (Cell) element1;

            int startIndex = startCell.index;
            int startY = startCell.y;
            int startX = startCell.x;

            // Towns with fewer than 60 passengers a month are skipped before the inner loop, and
            // again as end towns.
            if (startCell.passengers < 60) {
                continue;
            }

            // The start town must lie within the stream-dependent offset of the targets. The same
            // distance is recomputed below for scoring.
            if (minDistanceToTargets(world, region, anchor, startX, startY) > offset) {
                continue;
            }

            Iterator iterator2 = points.iterator();
            while (iterator2.hasNext()) {
                Object element2 = iterator2.next();
                Cell endCell = (Cell) element2;

                int endY = endCell.y;
                int endX = endCell.x;
                int endIndex = endCell.index;

                // Each unordered pair is visited once, with the lower index as start. This keeps
                // the key used below in one orientation.
                if (endIndex <= startIndex) {
                    continue;
                }

                if (endCell.passengers < 60) {
                    continue;
                }

                int distance = chebyshevDistance(startX, startY, endX, endY);

                // The pair distance must be between 6 and 36 inclusive.
                if (distance < 6 || distance > 36) {
                    continue;
                }

                // Check if this segment was already used
                long segmentKey = packSegment(startIndex, endIndex);
                if (usedSegments.contains(segmentKey)) {
                    continue;
                }

                // usedSegments is built once before the scan. Criteria added later in this call
                // are not in it, so a pair built earlier in this call is not filtered out here.
                if (isRecent(world, region, segmentKey)) {
                    continue;
                }

                if (sharesNearbyGroup(world, streamIndex, startCell, endCell)) {
                    continue;
                }

                if (CostTable.isBlockedAt(world, state, startX, startY) || CostTable.isBlockedAt(world, state, endX, endY)) {
                    continue;
                }

                if (hasNearby(world, startCell) || hasNearby(world, endCell)) {
                    continue;
                }

                // Score: min passengers * 1000 / (distance + anchor distance / 2 + 5), doubled for a matching pair
                int minInfluence = Math.min(startCell.passengers, endCell.passengers);
                int fromCapitalDist = minDistanceToTargets(world, region, anchor, startX, startY);
                // The math is done in long to avoid overflow. Example: 80 and 90 passengers,
                // distance 10, anchor distance 20 gives 80 * 1000 / (10 + 10 + 5) = 3200. The
                // divisor is at least 11 because distance is at least 6 here.
                long score = minInfluence * 1000L / (fromCapitalDist / 2 + distance + 5);

                if (SharedUtils.hasMatchingPair(world, 0, startIndex, endIndex, true)) {
                    score *= 2L;
                }

                candidates.add(new Object[]{startCell, endCell, Long.valueOf(score)});
            }
        }

        // The best score first; ties keep the lower start town, then the lower end town.
        Collections.sort(candidates, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                Object[] first = (Object[]) a;
                Object[] second = (Object[]) b;
                int byScore = Long.compare((Long) second[2], (Long) first[2]);
                if (byScore != 0) {
                    return byScore;
                }
                int byStart = Integer.compare(((Cell) first[0]).index, ((Cell) second[0]).index);
                return byStart != 0 ? byStart : Integer.compare(((Cell) first[1]).index, ((Cell) second[1]).index);
            }
        });

        // At most the three best-ranked pairs are tried. A CANT result marks the pair and moves on
        // to the next; BUILT and POOR end the call at once, and POOR leaves the pair unmarked.
        for (Object[] pair : (List<Object[]>) ListUtils.take(candidates, 3)) {
            Cell src = (Cell) pair[0];
            Cell sink = (Cell) pair[1];
            HashMap pointIndex = world.roadStops;
            long baseCost = availableForRegion.value;

            ArrayList srcTiles = cellTiles(world, src);
            HashSet sinkTiles = ListUtils.toHashSet(cellTiles(world, sink));
            int sinkX = sink.x;
            int sinkY = sink.y;
            int[] paths = findShortestPath(world, srcTiles, sinkTiles, sinkX, sinkY);
            BuildResult result;
            if (paths == null) {
                result = buildResult;
            } else {
                // First surface whose speed limit reaches the model's top speed; the best surface
                // when none does.
                Integer bestFittingTier = null;
                for (int tier = 0; tier <= RoadRules.MAX_SURFACE; tier++) {
                    // Surfaces are checked in ascending order, and the first one that meets the
                    // speed wins.
                    if (Directions.speedLimits[tier] >= availableForRegion.speedLimit) {
                        bestFittingTier = tier;
                        break;
                    }
                }

                int terrainType = bestFittingTier == null ? RoadRules.MAX_SURFACE : bestFittingTier;

                ArrayList segments = splitRuns(streamIndex, terrainType, paths);
                long totalRoadCost = 0L;

                Iterator segmentIterator = segments.iterator();
                while (segmentIterator.hasNext()) {
                    long segmentCost = estimateRoad(world, state, (Road) segmentIterator.next());
                    // Negative estimates are clamped to zero so that no segment can lower the
                    // total.
                    if (segmentCost < 0L) {
                        segmentCost = 0L;
                    }
                    totalRoadCost += segmentCost;
                }

                // Two stops, the roads and a garage.
                long addRoadCost = WorldRules.scaledCost(world, 300L, RoadRules.ROAD_COSTS, 0, 8) * 2L + totalRoadCost
                        + WorldRules.scaledCost(world, 1500L, Construction.DEPOT_COSTS, 0, 8);
                long totalCost = CharClassifier.scalePrice(world, baseCost) * 2L + addRoadCost;
                int distanceBudget = Math.min(src.passengers, sink.passengers) / 3;
                // This always equals addRoadCost, because the doubled vehicle price added above
                // is taken away again.
                long totalBudgetNeeded = totalCost - CharClassifier.scalePrice(world, baseCost) * 2L;

                if (!hasBudgetFor(world, availableForRegion, 0, distanceBudget, paths, terrainType, totalBudgetNeeded, budget)) {
                    result = buildResult;
                } else {
                    HashMap exclude = buildScores(world, paths);

                    // Source stop (a 9 by 9 window around the source town)
                    int srcX = src.x;
                    int srcY = src.y;
                    // Both endpoint searches cover a window of 9 by 9 tiles centred on the town.
                    Integer srcSalient = findBestTile(world, state, srcX - 4, srcY - 4, srcX + 4, srcY + 4, ArrayUtils.first(paths), exclude, -1);
                    if (srcSalient == null) {
                        result = buildResult;
                    } else {
                        int srcSalientIndex = srcSalient;
                        // Sink stop
                        Integer sinkSalient = findBestTile(world, state, sinkX - 4, sinkY - 4, sinkX + 4, sinkY + 4, ArrayUtils.last(paths), exclude, srcSalientIndex);

                        if (sinkSalient == null) {
                            result = buildResult;
                        } else {
                            int sinkSalientIndex = sinkSalient;
                            Pair2 freePosition = findMove(world, srcSalientIndex, exclude);
                            if (freePosition == null) {
                                result = buildResult;
                            } else if (!reserveTime(world, state, totalCost * 6L / 5L)) {
                                result = BuildResult.POOR;
                            } else {
                                // Commands are applied to the world only after every check and the
                                // time reservation have succeeded. The early returns below come
                                // after this point, so roads and stops already applied stay in
                                // place.
                                Iterator applyIterator = segments.iterator();
                                while (applyIterator.hasNext()) {
                                    world.applyCommand((Road) applyIterator.next());
                                }

                                // A tile index maps to x = index % width and y = index / width.
                                // For example, with width 100, index 257 is x 57, y 2.
                                world.applyCommand(new RoadStopId(streamIndex, srcSalientIndex % world.config.width, srcSalientIndex / world.config.width));
                                // A salient tile that is already a stop is used directly.
                                // Otherwise a stop is searched for near the town and the path
                                // end.
                                Integer place2 = pointIndex.containsKey(srcSalient.intValue()) ? srcSalient : null;
                                int srcFinal;
                                if (place2 != null) {
                                    srcFinal = place2;
                                } else {
                                    place2 = tryBuildAround(world, state, src, ArrayUtils.first(paths));
                                    if (place2 == null) {
                                        recordTime(world, region, packSegment(src.index, sink.index));
                                        return buildResult;
                                    }

                                    srcFinal = place2;
                                }

                                world.applyCommand(new RoadStopId(streamIndex, sinkSalientIndex % world.config.width, sinkSalientIndex / world.config.width));
                                Integer sinkPlace = pointIndex.containsKey(sinkSalient.intValue()) ? sinkSalient : null;
                                int sinkFinal;
                                if (sinkPlace != null) {
                                    sinkFinal = sinkPlace;
                                } else {
                                    place2 = tryBuildAround(world, state, sink, ArrayUtils.last(paths));
                                    if (place2 == null) {
                                        markAll(world, state, srcFinal);
                                        recordTime(world, region, packSegment(src.index, sink.index));
                                        return buildResult;
                                    }

                                    sinkFinal = place2;
                                }

                                if (!isReachable(srcFinal, sinkFinal, world)) {
                                    markAll(world, state, srcFinal, sinkFinal);
                                    result = buildResult;
                                } else {
                                    place2 = placeArmy(world, state, freePosition, srcFinal);
                                    // The chosen garage cell is tried first, and a search around
                                    // the stop only when it yields null.
                                    if (place2 == null && (place2 = tryPlaceAdjacent(world, state, srcFinal)) == null) {
                                        markAll(world, state, srcFinal, sinkFinal);
                                        result = buildResult;
                                    } else {
                                        int newNodeIdx = place2;
                                        int fromCellId = ((Number) SimUtilsKt.getRequired(srcFinal, world.stationIndex)).intValue();
                                        int toCellId = ((Number) SimUtilsKt.getRequired(sinkFinal, world.stationIndex)).intValue();
                                        Criteria criterion = new Criteria(fromCellId, toCellId, newNodeIdx, src.index, sink.index, 0, 0, 192);
                                        criteria.add(criterion);
                                        // Queue 2 deployments
                                        for (int dpFor = 0; dpFor < 2; ++dpFor) {
                                            queueDeployment(world, state, criterion, availableForRegion);
                                        }

                                        result = BuildResult.BUILT;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            switch (result) {
                case CANT:
                    // This is the same key that isRecent checks above, so later calls skip a pair
                    // that failed recently.
                    recordTime(world, region, packSegment(src.index, sink.index));
                    break;
                default:
                    return result;
            }
        }

        return buildResult;
    }

    public static final int computeOffset(WorldMap world, StreamState state) {
        world.getClass();
        state.getClass();
        // Owned channels get a flat 48, with no mode bonus and no time term.
        if (CollectionToArray.isOwned(world, state.channelIndex)) {
            return 48;
        }
        int gate = world.config.mode == 2 ? 16 : 0;
        // For example, with 3 remaining units mult is 32. On a 64x40 grid it stays 32 after
        // capping, and mode 2 then returns 16 + 48 + 32 = 96.
        long mult = (remainingTimeUnits(world, state) - 1) * 16L;
        GridSize size2 = world.config;
        // The cap is the larger grid side, and the floor of 0 keeps a low or negative time term
        // from shrinking the base of 48.
        long capped = BoardUtils2.coerceInLong(mult, 0L, Math.max(size2.width, size2.height));
        return gate + 48 + (int) capped;
    }

    public static final int remainingTimeUnits(WorldMap state, StreamState player) {
        // Owned players report no remaining units.
        if (CollectionToArray.isOwned(state, player.channelIndex)) {
            return 0;
        } else {
            long remain = player.baseTime - player.elapsed;
            long unit = CharClassifier.getTimeBudget(state);
            // Whole budget units left, clamped at zero: 250 remaining with a unit of 100 gives 2.
            return (int) BoardUtils2.coerceInLong(remain / unit, 0L, 2147483647L);
        }
    }

    public static final int minDistanceToTargets(WorldMap map, Group2 group, Cell cell, int cx, int cy) {
        // The result starts from the distance to the town, so it is never larger than that.
        int best = evaluateTileDistance(cx, cy, cell.x, cell.y);

        for (Object element : group.criteria) {
            Criteria target = (Criteria) element;
            // Both end stations of every link are tried. Ends with no station are skipped.
            int[] destinations = new int[] {target.fromPoint, target.toPoint};

            for (int dest : destinations) {
                CellInfo info = (CellInfo) CollectionUtils.getOrNull(dest, map.stations);
                if (info != null) {
                    best = Math.min(best, evaluateTileDistance(cx, cy, info.x, info.y));
                }
            }
        }

        return best;
    }

    public static final boolean sharesNearbyGroup(WorldMap board, int excludeId, Cell a, Cell b) {
        HashSet waypoints = new HashSet();
        for (Object groupObject : board.economies) {
            for (Object criteriaObject : ((Group2) groupObject).criteria) {
                Criteria criteria = (Criteria) criteriaObject;
                if (!criteria.isActive()) {
                    // Waypoints are both end stations of every link not yet running.
                    waypoints.add(criteria.fromPoint);
                    waypoints.add(criteria.toPoint);
                }
            }
        }
        Set<Integer> groupsA = nearbyGroupIds(board, excludeId, waypoints, a);
        // An empty first set cannot share an id, so the second set is never built.
        if (groupsA.isEmpty()) {
            return false;
        }
        Iterable groupsB = nearbyGroupIds(board, excludeId, waypoints, b);
        if (!(groupsB instanceof Collection) || !((Collection) groupsB).isEmpty()) {
            for (Number id : (Iterable<Number>) groupsB) {
                if (groupsA.contains(id.intValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final Set nearbyGroupIds(WorldMap board, int excludeId, HashSet waypoints, Cell start) {
        ArrayList groups = board.stations;
        ArrayList nearby = new ArrayList();
        for (Object element : groups) {
            CellInfo group = (CellInfo) element;
            // A station counts only if another company owns it, it is open, within Chebyshev
            // distance 10, and either has a nonnegative first history entry or ends a link.
            if (group != null && group.owner != excludeId && !group.closed && chebyshevDistance(group.x, group.y, start.x, start.y) <= 10 && (group.lastTimes[0] >= 0L || waypoints.contains(group.id))) {
                nearby.add(element);
            }
        }
        HashSet ids = new HashSet();
        for (Object element : nearby) {
            CellInfo group = (CellInfo) element;
            // Several stations of one owner collapse to a single id.
            ids.add(Integer.valueOf(group.owner));
        }
        return ids;
    }

    public static final boolean hasNearby(WorldMap world, Cell cell) {
        world.getClass();
        // Every map mode other than 0 returns false without looking at stations.
        if (world.config.mode != 0) {
            return false;
        }
        int cellX = cell.x;
        int cellY = cell.y;
        ArrayList caravans = world.caravans;
        if (!caravans.isEmpty()) {
            Iterator iterator = caravans.iterator();
            while (iterator.hasNext()) {
                CellInfo c = (CellInfo) iterator.next();
                if (c == null) {
                    continue;
                }
                // Any owned channel counts here, unlike hasMatching, which needs a single owner.
                if (!CollectionToArray.isOwned(world, c.owner) || c.closed) {
                    continue;
                }
                int d = chebyshevDistance(c.x, c.y, cellX, cellY);
                if (d <= 10) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Where a road link may start or end at a town: the cells within two of its centre that carry
     * road, or where a road may be laid.
     */
    public static final ArrayList cellTiles(WorldMap world, Cell town) {
        ArrayList tiles = new ArrayList();
        for (int y = town.y - 2; y <= town.y + 2; y++) {
            for (int x = town.x - 2; x <= town.x + 2; x++) {
                if (world.isStrictlyInBounds(x, y)) {
                    int cell = world.toIndex(x, y);
                    if (CellFlags.flagsAt(world, cell) != 0 || world.isUniformBlock(x, y) && evaluateTile(cell, 0, world) != null) {
                        tiles.add(cell);
                    }
                }
            }
        }
        return tiles;
    }

    public static final boolean isReachable(int source, int target, WorldMap map) {
        if (source == target) {
            return true;
        } else {
            HashSet visited = new HashSet();
            FrameQueue queue = new FrameQueue();
            queue.add(source);
            visited.add(source);

            // The search stops after 20000 visited cells and then returns false, even if the target
            // lies further on.
            while(!queue.isEmpty() && visited.size() < '\u4e20') {
                int index = ((Number)queue.removeFirst()).intValue();
                int terrain = CellFlags.flagsAt(map, index);

                for(int direction = 0; direction < 4; ++direction) {
                    if ((1 << direction & terrain) != 0) {
                        // Despite its name, row holds the x coordinate (index % width) and col holds the
                        // y coordinate. Direction 0 is -x, 1 is +x, 2 is -y and 3 is +y.
                        int row = index % map.config.width + (direction == 0 ? -1 : (direction == 1 ? 1 : 0));
                        int col = index / map.config.width + (direction == 2 ? -1 : (direction == 3 ? 1 : 0));
                        if (map.isInside(row, col)) {
                            int inc = map.indexOf(row, col);
                            int adjTerrain = CellFlags.flagsAt(map, inc);
                            // The neighbour must open back towards this cell (direction ^ 1 is the
                            // opposite side); vehicles don't drive through a garage.
                            if ((adjTerrain & 1 << (direction ^ 1)) != 0 && !visited.contains(inc) && (!map.depotIndex.containsKey(inc) || inc == target)) {
                                if (inc == target) {
                                    return true;
                                }

                                visited.add(inc);
                                queue.add(inc);
                            }
                        }
                    }
                }
            }

            return false;
        }
    }

    public static final int[] findShortestPath(WorldMap map, ArrayList source, HashSet targets, int endX, int endY) {
        // Returns null when there are no sources or no targets.
        if (!source.isEmpty() && !targets.isEmpty()) {
            HashMap gscore = new HashMap();
            HashMap pred = new HashMap();
            // Entries are (priority << 32 | node); a node is cell * 5 + entry side, where 4 marks a start cell.
            IntPriorityQueue openHeap = new IntPriorityQueue((byte)1);

            for(int i = 0; i < source.size(); ++i) {
                int index = ((Number)source.get(i)).intValue();
                int node = index * 5 + 4;
                gscore.put(node, 0);
                openHeap.push((long)heuristicCost(map, endX, endY, index) << 32 | node);
            }

            // The budget is based on the first source only. A distance of 0 gives (0 + 10)² * 12 =
            // 1200 steps, and the budget is capped at 60000.
            int distance = evaluateTileDistance(((Number)source.get(0)).intValue() % map.config.width, ((Number)source.get(0)).intValue() / map.config.width, endX, endY) + 10;
            int maxSearchSteps = distance * distance * 12;
            if (maxSearchSteps > '\uea60') {
                maxSearchSteps = '\uea60';
            }

            int steps = 0;
            while(openHeap.size != 0) {
                // Returns null when the budget runs out, even if a path exists. Only pops that are not
                // stale count towards the budget.
                if (steps >= maxSearchSteps) {
                    return null;
                }

                long entry = openHeap.pop();
                int node = (int)(entry & 0xffffffffL);
                Integer storedG = (Integer)gscore.get(node);
                if (storedG == null) {
                    continue;
                }

                int oldG = storedG;
                int index = node / 5;
                // Skip entries superseded by a cheaper path.
                if ((int)(entry >>> 32) - heuristicCost(map, endX, endY, index) > oldG) {
                    continue;
                }

                ++steps;
                int termination = node % 5;
                // A target counts only when it was entered from a side. A start cell that is also a
                // target is not accepted through its start node.
                if (targets.contains(index) && termination != 4) {
                    ArrayList reconstructed = new ArrayList();

                    while(true) {
                        int cellIndex = node / 5;
                        int width = map.config.width;
                        // Each cell is packed as x | y << 16, which assumes x fits in 16 bits. After the
                        // reverse, the array runs from the source cell to the target.
                        reconstructed.add(cellIndex % width | cellIndex / width << 16);
                        Integer previous = (Integer)pred.get(node);
                        if (previous == null) {
                            break;
                        }

                        node = previous;
                    }

                    Collections.reverse(reconstructed);
                    return ListUtils.toIntArray(reconstructed);
                }

                int x = index % map.config.width;
                int y = index / map.config.width;
                // A road may turn only on level land; on a slope it goes straight on.
                boolean isMultiCell = map.isUniformBlock(x, y);

                for(int directionToNeighbor = 0; directionToNeighbor < 4; ++directionToNeighbor) {
                    // A node never leaves by the side it entered from, so paths cannot reverse in
                    // place.
                    if (termination != 4 && directionToNeighbor == termination) {
                        continue;
                    }

                    // On an ordinary cell the path may only go straight on, leaving by the side
                    // opposite its entry side. Only start cells and multi-cell tiles allow turns.
                    if (termination == 4 || directionToNeighbor == (termination ^ 1) || isMultiCell) {
                        // On a flagged ordinary cell, the side being left must be open. Cells with no
                        // flags at all are not restricted.
                        if (!isMultiCell && CellFlags.flagsAt(map, index) != 0 && !hasFlag(index, directionToNeighbor, map)) {
                            continue;
                        }

                        int inc = x + (directionToNeighbor == 0 ? -1 : (directionToNeighbor == 1 ? 1 : 0));
                        int incY = y + (directionToNeighbor == 2 ? -1 : (directionToNeighbor == 3 ? 1 : 0));
                        if (map.isStrictlyInBounds(inc, incY)) {
                            int neighbor = map.indexOf(inc, incY);
                            // A null cost means the neighbour cannot be entered from this direction.
                            Integer transitionCost = evaluateTile(neighbor, directionToNeighbor, map);
                            if (transitionCost != null) {
                                // The neighbour is entered from the side opposite the travel direction, so
                                // moving +x (1) lands on its side 0.
                                int neighborNode = neighbor * 5 + (directionToNeighbor ^ 1);
                                // Turning costs 3 extra.
                                int cost = transitionCost + oldG + (termination == 4 || directionToNeighbor == (termination ^ 1) ? 0 : 3);
                                Integer currentCost = (Integer)gscore.get(neighborNode);
                                int neighborCost = currentCost != null ? currentCost : Integer.MAX_VALUE;
                                if (cost < neighborCost) {
                                    gscore.put(neighborNode, cost);
                                    pred.put(neighborNode, node);
                                    // The priority is g plus the heuristic, kept in the upper 32 bits so
                                    // that the heap orders entries by it.
                                    openHeap.push((long)(heuristicCost(map, endX, endY, neighbor) + cost) << 32 | neighborNode);
                                }
                            }
                        }
                    }
                }
            }

            return null;
        } else {
            return null;
        }
    }

    public static final Integer evaluateTile(int tile, int destTile, WorldMap world) {
        int tx = tile % world.config.width;
        int ty = tile / world.config.width;
        // Sea, stations and garages, buildings and industries, and the company-free cells a town
        // keeps are closed to a new road; track only as a crossing straight over it.
        if (!world.isEmptyBlock(tx, ty) && !world.stationIndex.containsKey(tile) && !world.depotIndex.containsKey(tile)
                && !world.reservedCells.contains(tile) && !world.constructionSites.containsKey(tile)
                && (world.roads[tile] != 0 || !WorldRules.isOccupied(world, tile))
                && (world.trackBits[tile] == 0 || RoadRules.canBuild(world, tile, -1, destTile))) {
            if (world.roads[tile] != 0) {
                // A road is followed where it opens towards the cell the path comes from, or where
                // it runs straight on.
                return (CellFlags.flagsAt(world, tile) & 1 << (destTile ^ 1)) != 0 || hasFlag(tile, destTile, world) ? 2 : null;
            } else {
                // Open land costs 12, and 4 more on a slope.
                return world.isUniformBlock(tx, ty) ? 12 : 16;
            }
        } else {
            return null;
        }
    }

    public static final boolean hasFlag(int tile, int mode, WorldMap state) {
        // Modes 0 and 1 allow only bits 0 and 1, other modes only bits 2 and 3. The result is true
        // when the tile has no flag outside that set, including no flags at all: flags 2 pass mode
        // 0, flags 4 do not.
        return (CellFlags.flagsAt(state, tile) & ~(mode == 0 || mode == 1 ? 3 : 12)) == 0;
    }

    public static final boolean hasBudgetFor(WorldMap world, Area acc, int style, int k, int[] waypoints,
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
        // Days a trip takes at the model's top speed. Example: 2 waypoints give area 504, and at
        // 10 km/h that is 2 + 504 / 50 = 12, so cycleDays is 365 / 24 = 15. A speed below 1
        // counts as 1, which keeps the divisor nonzero.
        int perGang = 2 + area / (5 * (acc.speedLimit < 1 ? 1 : acc.speedLimit));
        int cycleDays = Math.max(1, 365 / (2 * perGang));
        int months = k * 12;
        // The vehicles the supply needs: months divided by cycleDays * capacity, rounded up, with
        // the divisor floored at 1 and the result clamped to 2..6. With k 1, cycleDays 15 and
        // capacity 1: (12 + 14) / 15 = 1, raised to 2, and cycles = min(12, 30) = 12.
        int cyclesPerYear = Math.min(6, Math.max(2, (months + cycleDays * acc.capacity - 1)
                / (cycleDays * acc.capacity < 1 ? 1 : cycleDays * acc.capacity)));
        int cycles = Math.min(months, cyclesPerYear * cycleDays * acc.capacity);
        int reach = perGang + (style == 0 ? 0 : acc.capacity * 15 / (k < 1 ? 1 : k));
        // The cargo's payment as the stop rules pay it (SharedUtils.computeIncome): days allowed
        // per cell and free, the loss per late day, and the price.
        int shortfall = Math.max(0, reach - CargoData.CARGO_TYPES[style] * dist - CargoData.CARGO_DURATIONS[style]);
        // Each late day lowers the factor by the cargo's loss, but the factor never drops below 33.
        int riskFactor = Math.max(33, 100 - shortfall * CargoData.CARGO_SIZES[style]);
        int ownerBonus = style == 0 ? 2 : 1;
        // The long cast comes before the product so cycles * dist * price * riskFactor cannot
        // overflow int.
        long gross = SharedUtils.adjustIncome(world, (long) cycles * dist * CargoData.CARGO_WEIGHTS[style] * riskFactor / 10000L)
                * ownerBonus;
        int intruders = 0;
        for (int cell : waypoints) {
            // This counts waypoint cells with no road yet: each new road cell, and the two stops,
            // add their upkeep (Finance) for a year.
            if (world.roads[toIndex(world, cell)] == 0) intruders++;
        }
        long security = Finance.priceOf(world, ((long) intruders * Finance.ROAD_UPKEEP + 2L * Finance.STATION_UPKEEP) * 12L);
        long cost = BoardUtils.upkeepCost(world, acc);
        // Running costs are charged once per vehicle, while the upkeep is charged once.
        long net = gross - cost * cyclesPerYear - security;
        long buffer = CharClassifier.scalePrice(world, acc.value) * cyclesPerYear + threshold;
        // Net income times sign must cover the vehicles' price and the given threshold.
        return net * sign >= buffer;
    }

    /** What laying road costs, as RoadRules charges it: a road price per new link and the land of new cells. */
    public static final long estimateRoad(WorldMap world, StreamState state, Road road) {
        int[] cells = RoadRules.walk(world, road.sx, road.sy, road.ex, road.ey);
        if (cells == null) {
            return -1L;
        }
        long unit = WorldRules.scaledCost(world, 80L, RoadRules.ROAD_COSTS, 0, 12);
        long total = 0L;
        for (int i = 0; i + 1 < cells.length; i++) {
            int a = cells[i];
            int b = cells[i + 1];
            int side = RoadRules.sideTowards(world, a, b);
            if ((world.roads[a] & 1 << side) != 0 && (world.roads[b] & 1 << (side ^ 1)) != 0) {
                continue;
            }
            total += unit + (world.roads[b] == 0 ? Construction.landCost(world, b) : 0L) + (i == 0 && world.roads[a] == 0 ? Construction.landCost(world, a) : 0L);
        }
        return total;
    }

    /**
     * Whether a stop or garage at cell serves the planned link: cell is on the planned road
     * (path), or roads already join it to a cell of it.
     */
    public static final boolean onPath(HashMap path, WorldMap map, int cell) {
        if (path.containsKey(cell)) {
            return true;
        }
        HashSet visited = new HashSet();
        FrameQueue queue = new FrameQueue();
        queue.add(cell);
        visited.add(cell);
        int width = map.config.width;
        // As isReachable: along open sides that open back, at most 20000 cells.
        while (!queue.isEmpty() && visited.size() < 20000) {
            int index = ((Number) queue.removeFirst()).intValue();
            int sides = CellFlags.flagsAt(map, index);
            for (int direction = 0; direction < 4; direction++) {
                int x = index % width + WorldRules.DX[direction];
                int y = index / width + WorldRules.DY[direction];
                if ((sides & 1 << direction) == 0 || !map.isInside(x, y)) {
                    continue;
                }
                int next = map.indexOf(x, y);
                if ((CellFlags.flagsAt(map, next) & 1 << (direction ^ 1)) == 0 || !visited.add(next)) {
                    continue;
                }
                if (path.containsKey(next)) {
                    return true;
                }
                if (!map.depotIndex.containsKey(next)) {
                    queue.add(next);
                }
            }
        }
        return false;
    }

    public static final Integer findBestTile(WorldMap world, StreamState company, int x1, int y1, int x2, int y2, int fromTile, HashMap distances, int excludeIdx) {
        // excludeIdx is a linear index (y * width + x). fromTile is packed differently, with x in
        // the low 16 bits and y in the high 16 bits. A negative excludeIdx turns the exclusion
        // off.
        int excX = excludeIdx >= 0 ? excludeIdx % world.config.width : -1;
        int excY = excludeIdx >= 0 ? excludeIdx / world.config.width : -1;
        final int fromX = fromTile & '\uffff';
        final int fromY = fromTile >>> 16;

        ArrayList candidates = new ArrayList();
        for (int scanY = y1; scanY <= y2; ++scanY) {
            for (int scanX = x1; scanX <= x2; ++scanX) {
                if (world.isStrictlyInBounds(scanX, scanY)) {
                    int tile = world.toIndex(scanX, scanY);
                    Integer cachedCost = (Integer) distances.get(tile);

                    int cost;
                    if (cachedCost != null) {
                        cost = cachedCost;
                    } else {
                        cost = CellFlags.flagsAt(world, tile);
                    }

                    // A stop stands on a straight piece of road, new or the town's or its own.
                    if (cost == 3 || cost == 12) {
                        int roadOwner = world.roadOwners[tile];
                        if ((roadOwner < 0 || roadOwner == company.channelIndex) && !world.roadStops.containsKey(tile) && !world.stationIndex.containsKey(tile)) {
                            if (!world.isEmptyBlock(scanX, scanY)) {
                                byte unitId = world.owners[tile];
                                // Land of another company is skipped.
                                if (unitId >= 0 && unitId != company.channelIndex) {
                                    continue;
                                }

                                boolean skip = false;
                                // Drops the excluded tile and its eight neighbours.
                                if (excludeIdx >= 0 && chebyshevDistance(scanX, scanY, excX, excY) <= 1) {
                                    skip = true;
                                }
                                if (skip) {
                                    continue;
                                }

                                if (!BoardUtils.isBlocked(world, company, scanX, scanY)) {
                                    candidates.add(tile);
                                }
                            }
                        }
                    }
                }
            }
        }

        final int width = world.config.width;
        // Nearest to the path end first; ties to the lower cell.
        Collections.sort(candidates, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                int first = ((Number) a).intValue();
                int second = ((Number) b).intValue();
                int byDistance = Integer.compare(chebyshevDistance(first % width, first / width, fromX, fromY), chebyshevDistance(second % width, second / width, fromX, fromY));
                return byDistance != 0 ? byDistance : Integer.compare(first, second);
            }
        });

        // first of the six nearest tiles that serves the link
        Object result = null;
        // Only the six nearest candidates are offered. If all six fail, the result is null even
        // when a farther tile would pass.
        Iterator nearest = candidates.subList(0, Math.min(6, candidates.size())).iterator();

        while (nearest.hasNext()) {
            Object element = nearest.next();
            if (onPath(distances, world, ((Number) element).intValue())) {
                result = element;
                break;
            }
        }

        return (Integer) result;
    }

    public static final Pair2 findMove(WorldMap world, final int current, HashMap pending) {
        GridSize size = world.config;
        byte[] roads = world.roads;
        final int cx = current % size.width;
        final int cy = current / size.width;

        // Collect every in-bounds cell within 3 of `current` where a garage may stand (level dry
        // land with no planned road, nothing built on it and no road), paired with each direction
        // that leads to a cell with (planned) road. In a town most cells carry houses or road, so
        // they are left out before the nearest are sampled.
        ArrayList candidates = new ArrayList<>();
        // The scan is inclusive on both ends, so up to a 7x7 square is visited. A cell can be
        // listed once per qualifying direction.
        for (int y0 = cy - 3; y0 <= cy + 3; y0++) {
            for (int x0 = cx - 3; x0 <= cx + 3; x0++) {
                if (world.isStrictlyInBounds(x0, y0) && world.isBuildable(x0, y0) && getValue(pending, world, world.indexOf(x0, y0)) == 0
                        && !MapOps.isBlocked(world, world.indexOf(x0, y0))) {
                    for (int dir = 0; dir < 4; dir++) {
                        // Direction codes: 0 steps x-1, 1 steps x+1, 2 steps y-1, 3 steps
                        // y+1, so dir ^ 1 is always the opposite direction (0↔1, 2↔3).
                        int nx = x0 + (dir != 0 ? dir != 1 ? 0 : 1 : -1);
                        int ny = y0 + (dir != 2 ? dir != 3 ? 0 : 1 : -1);
                        if (world.isStrictlyInBounds(nx, ny)
                                && getValue(pending, world, world.indexOf(nx, ny)) != 0) {
                            Integer a = world.indexOf(x0, y0);
                            Integer b = dir;
                            Pair2 pair2 = new Pair2(a, b);
                            candidates.add(pair2);
                        }
                    }
                }
            }
        }

        final int width = size.width;
        // Sort candidates by their distance to `current` before checking them; ties to the lower
        // cell, then the lower direction.
        Collections.sort(candidates, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                int first = ((Number) ((Pair2) a).first).intValue();
                int second = ((Number) ((Pair2) b).first).intValue();
                int byDistance = Integer.compare(chebyshevDistance(first % width, first / width, cx, cy), chebyshevDistance(second % width, second / width, cx, cy));
                if (byDistance != 0) {
                    return byDistance;
                }
                int byCell = Integer.compare(first, second);
                return byCell != 0 ? byCell : Integer.compare(((Number) ((Pair2) a).second).intValue(), ((Number) ((Pair2) b).second).intValue());
            }
        });
        // Only the first 24 are checked, so the sort order decides which cell wins.
        List<Pair2> sampled = (List<Pair2>) candidates.subList(0, Math.min(24, candidates.size()));

        Pair2 bestCandidate = null;
        // The first candidate that passes every check is returned. Cheap map lookups run before
        // the placement test and the path check.
        for (Pair2 pair : sampled) {
            int cell = ((Number) pair.first).intValue();
            int dir = ((Number) pair.second).intValue();
            int cwidth = world.config.width;
            int cellX = cell % cwidth;
            int cellY = cell / cwidth;
            int nx = cellX + (dir != 0 ? dir != 1 ? 0 : 1 : -1);
            int ny = cellY + (dir != 2 ? dir != 3 ? 0 : 1 : -1);
            int neighbor = world.indexOf(nx, ny);
            // The neighbour must not be the starting cell.
            if (neighbor == current) {
                continue;
            }
            if (world.roadStops.containsKey(neighbor)) {
                continue;
            }
            // Adds the bit pointing from the neighbour back to the cell. For example, dir 1
            // (neighbour at x+1) gives dir ^ 1 = 0, so bit 1 is added. Off level land the road
            // must stay straight.
            int merged = getValue(pending, world, neighbor) | (1 << (dir ^ 1));
            if (!world.isUniformBlock(nx, ny) && merged != 3 && merged != 12) {
                continue;
            }
            // The path check is asked last, only for a cell that passed every cheaper check.
            if (!onPath(pending, world, neighbor)) {
                continue;
            }
            Integer a = cell;
            Integer b = dir;
            Pair2 best = new Pair2(a, b);
            bestCandidate = best;
            break;
        }
        return bestCandidate;
    }

    public static final int getValue(HashMap map, WorldMap world, int index) {
        Integer stored = (Integer) map.get(index);
        if (stored != null) {
            return stored;
        }
        int def = CellFlags.defaultFlags(world, index);
        return def;
    }

    public static final Integer tryBuildInArea(WorldMap board, StreamState player, int minX, int minY, int maxX, int maxY, int encoded) {
        final int targetX = encoded & 0xFFFF;
        // The target is packed with x in the low 16 bits and y above them; 0x00050003 gives x 3
        // and y 5.
        final int targetY = encoded >>> 16;
        ArrayList candidates = new ArrayList();
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                if (!board.isStrictlyInBounds(x, y)) continue;
                int cell = board.toIndex(x, y);
                int sides = CellFlags.flagsAt(board, cell);
                // A stop needs a straight piece of road.
                if (sides != 3 && sides != 12 || board.trackBits[cell] != 0 || board.roadStops.containsKey(cell)) continue;
                byte owner = board.roadOwners[cell];
                // Town roads and this company's stay; roads of others are skipped.
                if (owner >= 0 && owner != player.channelIndex) continue;
                candidates.add(Integer.valueOf(cell));
            }
        }
        final int width = board.config.width;
        Collections.sort(candidates, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                int first = ((Number) a).intValue();
                int second = ((Number) b).intValue();
                int byDistance = Integer.compare(chebyshevDistance(first % width, first / width, targetX, targetY), chebyshevDistance(second % width, second / width, targetX, targetY));
                return byDistance != 0 ? byDistance : Integer.compare(first, second);
            }
        });
        // At most 6 candidates are tried, and only those from which the target is reachable.
        List<Number> ordered = (List<Number>) candidates.subList(0, Math.min(6, candidates.size()));
        for (Number cellNumber : ordered) {
            int cell = cellNumber.intValue();
            if (!isReachable(board.toIndex(targetX, targetY), cell, board)) continue;
            int gw = board.config.width;
            int bx = cell % gw;
            int by = cell / gw;
            board.applyCommand(new RoadStopId(player.channelIndex, bx, by));
            // Success is judged by the cell becoming a stop after apply, not by apply itself; when
            // it doesn't, the next candidate is tried.
            if (board.roadStops.containsKey(cell)) {
                return cell;
            }
        }
        return null;
    }

    public static final Integer tryBuildAround(WorldMap board, StreamState player, Cell target, int encoded) {
        // Searches the 9x9 square centred on the target.
        return tryBuildInArea(board, player, target.x - 4, target.y - 4, target.x + 4, target.y + 4, encoded);
    }

    public static final Integer placeArmy(WorldMap map, StreamState state, Pair2 entry, int target) {
        int cell = ((Number) entry.first).intValue();
        int direction = ((Number) entry.second).intValue();
        GridSize config = map.config;
        ArrayList armies = map.depots;
        int width = config.width;
        // The cell one step from the entry's cell in the entry's direction must be reachable to the
        // target.
        if (isReachable(map.toIndex(cell % width + (direction == 0 ? -1 : direction == 1 ? 1 : 0),
                cell / width + (direction == 2 ? -1 : direction == 3 ? 1 : 0)), target, map)) {
            int size = armies.size();
            int currentWidth = map.config.width;
            map.applyCommand(new RoadDepotAction(state.channelIndex, cell % currentWidth, cell / currentWidth, direction));
            // The command may add no garage. The new garage's index is returned only when the list
            // grew, and null otherwise.
            if (armies.size() > size) {
                return armies.size() - 1;
            }
        }

        return null;
    }

    public static final Integer tryPlaceAdjacent(WorldMap board, StreamState player, int cell) {
        GridSize grid = board.config;
        ArrayList placed = board.depots;
        int gridWidth = grid.width;
        // Cells are indexed row by row; with width 10, cell 37 is x 7, y 3.
        final int startX = cell % gridWidth;
        final int startY = cell / gridWidth;
        ArrayList candidates = new ArrayList();
        for (int y = startY - 3; y <= startY + 3; y++) {
            for (int x = startX - 3; x <= startX + 3; x++) {
                // Only cells where a garage may stand are listed, so that the nearest sampled
                // below are not all houses and road.
                if (board.isStrictlyInBounds(x, y) && board.isBuildable(x, y) && !MapOps.isBlocked(board, board.toIndex(x, y))
                        && !BoardUtils.isBlocked(board, player, x, y)) {
                    for (int direction = 0; direction < 4; direction++) {
                        // Direction 0 steps left, 1 right, 2 up and 3 down; 2 and 3 leave x
                        // unchanged here.
                        int nx = x + (direction != 0 ? direction != 1 ? 0 : 1 : -1);
                        int ny = y + (direction != 2 ? direction != 3 ? 0 : 1 : -1);
                        // Each in-bounds cell in the 7x7 window is paired with every direction
                        // whose neighbour carries road.
                        if (board.isStrictlyInBounds(nx, ny) && CellFlags.flagsAt(board, board.toIndex(nx, ny)) != 0) {
                            Integer from = board.toIndex(x, y);
                            Integer dir = direction;
                            candidates.add(new Pair2(from, dir));
                        }
                    }
                }
            }
        }
        final int width = gridWidth;
        Collections.sort(candidates, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                int first = ((Number) ((Pair2) a).first).intValue();
                int second = ((Number) ((Pair2) b).first).intValue();
                int byDistance = Integer.compare(chebyshevDistance(first % width, first / width, startX, startY), chebyshevDistance(second % width, second / width, startX, startY));
                if (byDistance != 0) {
                    return byDistance;
                }
                int byCell = Integer.compare(first, second);
                return byCell != 0 ? byCell : Integer.compare(((Number) ((Pair2) a).second).intValue(), ((Number) ((Pair2) b).second).intValue());
            }
        });
        // Only the 24 best-ordered candidates are tried, which bounds the work per call.
        List<Pair2> ordered = (List<Pair2>) candidates.subList(0, Math.min(24, candidates.size()));
        for (Pair2 entry : ordered) {
            int cellIndex = ((Number) entry.first).intValue();
            int direction = ((Number) entry.second).intValue();
            int gw2 = board.config.width;
            int cx = cellIndex % gw2;
            int cy = cellIndex / gw2;
            int neighborCell = board.toIndex(cx + (direction != 0 ? direction != 1 ? 0 : 1 : -1), cy + (direction != 2 ? direction != 3 ? 0 : 1 : -1));
            if (isReachable(neighborCell, cell, board)) {
                int before = placed.size();
                board.applyCommand(new RoadDepotAction(player.channelIndex, cx, cy, direction));
                // A placement is detected by the garage list growing, and the new garage is
                // taken to be the last entry; if apply adds nothing, the next candidate is
                // tried.
                if (placed.size() > before) {
                    return placed.size() - 1;
                }
            }
        }
        return null;
    }

    public static final void markAll(WorldMap world, StreamState state, int... cells) {
        int length = cells.length;
        int i = 0;
        while (i < length) {
            int index = cells[i];
            // x is index % width and y is index / width, using the width at the time of the call.
            int width = world.config.width;
            world.applyCommand(new ClearOperation(state.channelIndex, index % width, index / width));
            i++;
        }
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
