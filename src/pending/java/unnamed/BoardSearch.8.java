package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class BoardSearch {
   public static final int[] LEVEL_SIZES = {10, 12, 16};
   public static final int[] LEVEL_STEPS = {14, 16, 24};
   public static final List PATTERNS = BoardUtil.listOf(new int[][]{
      {0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}
   });

   /**
    * Подбирает пары городов и пробует проложить между ними маршрут;
    * обе точки коридора выбираются через findBestCandidate.
    */
   public static final BuildResult findBestBuild(GameState state, PlanContext plan, ActionState actionState) {
      // Difficulty is clamped to 0..2 so it always indexes LEVEL_STEPS, e.g. 5 gives 2 and a
      // factor of 24.
      int stockLimit = MathUtil.clamp(state.settings.difficulty, 0, 2);
      int buildBudgetFactor = LEVEL_STEPS[stockLimit];
      ArrayList pairs = state.cities;
      ArrayList<Move> queue = plan.moves;
      int faction = actionState.faction;
      // Without a road candidate nothing is scanned.
      NegatableKey tierNeed = findRoadCandidate(state, 0);
      if (tierNeed == null) return BuildResult.CANT;

      // якорь
      Fleet anchor = (Fleet) ListUtils.getOrNull(plan.homeIndex, pairs);
      if (anchor == null) return BuildResult.CANT;

      // уже взятые диапазоны
      ArrayList<Long> takenKeys = new ArrayList<>(CapacityRules.sizeOrDefault(queue, 10));
      for (Move pending : queue) {
         takenKeys.add(packRange(pending.fromCity, pending.toCity));
      }
      Set covered = ListUtils.toSet(takenKeys);

      // собираем все подходящие пары городов
      ArrayList<ContainerHolder> candidates = new ArrayList<>();
      for (Object a : pairs) {
         Fleet ca = (Fleet) a;
         int aIdx = ca.index, aArm = ca.y, aGoods = ca.x;
         // Cities below size 60 are never used as an end, and the first end must lie within 48 of
         // the anchor.
         if (ca.size < 60) continue;
         if (minDistance(state, plan, anchor, aGoods, aArm) > 48) continue;

         for (Object b : pairs) {
            Fleet cb = (Fleet) b;
            // Taking only cb.index above aIdx visits each pair once and keeps the smaller index
            // first in the packed key.
            if (cb.index <= aIdx || cb.size < 60) continue;

            int dist = chebyshevDistance(aGoods, aArm, cb.x, cb.y);
            // Only pairs from 6 to 36 cells apart, inclusive, are kept.
            if (dist < 6 || dist > 36) continue;

            long key = packRange(aIdx, cb.index);
            if (covered.contains(key)) continue;
            if (isRecentlyUsed(state, plan, key)) continue;
            if (overlaps(state, faction, ca, cb)) continue;
            if (BoardUtil.isBlocked(state, actionState, aGoods, aArm) || BoardUtil.isBlocked(state, actionState, cb.x, cb.y)) continue;
            if (hasBlockingItem(state, ca) || hasBlockingItem(state, cb)) continue;

            // оценка: короткий путь и надёжные концы важнее всего
            long stability = Math.min(ca.size, cb.size);
            // Integer maths, e.g. sizes 60 and 90 give stability 60; minDistance 20 and dist 12
            // give penalty 10 + 12 + 5 = 27, so score = 60000 / 27 = 2222.
            long penalty = minDistance(state, plan, anchor, aGoods, aArm) / 2 + dist + 5;
            long score = stability * 1000 / penalty;
            // такую пару оцениваем вдвое выше
            if (CostRules.hasRoute(state, 0, aIdx, cb.index, true)) score *= 2;

            candidates.add(new ContainerHolder(ca, cb, Long.valueOf(score)));
         }
      }

      // лучшие топ-3 пробуем подряд
      ListSorter.sortWith(candidates, new SortComparator2(new SortComparator2(new Comparator2((byte) 27), (byte) 18), (byte) 19));
      // Fewer than three are tried when fewer candidates passed the filters.
      List best3 = ListUtils.take(3, candidates);

      for (Object entry : best3) {
         ContainerHolder holder = (ContainerHolder) entry;
         Fleet ca = (Fleet) holder.first;
         Fleet cb = (Fleet) holder.second;

         int[] tweenDurations = LayoutStyles.tweenDurations;
         int[] fastDurations = LayoutStyles.fastDurations;
         HashMap tileLinks = state.tileLinks;

         long keepLoad = tierNeed.load;

         // ищем путь на дорогах
         ArrayList innerA = collectNearby(state, ca);
         HashSet innerB = ListUtils.toHashSet(collectNearby(state, cb));
         int[] path = findPath(state, innerA, innerB, cb.x, cb.y);

         BuildResult outcome;
         if (path == null) {
            // путь не найден
            outcome = BuildResult.CANT;
         } else {
            // подбор уровня по запасу
            int nowStep = state.currentStep();
            int fuelStock = BoardUtil.stockAt(state.settings.stock, nowStep);
            ArrayList fastIdx = new ArrayList();
            // Collects the level indices whose fastDurations entry the current fuel stock covers.
            IntProgression fastRange = new IntProgression2(0, 3, 1);
            Iterator fastIt = fastRange.iterator();
            while (((IntIterator) fastIt).hasMore) {
               Object v = ((IntIterator) fastIt).next();
               if (fuelStock >= fastDurations[((Number) v).intValue()]) fastIdx.add(v);
            }
            Integer target = null;
            Iterator fastIt2 = fastIdx.iterator();
            while (fastIt2.hasNext()) {
               Object v = fastIt2.next();
               // Takes the first affordable level whose tween duration reaches the needed tier.
               if (tweenDurations[((Number) v).intValue()] >= tierNeed.tier) {
                  target = (Integer) v;
                  break;
               }
            }
            // If no affordable level reaches the tier, falls back to the first affordable one.
            if (target == null) {
               ArrayList anyIdx = new ArrayList();
               IntProgression anyRange = new IntProgression2(0, 3, 1);
               Iterator anyIter = anyRange.iterator();
               while (((IntIterator) anyIter).hasMore) {
                  Object v = ((IntIterator) anyIter).next();
                  if (fuelStock >= fastDurations[((Number) v).intValue()]) anyIdx.add(v);
               }
               target = Integer.valueOf(((Number) ListUtils.first(anyIdx)).intValue());
            }
            Integer ti = target;

            // собираем полный набор задач на коридор
            ArrayList<Task> allTasks = buildTasks(faction, ti.intValue(), path);

            // вычисляем стоимость — сколько времени займёт всё разом
            long passCost = 0;
            Iterator costIt = allTasks.iterator();
            while (costIt.hasNext()) {
               Task task = (Task) costIt.next();
               long one = MathUtil.costOf(state, actionState, task);
               // Negative task costs count as zero so they cannot shrink the total.
               if (one < 0) one = 0;
               passCost += one;
            }
            long costWithModels = passCost + TimeRules.scaleByG(state, 400) * 2;
            long costWithBuild = costWithModels + TimeRules.scaleByG(state, 1500);
            long costWithSafety = costWithBuild + TimeRules.scaleByG(state, keepLoad) * 2;

            // если даже простой шаг не по бюджету — сразу иди дальше
            attempt:
            if (canAfford(state, tierNeed, 0, Math.min(ca.size, cb.size) / 3, path, ti.intValue(), costWithSafety - TimeRules.scaleByG(state, keepLoad) * 2, buildBudgetFactor)) {
               // строим карту, найденную в пути
               HashMap goodTiles = buildMasks(state, path);

               int fromIdx = cellAt(state, ArrayEnds.first(path));
               int toIdx = cellAt(state, ArrayEnds.last(path));
               SearchContext ctx = new SearchContext(goodTiles, state, fromIdx, toIdx, (byte) 1);

               // ищем две точки постройки вокруг выбранных городов
               Integer spF = findBestCandidate(state, actionState, ca.x - 4, ca.y - 4, ca.x + 4, ca.y + 4, ArrayEnds.first(path), goodTiles, ctx, -1);
               if (spF == null) {
                  outcome = BuildResult.CANT;
               } else {
                  int idxFrom = spF.intValue();
                  // The first point's index is passed here, while the first search passes -1.
                  Integer innerB_2 = findBestCandidate(state, actionState, cb.x - 4, cb.y - 4, cb.x + 4, cb.y + 4, ArrayEnds.last(path), goodTiles, ctx, idxFrom);
                  if (innerB_2 == null) {
                     outcome = BuildResult.CANT;
                  } else {
                     int idxTo = innerB_2.intValue();
                     Point2 nbrTo = findNeighbor(state, idxFrom, goodTiles, ctx);
                     if (nbrTo == null) {
                        outcome = BuildResult.CANT;
                     } else if (!reserveTime(state, actionState, costWithSafety * 6 / 5)) {
                        outcome = BuildResult.POOR;
                     } else {
                        // выполняем задачи по очереди
                        Iterator commitIt = allTasks.iterator();
                        while (commitIt.hasNext()) {
                           Object task = commitIt.next();
                           Task anchor2 = (Task) task;
                           state.enqueue(anchor2);
                        }

                        // сажаем путевые точки
                        state.enqueue(new RoadStopId(faction, idxFrom % state.settings.width, idxFrom / state.settings.width));
                        Integer anchorFrom = spF;
                        // The chosen cell is reused only when tileLinks has an entry for it;
                        // otherwise a point is placed at the city.
                        if (!tileLinks.containsKey(anchorFrom)) anchorFrom = null;
                        Integer anchF;
                        if (anchorFrom != null) {
                           // клетка уже связана
                           anchF = anchorFrom;
                        } else {
                           // иначе ставим точку у первого города
                           Integer anchF_2 = placeAtCity(state, actionState, ca, ArrayEnds.first(path));
                           if (anchF_2 == null) {
                              outcome = BuildResult.CANT;
                              break attempt;
                           }
                           anchF = anchF_2;
                        }
                        state.enqueue(new RoadStopId(faction, idxTo % state.settings.width, idxTo / state.settings.width));
                        Integer anchorTo = innerB_2;
                        if (!tileLinks.containsKey(anchorTo)) anchorTo = null;
                        Integer anchT;
                        if (anchorTo != null) {
                           // доп. точка уже на месте
                           anchT = anchorTo;
                        } else {
                           // иначе ставим точку у второго города
                           Integer anchT_2 = placeAtCity(state, actionState, cb, ArrayEnds.last(path));
                           if (anchT_2 == null) {
                              // The first point's tasks are already enqueued, so this follow-up is
                              // issued before giving up.
                              enqueueMoves(state, actionState, anchF.intValue());
                              outcome = BuildResult.CANT;
                              break attempt;
                           }
                           anchT = anchT_2;
                        }

                        // проверяем, что точки связаны
                        if (!isReachable(anchF.intValue(), anchT.intValue(), state)) {
                           // Both points are placed by now, so both go into the follow-up call
                           // before reporting CANT.
                           enqueueMoves(state, actionState, anchF.intValue(), anchT.intValue());
                           outcome = BuildResult.CANT;
                        } else {
                           // выбираем слот у первой точки
                           Integer tugSpot = placeFromCandidate(state, actionState, nbrTo, anchF.intValue());
                           if (tugSpot == null) {
                              tugSpot = placeNear(state, actionState, anchF.intValue());
                              if (tugSpot == null) {
                                 enqueueMoves(state, actionState, anchF.intValue(), anchT.intValue());
                                 outcome = BuildResult.CANT;
                                 break attempt;
                              }
                           }
                           Integer scoutSlot = tugSpot;

                           // связи обеих точек
                           int fullTile = ((Number) MapLookup.getExisting(anchF.intValue(), tileLinks)).intValue();
                           int emptyTile = ((Number) MapLookup.getExisting(anchT.intValue(), tileLinks)).intValue();
                           Move tugMove = new Move(fullTile, emptyTile, scoutSlot.intValue(), ca.index, cb.index, 0, false);

                           // добавляем в очередь и дважды прокладываем сегмент
                           queue.add(tugMove);
                           // The same segment is emitted twice for one queued move.
                           for (int retryi = 0; retryi < 2; retryi++) {
                              emitRouteSegment(state, actionState, tugMove, tierNeed);
                           }
                           outcome = BuildResult.BUILT;
                        }
                     }
                  }
               }
            } else {
               // не влезает в бюджет — не строим
               outcome = BuildResult.CANT;
            }
         }

         // CANT marks the pair as used now and moves on to the next candidate; BUILT and POOR
         // return at once, and POOR leaves the pair unmarked.
         switch (outcome) {
            case CANT:
               markUsedNow(state, plan, packRange(ca.index, cb.index));
               continue;
            default:
               return outcome;
         }
      }

      // Also reached when no pair passed the filters.
      return BuildResult.CANT;
   }

   /**
    * True only for a building with exactly two stops whose low 16 bits equal the move's stops,
    * e.g. 0x10005 compares as 5; reversed order matches only when the move is two-way.
    */
   public static final boolean matchesEndpoints(Building building, Move move) {
      int t = building.stops().size();
      if (t != 2) return false;
      Object first = building.stops().get(0);
      first = ((Number) first).intValue() & 0xFFFF;
      int a = ((Number) first).intValue();
      Object second = building.stops().get(1);
      second = ((Number) second).intValue() & 0xFFFF;
      int b = ((Number) second).intValue();
      if (a == move.fromStop && b == move.toStop) return true;
      if (!move.twoWay) return false;
      if (a == move.toStop && b == move.fromStop) return true;
      return false;
   }

}
