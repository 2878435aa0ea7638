package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class RoutePlanner {

   public static final List firstPatterns = Launcher.toList(new int[][] {{0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}});
   public static final List secondPatterns = Launcher.toList(new int[][] {{1, 1, 2}, {1, 2}, {2, 1}});
   public static final int[] smallOffsets = new int[] {3, 1};
   public static final int[] singleOffset = new int[] {4};
   public static final int[] highThresholds = new int[] {14, 16, 16};

   // Packs id, index and kind into one tagged long.
   public static final long packState(int id, int index, int kind) {
      // The index occupies the low bits, id starts at bit 24, kind starts at bit 48, and bit 61 is
      // always set. Fields stay separable only while index and id fit in 24 bits.
      return (long)index | (long)kind << 48 | 0x2000000000000000L | (long)id << 24;
   }

   public static final boolean isNotNearEnd(WorldMap map, int index) {
      // Dividing by unitLength turns the index into a day for the year table.
      int year = CalendarUtils.getYear(map.config.yearTable, index / map.config.unitLength);
      // True only when the year of index's day is at least two years before the current year.
      return year < CalendarUtils.getYear(map.config.yearTable, map.getCurrentDay()) - 1;
   }

   public static final int minDistanceToTargets(WorldMap map, Group2 group, Cell cell, int cx, int cy) {
      // The result starts from the distance to the cell, so it is never larger than that.
      int best = evaluateTileDistance(cx, cy, cell.x, cell.y);

      for(Object element : group.items) {
         Item target = (Item)element;
         // Both endpoints of every item are tried. Endpoints with no cell info are skipped.
         int[] destinations = new int[] {target.from, target.to};

         for(int dest : destinations) {
            CellInfo info = (CellInfo)ListUtils.lookup(dest, map.cellInfos);
            if (info != null) {
               best = Math.min(best, evaluateTileDistance(cx, cy, info.x, info.y));
            }
         }
      }

      return best;
   }

   public static final int scaleByRemaining(WorldMap map, StreamState state, int baseSlots) {
      // Clamps remaining - 1 to the range 0..4 before scaling.
      int remaining = remainingTimeUnits(map, state) - 1;
      if (remaining < 0) {
         remaining = 0;
      }

      int used = remaining > 4 ? 4 : remaining;
      // For base 8 with 3 units remaining, used is 2 and the total is 8 + 2 * 8 / 4 = 12. The
      // result never exceeds twice the base.
      int total = baseSlots + used * baseSlots / 4;
      return total > (baseSlots << 1) ? (baseSlots << 1) : total;
   }

   public static final void processPendingRoutes(WorldMap map) {
      ArrayList companies = map.streamStates;
      ArrayList economies = map.groups;

      // Iterates over a copy because applied commands may change the group list. The contains
      // check skips groups removed earlier in this pass.
      for(Group2 group : (List<Group2>)ListUtils.copyOf(economies)) {
         if (economies.contains(group)) {
            StreamState state = (StreamState)ListUtils.lookup(group.streamId, companies);
            if (state != null) {
               int channel = state.id;

               for(Object element : group.items) {
                  Item edge = (Item)element;
                  if (edge.active) {
                     int position = edge.from;
                     if (!map.routingSuspended) {
                        ArrayList<TrainConsist> matchingTrains = ConnectorRules.collectMatchingUnits(map, state, edge);
                        if (matchingTrains.size() < 2) {
                           for(TrainConsist train : matchingTrains) {
                              if (!train.enabled) {
                                 map.applyCommand(new Command2(channel, train.id, 7));
                              }
                           }
                        } else {
                           for(TrainConsist train : matchingTrains) {
                              ArrayList route = train.route;
                              // The route swap applies only to halted, ready trains still within
                              // waitUntil, and only when at least 4 tick blocks have passed since
                              // their last visit.
                              if (train.halted && train.ready && map.currentTick <= train.waitUntil && map.getTickBlock() - train.lastVisit >= 4) {
                                 if (route.size() == 2) {
                                    int first = ((Number)route.get(train.routeIndex % 2)).intValue();
                                    // Route entries keep the cell position in the low 16 bits. A
                                    // negative entry maps to -1.
                                    int firstPos = first < 0 ? -1 : first & '\uffff';
                                    int second = ((Number)route.get((train.routeIndex + 1) % 2)).intValue();
                                    int secondPos = second < 0 ? -1 : second & '\uffff';
                                    // Swap the two stops so the train heads back towards this position.
                                    if (firstPos != position && secondPos == position) {
                                       map.applyCommand(new Command2(channel, train.id, 1, new int[] {second, first}));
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
                              if (train.shared || train.halted && train.ready || ArrayUtils.contains(train.stopCodes, station)) {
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
                                 if (train.ready && train.cargo > 0 && !train.halted && train.pending == 0 && map.currentTick >= train.nextDispatch && shouldSkip(map, train.departureMode, train.windowStart, train.windowEnd)) {
                                    disabledTrain = train;
                                    break;
                                 }
                              }

                              if (disabledTrain != null) {
                                 map.applyCommand(new Command2(channel, disabledTrain.id, 2));
                              }
                           }

                           // The blocking check is recomputed after the command 2 dispatch above
                           // rather than reusing the earlier result.
                           TrainConsist preferredTrain = null;
                           blocked = false;
                           for(TrainConsist train : matchingTrains) {
                              if (train.shared || train.halted && train.ready || ArrayUtils.contains(train.stopCodes, station)) {
                                 blocked = true;
                                 break;
                              }
                           }

                           if (!blocked) {
                              ArrayList candidates = new ArrayList();

                              for(TrainConsist train : matchingTrains) {
                                 if (train.ready && train.cargo > 0 && !train.halted && map.currentTick >= train.nextDispatch && Column.isEligibleForRoute(train.lastVisit, train, map, true)) {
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
                              boolean shouldSwitch = train == preferredTrain || train.shared && train.autoToggle;
                              // Command 7 is sent exactly when enabled differs from the wanted
                              // state.
                              if (train.enabled != shouldSwitch) {
                                 map.applyCommand(new Command2(channel, train.id, 7));
                              }
                           }

                           if (station >= 0 && !matchingTrains.isEmpty()) {
                              TrainConsist incomingTrain = null;
                              for(TrainConsist train : matchingTrains) {
                                 // Dropping the low 6 bits of a position entry gives the cell
                                 // index that is compared with station.
                                 if (!train.halted && !train.shared && train.delay == 0 && ((Number)ListUtils.firstOf(train.positions)).intValue() >>> 6 == station) {
                                    incomingTrain = train;
                                    break;
                                 }
                              }

                              if (incomingTrain != null) {
                                 CellInfo positionInfo = (CellInfo)ListUtils.lookup(position, map.cellInfos);
                                 if (positionInfo != null && positionInfo.links != null) {
                                    Integer lastEdge = (Integer)ListUtils.lastOf(positionInfo.links);
                                    if (lastEdge != null) {
                                       HashMap mappings = map.directionMap;
                                       ArrayList edges = map.linkGroups;
                                       Group itemGroup = (Group)ListUtils.lookup(edge.groupId, edges);
                                       if (itemGroup != null) {
                                          // Link groups of kind 0 or 1 look up direction byte 1,
                                          // and all others use byte 2.
                                          int outByte = itemGroup.kind == 0 || itemGroup.kind == 1 ? 1 : 2;
                                          Integer mapped = (Integer)mappings.get(ConnectorRules.encodeDirection(lastEdge, outByte, 0));
                                          if (mapped != null) {
                                             int targetEdge = mapped;

                                             for(TrainConsist train : matchingTrains) {
                                                int trainId = train.id;
                                                ArrayList route = train.route;
                                                if (!train.halted && train.shared && ArrayUtils.contains(train.acceptedCodes, targetEdge) && ((Number)ListUtils.firstOf(train.positions)).intValue() >>> 6 != station) {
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

                                                   map.applyCommand(new Command2(channel, trainId, 1, newRoute));
                                                   // An enabled auto-toggle train gets 7, and any other
                                                   // train gets 2.
                                                   map.applyCommand(new Command2(channel, trainId, train.autoToggle && train.enabled ? 7 : 2));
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

               ArrayList instances = map.tracks;
               ArrayList trains = map.trains;
               HashMap etaMap = group.etas;
               // usedETAs collects the entries to keep. The ETA map is replaced by it at the end,
               // so entries not carried over are dropped.
               HashMap usedETAs = new HashMap();
               HashSet distinctConstructionTotals = new HashSet();
               ArrayList measureStates = map.measureStates;

               // Patterns of this owner's loaded items. An idle item whose pattern matches a
               // loaded one is left alone below.
               for(Object element : measureStates) {
                  ItemMeasureState constructionItem = (ItemMeasureState)element;
                  if (constructionItem != null && constructionItem.ownerId == channel && !constructionItem.halted && constructionItem.cargo > 0) {
                     ArrayList totals = buildPattern(constructionItem);
                     if (totals != null) {
                        distinctConstructionTotals.add(totals);
                     }
                  }
               }

               HashSet distinctTrackTotals = new HashSet();

               for(Object element : trains) {
                  TrainConsist constructionTrain = (TrainConsist)element;
                  if (constructionTrain != null && constructionTrain.ownerId == channel && !constructionTrain.halted && constructionTrain.cargo > 0) {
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
                     if (completedItem.ownerId == channel && !completedItem.halted && completedItem.ready && completedItem.pending <= 0 && completedItem.cargo <= 0 && completedItem.delay <= 0) {
                        if (completedItem.unloading > 0) {
                           // Keep the recorded ETA while the item is still unloading.
                           Integer recordedETA = (Integer)etaMap.get(itemId);
                           if (recordedETA != null) {
                              int recordedETAInt = recordedETA;
                              usedETAs.put(itemId, recordedETAInt);
                           }
                        } else if (!ListUtils.contains(distinctConstructionTotals, buildPattern(completedItem)) && isStale(group, map, usedETAs, itemId)) {
                           if (completedItem.shared) {
                              map.applyCommand(new Marker2(channel, itemId, 2));
                              // A shared item is not dispatched again for 11520 ticks.
                              completedItem.nextDispatch = map.currentTick + 11520L;
                           }

                           map.applyCommand(new Marker2(channel, itemId, 3));
                        }
                     }
                  }
               }

               for(Object element : trains) {
                  TrainConsist publicConstructionItem = (TrainConsist)element;
                  if (publicConstructionItem != null) {
                     int trainId = publicConstructionItem.id;
                     ArrayList routeEdges = publicConstructionItem.route;
                     if (publicConstructionItem.ownerId == channel && !publicConstructionItem.halted && publicConstructionItem.ready && publicConstructionItem.pending <= 0 && publicConstructionItem.cargo <= 0 && publicConstructionItem.delay <= 0) {
                        // Trains use negative keys so they never collide with item ids.
                        int etaKey = -1 - trainId;
                        if (publicConstructionItem.unloading > 0) {
                           Integer recordedETA = (Integer)etaMap.get(etaKey);
                           if (recordedETA != null) {
                              int recordedETAInt = recordedETA;
                              usedETAs.put(etaKey, recordedETAInt);
                           }
                        } else if (!ListUtils.contains(distinctTrackTotals, buildPattern(publicConstructionItem)) && isStale(group, map, usedETAs, etaKey)) {
                           if (publicConstructionItem.shared) {
                              map.applyCommand(new Command2(channel, trainId, 2));
                              publicConstructionItem.nextDispatch = map.currentTick + 11520L;
                           }

                           int routeLength = routeEdges.size();
                           if (routeLength > 1) {
                              // Rotate the route so it starts one stop before the current one.
                              int startingPos = (publicConstructionItem.routeIndex + routeLength - 1) % routeLength;
                              int[] newPath = new int[routeLength];

                              // With 3 stops and routeIndex 0, startingPos is 2 and the path
                              // becomes r2, r0, r1.
                              for(int i = 0; i < newPath.length; ++i) {
                                 newPath[i] = ((Number)routeEdges.get((startingPos + i) % routeLength)).intValue();
                              }

                              map.applyCommand(new Command2(channel, trainId, 1, newPath));
                           }
                        }
                     }
                  }
               }

               // From here on the set holds track patterns instead of train patterns.
               distinctTrackTotals = new HashSet();

               for(Object element : instances) {
                  Track instance = (Track)element;
                  if (instance != null && instance.ownerId == channel && !instance.halted && instance.cargo > 0) {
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
                  if (track != null && track.ownerId == channel && !track.halted && track.ready && track.cargo <= 0 && track.pending <= 0 && track.delay <= 0 && findTarget(group, track) != null) {
                     int etaKey = track.id + 536870912;
                     if (track.unloading > 0) {
                        Integer recordedETA = (Integer)etaMap.get(etaKey);
                        if (recordedETA != null) {
                           int recordedETAInt = recordedETA;
                           usedETAs.put(etaKey, recordedETAInt);
                        }
                     } else if (!ListUtils.contains(distinctTrackTotals, buildPattern(track))) {
                        if (globalMaxInt < 0) {
                           globalMaxInt = 0;

                           for(byte counter : map.levels.values) {
                              // Level bytes are read unsigned, from 0 to 255.
                              globalMaxInt = Math.max(globalMaxInt, counter & 255);
                           }
                        }

                        // A track turns when the highest level is below 15, when its settings
                        // allow any level, or when the highest level does not exceed its maxLevel.
                        if ((globalMaxInt < 15 || track.getSettings().anyLevel || globalMaxInt <= track.getSettings().maxLevel) && isStale(group, map, usedETAs, etaKey)) {
                           sendTurn(map, state, track, false, track.reversed, new Callback2(track, map, (byte)6));
                        }
                     }
                  }
               }

               for(Object element : map.routeStates) {
                  RouteState routeInstance = (RouteState)element;
                  if (routeInstance != null && routeInstance.ownerId == channel && !routeInstance.halted && routeInstance.ready && routeInstance.pending <= 0 && routeInstance.cargo <= 0 && routeInstance.delay <= 0 && routeInstance.servicing <= 0 && findTarget(group, routeInstance) != null) {
                     int etaKey = routeInstance.id + 1073741824;
                     if (routeInstance.unloading > 0) {
                        Integer recordedETA = (Integer)etaMap.get(etaKey);
                        if (recordedETA != null) {
                           int recordedETAInt = recordedETA;
                           usedETAs.put(etaKey, recordedETAInt);
                        }
                     } else {
                        ArrayList routes = map.regions;
                        Region2 route = (Region2)ListUtils.lookup(routeInstance.regionId, routes);
                        // A route state with no region passes. Otherwise canOperate must allow it.
                        if ((route == null || AirportTraffic.canOperate(routeInstance, route, map)) && isStale(group, map, usedETAs, etaKey)) {
                           sendTurn(map, state, routeInstance, true, routeInstance.reversed, new ResourceProvider((byte)24));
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
                     // The neighbour must open back towards this cell (direction ^ 1 is the opposite side).
                     if ((adjTerrain & 1 << (direction ^ 1)) != 0 && !visited.contains(inc) && (!map.blockedCells.containsKey(inc) || inc == target)) {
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
            boolean isMultiCell = map.isMultiCell(x, y);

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
                  if (map.isInside(inc, incY)) {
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

   public static final ArrayList collectNearbyCells(WorldMap map, Cell cell) {
      ArrayList result = new ArrayList();

      // Scans the 9x9 window centred on the cell, clipped to the map. This yields at most 81
      // indices, in row-major order from the top left.
      for(int y = cell.y - 4; y <= cell.y + 4; ++y) {
         for(int x = cell.x - 4; x <= cell.x + 4; ++x) {
            if (map.isInside(x, y) && CellFlags.flagsAt(map, map.indexOf(x, y)) != 0 && map.owners[map.indexOf(x, y)] == cell.ownerId) {
               result.add(map.indexOf(x, y));
            }
         }
      }

      return result;
   }

   public static final int heuristicCost(WorldMap map, int endX, int endY, int index) {
      int dx = Math.abs(index % map.config.width - endX);
      int dy = Math.abs(index / map.config.width - endY);
      // Manhattan distance at 2 per tile, so dx 3 and dy 4 give 14.
      return (dx + dy) * 2;
   }
}
