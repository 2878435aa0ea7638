/*
 * Runs one search per call to invoke, chosen by mode, and stores the answer in the slot of results
 * or matches at the index passed in. Mode 2 asks ConnectorRules for a match for one consist. Mode
 * 0 runs a cost-ordered search over packed movement states of the WorldMap, from the node's
 * position to a goal that depends on the node's current lane, and stores the state chain or null.
 * When the node is animating with no lane and its first child names a station, a reverse search
 * from that station first gives remaining costs to the node's own groups, so the forward search
 * can choose the goal with the lowest total. Both searches stop after 100000 expansions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PathSearchTask implements Command {

    /**
     * Selects the branch in invoke: 0 writes int paths into results, 2 writes NodeMatch objects
     * into matches.
     */
    public final byte mode;
    /**
     * One slot per node. Each call writes only the slot at its own index, and stores null there
     * when no path is found.
     */
    public final int[][] results;
    public final WorldMap grid;
    /**
     * Indexed by invoke's argument. Mode 0 reads ItemMeasureState entries and mode 2 reads
     * TrainConsist entries.
     */
    public final ArrayList nodes;

    @Override
    public final Object invoke(Object index) {
        switch (this.mode) {
            case 2:
                // The consists of the tick loop: each result lands at the consist's own index.
                this.matches[(Integer) index] = ConnectorRules.findMatch(this.grid, (TrainConsist) this.nodes.get((Integer) index));
                return Unit.INSTANCE;
            case 0:
            {
                int nodeIndex = (Integer) index;

                ItemMeasureState node = (ItemMeasureState) this.nodes.get(nodeIndex);

                // Boxed zero, stored as the cost of every seed state in both searches.
                Integer cost = 0;

                WorldMap grid = this.grid;

                // stateA maps a cell to its lane and drives the goal test. stateB is only probed
                // with containsKey. The reverse search never expands a cell found there, and the
                // forward search may enter such a cell only as its goal.
                HashMap pointIndex = grid.stateA;

                HashMap stateB = grid.stateB;

                ArrayList armies = grid.armies;

                // A lane of -2 skips all searching and falls through to a null result. -1 means
                // the goal is chosen by group or entry, and zero or more means the goal is a cell
                // on that lane.
                int altLane = node.getCurrentLane();

                if (altLane != -2) {
                    int forcedAlt;
                    // Set when the node has a fixed size and is either animating or has no group
                    // in armies at its defaultSize index. The goal then becomes any cell whose
                    // entry group is owned by this node and has type 1.
                    if (node.hasFixedSize && (node.isAnimating || ListUtils.getOrNull(node.defaultSize, armies) == null)) {
                        forcedAlt = 1;
                    } else {
                        forcedAlt = 0;
                    }

                    int preferredLane;
                    // With no lane and no forced entry, the goal is the slot of the group at
                    // resolveLane(), which is later compared with cells. If there is no such
                    // group, nothing can be aimed at, so the result is null at once.
                    if (altLane == -1 && forcedAlt == 0) {
                        Group emptyAltLaneGroup = (Group) ListUtils.getOrNull(node.resolveLane(), armies);
                        if (emptyAltLaneGroup == null) {
                            this.results[nodeIndex] = null;
                            return Unit.INSTANCE;
                        }
                        preferredLane = emptyAltLaneGroup.slot;
                    } else {
                        preferredLane = -1;
                    }

                    // Only a streetcar (model zone 1) keeps to tram track: the flag AgentMovement passes
                    // as its type's requiresSpecialTrack.
                    boolean startReverse = node.getOwnerState().zone == 1;

                    Number altLaneFallback;
                    // Only an animating node with no lane can name a station. The index is the low
                    // 16 bits of its first child, so 0x00020005 gives station 5. A child with the
                    // sign bit set names none.
                    if (node.isAnimating && altLane == -1) {
                        Number first = node.firstChild();
                        if (first != null) {
                            int firstValue = first.intValue();
                            int fallback;
                            if ((firstValue & 0x80000000) != 0) {
                                fallback = -1;
                            } else {
                                fallback = firstValue & 0xffff;
                            }
                            altLaneFallback = fallback;
                            if (fallback < 0) {
                                altLaneFallback = null;
                            }
                        } else {
                            altLaneFallback = null;
                        }
                    } else {
                        altLaneFallback = null;
                    }

                    // Remaining cost from each target state to the waypoints of the caravan, found by a reverse search.
                    Map openNodes;
                    if (altLaneFallback != null) {
                        int caravanIndex = altLaneFallback.intValue();

                        // Keeps the groups this node owns that are active. Each becomes one target
                        // state, built by packState from its slot and its span.
                        ArrayList candidates = ListUtils.copyOf(armies);
                        ArrayList ownGroups = new ArrayList<>();
                        int candidateCount = candidates.size();
                        int c = 0;
                        while (c < candidateCount) {
                            Object item = candidates.get(c);
                            c++;
                            Group group = (Group) item;
                            if (group.owner == node.index && group.isActive()) {
                                ownGroups.add(item);
                            }
                        }

                        ArrayList targetStates = new ArrayList<>(CollectionUtil.sizeHint(ownGroups, 10));
                        int ownCount = ownGroups.size();
                        int o = 0;
                        while (o < ownCount) {
                            Object item = ownGroups.get(o);
                            o++;
                            Group group = (Group) item;
                            int slot = group.slot;
                            int span = group.span;
                            targetStates.add(Integer.valueOf(AgentMovement.packState(slot, span, span)));
                        }

                        // Targets are removed from this set as they are reached, so the loop below
                        // can stop once every one is found.
                        HashSet remainingTargets = ListUtils.toHashSet(targetStates);
                        HashMap targetCosts = new HashMap<>();
                        HashMap reachedTargets = new HashMap<>();
                        IntPriorityQueue targetQueue = new IntPriorityQueue((byte) 3);

                        // caravans are the world's stations: the search seeds from every cell of the
                        // station the order names.
                        Station track = (Station) ListUtils.getOrNull(caravanIndex, grid.caravans);
                        List waypoints;
                        if (track != null) {
                            waypoints = track.cells;
                        } else {
                            waypoints = null;
                        }
                        // Seeds cost 0 for every available move in all four directions out of each
                        // station cell. A missing station leaves the queue empty, so no target is
                        // reached.
                        for (Iterator iterator = (waypoints == null ? EmptyLists.INSTANCE : waypoints).iterator(); iterator.hasNext();) {
                            int waypoint = ((Number) iterator.next()).intValue();
                            for (int direction = 0; direction < 4; direction++) {
                                for (int move : AgentMovement.getAvailableMoves(waypoint, direction, grid, node.getOwnerState().zone == 1)) {
                                    targetCosts.put(move, cost);
                                    targetQueue.offer(0, move);
                                }
                            }
                        }

                        int steps = 0;
                        while (targetQueue.size > 0 && !remainingTargets.isEmpty()) {
                            long entry = targetQueue.pop();
                            // Each queue entry carries the distance in its upper 32 bits and the
                            // state in the lower 32.
                            int distance = (int) (entry >>> 32);
                            int state = (int) entry;
                            Integer known = (Integer) targetCosts.get(state);
                            // An entry costlier than the best cost known for its state is stale
                            // and is skipped.
                            if (distance <= (known != null ? known.intValue() : Integer.MAX_VALUE)) {
                                if (remainingTargets.remove(state)) {
                                    reachedTargets.put(state, distance);
                                }
                                // The cell is the state shifted right by 4. A cell in stateB is
                                // still recorded as reached, but it is not expanded.
                                int cell = state >>> 4;
                                if (!stateB.containsKey(cell)) {
                                    steps++;
                                    // Past 100000 expansions the search stops and keeps whatever
                                    // targets it has reached.
                                    if (steps > 100000) {
                                        break;
                                    }
                                    // Steps backwards: it goes to the neighbor in the state's
                                    // direction and keeps only moves whose low two bits equal that
                                    // direction XOR 1. That pairs 0 with 1 and 2 with 3.
                                    int neighbor = AgentMovement.getNeighbor(cell, AgentMovement.getDirection(state), grid);
                                    if (neighbor >= 0) {
                                        int entryDirection = AgentMovement.getDirection(state) ^ 1;
                                        for (int direction = 0; direction < 4; direction++) {
                                            for (int move : AgentMovement.getAvailableMoves(neighbor, direction, grid, node.getOwnerState().zone == 1)) {
                                                if ((move & 3) == entryDirection) {
                                                    // The step is charged estimateCost of the state
                                                    // being entered, matching the forward search, where
                                                    // each step costs estimateCost of the next state.
                                                    int newCost = AgentMovement.estimateCost(grid, state) + distance;
                                                    Integer oldCost = (Integer) targetCosts.get(move);
                                                    if (newCost < (oldCost != null ? oldCost.intValue() : Integer.MAX_VALUE)) {
                                                        targetCosts.put(move, newCost);
                                                        targetQueue.offer(newCost, move);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // If no target was reached, the forward search runs as if there were no
                        // station.
                        if (!reachedTargets.isEmpty()) {
                            openNodes = reachedTargets;
                        } else {
                            openNodes = null;
                        }
                    } else {
                        openNodes = null;
                    }

                    int preferredLaneIndex;
                    // Set when the node's itemIndex equals its lane. The goal test then also needs
                    // bit 0x10000000, so a start already on the lane does not count as arrival.
                    if (altLane >= 0 && node.itemIndex == altLane) {
                        preferredLaneIndex = 1;
                    } else {
                        preferredLaneIndex = 0;
                    }

                    HashMap costs = new HashMap<>();
                    HashMap parents = new HashMap<>();
                    IntPriorityQueue queue = new IntPriorityQueue((byte) 3);

                    // Bit 0x10000000 of a state marks that the path has left the lane of the node.
                    int[] starts = AgentMovement.getNextMoves(node.position, grid, startReverse);
                    int length = starts.length;
                    int s = 0;
                    while (s < length) {
                        int start = starts[s];
                        int laneFlag = 268435456;
                        if (preferredLaneIndex != 0) {
                            Integer lane = (Integer) pointIndex.get(start >>> 4);
                            if (lane != null && lane.intValue() == altLane) {
                                laneFlag = 0;
                            }
                        } else {
                            laneFlag = 0;
                        }
                        int startState = start | laneFlag;
                        costs.put(startState, cost);
                        queue.offer(0, startState);
                        s++;
                    }

                    int steps = 0;
                    // srcIndex keeps the first goal reached. bestIndex keeps the goal with the
                    // lowest distance plus remaining station cost, and bk holds that total. The
                    // chain is built from bestIndex when it is set, otherwise from srcIndex.
                    int srcIndex = -1;
                    int bestIndex = -1;
                    int bk = Integer.MAX_VALUE;

                    search:
                    {
                        while (queue.size > 0) {
                            long entry = queue.pop();
                            int distance = (int) (entry >>> 32);
                            int state = (int) entry;
                            Integer known = (Integer) costs.get(state);
                            if (distance > (known != null ? known.intValue() : Integer.MAX_VALUE)) {
                                continue;
                            }
                            // 0xefffffff clears only bit 0x10000000, so optCell is the plain
                            // movement state, the form used as key in the station costs.
                            int optCell = 0xefffffff & state;
                            int closedNodes = state & 0x10000000;
                            int cell = optCell >>> 4;
                            // The search ends as soon as a popped distance is no lower than the
                            // best total found so far.
                            if (distance >= bk) {
                                break;
                            }
                            goal:
                            {
                                Integer lane;
                                // True when the state is not a lane goal. A lane goal needs a
                                // nonnegative lane, a cell whose stateA lane equals it, and, in
                                // lane mode, the off-lane bit.
                                if (altLane < 0 || (lane = (Integer) pointIndex.get(cell)) == null || lane.intValue() != altLane
                                        || preferredLaneIndex != 0 && closedNodes == 0) {
                                    // With no lane, arrival means reaching an owned entry group of
                                    // type 1 when forced, or reaching the preferred cell
                                    // otherwise.
                                    if (altLane == -1) {
                                        if (forcedAlt != 0) {
                                            Group entryGroup = ConnectorRules.findEntry(grid, cell);
                                            if (entryGroup != null && (entryGroup.owner == node.index && entryGroup.type == 1)) {
                                                break goal;
                                            }
                                        } else if (cell == preferredLane) {
                                            break goal;
                                        }
                                    }
                                    steps++;
                                    // Past 100000 expansions, a goal already found while station
                                    // costs exist still yields a path. Otherwise the result is
                                    // null.
                                    if (steps > 100000) {
                                        if (openNodes != null && srcIndex >= 0) {
                                            this.results[nodeIndex] = AgentMovement.buildChain(parents, bestIndex >= 0 ? bestIndex : srcIndex);
                                            return Unit.INSTANCE;
                                        }
                                        break search;
                                    }
                                    for (int next : AgentMovement.getNextMoves(optCell, grid, startReverse)) {
                                        int nextCell = next >>> 4;
                                        // A stateB cell may only be entered when it is this node's
                                        // goal under the no-lane rules. With any other lane it is
                                        // skipped.
                                        if (stateB.containsKey(nextCell)) {
                                            if (altLane != -1) {
                                                continue;
                                            }
                                            if (forcedAlt == 0) {
                                                if (nextCell != preferredLane) {
                                                    continue;
                                                }
                                            } else {
                                                Group entryGroup = ConnectorRules.findEntry(grid, nextCell);
                                                if (entryGroup == null || (entryGroup.owner != node.index || entryGroup.type != 1)) {
                                                    continue;
                                                }
                                            }
                                        }
                                        // The off-lane bit of the current state is carried over
                                        // and set again when the next cell is off the lane. Once a
                                        // path leaves the lane, every later state stays flagged.
                                        int nextCost = AgentMovement.estimateCost(grid, next) + distance;
                                        int nextState = next | closedNodes;
                                        int laneFlag;
                                        if (preferredLaneIndex != 0) {
                                            Integer nextLane = (Integer) pointIndex.get(nextCell);
                                            if (nextLane == null || nextLane.intValue() != altLane) {
                                                laneFlag = 268435456;
                                            } else {
                                                laneFlag = 0;
                                            }
                                        } else {
                                            laneFlag = 0;
                                        }
                                        int flaggedState = nextState | laneFlag;
                                        Integer oldCost = (Integer) costs.get(flaggedState);
                                        if (nextCost < (oldCost != null ? oldCost.intValue() : Integer.MAX_VALUE)) {
                                            costs.put(flaggedState, nextCost);
                                            // Links each improved state to the one it came from.
                                            // buildChain follows these links back from the chosen
                                            // goal.
                                            parents.put(flaggedState, state);
                                            queue.offer(nextCost, flaggedState);
                                        }
                                    }
                                    continue;
                                }
                            }
                            // Without station costs, the first goal popped ends the search with
                            // its chain.
                            if (openNodes == null) {
                                this.results[nodeIndex] = AgentMovement.buildChain(parents, state);
                                return Unit.INSTANCE;
                            }
                            if (srcIndex < 0) {
                                srcIndex = state;
                            }
                            // Goal states are not expanded. Each one adds its remaining station
                            // cost when optCell is a reached target: distance 12 plus remaining 5
                            // gives 17, which replaces bk if lower.
                            Integer remainingCost = (Integer) openNodes.get(optCell);
                            if (remainingCost != null) {
                                int altRem = remainingCost.intValue() + distance;
                                if (altRem < bk) {
                                    bk = altRem;
                                    bestIndex = state;
                                }
                            }
                        }
                        // Queue exhausted. A goal found yields the best or first chain, and none
                        // leaves the result null below.
                        if (srcIndex >= 0) {
                            this.results[nodeIndex] = AgentMovement.buildChain(parents, bestIndex >= 0 ? bestIndex : srcIndex);
                            return Unit.INSTANCE;
                        }
                    }
                }

                this.results[nodeIndex] = null;
                return Unit.INSTANCE;
            }
        }
        // Any other mode (the ships' search, PathSearchTaskRest.searchWater) has no creator: it finds nothing.
        return Unit.INSTANCE;
    }

    // The tick loop's consist search (mode 2) reports one NodeMatch per consist.
    public NodeMatch[] matches;

    /**
     * Mode 2 form: results stays null and matches receives one NodeMatch per index.
     */
    public PathSearchTask(NodeMatch[] matches, WorldMap grid, ArrayList nodes, byte mode) {
        this((int[][]) null, grid, nodes, mode);
        this.matches = matches;
    }

    /**
     * Mode 0 form, in which matches stays null.
     */
    public PathSearchTask(int[][] results, WorldMap grid, ArrayList nodes, byte mode) {
        this.mode = mode;
        this.results = results;
        this.grid = grid;
        this.nodes = nodes;
    }
}
