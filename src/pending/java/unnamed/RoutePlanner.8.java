package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class RoutePlanner {
   public static final List sequences = Launcher.toList(new int[][]{{0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}});
   public static final List shortSequences = Launcher.toList(new int[][]{{1, 1, 2}, {1, 2}, {2, 1}});
   public static final int[] weights = {3, 1};
   public static final int[] lowThresholds = {10, 12, 14};
   public static final int[] highThresholds = {14, 16, 16};

   public static final void planCaravanRoads(WorldMap map, Group2 group, StreamState state, Item route) {
      ArrayList items = group.items;
      int[] cities = {route.startCity, route.endCity};

      // The route's start city is handled first, then its end city.
      for (int cityIndex = 0; cityIndex < 2; cityIndex++) {
         int cityId = cities[cityIndex];
         ArrayList caravans = map.caravans;
         ArrayList placedSites = map.placedSites;
         CellInfo info = (CellInfo) CollectionUtils.getOrNull(cityId, caravans);
         if (info == null) {
            continue;
         }

         ArrayList demandList = info.demandList;
         int reach = info.reach;
         int span = info.span;
         // nearest of the route's two sites
         Iterator siteIterator = Launcher.listOfNotNull(new Cell[]{
               (Cell) CollectionUtils.getOrNull(route.fromSite, placedSites),
               (Cell) CollectionUtils.getOrNull(route.toSite, placedSites)}).iterator();
         Object nearest;
         if (!siteIterator.hasNext()) {
            nearest = null;
         } else {
            nearest = siteIterator.next();
            if (siteIterator.hasNext()) {
               Cell first = (Cell) nearest;
               // Distance is measured to (span, reach). On a tie, the earlier site is kept because
               // the comparison is strict.
               int best = chebyshevDistance(first.x, first.y, span, reach);
               do {
                  Object next = siteIterator.next();
                  Cell candidate = (Cell) next;
                  int distance = chebyshevDistance(candidate.x, candidate.y, span, reach);
                  if (best > distance) {
                     best = distance;
                     nearest = next;
                  }
               } while (siteIterator.hasNext());
            }
         }

         Cell site = (Cell) nearest;
         if (site == null) {
            continue;
         }

         int siteY = site.y;
         int zone = site.zone;
         int siteX = site.x;

         // skip cities that already have an active item ending there
         boolean linked = false;
         for (int index = 0; index < items.size(); index++) {
            Item item = (Item) items.get(index);
            if (item.isActive() && item.endCity == cityId) {
               linked = true;
               break;
            }
         }
         // A city that is already the end of an active item gets no new road.
         if (linked) {
            continue;
         }

         // Packs the skip key: city id in the low bits, zone shifted up 24 bits, and bit 60 set to
         // keep these keys apart from packKey values, which set bit 62. For example, zone 3 and
         // city 5 give 0x1000000003000005.
         long key = (long) zone << 24 | 0x1000000000000000L | cityId;
         if (isRecent(map, group, key)) {
            continue;
         }

         boolean nearDemand = false;
         for (int index = 0; index < demandList.size(); index++) {
            int cell = ((Number) demandList.get(index)).intValue();
            int width = map.config.width;
            // Demand cells are indexes decoded as x = cell % width and y = cell / width. Demand
            // within Chebyshev distance 4 of the site counts as served.
            if (chebyshevDistance(cell % width, cell / width, siteX, siteY) <= 4) {
               nearDemand = true;
               break;
            }
         }
         if (nearDemand) {
            recordTime(map, group, key);
            continue;
         }

         int[] yearRequired = RoadTables.yearRequired;
         Area area = pickNearestRoad(0, -1, map);
         HashMap pointIndex = map.pointIndex;
         BuildResult result = BuildResult.CANT;
         if (area != null) {
            int groupId = info.groupId;
            if (!demandList.isEmpty()) {
               boolean blocked = CostTable.isBlockedForPlayer(map, state, siteX, siteY);
               int channel = state.channelIndex;
               if (!blocked) {
                  Iterator iterator = demandList.iterator();
                  // The list was checked non-empty above. If this branch is reached, it leaves the
                  // whole method, not just this city.
                  if (!iterator.hasNext()) {
                     Logger.reportError();
                     return;
                  }
                  int minX = ((Number) iterator.next()).intValue() % map.config.width;
                  while (iterator.hasNext()) {
                     int x = ((Number) iterator.next()).intValue() % map.config.width;
                     if (minX > x) {
                        minX = x;
                     }
                  }
                  // Bounding box of the demand cells, padded by one cell on each side. For
                  // example, demand x values 10..12 give minX 9 and maxX 13.
                  minX--;

                  iterator = demandList.iterator();
                  if (!iterator.hasNext()) {
                     Logger.reportError();
                     return;
                  }
                  int maxX = ((Number) iterator.next()).intValue() % map.config.width;
                  while (iterator.hasNext()) {
                     int x = ((Number) iterator.next()).intValue() % map.config.width;
                     if (maxX < x) {
                        maxX = x;
                     }
                  }
                  maxX++;

                  iterator = demandList.iterator();
                  if (!iterator.hasNext()) {
                     Logger.reportError();
                     return;
                  }
                  int minY = ((Number) iterator.next()).intValue() / map.config.width;
                  while (iterator.hasNext()) {
                     int y = ((Number) iterator.next()).intValue() / map.config.width;
                     if (minY > y) {
                        minY = y;
                     }
                  }
                  minY--;

                  iterator = demandList.iterator();
                  if (!iterator.hasNext()) {
                     Logger.reportError();
                     return;
                  }
                  int maxY = ((Number) iterator.next()).intValue() / map.config.width;
                  while (iterator.hasNext()) {
                     int y = ((Number) iterator.next()).intValue() / map.config.width;
                     if (maxY < y) {
                        maxY = y;
                     }
                  }
                  maxY++;

                  // start cells of the same zone around the site
                  ArrayList starts = new ArrayList<>();
                  // Start cells form the 9x9 square around the site, kept only if flagged and in
                  // the site's zone.
                  for (int y = siteY - 4; y <= siteY + 4; y++) {
                     for (int x = siteX - 4; x <= siteX + 4; x++) {
                        if (map.isStrictlyInBounds(x, y) && CellFlags.getFlags(map, map.toCellIndex(x, y)) != 0
                              && map.zoneMap[map.toCellIndex(x, y)] == zone) {
                           starts.add(Integer.valueOf(map.toCellIndex(x, y)));
                        }
                     }
                  }

                  // target cells covering the demand area
                  HashSet targets = new HashSet<>();
                  for (int y = minY; y <= maxY; y++) {
                     for (int x = minX; x <= maxX; x++) {
                        if (map.isStrictlyInBounds(x, y)) {
                           int cell = map.toCellIndex(x, y);
                           if (!map.stateA.containsKey(cell) && map.isUniformBlock(x, y)
                                 && (CellFlags.getFlags(map, cell) != 0 || evaluateTile(cell, 0, map) != null)) {
                              targets.add(cell);
                           }
                        }
                     }
                  }

                  // The search runs from any start cell to any target cell, with the centre of the
                  // demand box passed as a hint.
                  int[] path = findShortestPath(map, starts, targets, (minX + maxX) / 2, (minY + maxY) / 2);
                  tryBuild: {
                     if (path != null && path.length >= 2) {
                        int end = toIndex(map, ArrayUtil.last(path));
                        HashMap scores = buildScores(map, path);
                        int score = ((Number) ArrayUtils.getRequired(end, scores)).intValue();
                        // Only end scores of 3 or 12 are accepted. Otherwise the path is extended
                        // one more cell in its last direction and end is rescored; if that fails,
                        // result stays CANT.
                        if (score != 3 && score != 12) {
                           int direction = compareDirection(path[path.length - 2], ArrayUtil.last(path));
                           int width = map.config.width;
                           // Direction encoding used throughout: 0 is x - 1, 1 is x + 1, 2 is y -
                           // 1, 3 is y + 1.
                           int nextX = end % width + (direction == 0 ? -1 : direction == 1 ? 1 : 0);
                           int nextY = end / width + (direction == 2 ? -1 : direction == 3 ? 1 : 0);
                           if (!map.isStrictlyInBounds(nextX, nextY)
                                 || evaluateTile(map.toCellIndex(nextX, nextY), direction, map) == null) {
                              break tryBuild;
                           }
                           // Path entries are packed as y << 16 | x, the same layout
                           // findRoadExtension decodes. Here, end stays the cell index of the old
                           // last point.
                           path = ArrayUtil.append(path, nextY << 16 | nextX);
                           HashMap extendedScores = buildScores(map, path);
                           int extendedScore = ((Number) ArrayUtils.getRequired(end, extendedScores)).intValue();
                           if (extendedScore != 3 && extendedScore != 12) {
                              break tryBuild;
                           }
                        }

                        // The end cell must have no road and no point. If it is flagged, its unit
                        // must be unowned or this channel's.
                        if (map.roads[end] == 0 && !pointIndex.containsKey(end)) {
                           byte unit = map.unitIds[end];
                           if (CellFlags.getFlags(map, end) == 0 || unit < 0 || unit == channel) {
                              int year = ComposeUtils2.getYear(map.config.startYear, map.getPhase());
                              Progression levels = new Bounds(0, 3, 1);
                              ArrayList unlocked = new ArrayList<>();
                              Iterator levelIterator = levels.iterator();
                              while (true) {
                                 ProgressionIterator progressionIterator = (ProgressionIterator) levelIterator;
                                 if (!progressionIterator.hasNext) {
                                    break;
                                 }
                                 Object level = progressionIterator.next();
                                 if (year >= yearRequired[((Number) level).intValue()]) {
                                    unlocked.add(level);
                                 }
                              }

                              // Takes the lowest unlocked level whose tier meets the area's
                              // minimum. If none does, a random unlocked level is used instead.
                              Object chosenLevel = null;
                              for (int index = 0; index < unlocked.size(); index++) {
                                 Object level = unlocked.get(index);
                                 if (RoadTables.tierLevel[((Number) level).intValue()] >= area.minLevel) {
                                    chosenLevel = level;
                                    break;
                                 }
                              }

                              Integer chosen = (Integer) chosenLevel;
                              int roadLevel;
                              if (chosen == null) {
                                 Progression fallbackLevels = new Bounds(0, 3, 1);
                                 ArrayList fallback = new ArrayList<>();
                                 Iterator fallbackIterator = fallbackLevels.iterator();
                                 while (true) {
                                    ProgressionIterator progressionIterator = (ProgressionIterator) fallbackIterator;
                                    if (!progressionIterator.hasNext) {
                                       break;
                                    }
                                    Object level = progressionIterator.next();
                                    if (year >= yearRequired[((Number) level).intValue()]) {
                                       fallback.add(level);
                                    }
                                 }
                                 roadLevel = ((Number) CollectionUtils.pickRandom(fallback)).intValue();
                              } else {
                                 roadLevel = chosen;
                              }

                              ArrayList roads = splitRuns(channel, roadLevel, path);
                              long roadCost = 0L;
                              for (int index = 0; index < roads.size(); index++) {
                                 long cost = CellFlags.roadCost(map, state, (Road) roads.get(index));
                                 // Negative costs are clamped so they cannot lower the total.
                                 if (cost < 0L) {
                                    cost = 0L;
                                 }
                                 roadCost += cost;
                              }

                              long total = roadCost + CostTable.estimateTime(map, 400L, Registry.smallJob, 0, 12) * 2L
                                    + CostTable.estimateTime(map, 1500L, Registry.largeJob, 0, 12);
                              // The affordability test covers road cost, the job time estimates
                              // and twice the scaled area cost. If it fails, nothing is applied
                              // and the result is POOR.
                              if (!isDue(map, state, SimUtilsKt.scaleByFactorI(map, area.cost) * 2L + total)) {
                                 result = BuildResult.POOR;
                              } else {
                                 // All road runs are applied before the signal at the end cell.
                                 for (int index = 0; index < roads.size(); index++) {
                                    map.applyCommand((Road) roads.get(index));
                                 }

                                 int width = map.config.width;
                                 map.applyCommand(new SignalAction(channel, end % width, end / width));
                                 Integer owner = (Integer) pointIndex.get(end);
                                 // When the end point belongs to another group, or has none, only
                                 // the end is marked. The new-route logic below runs only when
                                 // this group owns the end point.
                                 if (owner == null || owner.intValue() != groupId) {
                                    if (pointIndex.containsKey(end)) {
                                       markAll(map, state, end);
                                    }
                                 } else {
                                    Integer candidate = chooseCandidateTarget(map, state, site, ArrayUtil.first(path));
                                    if (candidate != null) {
                                       int candidateCell = candidate;
                                       // A candidate must already be a key of pointIndex, because
                                       // getRequired is used.
                                       int candidateOwner = ((Number) ArrayUtils.getRequired(candidate, pointIndex)).intValue();
                                       if (candidateOwner == groupId) {
                                          markAll(map, state, end, candidateCell);
                                       } else {
                                          Integer target = chooseRouteTarget(map, state, candidateCell);
                                          if (target != null) {
                                             int targetCell = target;
                                             Item newItem = new Item(candidateOwner, info.groupId, targetCell,
                                                   site.zone, site.zone, 0, 0, 192);
                                             items.add(newItem);
                                             // The same deployment is queued twice for the new
                                             // item.
                                             for (int round = 0; round < 2; round++) {
                                                queueDeployment(map, state, newItem, area);
                                             }
                                             result = BuildResult.BUILT;
                                          } else {
                                             markAll(map, state, end, candidateCell);
                                          }
                                       }
                                    } else {
                                       markAll(map, state, end);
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

         // Ordinal 0 records nothing for this city. Ordinal 1 records the key's time, as a nearby
         // demand does. Ordinal 2 returns at once, so the end city is skipped when the start city
         // hits it.
         int ordinal = result.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal == 2) {
                  return;
               }
               WhenBranches.unmatched();
               return;
            }
            recordTime(map, group, key);
         }
      }
   }

   public static final ComplexColor findRoadExtension(WorldMap map, StreamState state, Keyed keyed, int[] path, boolean fromStart, HashMap pending, Budget budget, int avoidCell) {
      Sheet sheet = (Sheet) map.sourceData.sheets.get(keyed.sheetId);
      int x = keyed.x;
      int left = x - 3;
      int y = keyed.y;
      int top = y - 3;
      int rotation = keyed.rotation;
      // The footprint is widened by 3 cells on every side. For example, x 10 with width 2 covers
      // 10..11 and gives left 7 and right 14.
      int right = CostTable.footprintWidth(sheet, rotation) + x + 2;
      int bottom = CostTable.footprintHeight(sheet, rotation) + y + 2;
      // A direct tile found near the chosen path end is returned with no road. Only otherwise is a
      // two-cell road spur searched for.
      Number best = findBestTile(map, state, left, top, right, bottom,
            fromStart ? ArrayUtil.first(path) : ArrayUtil.last(path), pending, budget, avoidCell);
      if (best != null) {
         return new ComplexColor(best.intValue(), (Object) null);
      }

      IntSource source;
      if (fromStart) {
         source = new IntArraySource(path);
      } else {
         IntArraySource arraySource = new IntArraySource(path);
         source = new WrappingSource(arraySource);
      }

      // Only the first 8 path points taken from the source are tried. When fromStart is false, the
      // path is read through WrappingSource.
      for (Number packed : (List<Number>) CollectionUtils.take(source, 8)) {
         int value = packed.intValue();
         int cellX = value & 0xffff;
         int cellY = value >>> 16;
         if (left <= cellX && cellX <= right && top <= cellY && cellY <= bottom) {
            int origin = map.toCellIndex(cellX, cellY);
            for (int direction = 0; direction < 4; direction++) {
               int dx = direction == 0 ? -1 : direction == 1 ? 1 : 0;
               int dy = direction == 2 ? -1 : direction == 3 ? 1 : 0;
               int nextX = cellX + dx;
               int nextY = cellY + dy;
               int farX = nextX + dx;
               int farY = dy + nextY;
               // The next cell must lie in the box. The far cell, two steps out, only needs to be
               // inside the map.
               if (left <= nextX && nextX <= right && top <= nextY && nextY <= bottom && map.isStrictlyInBounds(farX, farY)
                     && map.isUniformBlock(nextX, nextY) && map.isUniformBlock(farX, farY)) {
                  int nextCell = map.toCellIndex(nextX, nextY);
                  int farCell = map.toCellIndex(farX, farY);
                  if (CellFlags.getFlags(map, nextCell) == 0 && CellFlags.getFlags(map, farCell) == 0
                        && !pending.containsKey(nextCell) && !pending.containsKey(farCell)
                        && evaluateTile(nextCell, direction, map) != null && evaluateTile(farCell, direction, map) != null
                        && map.roads[nextCell] == 0 && !map.pointIndex.containsKey(origin)) {
                     Integer pendingFlags = (Integer) pending.get(origin);
                     // A flag value queued in pending for the origin overrides the flags stored on
                     // the map.
                     int flags = pendingFlags != null ? pendingFlags.intValue() : CellFlags.getFlags(map, origin);
                     if (CostTable.tryApplyMask(map, cellX, cellY, flags | 1 << direction)) {
                        if (avoidCell >= 0) {
                           int width = map.config.width;
                           // A negative avoidCell turns this check off. Otherwise spurs whose next
                           // cell touches avoidCell, diagonals included, are skipped in favour of
                           // the next direction.
                           if (chebyshevDistance(nextX, nextY, avoidCell % width, avoidCell / width) <= 1) {
                              continue;
                           }
                        }

                        if (!CostTable.isBlockedForPlayer(map, state, nextX, nextY)) {
                           int channel = state.channelIndex;
                           int year = ComposeUtils2.getYear(map.config.startYear, map.getPhase());
                           Progression levels = new Bounds(0, 3, 1);
                           ArrayList unlocked = new ArrayList<>();
                           Iterator levelIterator = levels.iterator();
                           while (true) {
                              ProgressionIterator progressionIterator = (ProgressionIterator) levelIterator;
                              if (!progressionIterator.hasNext) {
                                 break;
                              }
                              Object level = progressionIterator.next();
                              if (year >= RoadTables.yearRequired[((Number) level).intValue()]) {
                                 unlocked.add(level);
                              }
                           }

                           int roadLevel = ((Number) CollectionUtils.randomOf(unlocked)).intValue();
                           // The road runs from the path point to the far cell, at a random level
                           // allowed by the current year.
                           Road road = new Road(channel, cellX, cellY, farX, farY, roadLevel, false, false);
                           return new ComplexColor(nextCell, road);
                        }
                     }
                  }
               }
            }
         }
      }

      return null;
   }

   public static final long packKey(int high, int low, int top) {
      // Layout: low in the low bits, high from bit 24, top from bit 48, plus bit 62. For example,
      // high 2, low 7 and top 1 give 0x4001000002000007.
      return low | ((long) top << 48 | 0x4000000000000000L | (long) high << 24);
   }

   public static final boolean isSingleLinkOwned(WorldMap map, StreamState state, int cell) {
      if (map.buildingIds[cell] == state.channelIndex) {
         int[] masks = RoadTables.connectionMasks;
         int links = 0;
         for (int index = 0; index < 6; index++) {
            if ((masks[index] & map.roads[cell]) != 0) {
               links++;
            }
         }

         // True only for a building of this channel with exactly one of the six connection masks
         // present in its road bits, and no alert on the cell.
         if (links == 1 && !map.alertMap.containsKey(cell)) {
            return true;
         }
      }

      return false;
   }

   public static final Integer placeArmy(WorldMap map, StreamState state, CacheEntry2 entry, int target) {
      int cell = ((Number) entry.first).intValue();
      int direction = ((Number) entry.second).intValue();
      WorldConfig config = map.config;
      ArrayList armies = map.armies;
      int width = config.width;
      // The cell one step from the entry's cell in the entry's direction must be reachable to the
      // target.
      if (isReachable(map.toCellIndex(cell % width + (direction == 0 ? -1 : direction == 1 ? 1 : 0),
            cell / width + (direction == 2 ? -1 : direction == 3 ? 1 : 0)), target, map)) {
         int size = armies.size();
         int currentWidth = map.config.width;
         map.applyCommand(new YieldAction(state.channelIndex, cell % currentWidth, cell / currentWidth, direction));
         // The command may add no army. The new army's index is returned only when the list grew,
         // and null otherwise.
         if (armies.size() > size) {
            return armies.size() - 1;
         }
      }

      return null;
   }
}
