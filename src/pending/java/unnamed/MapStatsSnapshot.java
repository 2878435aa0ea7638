/*
 * Builds a one-shot map statistics snapshot from a GameState, all in the constructor. It first
 * fills per-city percentage rows by signal index and per-region sections of signal strengths and
 * alerts. It then sums shipment flows along active routes and stores all three in summary. Next it
 * copies the per-cell byte layers and builds lists of city, signal and region points, region
 * details and open colony entries. Details look up their Section in summary, so summary has to be
 * assigned before the details loop runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MapStatsSnapshot {
   public final Snapshot summary;
   public final int cellWidth;
   public final int cellHeight;
   public final byte[] terrain;
   public final byte[] elevation;
   public final byte[] water;
   public final byte[] roads;
   public final byte[] objects;
   public final byte[] walls;
   public final byte[] spawns;
   public final HashSet visibleIds;
   public final ArrayList markers;
   public final List sortedPoints;
   public final ArrayList pointsOfInterest;
   public final ArrayList details;
   public final LinkedHashMap pointsByKey;
   public final ArrayList namedEntries;

   public MapStatsSnapshot(GameState state) {
      Table season = state.scenario;
      ArrayList regions = state.regions;
      short[] cornerOwners = state.cornerTimes;
      ArrayList cities = state.cities;
      ArrayList signals = state.signals;
      if (state.recalcNeeded) {
         CostRules.buildLookupTables(state);
      }

      // The isAtOrAfter checks below compare against this point 5760 ticks before elapsedTicks,
      // not against the current tick.
      long t = state.elapsedTicks - 5760L;
      int civilAreas = cities.size();
      // totals[i] is the summed cell count of all corners whose owner is city i, used later as the
      // divisor for that city's row.
      int[] totals = new int[civilAreas];
      int rowCount = cities.size();
      int[][] armyCounts = new int[rowCount][];

      for (int i = 0; i < rowCount; i++) {
         // Each row has 9 columns: 0 to 7 for a signal's index and 8 for the sum over all of them.
         armyCounts[i] = new int[9];
      }

      int cornerCount = state.cornerWeights.length;
      for (int i = 0; i < cornerCount; i++) {
         short owner = cornerOwners[i];
         // Owners outside 0 to civilAreas-1, such as negative values, add to no city; cornerOwners
         // must be at least as long as cornerWeights.
         if (owner >= 0 && owner < civilAreas) {
            int previous = totals[owner];
            totals[owner] = Scoring.getCellCount(state, i) + previous;
         }
      }

      // scoreBuckets is read as pairs of corner index and signal position, starting at even
      // offsets from 0 up to stepCount; a negative stepCount skips the loop.
      int stepCount = ActionQueries.alignToStep(0, state.scoreBuckets.length - 1, 2);
      if (stepCount >= 0) {
         int varStart = 0;

         while (true) {
            int[] buckets = state.scoreBuckets;
            int fromIndex = buckets[varStart];
            short sig = cornerOwners[fromIndex];
            IndexedItem signal = (IndexedItem)ListUtils.getOrNull(buckets[varStart + 1], signals);
            if (signal != null && sig >= 0 && sig < rowCount) {
               int index = signal.index;
               // A pair counts only for signal indexes 0 to 7 whose signal is at or after t in
               // slot 0 or slot 1; its cell count goes into that column and into column 8.
               if (index >= 0 && (index < 8 && (Scoring.isAtOrAfter(t, signal, 0) || Scoring.isAtOrAfter(t, signal, 1)))) {
                  int amt = Scoring.getCellCount(state, fromIndex);
                  int[] row = armyCounts[sig];
                  row[signal.index] += amt;
                  row[8] += amt;
               }
            }

            if (varStart == stepCount) {
               break;
            }

            varStart += 2;
         }
      }

      // convert counts to percentages of each city's total
      for (int i = 0; i < rowCount; i++) {
         int length = armyCounts[i].length;

         for (int j = 0; j < length; j++) {
            int[] row = armyCounts[i];
            int count = row[j];
            int total = totals[i];
            // The multiplication is done in long so large counts cannot overflow int, and a zero
            // total is raised to 1 to avoid dividing by zero; for example, count 37 with total 150
            // gives 3700 / 150 = 24, then clamped to 0 to 100.
            long scaled = count * 100L;
            if (total < 1) {
               total = 1;
            }

            row[j] = MathUtil.clamp((int)(scaled / total), 0, 100);
         }
      }

      // Hidden regions get no section.
      ArrayList visibleRegions = new ArrayList();
      int regionCount = regions.size();
      int r = 0;
      while (r < regionCount) {
         Object o = regions.get(r);
         r++;
         if (!((PageInfo)o).hidden) {
            visibleRegions.add(o);
         }
      }

      ArrayList sections = new ArrayList(CapacityRules.sizeOrDefault(visibleRegions, 10));
      int visibleCount = visibleRegions.size();
      int v = 0;
      while (v < visibleCount) {
         Object o = visibleRegions.get(v);
         v++;
         PageInfo region = (PageInfo)o;
         RegionRule rule = (RegionRule)season.regionRules.get(region.ruleKey);
         // Nine rows of 20 slots each: one row per signal index 0 to 7 and row 8 for the sum over
         // all of them.
         int[][] signalTotals = new int[9][];
         for (int i = 0; i < 9; i++) {
            signalTotals[i] = new int[20];
         }

         int[] alerts = new int[9];
         // A region with no entry in signalsByRegion is handled as having no signals.
         List regionSignals = (List)state.signalsByRegion.get(region.id);
         if (regionSignals == null) {
            regionSignals = EmptyList.INSTANCE;
         }

         for (Number number : (List<Number>)regionSignals) {
            IndexedItem signal = (IndexedItem)ListUtils.getOrNull(number.intValue(), signals);
            if (signal == null) {
               continue;
            }

            int index = signal.index;
            if (index >= 0 && index < 8) {
               boolean alerted = false;
               for (int slot = 0; slot < 20; slot++) {
                  // A slot can raise the alert when its bit is in either mask and the signal is at
                  // or after t there, but only trackedMask slots add strength; with trackedMask 1
                  // and alertMask 2, slot 0 adds strength and can alert, while slot 1 can only
                  // alert.
                  int mask = rule.trackedMask | rule.alertMask;
                  int bit = 1 << slot;
                  if ((mask & bit) != 0 && Scoring.isAtOrAfter(t, signal, slot)) {
                     alerted = true;
                  }

                  if ((rule.trackedMask & bit) != 0) {
                     int strength = CostRules.signalStrength(signal, slot);
                     signalTotals[signal.index][slot] += strength;
                     signalTotals[8][slot] += strength;
                  }
               }

               // Alerts are flags: 100 in the signal's column and in column 8, otherwise left at
               // 0.
               if (alerted) {
                  alerts[signal.index] = 100;
                  alerts[8] = 100;
               }
            }
         }

         int[] baseValues;
         int[] bonusValues;
         // The region's base and bonus arrays are copied, so the section keeps its values even if
         // the region's arrays change later.
         sections.add(new Section(region.id, Arrays.copyOf(baseValues = region.baseValues, baseValues.length),
               Arrays.copyOf(bonusValues = region.bonusValues, bonusValues.length), region.rank, signalTotals, alerts));
      }

      // LinkedHashMap keeps keys in first-seen order, which becomes the order of flowList.
      LinkedHashMap flows = new LinkedHashMap();
      ArrayList routes = ActionQueries.activeRoutes(state);
      int routeCount = routes.size();
      int k = 0;
      while (k < routeCount) {
         Object o = routes.get(k);
         k++;
         Route route = (Route)o;
         ArrayList stops = route.getStops();
         int order = route.getOrder();
         int stopCount = route.getStops().size();
         if (stopCount < 1) {
            stopCount = 1;
         }

         // The route's current stop is order modulo the stop count; the count is raised to 1 so an
         // empty stop list doesn't divide by zero.
         Integer stop = (Integer)ListUtils.getOrNull(order % stopCount, stops);
         if (stop != null) {
            // Only the low 16 bits of the stop value give the target signal position.
            int target = stop.intValue() & 0xffff;
            if (ListUtils.getOrNull(target, signals) != null) {
               for (int slot = 0; slot < 20; slot++) {
                  Iterator iterator = route.getSlots()[slot].iterator();
                  while (iterator.hasNext()) {
                     Object next = iterator.next();
                     Shipment shipment = (Shipment)next;
                     // A negative overrideIndex falls back to defaultIndex as the shipment's
                     // source.
                     int source = shipment.overrideIndex;
                     if (source < 0) {
                        source = shipment.defaultIndex;
                     }

                     // A shipment counts only when its source differs from the target, has a
                     // signal and carries a positive amount.
                     if (source != target && ListUtils.getOrNull(source, signals) != null) {
                        if (shipment.amount <= 0) {
                           continue;
                        }

                        FlowKey key = new FlowKey(source, target, route.getKind(), slot);
                        Long previous = (Long)flows.get(key);
                        // Amounts with the same source, target, kind and slot are summed;
                        // shipments of 5 and 7 under one key give 12.
                        flows.put(key, (previous != null ? previous.longValue() : 0L) + shipment.amount);
                     }
                  }
               }
            }
         }
      }

      ArrayList flowList = new ArrayList(flows.size());
      for (Map.Entry entry : (Set<Map.Entry>)flows.entrySet()) {
         FlowKey key = (FlowKey)entry.getKey();
         long amount = ((Number)entry.getValue()).longValue();
         flowList.add(new Flow(key.from, key.to, key.kind, key.slot, amount));
      }

      // summary is set here because the details loop below reads this.summary.sections.
      this.summary = new Snapshot(armyCounts, sections, flowList);
      GridSize settings = state.settings;
      this.cellWidth = settings.width;
      this.cellHeight = settings.height;
      byte[] cornerLevels = state.cornerLevels;
      // Each per-cell layer is copied from the state array beside it, so later changes to the
      // state don't alter the snapshot.
      this.terrain = Arrays.copyOf(cornerLevels, cornerLevels.length);
      byte[] cellTypes = state.cellTypes;
      this.elevation = Arrays.copyOf(cellTypes, cellTypes.length);
      byte[] cellKinds = state.cellKinds;
      this.water = Arrays.copyOf(cellKinds, cellKinds.length);
      byte[] cellFlags = state.cellFlags;
      this.roads = Arrays.copyOf(cellFlags, cellFlags.length);
      byte[] cellLevels = state.cellLevels;
      this.objects = Arrays.copyOf(cellLevels, cellLevels.length);
      byte[] cellOwners = state.cellOwners;
      this.walls = Arrays.copyOf(cellOwners, cellOwners.length);
      byte[] cellZones = state.cellZones;
      this.spawns = Arrays.copyOf(cellZones, cellZones.length);
      this.visibleIds = ListUtils.toHashSet(state.blockedCells);

      ArrayList orders = ListUtils.toList(state.trackOrders);
      ArrayList markerList = new ArrayList(CapacityRules.sizeOrDefault(orders, 10));
      int orderCount = orders.size();
      int m = 0;
      while (m < orderCount) {
         Object o = orders.get(m);
         m++;
         TrackOrder trackOrder = (TrackOrder)o;
         // Each track order becomes a marker holding its two endpoints and tag, in the order they
         // were listed.
         markerList.add(new ZoneEntry(trackOrder.fromX, trackOrder.fromY, trackOrder.toX, trackOrder.toY, trackOrder.tag));
      }

      this.markers = markerList;

      ArrayList cityPoints = new ArrayList(CapacityRules.sizeOrDefault(cities, 10));
      int cityCount = cities.size();
      int c = 0;
      while (c < cityCount) {
         Object o = cities.get(c);
         c++;
         Fleet fleet = (Fleet)o;
         // City points sit at the cell center, offset by 0.5 on each axis.
         cityPoints.add(new MapPoint(fleet.x + 0.5F, fleet.y + 0.5F, 0, fleet.owner, fleet.type, fleet.id, 4));
      }

      this.sortedPoints = ListUtils.sortedWith(cityPoints, new Comparator2((byte)15));

      ArrayList liveSignals = ListUtils.toList(signals);
      ArrayList signalPoints = new ArrayList(CapacityRules.sizeOrDefault(liveSignals, 10));
      int signalCount = liveSignals.size();
      int s = 0;
      while (s < signalCount) {
         Object o = liveSignals.get(s);
         s++;
         IndexedItem signal = (IndexedItem)o;
         signalPoints.add(new MapPoint(signal.x + 0.5F, signal.y + 0.5F, signal.index, null, 0, signal.id, 24));
      }

      this.pointsOfInterest = signalPoints;

      // This repeats the hidden filter used for sections, over the same region list.
      ArrayList shownRegions = new ArrayList();
      int allRegionCount = regions.size();
      int a = 0;
      while (a < allRegionCount) {
         Object o = regions.get(a);
         a++;
         if (!((PageInfo)o).hidden) {
            shownRegions.add(o);
         }
      }

      ArrayList detailList = new ArrayList(CapacityRules.sizeOrDefault(shownRegions, 10));
      int shownCount = shownRegions.size();
      int d = 0;
      regionLoop:
      while (d < shownCount) {
         Object o = shownRegions.get(d);
         d++;
         PageInfo region = (PageInfo)o;
         // Region points are offset by 1.0 on each axis instead of the 0.5 used for cities and
         // signals.
         MapPoint point = new MapPoint(region.x + 1.0F, region.y + 1.0F, 0, null, 0, region.id, 28);
         RegionRule rule = (RegionRule)season.regionRules.get(region.ruleKey);
         String englishName = Algorithms.formatWithArticle(state, region, "en");
         String frenchName = Algorithms.formatWithArticle(state, region, "fr");
         ArrayList summarySections = (ArrayList)this.summary.sections;
         int sectionCount = summarySections.size();
         int e = 0;
         // Finds this region's Section by id with a linear search; sections were built from the
         // same non-hidden regions, and a region without one ends the constructor in an exception.
         while (e < sectionCount) {
            Object candidate = summarySections.get(e);
            e++;
            Section section = (Section)candidate;
            if (section.id == region.id) {
               detailList.add(new Detail(point, rule, englishName, frenchName, section));
               continue regionLoop;
            }
         }

         Errors.noMatchingElement("Collection contains no element matching the predicate.");
         throw null;
      }

      this.details = detailList;

      ArrayList points = this.pointsOfInterest;
      // The map starts with a capacity of at least 16.
      int capacity = CollectionUtils.mapCapacity(CapacityRules.sizeOrDefault(points, 10));
      int initialCapacity = capacity < 16 ? 16 : capacity;
      LinkedHashMap byKey = new LinkedHashMap(initialCapacity);
      int pointCount = points.size();
      int p = 0;
      while (p < pointCount) {
         Object o = points.get(p);
         p++;
         // Points that share a key overwrite earlier ones, but the key keeps its first insertion
         // position in the LinkedHashMap.
         byKey.put(((MapPoint)o).key, o);
      }

      this.pointsByKey = byKey;

      ArrayList companies = state.companies;
      ArrayList openCompanies = new ArrayList();
      int companyCount = companies.size();
      int q = 0;
      while (q < companyCount) {
         Object o = companies.get(q);
         q++;
         // Closed colonies are left out; each open one becomes an entry pairing its id and name.
         if (!((Colony)o).closed) {
            openCompanies.add(o);
         }
      }

      ArrayList entries = new ArrayList(CapacityRules.sizeOrDefault(openCompanies, 10));
      int openCount = openCompanies.size();
      int n = 0;
      while (n < openCount) {
         Object o = openCompanies.get(n);
         n++;
         Colony colony = (Colony)o;
         Integer id = colony.id;
         String name = colony.name;
         entries.add(new Point2(id, name));
      }

      this.namedEntries = entries;
   }
}
