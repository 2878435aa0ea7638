/*
 * Builds a read-only snapshot of a WorldMap for map and statistics views in a single constructor
 * pass. It first works out, per town, the share of cell span covered by each of eight owners. It
 * then builds per-industry rows of leg counts and reached flags and sums cargo amounts per origin,
 * stop, owner and cargo slot, and packs these three results into the heatmap entry. After that it
 * downsamples terrain into packed tile ints and builds sparse road and track masks, bridge
 * markers, sorted town labels, station points, per-industry entries with English and French
 * labels, a point lookup by id and company rows. Lookup tables are rebuilt first when the map's
 * network is marked dirty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HeatmapSnapshot {
    public boolean flag;
    public final CacheEntry heatmap;
    public final int width;
    public final int height;
    /**
     * cellsX and cellsY give the size of the downsampled tile grid, and each is at least 1.
     */
    public final int cellsX;
    public final int cellsY;
    /**
     * Row-major, with cellsX * cellsY packed ints.
     */
    public final int[] tileData;
    public final CacheEntry kernel;
    public final CacheEntry kernelAlt;
    public final ArrayList markers;
    public final List labels;
    public final ArrayList points;
    public final ArrayList entries;
    /**
     * Maps each station id to its point MapPlace, kept in station list order.
     */
    public final LinkedHashMap pointIndex;
    public final ArrayList rows;

    public HeatmapSnapshot(WorldMap sim) {
        Callbacks sourceData = sim.sourceData;
        ArrayList cells = sim.industries;
        int regionCount = sim.companyCount;
        short[] zones = sim.nearestTown;
        ArrayList zoneMap = sim.towns;
        ArrayList doctrineStates = sim.stations;
        if (sim.networkDirty) {
            SharedUtils.buildLookupTables(sim);
        }
        // The window start is passed to isTimestampReached, so only station activity recent enough
        // relative to the current tick counts.
        long windowStartTick = sim.tickCounter - 5760L;
        int size = zoneMap.size();
        int[] totals = new int[size];
        int size2 = zoneMap.size();
        // One row per town with nine columns: owners 0 to 7, plus column 8 for all owners
        // combined.
        int[][] idEffectiveness = new int[size2][];
        for (int zone = 0; zone < size2; zone++) {
            idEffectiveness[zone] = new int[9];
        }
        int length = sim.townInfluence.length;
        // totals[t] sums the span size of every cell whose nearest town is t. Cells with a
        // negative or out-of-range town index are skipped.
        for (int cellIndex = 0; cellIndex < length; cellIndex++) {
            short zoneIndex = zones[cellIndex];
            if (zoneIndex >= 0 && zoneIndex < size) {
                totals[zoneIndex] = totals[zoneIndex] + FocusSearchUtils.getItemSpanSize(sim, cellIndex);
            }
        }
        // sortedIds holds (cell index, state index) pairs
        int last = FocusSearchUtils.wrapIndex(0, sim.cellRegions.length - 1, 2);
        // The loop steps through even indices and stops only when pairIndex equals last, so last
        // must be an even index reachable from 0. A negative last means there are no pairs, and
        // the loop is skipped.
        if (last >= 0) {
            int pairIndex = 0;
            while (true) {
                int[] sortedIds = sim.cellRegions;
                int cellIndex = sortedIds[pairIndex];
                short zoneIndex = zones[cellIndex];
                // getOrNull turns an unknown station index into null, and that pair is then
                // ignored.
                Piece cargo = (Piece) CollectionUtil.getOrNull(sortedIds[pairIndex + 1], doctrineStates);
                if (cargo != null && zoneIndex >= 0 && zoneIndex < size2) {
                    int payload = cargo.owner;
                    // Only owners 0 to 7 with activity in cargo slot 0 or 1 inside the window add
                    // the cell's span, once to their own column and once to the total column.
                    if (payload >= 0 && (payload < 8 && (FocusSearchUtils.isTimestampReached(windowStartTick, cargo, 0) || FocusSearchUtils.isTimestampReached(windowStartTick, cargo, 1)))) {
                        int itemSpanSize = FocusSearchUtils.getItemSpanSize(sim, cellIndex);
                        int[] zoneRow = idEffectiveness[zoneIndex];
                        zoneRow[cargo.owner] += itemSpanSize;
                        zoneRow[8] += itemSpanSize;
                    }
                }
                if (pairIndex == last) {
                    break;
                }
                pairIndex += 2;
            }
        }
        // Convert the per-zone sums into percentages of the zone total
        for (int zone = 0; zone < size2; zone++) {
            int length2 = idEffectiveness[zone].length;
            for (int column = 0; column < length2; column++) {
                int[] zoneRow = idEffectiveness[zone];
                int value = zoneRow[column];
                int total = totals[zone];
                // The multiply is done in long so it cannot overflow, and the divisor is raised to
                // at least 1 so a town with no span yields 0. For example, value 37 and total 148
                // give 3700 / 148 = 25, which is then clamped to 0..100.
                long scaled = value * 100L;
                if (total < 1) {
                    total = 1;
                }
                zoneRow[column] = BoardUtils2.coerceInInt((int) (scaled / total), 0, 100);
            }
        }
        // Closed industries get no heatmap row.
        ArrayList visibleRegions = new ArrayList<>();
        for (Object regionState : cells) {
            if (!((Keyed) regionState).closed) {
                visibleRegions.add(regionState);
            }
        }
        ArrayList heatmapRows = new ArrayList<>(IterableUtil.sizeOrDefault(visibleRegions, 10));
        Iterator regionIterator = visibleRegions.iterator();
        while (regionIterator.hasNext()) {
            Keyed keyed = (Keyed) regionIterator.next();
            Sheet sheet = (Sheet) sourceData.sheets.get(keyed.kind);
            // Each owner row has 32 columns, one per bit of the sheet masks, so regionCount is
            // expected to be at most 32.
            int[][] legCounts = new int[9][];
            for (int payloadIndex = 0; payloadIndex < 9; payloadIndex++) {
                legCounts[payloadIndex] = new int[32];
            }
            int[] reached = new int[9];
            // These are the stations linked to this industry; an id with no entry is treated as an
            // empty list.
            List list = (List) sim.anchorRegions.get(keyed.id);
            if (list == null) {
                list = EmptyLists.INSTANCE;
            }
            for (Number number : (List<Number>) list) {
                Piece streamState = (Piece) CollectionUtil.getOrNull(number.intValue(), doctrineStates);
                if (streamState == null) {
                    continue;
                }
                int payload = streamState.owner;
                if (payload >= 0 && payload < 8) {
                    boolean anyReached = false;
                    for (int region = 0; region < regionCount; region++) {
                        // A timestamp counts as reached for any cargo the industry makes or takes in, but leg
                        // counts are added only for the cargo it makes.
                        int combinedMask = sheet.mask | sheet.availableMask;
                        int regionBit = 1 << region;
                        if ((combinedMask & regionBit) != 0 && FocusSearchUtils.isTimestampReached(windowStartTick, streamState, region)) {
                            anyReached = true;
                        }
                        // A slot qualifies when its bit is set in mask but clear in availableMask.
                        // For example, mask 0b101 with availableMask 0b100 leaves only slot 0.
                        if ((sheet.mask & ~sheet.availableMask & regionBit) != 0) {
                            int legCount = SharedUtils.sumPlaced(streamState, region);
                            legCounts[streamState.owner][region] += legCount;
                            legCounts[8][region] += legCount;
                        }
                    }
                    // Reached is stored as 100 rather than 1, which puts it on the same 0..100
                    // scale as the town percentages.
                    if (anyReached) {
                        reached[streamState.owner] = 100;
                        reached[8] = 100;
                    }
                }
            }
            // Arrays.copyOf detaches the capacity and stored arrays from the live industry. The
            // third figure is stock plus the sum of waiting.
            heatmapRows.add(new HeatmapRow(keyed.id, Arrays.copyOf(keyed.capacity, keyed.capacity.length), Arrays.copyOf(keyed.stored, keyed.stored.length), keyed.stock + ArrayUtils.sum(keyed.waiting), legCounts, reached));
        }
        // Cargo amounts are summed per (origin, stop, owner, cargo slot) key. The LinkedHashMap
        // keeps first-seen order for the flow list built from it.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        Iterator it6 = ConnectorRules.collectObjects(sim).iterator();
        while (it6.hasNext()) {
            RouteAccess operator2 = (RouteAccess) it6.next();
            if (!operator2.getCandidates().isEmpty()) {
                ArrayList stops = operator2.getCandidates();
                // The search starts at the operator's order modulo the stop count. For example,
                // order 7 with 3 stops starts at position 1.
                int order = operator2.getOrder() % operator2.getCandidates().size();
                stops.getClass();
                int size3 = stops.size();
                // First usable stop, starting at the operator's current order
                int stop = -1;
                for (int step = 0; step < size3; step++) {
                    int position = (order + step) % size3;
                    // The added term equals size3 only when position is negative, which turns a
                    // negative remainder into a valid index; otherwise it is 0.
                    int encoded = ((Number) stops.get(position + (((position ^ size3) & (-position | position)) >> 31 & size3))).intValue();
                    int candidate;
                    // A set sign bit marks the entry as unusable. Otherwise the low 16 bits hold
                    // the station id.
                    if ((0x80000000 & encoded) != 0) {
                        candidate = -1;
                    } else {
                        candidate = encoded & 0xffff;
                    }
                    if (candidate >= 0) {
                        stop = candidate;
                        break;
                    }
                }
                // Operators whose chosen stop does not resolve to a known station add no flows.
                if (CollectionUtil.getOrNull(stop, doctrineStates) != null) {
                    for (int region = 0; region < regionCount; region++) {
                        Iterator it7 = operator2.getBuckets()[region].iterator();
                        it7.getClass();
                        while (it7.hasNext()) {
                            Object next = it7.next();
                            next.getClass();
                            Cargo operatorLink = (Cargo) next;
                            // Cargo loaded nowhere yet (-1) counts from its origin.
                            int origin = operatorLink.loadedAtId;
                            if (origin < 0) {
                                origin = operatorLink.origin;
                            }
                            // Cargo whose origin is the stop itself is not counted as a flow, and
                            // neither are non-positive amounts.
                            if (origin != stop && CollectionUtil.getOrNull(origin, doctrineStates) != null) {
                                if (operatorLink.amount <= 0) {
                                    continue;
                                }
                                int owner = operator2.getOwnerId();
                                Operator key = new Operator(origin, stop, owner, region);
                                Long l = (Long) linkedHashMap.get(key);
                                linkedHashMap.put(key, (l != null ? l.longValue() : 0L) + operatorLink.amount);
                            }
                        }
                    }
                }
            }
        }
        ArrayList flows = new ArrayList<>(linkedHashMap.size());
        for (Map.Entry flow : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Operator key = (Operator) flow.getKey();
            long longValue = ((Number) flow.getValue()).longValue();
            flows.add(new FlowEntry(key.element1, key.element2, key.element3, key.element4, longValue));
        }
        // heatmap bundles the town percentages, the industry rows and the flows. Its rows list is
        // read back below to index the rows by id.
        this.heatmap = new CacheEntry(idEffectiveness, heatmapRows, flows, (byte) 14);
        GridSize config2 = sim.config;
        this.width = config2.width;
        this.height = config2.height;
        // Sampling step that keeps each side at no more than 2048 tiles
        int step = (Math.max(this.width, this.height) + 2047) / 2048;
        // For example, a map 5000 wide gives a step of (5000 + 2047) / 2048 = 3, which makes 1666
        // tiles across.
        this.cellsX = Math.max(1, this.width / step);
        this.cellsY = Math.max(1, this.height / step);
        int[] tiles = new int[this.cellsX * this.cellsY];
        Set hiddenCells = sim.canalTiles.keySet();
        byte[] reservations = sim.heights;
        byte[] slotCounts = sim.terrain;
        byte[] mapIds = sim.cover;
        // Heights are stored per grid corner, so each corner row is one wider than a cell row.
        int cornerStride = sim.config.width + 1;
        for (int tileY = 0; tileY < this.cellsY; tileY++) {
            int y = tileY * step;
            int cellOffset = sim.config.width * y;
            int cornerOffset = y * cornerStride;
            int tileIndex = tileY * this.cellsX;
            int tileX = 0;
            while (tileX < this.cellsX) {
                int nextTileIndex = tileIndex + 1;
                byte topLeft = reservations[cornerOffset];
                byte topRight = reservations[cornerOffset + 1];
                int nextRow = cornerOffset + cornerStride;
                byte bottomRight = reservations[nextRow + 1];
                byte bottomLeft = reservations[nextRow];
                byte slotCount = slotCounts[cellOffset];
                int defaultValue = Config2.value;
                int mapId = mapIds[cellOffset] & 3;
                // Four 6-bit corner values, a 3-bit slot count and a 2-bit map id
                tiles[tileIndex] = Math.min(topLeft, 63) | Math.min(topRight, 63) << 6 | Math.min(bottomRight, 63) << 12 | Math.min(bottomLeft, 63) << 18
                        | Math.min(slotCount, 7) << 24 | mapId << 27;
                // Both offsets advance by step, so every step-th cell and corner along the row is
                // sampled.
                cellOffset += step;
                cornerOffset += step;
                tileX++;
                tileIndex = nextTileIndex;
            }
        }
        // A canal cell clears its packed tile only when it falls exactly on a sampled position.
        // With step 3, the cell at column 6, row 9 clears tile (2, 3), while column 7 clears
        // nothing.
        Iterator it9 = hiddenCells.iterator();
        it9.getClass();
        while (it9.hasNext()) {
            Object next = it9.next();
            next.getClass();
            int cellIndex = ((Number) next).intValue();
            int mapWidth = sim.config.width;
            int column = cellIndex % mapWidth;
            int row = cellIndex / mapWidth;
            if (column % step == 0 && row % step == 0) {
                int tileX = column / step;
                if (tileX < this.cellsX) {
                    int tileY = row / step;
                    if (tileY < this.cellsY) {
                        tiles[tileY * this.cellsX + tileX] = 0;
                    }
                }
            }
        }
        this.tileData = tiles;
        // Sparse masks of road bits and track bits, each paired with its owner array.
        this.kernel = FocusSearchUtils.buildSparseMask(sim.roads, sim.roadOwners);
        this.kernelAlt = FocusSearchUtils.buildSparseMask(sim.trackBits, sim.owners);
        ArrayList copyList = CollectionUtil.copyList(sim.bridges);
        ArrayList links = new ArrayList<>(IterableUtil.sizeOrDefault(copyList, 10));
        Iterator routeIterator = copyList.iterator();
        while (routeIterator.hasNext()) {
            Bridge routeRef = (Bridge) routeIterator.next();
            links.add(new ZoneEntry(routeRef.x1, routeRef.y1, routeRef.x2, routeRef.y2, routeRef.owner));
        }
        this.markers = links;
        ArrayList places = new ArrayList<>(IterableUtil.sizeOrDefault(zoneMap, 10));
        Iterator it10 = zoneMap.iterator();
        while (it10.hasNext()) {
            Cell cell2 = (Cell) it10.next();
            // Town labels are placed at the centre of their cell, offset by +0.5.
            places.add(new MapPlace(cell2.x + 0.5f, cell2.y + 0.5f, 0, cell2.name, cell2.level, cell2.id, 4));
        }
        // labels is a sorted copy, while points below keeps the station list order.
        this.labels = CollectionUtil.sortedWith(places, new FocusComparator((byte) 16));
        ArrayList copyList2 = CollectionUtil.copyList(doctrineStates);
        ArrayList pointPlaces = new ArrayList<>(IterableUtil.sizeOrDefault(copyList2, 10));
        Iterator stateIterator = copyList2.iterator();
        while (stateIterator.hasNext()) {
            Piece state = (Piece) stateIterator.next();
            pointPlaces.add(new MapPlace(state.x + 0.5f, state.y + 0.5f, state.owner, null, 0, state.id, 24));
        }
        this.points = pointPlaces;
        ArrayList heatmapRowList = (ArrayList) this.heatmap.rows;
        int rowCapacity = SimUtilsKt.initialMapCapacity(IterableUtil.sizeOrDefault(heatmapRowList, 10));
        // The map holds at least 16 buckets; if an id appears twice, the later row replaces the
        // earlier one.
        Map rowsById = new LinkedHashMap<>(rowCapacity < 16 ? 16 : rowCapacity);
        Iterator rowIterator = heatmapRowList.iterator();
        while (rowIterator.hasNext()) {
            Object next3 = rowIterator.next();
            rowsById.put(((HeatmapRow) next3).id, next3);
        }
        HashMap typeCounts = new HashMap<>();
        HashMap ordinals = new HashMap<>();
        // Every industry, closed ones included, is numbered within its (kind, nearest town) group
        // in sorted order, so the second one of a kind near the same town gets ordinal 2. The key
        // puts the kind in the high 32 bits and the town index in the low 32 bits, where a town of
        // -1 becomes 0xFFFFFFFF.
        for (Keyed sortedKeyed : (List<Keyed>) CollectionUtil.sortedWith(cells, new FocusComparator((byte) 15))) {
            long typeKey = (long) sortedKeyed.kind << 32 | sim.nearestTown[sim.toIndex(sortedKeyed.x, sortedKeyed.y)] & 0xffffffffL;
            Integer count = (Integer) typeCounts.get(typeKey);
            int ordinal;
            if (count != null) {
                ordinal = count.intValue();
            } else {
                ordinal = 0;
            }
            ordinal++;
            typeCounts.put(typeKey, Integer.valueOf(ordinal));
            ordinals.put(sortedKeyed.id, Integer.valueOf(ordinal));
        }
        ArrayList visibleRegions2 = new ArrayList<>();
        for (Object regionState : cells) {
            if (!((Keyed) regionState).closed) {
                visibleRegions2.add(regionState);
            }
        }
        ArrayList entryList = new ArrayList<>(IterableUtil.sizeOrDefault(visibleRegions2, 10));
        Iterator it11 = visibleRegions2.iterator();
        while (it11.hasNext()) {
            Keyed keyed2 = (Keyed) it11.next();
            // getRequired is expected to succeed because ordinals covers every industry and
            // rowsById covers every industry that is not closed.
            int ordinal = ((Number) SimUtilsKt.getRequired(keyed2.id, ordinals)).intValue();
            MapPlace mapPlace = new MapPlace(keyed2.x + 1.0f, keyed2.y + 1.0f, 0, null, 0, keyed2.id, 28);
            Sheet sheet2 = (Sheet) sourceData.sheets.get(keyed2.kind);
            // Both labels are formatted with the same ordinal, one with "en" and one with "fr".
            String englishLabel = BoardHelpers.formatPieceLabel(sim, keyed2, "en", ordinal);
            String frenchLabel = BoardHelpers.formatPieceLabel(sim, keyed2, "fr", ordinal);
            HeatmapRow heatmapRow = (HeatmapRow) SimUtilsKt.getRequired(keyed2.id, rowsById);
            entryList.add(new MeasureResult(mapPlace, sheet2, englishLabel, frenchLabel, heatmapRow));
        }
        this.entries = entryList;
        ArrayList pointList = this.points;
        int pointCapacity = SimUtilsKt.initialMapCapacity(IterableUtil.sizeOrDefault(pointList, 10));
        LinkedHashMap linkedHashMap3 = new LinkedHashMap<>(pointCapacity >= 16 ? pointCapacity : 16);
        Iterator it12 = pointList.iterator();
        while (it12.hasNext()) {
            Object next4 = it12.next();
            linkedHashMap3.put(((MapPlace) next4).id, next4);
        }
        this.pointIndex = linkedHashMap3;
        ArrayList companies = sim.companies;
        ArrayList visibleChannels = new ArrayList<>();
        for (Object channelState : companies) {
            // Company slots not in play (vacant) are left out of the rows.
            if (!((StreamState) channelState).vacant) {
                visibleChannels.add(channelState);
            }
        }
        ArrayList channelRows = new ArrayList<>(IterableUtil.sizeOrDefault(visibleChannels, 10));
        Iterator channelIterator = visibleChannels.iterator();
        while (channelIterator.hasNext()) {
            StreamState channelState2 = (StreamState) channelIterator.next();
            channelRows.add(new ChannelLabel(channelState2.channelIndex, channelState2.label));
        }
        this.rows = channelRows;
    }
}
