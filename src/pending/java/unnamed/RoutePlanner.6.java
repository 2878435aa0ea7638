package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public abstract class RoutePlanner {
    public static final List firstPatterns;
    public static final List secondPatterns;
    public static final int[] smallOffsets;
    public static final int[] singleOffset;
    public static final int[] lowThresholds;
    public static final int[] highThresholds;

    static {
        int[][] arr = new int[][]{{0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}};
        firstPatterns = ArrayUtils.asList(arr);
        int[][] arr2 = new int[][]{{1, 1, 2}, {1, 2}, {2, 1}};
        secondPatterns = ArrayUtils.asList(arr2);
        smallOffsets = new int[]{3, 1};
        singleOffset = new int[]{4};
        lowThresholds = new int[]{10, 12, 14};
        highThresholds = new int[]{14, 16, 16};
    }

    public static final boolean reserveTime(BoardState state, PlayerState player, long baseTime) {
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
            state.dispatch(new ReserveAction(owner, true));
        }
        return player.baseTime >= baseTime;
    }

    public static final boolean hasAdjacentTarget(BoardState state, PieceKey piece, int rewardIndex, int excludeBranch) {
        boolean bl = state.config.variant == 2;
        List list = (List) state.techData.get(piece.id);
        // A piece with no entry has no targets, so the result is false.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }

        boolean matchPlayer = false;
        for (Object oi : list) {
            AirportGroup matchRoute = (AirportGroup) CollectionUtils.getOrNull(((Number) oi).intValue(), state.caravans);
            if (matchRoute == null) continue;
            // The excluded destination never counts, and in variant 2 owned destinations are
            // skipped too.
            if (matchRoute.destination != excludeBranch && (!bl || !CollectionToArray.isOwned(state, matchRoute.destination)) &&
                    matchRoute.rewards[rewardIndex] >= 0L) {
                matchPlayer = true;
                break;
            }
        }

        return matchPlayer;
    }

    // Packs two ids into one key: the smaller above bit 24, the larger in the low bits, tagged with bit 58
    public static final long packPair(int first, int second) {
        // Order does not matter: packPair(5, 3) and packPair(3, 5) both give 3 << 24 | 5 | 1 <<
        // 58. The larger id must stay below 2^24 or it spills into the smaller.
        long pair = (long) Math.min(first, second) << 24 | 1L << 58;
        return pair | (long) Math.max(first, second);
    }

    public static final boolean isStuck(BoardState state, PlayerState player) {
        // Only an unowned player that has used time and has a negative selected sum can be stuck.
        if (!CollectionToArray.isOwned(state, player.channelIndex) && player.elapsed > 0L &&
                sumSelected(player.counts) < 0L) {
            return remainingSlack(state, player) < 0L;
        }
        return false;
    }

    public static final boolean hasFlag(int tile, int mode, BoardState state) {
        // Modes 0 and 1 allow only bits 0 and 1, other modes only bits 2 and 3. The result is true
        // when the tile has no flag outside that set, including no flags at all: flags 2 pass mode
        // 0, flags 4 do not.
        return (Costs.tileFlags(state, tile) & ~(mode == 0 || mode == 1 ? 3 : 12)) == 0;
    }

    public static final void advanceQueue(BoardState state) {
        ArrayList companies = state.companies;
        ArrayList activePlans = state.economies;

        if (activePlans != null && activePlans.isEmpty()) {
            return;
        }

        boolean anyPlan = false;
        for (Object obj : activePlans) {
            if (((Group2) obj).plan != null) {
                anyPlan = true;
                break;
            }
        }
        if (!anyPlan) {
            return;
        }

        // Drop the plans of economies whose player is gone or closing
        for (Object obj : activePlans) {
            Group2 economy = (Group2) obj;
            // A player index missing from companies also drops the plan.
            PlayerState ps = (PlayerState) CollectionUtils.getOrNull(economy.playerIndex, companies);
            if (ps != null && !ps.closing) {
                continue;
            }

            economy.plan = null;
        }

        // Only the first economy still holding a plan is advanced per call.
        Group2 actionEconomy = null;
        for (Object obj : activePlans) {
            if (((Group2) obj).plan != null) {
                actionEconomy = (Group2) obj;
                break;
            }
        }
        if (actionEconomy == null) {
            return;
        }

        PlayerState actionOwner = (PlayerState) companies.get(actionEconomy.playerIndex);
        BuildPlan chain = actionEconomy.plan;
        // The budget is reset once per call and shared by every step handled in it, so one call
        // dequeues at most limitHard tiles in total.
        chain.budget = state.limitHard;
        ArrayList steps = chain.items;
        BuildResult action;

        while (true) {
            action = BuildResult.CANT;
            // Running out of steps leaves action at CANT and ends the loop.
            if (chain.cursor >= steps.size()) {
                break;
            }

            BuildStep step = (BuildStep) steps.get(chain.cursor);
            int gridSize = state.config.width * state.config.height;
            int[] visitOrder = chain.visitOrder;

            // Breadth-first search from the start tile: the index of the step target reached,
            // -1 when the budget ran out, -2 when the search failed
            int found;
            search:
            {
                expand:
                {
                    if (visitOrder == null) {
                        // A start tile with no local index fails the step without searching.
                        int startIndex = CollectionToArray.localIndex(state, actionOwner, step.startTile);
                        if (startIndex < 0) {
                            break expand;
                        }

                        int[] ordBuf = new int[64];
                        ordBuf[0] = startIndex;
                        visitOrder = chain.visitOrder = ordBuf;
                        // One bit per cell, e.g. a 10 by 10 grid needs 13 bytes. The start tile is
                        // marked before expansion so it is never enqueued again.
                        byte[] visFresh = new byte[(gridSize + 7) / 8];
                        visFresh[startIndex >> 3] |= 1 << (startIndex & 7);
                        chain.visited = visFresh;
                        chain.head = 0;
                        chain.tail = 1;
                        chain.visitCount = 0;
                        chain.lastMark = 1;
                    }

                    byte[] bfsMask = chain.visited;
                    HashMap targetMap = new HashMap<>();
                    int[] stepTargets = step.stepTiles;
                    for (int idx = 0; idx < stepTargets.length; idx++) {
                        int targetTile = stepTargets[idx];
                        if (targetTile >= 0 && !targetMap.containsKey(targetTile)) {
                            targetMap.put(targetTile, idx);
                        }
                    }

                    // Search state lives in the chain, so when the shared budget runs out the next
                    // call resumes from the same queue and visited bits instead of starting over.
                    while (true) {
                        int budget = chain.budget;
                        if (budget <= 0) {
                            found = -1;
                            break search;
                        }

                        int head = chain.head;
                        int tail = chain.tail;
                        // An empty queue or more than 250000 enqueued tiles ends the search as a
                        // failure.
                        if (head >= tail || tail > 250000) {
                            break;
                        }

                        // lastMark is the queue end of the current layer. Reaching it starts a new
                        // layer, so visitCount is the depth being expanded, and the search gives
                        // up past depth 600.
                        if (head == chain.lastMark) {
                            int level = ++chain.visitCount;
                            chain.lastMark = tail;
                            if (level > 600) {
                                break;
                            }
                        }

                        chain.head = head + 1;
                        int tile = visitOrder[head];
                        chain.budget = budget - 1;
                        Integer stepIdx = (Integer) targetMap.get(tile);
                        // Targets are checked on dequeue, so the start tile itself can match. For
                        // a tile listed twice, the lowest step index wins.
                        if (stepIdx != null) {
                            found = stepIdx;
                            break search;
                        }

                        int tileX = tile % state.config.width;
                        int tileY = tile / state.config.width;
                        for (int dir = 0; dir < 4; dir++) {
                            // Directions 0 to 3 step left, right, up and down.
                            int nextX = (dir != 0 ? dir != 1 ? 0 : 1 : -1) + tileX;
                            int nextY = (dir != 2 ? dir != 3 ? 0 : 1 : -1) + tileY;
                            if (state.isStrictlyInBounds(nextX, nextY)) {
                                int neighbor = state.toCellIndex(nextX, nextY);
                                int byteIndex = neighbor >> 3;
                                int bit = 1 << (neighbor & 7);
                                if ((bfsMask[byteIndex] & bit) == 0) {
                                    int gridWidth = state.config.width;
                                    if (state.isEmptyBlock(neighbor % gridWidth, neighbor / gridWidth) &&
                                            state.floodValues[neighbor] == 0) {
                                        bfsMask[byteIndex] |= bit;
                                        // The queue starts at 64 entries and doubles when full.
                                        // The saved array is replaced too, so a resumed search
                                        // sees the grown copy.
                                        if (chain.tail == visitOrder.length) {
                                            visitOrder = Arrays.copyOf(visitOrder, visitOrder.length * 2);
                                            chain.visitOrder = visitOrder;
                                        }
                                        visitOrder[chain.tail++] = neighbor;
                                    }
                                }
                            }
                        }
                    }
                }

                found = -2;
            }

            int from = step.from;
            int to = step.to;
            int stepSlot = step.slot;
            // Budget exhaustion leaves the cursor and search state untouched and returns with the
            // plan kept, so the same step continues on the next call.
            if (found == -1) {
                action = null;
                break;
            }

            attempt:
            {
                if (found < 0) {
                    break attempt;
                }

                int[] addCandidates = step.candidates;
                boolean allowNearby = step.preferSame;
                int candTile = addCandidates[found];
                int startTile = step.startTile;
                if (CollectionToArray.localIndex(state, actionOwner, startTile) < 0 ||
                        CollectionToArray.localIndex(state, actionOwner, candTile) < 0) {
                    break attempt;
                }

                if (!allowNearby) {
                    PieceKey srcKey = (PieceKey) CollectionUtils.getOrNull(from, state.regionStates);
                    if (srcKey == null || srcKey.isLocked || srcKey.waitCount > 0) {
                        break attempt;
                    }

                    PieceKey dstKey = (PieceKey) CollectionUtils.getOrNull(to, state.regionStates);
                    if (dstKey == null || dstKey.isLocked || dstKey.waitCount > 0) {
                        break attempt;
                    }
                }

                byte[] slotVisited = chain.visited;
                if (slotVisited == null) {
                    break attempt;
                }

                // Nearest reached tile within six cells of the start tile
                int rootPosX = startTile % state.config.width;
                int rootPosY = startTile / state.config.width;
                int dockBest = Integer.MAX_VALUE;
                int chosenDock = -1;
                // Scans a 13 by 13 window around the start tile, skipping the start and candidate
                // tiles.
                for (int dockY = rootPosY - 6; dockY <= rootPosY + 6; dockY++) {
                    for (int dockX = rootPosX - 6; dockX <= rootPosX + 6; dockX++) {
                        if (state.isStrictlyInBounds(dockX, dockY)) {
                            int candIdx = state.toCellIndex(dockX, dockY);
                            if (candIdx != startTile && candIdx != candTile) {
                                int dest = CollectionToArray.localIndex(state, actionOwner, candIdx);
                                int dist = chebyshevDistance(dockX, dockY, rootPosX, rootPosY);
                                // Only cells already reached by the search qualify. The strict
                                // comparison keeps the first cell found at the smallest Chebyshev
                                // distance, scanning rows top to bottom.
                                if (dest >= 0 && (slotVisited[dest >> 3] & 1 << (dest & 7)) != 0 && dist < dockBest) {
                                    dockBest = dist;
                                    chosenDock = candIdx;
                                }
                            }
                        }
                    }
                }

                if (chosenDock < 0) {
                    break attempt;
                }

                int tier;
                if (allowNearby) {
                    // Example: capacities 30 and 45 give tier 10.
                    tier = Math.min(((Port) state.ports.get(from)).capacity, ((Port) state.ports.get(to)).capacity) / 3;
                } else {
                    PieceKey srcKey = (PieceKey) state.regionStates.get(from);
                    // Example: cost 64 and size 4 give 64 * 4 / 16 / 2 = 8.
                    tier = ((Sheet) state.network.nodeMap.get(srcKey.typeIndex)).costs[stepSlot] * srcKey.size / 16 / 2;
                }

                int dockDistance = Math.abs(rootPosY - candTile / state.config.width) +
                        Math.abs(rootPosX - candTile % state.config.width);
                long costX = BoardUtils.scaledCost(state, 1500L, BoardRules.C, 0, 12) * 2L +
                        BoardUtils.scaledCost(state, 3000L, BoardRules.D, 0, 12);
                ArrayList stampCandidates = CollectionToArray.listCandidates(stepSlot, dockDistance, state);
                Account pickedStamp = null;
                long bestStampScore = 0L;

                for (Object obj : stampCandidates) {
                    Account candidate = (Account) obj;
                    if (allowNearby || candidate.capacity <= tier * 14) {
                        int visits = chain.visitCount;
                        int slotCount = candidate.slots;
                        if (slotCount < 1) {
                            slotCount = 1;
                        }

                        // Example: 10 visits and 2 slots give (210 + 3) * 2 = 426. With capacity
                        // 100 and tier 8 another 375 is added, giving 801, over the 730 limit.
                        int stampScore = (visits * 42 / slotCount + 3) * 2;
                        if (!allowNearby) {
                            stampScore += candidate.capacity * 30 /
                                    (tier < 1 ? 1 : tier);
                        }

                        if (stampScore <= 730) {
                            long totalGain = CollectionToArray.scoreCandidate(state, candidate,
                                    step.slot,
                                    tier, visits, dockDistance, costX,
                                    400L, chain.maxDepth, 4, 3);
                            // Ties go to the later candidate. A candidate with negative gain is
                            // never picked.
                            if (totalGain >= bestStampScore) {
                                pickedStamp = candidate;
                                bestStampScore = totalGain;
                            }
                        }
                    }
                }

                if (pickedStamp == null) {
                    break attempt;
                }

                // Adds a 20 percent margin: a scaled need of 900 plus a cost of 100 gives 1200.
                long requiredReserve = (CharClassifier.scaleByFactorI(state, pickedStamp.need) + costX) * 6L / 5L;
                boolean reserved = reserveTime(state, actionOwner, requiredReserve);
                int owner = actionOwner.channelIndex;
                // A failed reservation ends the plan with POOR instead of trying the next step.
                if (!reserved) {
                    action = BuildResult.POOR;
                    break attempt;
                }

                // Each placement is checked before the next one. A later failure undoes the
                // placements made before it.
                state.dispatch(new Dock(owner, rootPosX, rootPosY));
                Integer startPassable = (Integer) state.ratings.get(startTile);
                if (startPassable == null || state.flags[startTile] != owner) {
                    break attempt;
                }

                int startW = state.config.width;
                state.dispatch(new Dock(owner, candTile % startW, candTile / startW));
                Integer candPassable = (Integer) state.ratings.get(candTile);
                if (candPassable == null || state.flags[candTile] != owner) {
                    CollectionToArray.undoPlacements(state, actionOwner, startTile);
                    break attempt;
                }

                int dockW = state.config.width;
                state.dispatch(new ShipyardPosition(owner, chosenDock % dockW, chosenDock / dockW));
                Integer buildPassable = (Integer) state.stateB.get(chosenDock);
                if (buildPassable == null || state.flags[chosenDock] != owner) {
                    CollectionToArray.undoPlacements(state, actionOwner, startTile, candTile);
                    break attempt;
                }

                int startOwner = startPassable;
                int sharedOwner = candPassable;
                int buildOwner = buildPassable;
                // The stop index is rebuilt before placedSites and wonderData are read, so they
                // reflect the new placements.
                if (state.hasChanges) {
                    SimUtilsKt.rebuildStopIndex(state);
                }

                boolean linked;
                if (allowNearby) {
                    Integer leftSites = (Integer) state.placedSites.get(startPassable);
                    if ((leftSites != null ? leftSites : 0) <= 0) {
                        linked = false;
                    } else {
                        Integer rightSites = (Integer) state.placedSites.get(candPassable);
                        linked = (rightSites != null ? rightSites : 0) > 0;
                    }
                } else {
                    ArrayList pieceList = (ArrayList) state.wonderData.get(startPassable);
                    if (pieceList == null || !pieceList.contains(from)) {
                        linked = false;
                    } else {
                        ArrayList otherList = (ArrayList) state.wonderData.get(candPassable);
                        linked = otherList != null && otherList.contains(to);
                    }
                }

                // Start and candidate must resolve to different owners and be linked. Otherwise
                // all three placements are undone and the step counts as failed.
                if (startOwner != sharedOwner && linked) {
                    Criteria queued = new Criteria(startOwner, sharedOwner, buildOwner,
                            step.from, step.to, step.slot, 1, 64);
                    actionEconomy.pending.add(queued);
                    CollectionToArray.deploy(state, actionOwner, queued, pickedStamp);
                    action = BuildResult.BUILT;
                    break attempt;
                }

                CollectionToArray.undoPlacements(state, actionOwner, startTile, candTile, chosenDock);
            }

            if (action != BuildResult.CANT) {
                break;
            }

            // A failed step is recorded and the search state cleared, so the next step starts a
            // fresh search from its own start tile.
            markAttempted(state, actionEconomy, packKey(from, to, stepSlot));
            chain.cursor++;
            chain.visitOrder = null;
            chain.visited = null;
            chain.head = 0;
            chain.tail = 0;
            chain.visitCount = 0;
            chain.lastMark = 0;
        }

        if (action == null) {
            return;
        }

        // Any outcome other than budget exhaustion clears the plan. The ordinal picks the
        // follow-up: 0 abandons the route, 1 plans the next phase, 2 does nothing more.
        actionEconomy.plan = null;
        int ordinal = action.ordinal();
        if (ordinal == 0) {
            abandonRoute(state, actionEconomy, actionOwner, chain.phase);
        } else if (ordinal == 1) {
            planSteps(state, actionEconomy, actionOwner, chain.phase + 1, chain.branch, chain.origin);
        } else if (ordinal != 2) {
            Errors.unreachable();
        }
    }

    public static final ArrayList collectCandidates(BoardState state, PieceKey piece) {
        Sheet sheet = (Sheet) state.network.nodeMap.get(piece.typeIndex);
        ArrayList tiles = new ArrayList<>();
        int startY = piece.y - 2;
        int endY = piece.y + BoardUtils.extentY(sheet, piece.radius) + 1;
        if (startY > endY) return tiles;
        // Both ranges are inclusive, running from two cells before the piece to one past its
        // extent.
        while (true) {
            int startX = piece.x - 2;
            int endX = piece.x + BoardUtils.extentX(sheet, piece.radius) + 1;
            if (startX <= endX) {
                while (true) {
                    if (state.isStrictlyInBounds(startX, startY)) {
                        int cellIndex = state.toCellIndex(startX, startY);
                        if (state.floodValues[cellIndex] == 0) {
                            boolean eligible = Costs.tileFlags(state, cellIndex) != 0;
                            if (!eligible) {
                                eligible = state.isUniformBlock(startX, startY) &&
                                        evaluateTile(cellIndex, 0, state) != null;
                            }

                            if (eligible) {
                                tiles.add(cellIndex);
                            }
                        }
                    }

                    if (startX == endX) break;
                    ++startX;
                }
            }

            if (startY == endY) break;
            ++startY;
        }

        return tiles;
    }

    // Packs a step's endpoints and slot into one key, tagged with bit 59
    public static final long packKey(int source, int mode, int routeIndex) {
        // Example: packKey(2, 7, 1) is 1 << 59 | 2 << 24 | 1 << 48 | 7. The two lower fields must
        // stay below 2^24 to keep them apart, and bit 59 keeps these keys distinct from packPair
        // keys, which use bit 58.
        return 1L << 59 | (long) source << 24 | (long) mode | (long) routeIndex << 48;
    }

    public static final Account pickNearestRoad(int region, int mode, BoardState state) {
        int level = Calendar.resolveLevel(state.config.level, state.currentStage());
        Network network = state.network;
        ArrayList all = network.routesFor(TransportMode.ROAD, level, true);
        ArrayList matches = new ArrayList<>();

        for (Object item : all) {
            Account route = (Account) item;
            if (!route.closed && route.kind == 0 && ArrayUtil.contains(route.region, region) &&
                    route.capacity > 0 && Defaults.isAvailable(state, route, mode) &&
                    (state.config.allowAll || !CellUtil.isInteractive(route))) {
                matches.add(item);
            }
        }

        ByteComparator baseOrder = new ByteComparator((byte) 29);
        Comparison innerOrder = new Comparison(baseOrder, (byte) 27);
        return (Account) CollectionUtils.bestOrNull(matches, new Comparison(innerOrder, (byte) 28));
    }

    public static final int remainingTimeUnits(BoardState state, PlayerState player) {
        // Owned players report no remaining units.
        if (CollectionToArray.isOwned(state, player.channelIndex)) {
            return 0;
        } else {
            long remain = player.baseTime - player.elapsed;
            long unit = CharClassifier.getTimeBudget(state);
            // Whole budget units left, clamped at zero: 250 remaining with a unit of 100 gives 2.
            return (int) MathUtils.coerceIn(remain / unit, 0L, 2147483647L);
        }
    }

    public static final void queueDeployment(BoardState state, PlayerState player, Criteria criteria, Account account) {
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
}
