package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * PathSearchTask's search for any mode but 0 (road vehicles) and 2 (trains): an 8-way search
 * over water for a ship (GridAgent) towards the docks of its next stop or its shipyard. Nothing
 * makes a ship of that kind or asks for the search yet (the world's ships are ShipRules' own), and
 * GridAgent, NeighborVisit, ExpansionCallback and BoardUtils' water helpers have no body anywhere.
 */
public final class PathSearchTaskRest extends PathSearchTask {
    public PathSearchTaskRest(int[][] results, WorldMap grid, ArrayList nodes, byte mode) {
        super(results, grid, nodes, mode);
    }

    public final Object searchWater(Object index) {
                int index1 = (Integer) index;

                GridAgent agent = (GridAgent) this.nodes.get(index1);

                Integer cost1 = 0;

                WorldMap grid = this.grid;

                ArrayList armies = grid.armies;

                int routeIndex = agent.getRouteIndex();

                HashSet filteredSources;
                int[] sourcePath;

                // Sources are the tiles where the forward search may end; with routeIndex 0 or
                // more they are the neighbours of that index.
                if (routeIndex >= 0) {
                    filteredSources = ListUtils.toHashSet(BoardUtils.neighborsOf(grid, routeIndex));
                } else if (agent.isDirected && (agent.isFlipped || ListUtils.getOrNull(agent.ownerIndex, armies) == null)) {
                    ArrayList ownGroups = new ArrayList<>();
                    int armyCount = armies.size();
                    int u = 0;
                    while (u < armyCount) {
                        Object item = armies.get(u);
                        u++;
                        Group group = (Group) item;
                        if (group != null && group.owner == agent.owner && group.type == 2) {
                            ownGroups.add(item);
                        }
                    }

                    ArrayList positions = new ArrayList<>(CollectionUtil.sizeHint(ownGroups, 10));
                    int ownCount = ownGroups.size();
                    int k = 0;
                    while (k < ownCount) {
                        Object item = ownGroups.get(k);
                        k++;
                        Group group = (Group) item;
                        positions.add(Integer.valueOf(BoardUtils.positionOf(grid, group)));
                    }

                    filteredSources = ListUtils.toHashSet(positions);
                } else {
                    // Only -1 reaches the single-source case; any other negative routeIndex gives
                    // a null result.
                    if (routeIndex != -1) {
                        this.results[index1] = null;
                        return Unit.INSTANCE;
                    }
                    Group source = (Group) ListUtils.getOrNull(agent.ownerIndex, armies);
                    if (source == null) {
                        this.results[index1] = null;
                        return Unit.INSTANCE;
                    }
                    Integer[] sourceArray = {BoardUtils.positionOf(grid, source)};
                    filteredSources = new HashSet<>(SimUtilsKt.initialMapCapacity(1));
                    filteredSources.add(sourceArray[0]);
                }

                // No sources means a null result.
                if (!filteredSources.isEmpty()) {
                    int startIndex = BoardUtils.tileIndexOf(grid, agent);

                    // Standing on a source gives an empty array, which differs from the null used
                    // when no path exists.
                    if (filteredSources.contains(startIndex)) {
                        sourcePath = new int[0];
                    } else {
                        Number targetIndex;
                        if (agent.isFlipped && routeIndex == -1) {
                            ArrayList waypoints2 = agent.waypoints;
                            int rawPath = agent.waypointIndex;
                            int capacity = waypoints2.size();
                            // The minimum of 1 avoids % 0, which would throw ArithmeticException
                            // for an empty waypoint list.
                            Number waypointSource = (Integer) ListUtils.getOrNull(rawPath % (capacity < 1 ? 1 : capacity), waypoints2);
                            if (waypointSource != null) {
                                int value = waypointSource.intValue();
                                // Same encoding as in mode 0: a set sign bit gives -1, otherwise
                                // the low 16 bits are used.
                                targetIndex = (value & 0x80000000) != 0 ? -1 : value & 0xffff;
                            } else {
                                targetIndex = null;
                            }
                        } else {
                            targetIndex = null;
                        }

                        // Remaining cost from each source tile to the target, found by a reverse search.
                        HashMap openList1;
                        if (targetIndex != null) {
                            List filteredTargets = BoardUtils.neighborsOf(grid, targetIndex.intValue());
                            Set remainingSources = ListUtils.mutableCopyOf(filteredSources);
                            HashMap filteredSourceCosts = new HashMap<>();
                            openList1 = new HashMap<>();
                            IntPriorityQueue openNodes = new IntPriorityQueue((byte) 4);

                            for (Object target : filteredTargets) {
                                int targetTile = ((Number) target).intValue();
                                filteredSourceCosts.put(targetTile, cost1);
                                openNodes.offer(0, targetTile);
                            }

                            int visited = 0;
                            // Stops when every source has a remaining cost, when the queue
                            // empties, or after 250000 expansions.
                            while (openNodes.size > 0 && !remainingSources.isEmpty()) {
                                long entry = openNodes.pop();
                                int distance = (int) (entry >>> 32);
                                int baseIndex = (int) entry;
                                Integer known = (Integer) filteredSourceCosts.get(baseIndex);
                                if (distance <= (known != null ? known.intValue() : Integer.MAX_VALUE)) {
                                    if (remainingSources.remove(baseIndex)) {
                                        openList1.put(baseIndex, distance);
                                    }
                                    if (++visited > 250000) {
                                        break;
                                    }
                                    int width = grid.config.width;
                                    // Tiles are row-major: with width 10, index 23 is x 3, y 2.
                                    int x = baseIndex % width;
                                    int y = baseIndex / width;
                                    // Visit the eight surrounding tiles.
                                    for (int dy = -1; dy < 2; dy++) {
                                        for (int dx = -1; dx < 2; dx++) {
                                            if (dx != 0 || dy != 0) {
                                                int neighborX = x + dx;
                                                int neighborY = y + dy;
                                                // Bounds are checked on x and y because an index
                                                // offset alone would wrap across row edges.
                                                if (grid.isInBounds(neighborX, neighborY)) {
                                                    int neighbor = grid.indexOf(neighborX, neighborY);
                                                    if (BoardUtils.isPassable(grid, neighbor)) {
                                                        // Each passable in-bounds neighbour goes to
                                                        // expandWave with a NeighborVisit that carries the
                                                        // costs map and the queue.
                                                        BoardUtils.expandWave(grid, neighbor, agent,
                                                                new NeighborVisit(baseIndex, distance, filteredSourceCosts, neighbor, openNodes));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // null makes the forward search return the first source it reaches.
                            if (openList1.isEmpty()) {
                                openList1 = null;
                            }
                        } else {
                            openList1 = null;
                        }

                        // Columns and rows of every source, for minDistance. Both lists come from
                        // passes over the same unmodified set, so their entries line up by
                        // position.
                        ArrayList filteredSourcesX = new ArrayList<>(CollectionUtil.sizeHint(filteredSources, 10));
                        Iterator iterator = filteredSources.iterator();
                        while (iterator.hasNext()) {
                            filteredSourcesX.add(Integer.valueOf(((Number) iterator.next()).intValue() % grid.config.width));
                        }

                        ArrayList filteredSourcesY = new ArrayList<>(CollectionUtil.sizeHint(filteredSources, 10));
                        Iterator iterator1 = filteredSources.iterator();
                        while (iterator1.hasNext()) {
                            filteredSourcesY.add(Integer.valueOf(((Number) iterator1.next()).intValue() / grid.config.width));
                        }

                        HashMap costSoFar2 = new HashMap<>();
                        HashMap nodeInfo = new HashMap<>();
                        IntPriorityQueue openNodes3 = new IntPriorityQueue((byte) 4);

                        costSoFar2.put(startIndex, cost1);
                        // The start priority is minDistance at cost 0, so the queue orders tiles
                        // by cost plus that estimate.
                        openNodes3.offer(BoardUtils.minDistance(openList1, filteredSourcesX, grid, filteredSourcesY, startIndex), startIndex);

                        int bk = -1;
                        int aj = Integer.MAX_VALUE;
                        int d1 = 0;
                        int min = -1;

                        while (openNodes3.size > 0) {
                            long openArray = openNodes3.pop();
                            int currIdx = (int) openArray;
                            Integer g2 = (Integer) costSoFar2.get(currIdx);
                            if (g2 != null) {
                                int tentCost = g2;
                                // An entry counts only while its priority does not exceed the
                                // current cost plus minDistance for the tile; larger ones are
                                // stale.
                                if ((int) (openArray >>> 32) <= BoardUtils.minDistance(openList1, filteredSourcesX, grid, filteredSourcesY, currIdx) + tentCost) {
                                    // Stops once the cost so far reaches the best total; this
                                    // compares the cost alone, not cost plus estimate.
                                    if (tentCost >= aj) {
                                        break;
                                    }
                                    // Without remaining costs the first source popped is returned
                                    // at once; otherwise sources are scored and the search goes
                                    // on.
                                    if (filteredSources.contains(currIdx)) {
                                        if (openList1 == null) {
                                            this.results[index1] = BoardUtils.buildPath(startIndex, nodeInfo, currIdx);
                                            return Unit.INSTANCE;
                                        }
                                        if (bk < 0) {
                                            bk = currIdx;
                                        }
                                        Integer remainingCost = (Integer) openList1.get(currIdx);
                                        if (remainingCost != null) {
                                            int g5 = remainingCost.intValue() + tentCost;
                                            if (g5 < aj) {
                                                aj = g5;
                                                min = currIdx;
                                            }
                                        }
                                    }
                                    // After 250000 expansions the loop stops and the best source
                                    // found so far, if any, is used.
                                    d1++;
                                    if (d1 > 250000) {
                                        break;
                                    }
                                    ExpansionCallback callback = new ExpansionCallback(tentCost, costSoFar2, nodeInfo, currIdx, openNodes3,
                                            openList1, filteredSourcesX, grid, filteredSourcesY);
                                    BoardUtils.expandWave(grid, currIdx, agent, callback);
                                }
                            }
                        }

                        // Prefers the source with the best total, else the first one reached; null
                        // when none was reached.
                        if (bk >= 0) {
                            sourcePath = BoardUtils.buildPath(startIndex, nodeInfo, min >= 0 ? min : bk);
                        } else {
                            sourcePath = null;
                        }
                    }
                } else {
                    sourcePath = null;
                }

                this.results[index1] = sourcePath;

                return Unit.INSTANCE;
    }
}
