/*
 * One Command whose behavior depends on kind: 0 stacks rows of layout boxes, 1 searches whether
 * the active cells owned by index are linked through the world map, 2 records focusability, 3 and
 * 5 are filters, 4 draws one sprite from a cached sheet, 6 inserts a collection into a list, and
 * any other kind replaces one train car in a state list. index and payload are fixed at
 * construction and reinterpreted per kind, while the invoke argument supplies the per-call object;
 * a wrong type for a kind fails with a ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiCaseAction implements Command {
    public final int index;
    public final byte kind;
    public final Object payload;

    /**
     * Both constructors set the same fields and differ only in argument order.
     */
    public MultiCaseAction(int i, Object obj, byte b) {
        this.kind = b;
        this.index = i;
        this.payload = obj;
    }

    public MultiCaseAction(Object obj, int i, byte b) {
        this.kind = b;
        this.payload = obj;
        this.index = i;
    }

    @Override // unnamed.Command
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        Object data = this.payload;
        switch (b) {
            case 0:
                // Every box is placed at x 0 and stacked downward, and after each row, even an
                // empty one, index is added as a gap. With rows [[10, 20], [5]] and index 4, the
                // boxes land at y 0, 10 and 34.
                ArrayList<List<LayoutBox>> rows = (ArrayList) data;
                RenderUtils renderUtils = (RenderUtils) obj;
                Iterator<List<LayoutBox>> rowIterator = rows.iterator();
                int offsetY = 0;
                while (rowIterator.hasNext()) {
                    Iterator<LayoutBox> boxIterator = rowIterator.next().iterator();
                    while (boxIterator.hasNext()) {
                        LayoutBox layoutBox = boxIterator.next();
                        RenderUtils.place(renderUtils, layoutBox, 0, offsetY);
                        offsetY += layoutBox.height;
                    }
                    offsetY += i;
                }
                return unit;
            case 1:
                RouteNode routeNode = (RouteNode) data;
                WorldMap worldMap = (WorldMap) obj;
                // The seed put in the returned pair is lastSeed as read before the search,
                // whatever the result.
                Long seed = worldMap.lastSeed;
                long routeValue = routeNode.value;
                boolean connected;
                found:
                {
                    // When the map's last seed already equals the route node's value, the search
                    // is skipped and the result is false.
                    if (worldMap.lastSeed != routeValue) {
                        HashMap blocked = worldMap.stateB;
                        ArrayList caravans = worldMap.caravans;
                        // Cells are read from a copy of caravans, and only active cells owned by
                        // index qualify; with fewer than two such cells the result is false.
                        ArrayList snapshot = ListUtils.toArrayList(caravans);
                        ArrayList ownCells = new ArrayList<>();
                        Iterator snapshotIterator = snapshot.iterator();
                        while (snapshotIterator.hasNext()) {
                            CellInfo cellInfo = (CellInfo) snapshotIterator.next();
                            if (cellInfo.owner == i && !cellInfo.inactive) {
                                ownCells.add(cellInfo);
                            }
                        }
                        if (ownCells.size() >= 2) {
                            // The buffer and the 200000-entry queue are shared by all cells, while
                            // each cell gets a fresh Counter that bounds its own scan of the
                            // queue.
                            ChunkBuffer chunkBuffer = new ChunkBuffer((byte) 2);
                            int[] queue = new int[200000];
                            Iterator cellIterator = ownCells.iterator();
                            // Flood-fills from each own cell; stops as soon as another own cell is reached.
                            search:
                            while (cellIterator.hasNext()) {
                                CellInfo cell = (CellInfo) cellIterator.next();
                                Counter counter = new Counter();
                                int cellId = cell.id;
                                Iterator tileIterator = cell.tiles.iterator();
                                while (tileIterator.hasNext()) {
                                    int tile = ((Number) tileIterator.next()).intValue();
                                    for (int direction = 0; direction < 4; direction++) {
                                        for (int node : Registry.nodesAt(worldMap, tile, direction, 0)) {
                                            // A false return from addToIntSet abandons the whole
                                            // search, and the result is then false.
                                            if (!ComposeUtils3.addToIntSet(chunkBuffer, queue, counter, node)) {
                                                break search;
                                            }
                                        }
                                    }
                                }
                                Iterator linkIterator = cell.links.iterator();
                                while (linkIterator.hasNext()) {
                                    int link = ((Number) linkIterator.next()).intValue();
                                    for (int direction = 0; direction < 4; direction++) {
                                        for (int move : AgentMovement.getAvailableMoves(link, direction, worldMap, false)) {
                                            // Moves are stored as -move - 1 so that even move 0
                                            // becomes negative: move 5 is stored as -6 and decoded
                                            // again by -queued - 1.
                                            if (!ComposeUtils3.addToIntSet(chunkBuffer, queue, counter, -move - 1)) {
                                                break search;
                                            }
                                        }
                                    }
                                }
                                // Entries >= 0 are packed nodes, negative entries are encoded moves.
                                for (int pos = 0; pos < counter.count; pos++) {
                                    // The loop bound counter.count is reread on every step, so
                                    // entries appended while scanning are reached as well.
                                    int queued = queue[pos];
                                    if (queued >= 0) {
                                        // The tile sits above the low 6 bits: a packed value of
                                        // 200 is tile 3.
                                        int tile = queued >>> 6;
                                        int type = Registry.typeOf(queued);
                                        if (type == 0) {
                                            Group group = ConnectorRules.findEntry(worldMap, tile);
                                            CellInfo tileCell;
                                            // A type-0 node on a tile whose group is owned by
                                            // index, or whose cell is an active cell of index, is
                                            // queued again, repacked with bits 2 to 4 of the node
                                            // and its variant.
                                            if ((group != null && group.owner == i) || ((tileCell = ConnectorRules.getTileAt(worldMap, tile)) != null && tileCell.owner == i && !tileCell.inactive)) {
                                                if (!ComposeUtils3.addToIntSet(chunkBuffer, queue, counter, Registry.pack(tile, (queued >> 2) & 7, Registry.variantOf(queued), type))) {
                                                    break search;
                                                }
                                            }
                                        }
                                        // Successors are expanded for every type other than 0, and
                                        // for type 0 only when the tile is not a key of the map's
                                        // stateB.
                                        if (type != 0 || !blocked.containsKey(Integer.valueOf(tile))) {
                                            for (int next : Header.successors(worldMap, queued)) {
                                                int nextTile = next >>> 6;
                                                int nextType = Registry.typeOf(next);
                                                // A type-1 successor is followed only when its tile
                                                // has an approach entry whose claim exists and is
                                                // owned by index.
                                                if (nextType == 1) {
                                                    Integer claimIndex = (Integer) worldMap.approaches.get(nextTile);
                                                    if (claimIndex == null) {
                                                        continue;
                                                    }
                                                    Claim claim = (Claim) ListUtils.getOrNull(claimIndex.intValue(), worldMap.claims);
                                                    Integer claimOwner = claim != null ? claim.owner : null;
                                                    if (claimOwner == null || claimOwner.intValue() != i) {
                                                        continue;
                                                    }
                                                } else {
                                                    // Other successors need a link from index to their
                                                    // tile, and a group on that tile, if there is one,
                                                    // must be owned by index with flags 0.
                                                    if (!ComposeUtils2.hasLinkTo(i, nextTile, worldMap)) {
                                                        continue;
                                                    }
                                                    Group nextGroup = ConnectorRules.findEntry(worldMap, nextTile);
                                                    if (nextGroup != null && (nextGroup.owner != i || nextGroup.flags != 0)) {
                                                        continue;
                                                    }
                                                }
                                                if (Registry.typeOf(next) == 0) {
                                                    CellInfo nextCell = ConnectorRules.getTileAt(worldMap, nextTile);
                                                    // Reaching a type-0 tile of a different active cell
                                                    // owned by index proves that two own cells are
                                                    // connected and ends everything with true.
                                                    if (nextCell != null && nextCell.id != cellId && nextCell.owner == i && !nextCell.inactive) {
                                                        connected = true;
                                                        break found;
                                                    }
                                                }
                                                if (!ComposeUtils3.addToIntSet(chunkBuffer, queue, counter, next)) {
                                                    break search;
                                                }
                                            }
                                        }
                                    } else {
                                        // A negative entry is decoded back to its move, and each
                                        // next move is checked by its tile, taken above the low 4
                                        // bits.
                                        for (int move : AgentMovement.getNextMoves(-queued - 1, worldMap, false)) {
                                            int moveTile = move >>> 4;
                                            if (!blocked.containsKey(Integer.valueOf(moveTile))) {
                                                Integer ownerIndex = (Integer) worldMap.cellIndex.get(moveTile);
                                                if (ownerIndex != null) {
                                                    int ownerId = ownerIndex.intValue();
                                                    // A move onto a tile whose cellIndex entry differs
                                                    // from the current cell's id and names a caravans
                                                    // entry owned by index ends the search with true.
                                                    if (ownerId != cellId) {
                                                        CellInfo ownerCell = (CellInfo) ListUtils.getOrNull(ownerId, caravans);
                                                        if (ownerCell != null && ownerCell.owner == i) {
                                                            connected = true;
                                                            break found;
                                                        }
                                                    }
                                                }
                                                if (!ComposeUtils3.addToIntSet(chunkBuffer, queue, counter, -move - 1)) {
                                                    break search;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when the search finishes, is abandoned or is skipped; both paths to
                    // true leave the block before this assignment.
                    connected = false;
                }
                return new Pair2(seed, Boolean.valueOf(connected));
            case 2:
                TransformHolder transformHolder = (TransformHolder) data;
                // The focusability of index is also stored on the holder before being returned.
                boolean focusable = ((FocusNode) obj).isFocusable(i);
                transformHolder.focusable = focusable;
                return Boolean.valueOf(focusable);
            case 3:
                Set set = (Set) data;
                Map.Entry entry = (Map.Entry) obj;
                Integer value = (Integer) entry.getValue();
                // True only when the entry's value equals index and its key is not in the set; a
                // null value gives false.
                return Boolean.valueOf(value != null && value.intValue() == i && !set.contains(entry.getKey()));
            case 4:
                TileCache tileCache = (TileCache) data;
                DrawScope drawScope = (DrawScope) obj;
                // Nothing is drawn when the cache is null, index is negative, the sheet entry is
                // out of range, or its width or height is 0.
                if (tileCache != null) {
                    tileCache.version.read();
                    if (i >= 0) {
                        // Sheets hold six ints per entry with width at +2 and height at +3, so
                        // index 3 reads offsets 20 and 21.
                        int sheetOffset = i * 6;
                        if (sheetOffset + 3 < SpriteTable.sheets.length) {
                            int sheetWidth = SpriteTable.sheets[sheetOffset + 2];
                            int sheetHeight = SpriteTable.sheets[sheetOffset + 3];
                            if (sheetWidth != 0 && sheetHeight != 0) {
                                Pair2 computeSampleSize = PageUiKt.computeSampleSize(drawScope, sheetWidth, sheetHeight, 2);
                                int sampleLevel = ((Number) computeSampleSize.first).intValue();
                                float scale = ((Number) computeSampleSize.second).floatValue();
                                // The buffer slot is the level clamped to 2..5. The factor and
                                // sprite row below use the same clamped level.
                                int coerceInInt = BoardUtils2.coerceInInt(sampleLevel, 2, 5);
                                BitmapImage bitmapImage = tileCache.tileBuffers[coerceInInt];
                                // A missing buffer triggers one SheetBuilder launch for that
                                // level; the dirty flag, set before launching, stops later calls
                                // from launching again, and nothing is drawn until the buffer
                                // exists.
                                if (bitmapImage == null && !tileCache.dirty[coerceInInt]) {
                                    tileCache.dirty[coerceInInt] = true;
                                    CoroutineBuilders.launch(tileCache.scope, null, null, new SheetBuilder(tileCache, coerceInInt, null, (byte) 1), 3);
                                }
                                if (bitmapImage != null) {
                                    // The factor is 2 to the level, so level 3 gives 8, and sprite
                                    // entries of six ints start at (sheetOffset + level) * 6:
                                    // index 3 at level 3 starts at 126.
                                    int factor = 1 << coerceInInt;
                                    int spriteOffset = (sheetOffset + coerceInInt) * 6;
                                    int spriteWidth = SpriteTable.sprites[spriteOffset + 2];
                                    int spriteHeight = SpriteTable.sprites[spriteOffset + 3];
                                    if (spriteWidth != 0 && spriteHeight != 0) {
                                        // Centers the scaled sheet and packs offsets and sizes as two 32-bit halves.
                                        float spriteScale = factor * scale;
                                        // With canvas width 1000, sheet width 400 and scale 2,
                                        // left is (1000 - 800) / 2 = 100; top comes from the
                                        // heights the same way.
                                        float left = (int) ((Float.intBitsToFloat((int) (drawScope.d() >> 32)) - (int) (sheetWidth * scale)) / 2.0f);
                                        // The sprite offsets at +4 and +5 are scaled by factor
                                        // times scale and added to the centered origin.
                                        float dstX = SpriteTable.sprites[spriteOffset + 4] * spriteScale + left;
                                        float top = (int) ((Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) - (int) (sheetHeight * scale)) / 2.0f);
                                        float dstY = SpriteTable.sprites[spriteOffset + 5] * spriteScale + top;
                                        int srcX = SpriteTable.sprites[spriteOffset];
                                        // The call receives the source offset and size from the
                                        // sprite entry, then the destination offset and the sprite
                                        // size scaled by factor times scale.
                                        DrawScope.f(drawScope, bitmapImage,
                                                SpriteTable.sprites[spriteOffset + 1] & 0xffffffffL | (long) srcX << 32,
                                                spriteHeight & 0xffffffffL | (long) spriteWidth << 32,
                                                (long) (int) dstX << 32 | (int) dstY & 0xffffffffL,
                                                (long) (int) (spriteWidth * spriteScale) << 32 | (int) (spriteHeight * spriteScale) & 0xffffffffL,
                                                0.0f, null, 2, 480);
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            case 5:
                int[] slots = (int[]) data;
                IndexedEntry indexedEntry = (IndexedEntry) obj;
                // True when the entry's index is at or past index, negative, or names a negative
                // slot; the first two checks guard the array read, which therefore needs index to
                // be at most slots.length.
                return Boolean.valueOf(indexedEntry.index >= i || indexedEntry.index < 0 || slots[indexedEntry.index] < 0);
            case 6:
                // Inserts the whole collection at position index and returns the result of addAll;
                // index must lie within 0..size of the list.
                return Boolean.valueOf(((List) obj).addAll(i, (Collection) data));
            default:
                StateHolder stateHolder = (StateHolder) data;
                int newValue = (Integer) obj;
                // Builds a new list in which only the car at position index is replaced by
                // TrainCar.copy(car, 0, newValue, 1), keeps every other car as the same instance
                // and stores the list back; an index outside the list stores an unchanged copy.
                Iterable<TrainCar> cars = (List) stateHolder.getValue();
                ArrayList updated = new ArrayList(CollectionUtil.collectionSizeOrDefault(cars, 10));
                int position = 0;
                for (TrainCar trainCar : cars) {
                    int nextPosition = position + 1;
                    // The position turns negative only after int overflow, which needs more than
                    // Integer.MAX_VALUE cars, and that case throws.
                    if (position < 0) {
                        Launcher.throwIndexOverflow();
                        throw null;
                    }
                    updated.add(position == i ? TrainCar.copy(trainCar, 0, newValue, 1) : trainCar);
                    position = nextPosition;
                }
                stateHolder.setValue(updated);
                return unit;
        }
    }
}
