/*
 * Converts a game board to a compressed, framed byte array and rebuilds a board from such bytes.
 * saveGame writes each section of the board into a growable buffer, deflates it and puts a
 * four-byte magic, the format version and an optional preview in front of it. parseSave checks
 * that frame and inflates the payload, and loadGame then reads the payload section by section,
 * using the version to decide which fields exist and filling in defaults for older saves. Pack
 * references and the names of vehicles, buildings and industries are stored by name, so loadGame
 * can map them onto the ids of whatever packs resolve now. Nothing in the stream marks where a
 * field begins, so the read order in loadGame and its helpers must stay in step with the write
 * order in saveGame and writeRoutes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/** Turns a board into bytes and back. The payload is compressed and carries the pack references
 * that let the right packs be found again. */
public final class SaveFile {

    /**
     * Shared instance. Every method shown here is static, so this instance carries no state of its
     * own.
     */
    public static final SaveFile INSTANCE = new SaveFile();

    /**
     * Four bytes that open every save. saveGame writes them first, and parseSave compares them one
     * by one before it reads anything else.
     */
    public static final byte[] MAGIC = TextUtil.toAsciiBytes("ICHG");

    /** Expands the framed bytes into the save version and a reader over the payload. */
    public static Pair2 parseSave(byte[] data) throws DataFormatException, SaveException {
        ProtoReader head = new ProtoReader(data);
        // Each byte is compared as an unsigned value because readUnsignedByte yields 0 to 255. The
        // mask turns a signed byte such as -1 into 255, so both sides use the same range.
        for (byte m : MAGIC) {
            if (head.readUnsignedByte() != (m & 0xff)) {
                throw new SaveException("not an Interchange save", 0);
            }
        }
        int version = (int) head.readSignedLong();
        // Only versions 1 through 40 are accepted. Zero, negative values and anything above 40 all
        // raise the same message, so a damaged version number is reported as a save from a newer
        // game.
        if (version < 1 || version > 40) {
            String message = "saved by a newer version of the game (" + version + ")";
            throw new SaveException(message, 0);
        }
        // The preview flag exists only from version 30. The && short-circuits, so for older saves
        // no boolean is taken from the bytes that begin the compressed block.
        if (version >= 30 && head.readBoolean()) {
            // A preview the loader ignores, read so the stream keeps its place behind it.
            head.readString();
            head.readString();
            head.readSignedLong();
        }
        // The version is boxed because Pair2 holds objects; loadGame unboxes it again through
        // Number.
        Integer boxedVersion = version;
        // Everything after the optional preview is the deflated payload, read as a single byte
        // array.
        byte[] packed = head.readByteArray();
        Inflater inf = new Inflater();
        inf.setInput(packed);
        // The output buffer starts at four times the compressed size and grows as needed. A
        // 10,000-byte payload starts with room for 40,000 bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream(packed.length * 4);
        byte[] buf = new byte[65536];
        // Inflates up to 64 KiB per step until the end of the deflate stream. If a step yields
        // zero bytes while the inflater wants more input or a preset dictionary, the data stops
        // before the stream ends. Without this check the loop would never finish.
        while (!inf.finished()) {
            int n = inf.inflate(buf);
            if (n == 0 && (inf.needsInput() || inf.needsDictionary())) {
                throw new SaveException("save is cut short", 0);
            }
            out.write(buf, 0, n);
        }
        // Releases the inflater's native resources once the whole stream has been read.
        inf.end();
        byte[] unpacked = out.toByteArray();
        // The returned reader starts at the beginning of the inflated payload, where readMapHeader
        // expects the map header.
        ProtoReader body = new ProtoReader(Objects.requireNonNull(unpacked));
        return new Pair2(boxedVersion, body);
    }

    /**
     * Rejects a saved byte layer whose length differs from the board's layer, throwing
     * SaveException before anything is copied. A save made for a different map size therefore
     * fails here. The copy itself is delegated to Bits.copyBytes.
     */
    public static void copyByteLayer(byte[] dst, byte[] src) throws SaveException {
        if (src.length != dst.length) {
            throw new SaveException("a map layer is the wrong size", 0);
        }
        Bits.copyBytes(src, dst, 0, 14);
    }

    /**
     * Applies the same length check as copyByteLayer to short layers. Once the lengths match,
     * System.arraycopy copies every element of src into dst.
     */
    public static void copyShortLayer(short[] dst, short[] src) throws SaveException {
        if (src.length != dst.length) {
            throw new SaveException("a map layer is the wrong size", 0);
        }
        System.arraycopy(src, 0, dst, 0, src.length);
    }

    /**
     * Rebuilds a GameMap from save bytes. resolve maps each stored PackRef to loaded PackData, or
     * to null when it finds none. If any reference fails to resolve, a MissingPacksException lists
     * all of them. The catch at the end passes every throwable through sneakyThrow unchanged, so
     * callers receive checked exceptions such as SaveException and DataFormatException even though
     * this method declares none.
     */
    public static GameMap loadGame(byte[] bytes, PackResolver resolve) {
        try {
            Pair2 parsed = parseSave(bytes);
            int version = ((Number) parsed.first).intValue();
            ProtoReader r = (ProtoReader) parsed.second;
            // The header and the pack list come first because the terrain table, and every lookup
            // built from it, depends on the packs they name.
            Dimensions settings = readMapHeader(version, r);
            Iterable refs = readPacks(version, r);
            // resolved keeps one slot per reference, in the same order, with null wherever the
            // resolver found nothing. The next loop can therefore pair each reference with its
            // result by index.
            ArrayList resolved = new ArrayList<>(CollectionKt.sizeOrDefault(refs, 10));
            for (PackRef ref : (Iterable<PackRef>) refs) {
                resolved.add((PackData) resolve.resolve(ref));
            }
            // Collects every unresolved reference before failing, so the exception names all
            // missing packs at once instead of only the first. The negative-index check fires only
            // if the counter wraps past Integer.MAX_VALUE.
            ArrayList missing = new ArrayList<>();
            int index = 0;
            for (Object ref : refs) {
                int next = index + 1;
                if (index < 0) {
                    GameUtil.throwIndexOverflow();
                    throw null;
                }
                if (resolved.get(index) == null) {
                    missing.add(ref);
                }
                index = next;
            }
            if (!missing.isEmpty()) {
                throw new MissingPacksException(missing);
            }
            TerrainTable table;
            try {
                // Lets the checked PackException from fromPacks be caught.
                if (false) {
                    throw (PackException) null;
                }
                LazyValue defaultTable = TerrainTable.lazyTable;
                ArrayList packs = new ArrayList<>(CollectionKt.sizeOrDefault(resolved, 10));
                for (Object pack : resolved) {
                    packs.add((PackData) pack);
                }
                // Builds the terrain table from the resolved packs in reference order. A
                // PackException raised here becomes a SaveException whose message is the first
                // entry of the exception's details.
                table = Terrain.fromPacks(packs);
            } catch (PackException e) {
                String message = (String) CollectionUtils.first(e.details);
                throw new SaveException(message);
            }
            ArrayList vehicleNames;
            // Saves before version 2 list no vehicle names, so the names of the default table's
            // vehicle kinds are used in their place. Later saves list the names they used, in the
            // slot order that the rest of the save refers to.
            if (version < 2) {
                ArrayList defaults = ((TerrainTable) TerrainTable.lazyTable.getValue()).regionRefs;
                vehicleNames = new ArrayList<>(CollectionKt.sizeOrDefault(defaults, 10));
                for (Object kind : defaults) {
                    vehicleNames.add(((VehicleKind) kind).name);
                }
            } else {
                int count = (int) r.readVarint();
                // The count is capped before the list is allocated, so a corrupt varint cannot
                // demand a huge allocation. A count of 65536 passes and 65537 fails.
                if (count > 65536) {
                    throw new SaveException("too many vehicles");
                }
                vehicleNames = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    vehicleNames.add(r.readString());
                }
            }
            ArrayList vehicleKinds = table.regionRefs;
            // Maps each vehicle name in the freshly built table to its current id. Keys are names,
            // so when two kinds share a name the later one wins. The capacity is sized from the
            // list length, with a floor of 16.
            LinkedHashMap vehicleIndex = new LinkedHashMap<>(
                    MathUtil.atLeast(MapUtil.mapCapacity(CollectionKt.sizeOrDefault(vehicleKinds, 10)), 16));
            for (Object element : vehicleKinds) {
                VehicleKind kind = (VehicleKind) element;
                Pair2 pair = ComposeUiUtils.createKeyedPair(kind.name, kind.id);
                vehicleIndex.put(pair.first, pair.second);
            }
            // After this loop, vehicleIds[i] is the current id of the vehicle stored in slot i of
            // the save. A saved name missing from the table stops the load with a message naming
            // that vehicle.
            int[] vehicleIds = new int[vehicleNames.size()];
            for (int i = 0; i < vehicleIds.length; i++) {
                Integer id = (Integer) vehicleIndex.get(vehicleNames.get(i));
                if (id == null) {
                    throw new SaveException(vehicleNames.get(i) + " is no longer in its pack");
                }
                vehicleIds[i] = id;
            }
            ArrayList cellInfos = table.cellInfos;
            // Builds the same name-to-id map for buildings, taken from the table's cell infos.
            LinkedHashMap buildingIndex = new LinkedHashMap<>(
                    MathUtil.atLeast(MapUtil.mapCapacity(CollectionKt.sizeOrDefault(cellInfos, 10)), 16));
            for (Object element : cellInfos) {
                CellInfo info = (CellInfo) element;
                Pair2 pair = ComposeUiUtils.createKeyedPair(info.name, info.id);
                buildingIndex.put(pair.first, pair.second);
            }
            int[] buildingIds;
            // Before version 3 no building names are stored, so buildingIds stays empty. The
            // building layer that uses these ids is also read only from version 3 on.
            if (version < 3) {
                buildingIds = new int[0];
            } else {
                int count = (int) r.readVarint();
                // At most 4095 building kinds are accepted. The largest index plus one is then
                // 4095, which fits in the low 12 bits used when the building layer is rebuilt
                // further down.
                if (count > 4095) {
                    throw new SaveException("too many buildings");
                }
                ArrayList buildingNames = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    buildingNames.add(r.readString());
                }
                buildingIds = new int[buildingNames.size()];
                for (int i = 0; i < buildingIds.length; i++) {
                    Integer id = (Integer) buildingIndex.get(buildingNames.get(i));
                    if (id == null) {
                        throw new SaveException(buildingNames.get(i) + " is no longer in its pack");
                    }
                    buildingIds[i] = id;
                }
            }
            // The board is created only after settings and table are ready. The layers copied
            // below are checked against the array lengths this constructor sets up.
            GameMap game = new GameMap(settings, table, false);
            game.elapsedTicks = r.readSignedLong();
            game.seededRandom.seed = r.readSignedLong();
            ArrayList companies = game.companies;
            // Removes any companies the constructor created, so the list holds only the saved
            // ones, in saved order. Later per-company sections rely on that order.
            companies.clear();
            // Each company record grows with the version: finances and history from 8, a seventh
            // period plus colour and value from 14, and mood and bankruptcy from 23. Fields a
            // version lacks keep the values ActionState starts with.
            int companyCount = (int) r.readVarint();
            for (int i = 0; i < companyCount; i++) {
                int id = r.readInt();
                String name = r.readString();
                long cash = r.readSignedLong();
                ActionState company = new ActionState(id, cash, name);
                company.debt = r.readSignedLong();
                if (version >= 8) {
                    company.stock = r.readSignedLong();
                    company.reputation = r.readSignedLong();
                    company.score = r.readSignedLong();
                    // Versions 8 to 13 store six periods of income and expense, later ones seven.
                    // With six, the last array entry keeps its initial value.
                    int periods = version >= 14 ? 7 : 6;
                    for (int p = 0; p < periods; p++) {
                        company.quarterlyIncome[p] = r.readSignedLong();
                    }
                    for (int p = 0; p < periods; p++) {
                        company.quarterlyExpense[p] = r.readSignedLong();
                    }
                    if (version >= 14) {
                        company.colorCode = r.readInt();
                        // For versions 14 to 32 the stored value is multiplied by 10, so a stored
                        // 1234 becomes 12340. From version 33 the value is used as read.
                        company.value = (version >= 33 ? 1 : 10) * r.readSignedLong();
                    }
                    int historyLen = (int) r.readVarint();
                    // History holds at most 24 points of three longs each; a count of 25 or more
                    // rejects the save.
                    if (historyLen > 24) {
                        throw new SaveException("too long a history");
                    }
                    for (int h = 0; h < historyLen; h++) {
                        long[] point = new long[3];
                        for (int k = 0; k < 3; k++) {
                            point[k] = r.readSignedLong();
                        }
                        company.history.add(point);
                    }
                }
                if (version >= 23) {
                    company.mood = r.readInt();
                    company.bankrupt = r.readBoolean();
                }
                companies.add(company);
            }
            // Saves before version 8 carry no scale pair, and the board keeps the values its
            // constructor set.
            if (version >= 8) {
                game.scaleX = r.readSignedLong();
                game.scaleY = r.readSignedLong();
            }
            // Five full-map byte layers follow in fixed order, and each must match the length of
            // the board's layer.
            copyByteLayer(game.cornerLevels, r.readByteArray());
            copyByteLayer(game.cellTypes, r.readByteArray());
            copyByteLayer(game.cellKinds, r.readByteArray());
            copyByteLayer(game.cellFlags, r.readByteArray());
            copyByteLayer(game.cellOwners, r.readByteArray());
            // Stations are read by slot. A false flag adds null, so the station at list position i
            // always has index i, which is the value the tile maps below point to.
            int stationCount = (int) r.readVarint();
            for (int i = 0; i < stationCount; i++) {
                boolean present = r.readBoolean();
                ArrayList stations = game.stations;
                if (!present) {
                    stations.add(null);
                } else {
                    int owner = r.readInt();
                    String name = r.readString();
                    int level = r.readInt();
                    int rank = r.readInt();
                    boolean active = version >= 12 ? r.readBoolean() : false;
                    Piece station = new Piece(i, owner, level, rank, name, active);
                    // Each input tile is also recorded in stationTiles, pointing back at this
                    // station's index. From version 16, output tiles go into tileLinks the same
                    // way.
                    for (int tile : r.readPackedInts()) {
                        station.inputs.add(Integer.valueOf(tile));
                        game.stationTiles.put(tile, i);
                    }
                    if (version >= 16) {
                        for (int tile : r.readPackedInts()) {
                            station.outputs.add(Integer.valueOf(tile));
                            game.tileLinks.put(tile, i);
                        }
                    }
                    // Feed and drain lists were added in version 17 and are appended after the
                    // tile lists.
                    if (version >= 17) {
                        List feeds = Bits.toIntList(r.readPackedInts());
                        CollectionUtil.addAllTo(station.feeds, feeds);
                        List drains = Bits.toIntList(r.readPackedInts());
                        CollectionUtil.addAllTo(station.drains, drains);
                    }
                    ArrayList[] lanes = station.lanes;
                    // From version 5 cargo is stored as full lots per kind. Version 4 stored only
                    // an amount per slot, and the else branch turns it into one Link per slot
                    // among the first 20 whose amount is positive. Versions below 4 carry no
                    // station cargo.
                    if (version >= 5) {
                        readCargoLots(r, lanes, version);
                    } else if (version == 4) {
                        int[] amounts = r.readPackedInts();
                        int slot = 0;
                        for (int amount : amounts) {
                            int next = slot + 1;
                            if (slot < 20 && amount > 0) {
                                lanes[slot].add(new Link(-1, i, amount, 0L, 0L, 0, 112));
                            }
                            slot = next;
                        }
                    }
                    if (version >= 6) {
                        // Source limits copy at most 20 values, so a longer saved array is cut off
                        // at 20.
                        int[] limits = r.readPackedInts();
                        Bits.copyInts(limits, station.sourceLimits, 0, Math.min(limits.length, 20), 6);
                        int kinds;
                        // From version 7 the number of cargo kinds is stored and capped at 64;
                        // version 6 always has two. Every load is read so the stream stays
                        // aligned, but only the first 20 are kept. With 30 kinds, loads 20 to 29
                        // are read and then dropped.
                        if (version >= 7) {
                            kinds = (int) r.readVarint();
                            if (kinds > 64) {
                                throw new SaveException("too many kinds of cargo");
                            }
                        } else {
                            kinds = 2;
                        }
                        for (int c = 0; c < kinds; c++) {
                            long load = r.readSignedLong();
                            if (c < 20) {
                                station.loads[c] = load;
                            }
                        }
                        // Capacities follow the loads and are cut off at 20 values, the same way
                        // as source limits.
                        int[] capacities = r.readPackedInts();
                        Bits.copyInts(capacities, station.capacities, 0, Math.min(capacities.length, 20), 6);
                    }
                    stations.add(station);
                }
            }
            // Stops use the same null-slot scheme as stations, and each live stop's tile is mapped
            // to its index in stopTiles.
            int stopCount = (int) r.readVarint();
            for (int i = 0; i < stopCount; i++) {
                boolean present = r.readBoolean();
                ArrayList stops = game.stops;
                if (!present) {
                    stops.add(null);
                } else {
                    int owner = r.readInt();
                    int tile = r.readInt();
                    int direction = r.readInt();
                    int kind;
                    // Stop kind is read directly from version 17. Version 16 stored a flag that
                    // means kind 1, and older saves default to 0. The && keeps saves below 16,
                    // which have no flag, from losing a boolean here.
                    if (version >= 17) {
                        kind = r.readInt();
                    } else if (version >= 16 && r.readBoolean()) {
                        kind = 1;
                    } else {
                        kind = 0;
                    }
                    StopEntry stop = new StopEntry(i, owner, tile, direction, kind);
                    game.stopTiles.put(tile, i);
                    stops.add(stop);
                }
            }
            // Pending signals are a count followed by int pairs. A repeated key keeps the value
            // read last.
            int pairs = (int) r.readVarint();
            for (int i = 0; i < pairs; i++) {
                Integer a = r.readInt();
                Integer b = r.readInt();
                game.pendingSignals.put(a, b);
            }
            int trainCount = (int) r.readVarint();
            ArrayList trains = game.trains;
            // Trains also keep null slots, so each train's index i matches its list position.
            for (int i = 0; i < trainCount; i++) {
                if (!r.readBoolean()) {
                    trains.add(null);
                } else {
                    int owner = r.readInt();
                    // Both stored vehicle kinds must appear as values in vehicleIds, and the train
                    // keeps the position where each was found. A value that appears nowhere ends
                    // the load.
                    int frontKind = readFleetIndex(vehicleIds, r.readInt());
                    int rearKind = readFleetIndex(vehicleIds, r.readInt());
                    int tile = r.readInt();
                    int direction = r.readInt();
                    // Saves before version 7 store no capacity, so -1 is passed instead.
                    int capacity = version >= 7 ? r.readInt() : -1;
                    LayoutNodeInfo train = new LayoutNodeInfo(table, i, owner, frontKind, rearKind, tile, direction, capacity);
                    train.setName(r.readString());
                    train.enabled = r.readBoolean();
                    train.visible = r.readBoolean();
                    train.level = r.readInt();
                    int[] rawItems = r.readPackedInts();
                    ArrayList items = new ArrayList<>(rawItems.length);
                    for (int item : rawItems) {
                        // For example, 69 (binary 1000101) keeps its low five bits, 5, and moves
                        // the remaining 2 up to 128, giving 133. Bit 5 is always zero afterwards.
                        if (version < 13) {
                            // Older saves kept the upper part one bit lower.
                            item = item >>> 5 << 6 | item & 0x1f;
                        }
                        items.add(Integer.valueOf(item));
                    }
                    // The converted item list is appended after every entry has been read, and the
                    // history list follows it directly in the stream.
                    CollectionUtil.addAllTo(train.items, items);
                    train.startOffset = r.readInt();
                    train.endOffset = r.readInt();
                    CollectionUtils.addAll(train.getHistory(), ArrayUtils.toList(r.readPackedInts()));
                    train.order = r.readInt();
                    train.isHidden = r.readBoolean();
                    int[] slots;
                    // A flag says whether slot indices were stored. When it is false the field
                    // becomes null, and saveGame writes null back as a false flag.
                    if (r.readBoolean()) {
                        int[] rawSlots = r.readPackedInts();
                        ArrayList mappedSlots = new ArrayList<>(rawSlots.length);
                        for (int slot : rawSlots) {
                            if (version < 13) {
                                // Slot indices from before version 13 are widened the same way as
                                // items; 37 (binary 100101) becomes 69.
                                slot = slot & 0x1f | slot >>> 5 << 6;
                            }
                            mappedSlots.add(Integer.valueOf(slot));
                        }
                        slots = ListUtil.toIntArray(mappedSlots);
                    } else {
                        slots = null;
                    }
                    train.slotIndices = slots;
                    train.slotCount = r.readInt();
                    train.dirty = r.readBoolean();
                    train.lastTimeNanos = r.readSignedLong();
                    // From version 5 train cargo is stored as lots. The fields after it were added
                    // in steps at versions 9, 11, 28, 37 and 38, and each step is read only when
                    // the save is new enough.
                    if (version >= 5) {
                        readCargoLots(r, train.getBuckets(), version);
                        train.setTimeOffset(r.readSignedLong());
                        train.totalTime = r.readSignedLong();
                        if (version >= 9) {
                            train.cursor = r.readInt();
                        }
                        if (version >= 11) {
                            train.maxHeight = r.readInt();
                            train.childCount = r.readInt();
                            train.budget = r.readInt();
                            train.lineCount = r.readInt();
                            train.lineIndex = r.readInt();
                            train.pending = r.readBoolean();
                            train.active = r.readBoolean();
                            if (version >= 28) {
                                train.measured = r.readBoolean();
                            }
                            if (version >= 37) {
                                train.depth = r.readInt();
                                train.attached = r.readBoolean();
                                train.placed = r.readBoolean();
                            }
                            if (version >= 38) {
                                train.minHeight = r.readInt();
                                train.needsLayout = r.readBoolean();
                            }
                        } else {
                            // Saves from 5 to 10 have none of these values, so both heights are
                            // seeded from elapsed time: 6400 ticks give 100 each. The budget is
                            // set to the node's base value times 100.
                            train.childCount = train.maxHeight = (int) (game.elapsedTicks / 64L);
                            train.budget = train.getNode().baseValue * 100;
                        }
                    } else if (version == 4) {
                        int[] amounts = r.readPackedInts();
                        int[] origins = r.readPackedInts();
                        long[] times = new long[amounts.length];
                        for (int k = 0; k < times.length; k++) {
                            times[k] = r.readSignedLong();
                        }
                        for (int k = 0; k < amounts.length; k++) {
                            if (k < 20 && amounts[k] > 0) {
                                Collection bucket = train.getBuckets()[k];
                                int origin = k >= 0 && k < origins.length ? origins[k] : -1;
                                int amount = amounts[k];
                                long time = times[k];
                                int via = k >= 0 && k < origins.length ? origins[k] : -1;
                                bucket.add(new Link(-1, origin, amount, time, 0L, via, 64));
                            }
                        }
                        train.setTimeOffset(r.readSignedLong());
                        train.totalTime = r.readSignedLong();
                    }
                    trains.add(train);
                }
            }
            ArrayList depots = game.depots;
            byte[] cellStates = game.cellStates;
            // Towns exist from version 3, and their records grow at versions 4, 6 and 21. Unlike
            // stations, depots have no null slots, so the count equals the number of records.
            if (version >= 3) {
                int count = (int) r.readVarint();
                for (int i = 0; i < count; i++) {
                    String name = r.readString();
                    int tileX = r.readInt();
                    int tileY = r.readInt();
                    int population = r.readInt();
                    boolean isCity = version >= 4 ? r.readBoolean() : false;
                    NameEntry depot = new NameEntry(i, tileX, tileY, population, name, isCity);
                    depot.houses = r.readInt();
                    depot.growthTimer = r.readInt();
                    depot.growthRate = r.readInt();
                    if (version >= 4) {
                        depot.passengers = r.readInt();
                        depot.mail = r.readInt();
                    }
                    if (version >= 6) {
                        // Demand and produced copy at most eight values each.
                        int[] demand = r.readPackedInts();
                        Bits.copyInts(demand, depot.demand, 0, Math.min(demand.length, 8), 6);
                    }
                    if (version >= 21) {
                        depot.fundTimer = r.readInt();
                        depot.roadworks = r.readInt();
                        depot.rating = r.readInt();
                        depot.exclusiveCompany = r.readInt();
                        int[] produced = r.readPackedInts();
                        Bits.copyInts(produced, depot.produced, 0, Math.min(produced.length, 8), 6);
                    }
                    depots.add(depot);
                }
                // The cell-state layer is followed by the building layer and two corner layers.
                // All of them exist only from version 3.
                copyByteLayer(cellStates, r.readByteArray());
                short[] buildings = r.readShortArray();
                short[] weights = game.cornerWeights;
                if (buildings.length != weights.length) {
                    throw new SaveException("a map layer is the wrong size");
                }
                // The building layer is rebuilt rather than copied. Each non-zero cell's saved
                // building id is looked up in buildingIds and replaced by the position found plus
                // one, so zero still means an empty cell. If the kind sits at index 4 and the flag
                // bits are 01, the cell becomes 4096 + 5 = 4101. An id with no matching name fails
                // the load.
                for (int i = 0; i < buildings.length; i++) {
                    short cell = buildings[i];
                    if (cell != 0) {
                        Integer kind = Bits.indexOfValue(buildingIds, GameUtil.shortToInt(cell));
                        if (kind == null) {
                            throw new SaveException("a building of an unknown kind");
                        }
                        // Two flag bits above bit 12 are kept; the rest becomes the kind's index plus one.
                        weights[i] = (short) ((cell >> 12 & 3) << 12 | kind.intValue() + 1);
                    }
                }
                copyShortLayer(game.cornerCosts, r.readShortArray());
                copyShortLayer(game.cornerTimes, r.readShortArray());
            }
            // Industries appear from version 7. Their kinds are keyed by each SeasonInfo's
            // fallback name. Each saved industry stores a value that is looked up in industryIds,
            // and the position found becomes the industry's kind.
            if (version >= 7) {
                ArrayList seasonInfos = table.seasonInfos;
                LinkedHashMap industryIndex = new LinkedHashMap<>(
                        MathUtil.atLeast(MapUtil.mapCapacity(CollectionKt.sizeOrDefault(seasonInfos, 10)), 16));
                for (Object element : seasonInfos) {
                    SeasonInfo info = (SeasonInfo) element;
                    Pair2 pair = ComposeUiUtils.createKeyedPair(info.fallback, info.id);
                    industryIndex.put(pair.first, pair.second);
                }
                int count = (int) r.readVarint();
                if (count > 4095) {
                    throw new SaveException("too many kinds of industry");
                }
                ArrayList industryNames = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    industryNames.add(r.readString());
                }
                int[] industryIds = new int[industryNames.size()];
                for (int i = 0; i < industryIds.length; i++) {
                    Integer id = (Integer) industryIndex.get(industryNames.get(i));
                    if (id == null) {
                        throw new SaveException(industryNames.get(i) + " is no longer in its pack");
                    }
                    industryIds[i] = id;
                }
                int industryCount = (int) r.readVarint();
                for (int i = 0; i < industryCount; i++) {
                    Integer kindIndex = Bits.indexOfValue(industryIds, r.readInt());
                    if (kindIndex == null) {
                        throw new SaveException("an industry of an unknown kind");
                    }
                    int kind = kindIndex;
                    int tileX = r.readInt();
                    int tileY = r.readInt();
                    int level = r.readInt();
                    int rank = r.readInt();
                    Anchor industry = new Anchor(i, kind, tileX, tileY, level, rank);
                    industry.production = r.readInt();
                    industry.closureTimer = r.readInt();
                    // Four int lists follow in fixed order, each cut off at 20 values by
                    // readIntsInto.
                    readIntsInto(r, industry.stock);
                    readIntsInto(r, industry.produced);
                    readIntsInto(r, industry.transported);
                    readIntsInto(r, industry.consumed);
                    industry.lastMonth = r.readInt();
                    industry.age = r.readInt();
                    industry.closing = r.readBoolean();
                    game.industries.add(industry);
                }
                // The per-cell cost layer closes the industry section and must match the board's
                // length.
                copyShortLayer(game.cellCosts, r.readShortArray());
            }
            // Bridges appear from version 13 and keep null slots. Each live bridge must have both
            // ends on the map and a non-negative span. Both end cells map to the bridge index in
            // bridgeEnds, and the cells from one step past the start through step span go into
            // bridgeSpans.
            if (version >= 13) {
                int count = (int) r.readVarint();
                if (count > 1000000) {
                    throw new SaveException("too many bridges");
                }
                for (int i = 0; i < count; i++) {
                    boolean present = r.readBoolean();
                    ArrayList bridges = game.bridges;
                    if (!present) {
                        bridges.add(null);
                    } else {
                        int owner = r.readInt();
                        boolean wide = r.readBoolean();
                        int kind = r.readInt();
                        int startX = r.readInt();
                        int startY = r.readInt();
                        int endX = r.readInt();
                        int endY = r.readInt();
                        int cost = r.readInt();
                        Zone bridge = new Zone(i, owner, kind, startX, startY, endX, endY, cost, wide);
                        bridge.closed = r.readBoolean();
                        if (!game.isInCellBounds(startX, startY) || !game.isInCellBounds(endX, endY) || bridge.getSpan() < 0) {
                            throw new SaveException("a bridge off the map");
                        }
                        bridges.add(bridge);
                        HashMap ends = game.bridgeEnds;
                        ends.put(game.cellIndex(startX, startY), i);
                        ends.put(game.cellIndex(endX, endY), i);
                        // Direction is reduced to a unit step on each axis, so a bridge from
                        // (10,5) to (13,5) steps by (1,0). With a span of 3 the cells (11,5),
                        // (12,5) and (13,5) are recorded, and a span of 0 records none.
                        int dx = MathUtil.clampInt(endX - startX, -1, 1);
                        int dy = MathUtil.clampInt(endY - startY, -1, 1);
                        int span = bridge.getSpan();
                        if (1 <= span) {
                            int step = 1;
                            while (true) {
                                game.bridgeSpans.put(game.cellIndex(dx * step + bridge.startX, dy * step + bridge.startY), i);
                                if (step == span) {
                                    break;
                                }
                                step++;
                            }
                        }
                    }
                }
            }
            if (version >= 13) {
                // The bridge cell layer follows the bridge list and shares its version threshold.
                copyByteLayer(game.bridgeCells, r.readByteArray());
            }
            // From version 14 come two risk layers and then two int maps, fundIndex first and
            // depotCosts second, each stored as a count and int pairs. The order of the listOf
            // call decides which map each block fills and must match saveGame.
            if (version >= 14) {
                copyByteLayer(game.lowRiskCells, r.readByteArray());
                copyByteLayer(game.highRiskCells, r.readByteArray());
                Iterator maps = GameUtil.listOf(new HashMap[]{game.fundIndex, game.depotCosts}).iterator();
                while (maps.hasNext()) {
                    Map closures = (HashMap) maps.next();
                    int count = (int) r.readVarint();
                    if (count > 10000000) {
                        throw new SaveException("too many closures");
                    }
                    for (int i = 0; i < count; i++) {
                        closures.put(r.readInt(), r.readInt());
                    }
                }
            }
            // From version 15, closed cells and locked ids are stored as packed int lists and
            // added to the board's collections.
            if (version >= 15) {
                CollectionUtils.addAll(game.closedCells, ArrayUtils.toList(r.readPackedInts()));
                CollectionUtils.addAll(game.lockedIds, ArrayUtils.toList(r.readPackedInts()));
            }
            byte[] cellSpecial = game.cellSpecial;
            ArrayList roadVehicles = game.roadVehicles;
            // Version 16 added special and zone layers, reserved cells and road vehicles. For
            // older saves the special layer is derived instead: any cell whose state byte has bit
            // 0x10 set gets special value 2. A state of 0x13 qualifies and 0x0F does not.
            if (version >= 16) {
                copyByteLayer(cellSpecial, r.readByteArray());
                copyByteLayer(game.cellZones, r.readByteArray());
                CollectionUtils.addAll(game.reservedCells, ArrayUtils.toList(r.readPackedInts()));
                int count = (int) r.readVarint();
                if (count > 1000000) {
                    throw new SaveException("too many road vehicles");
                }
                // Road vehicles keep null slots, and their kind is resolved through readFleetIndex
                // just like a train's.
                for (int i = 0; i < count; i++) {
                    if (!r.readBoolean()) {
                        roadVehicles.add(null);
                    } else {
                        int owner = r.readInt();
                        int kind = readFleetIndex(vehicleIds, r.readInt());
                        int from = r.readInt();
                        int to = r.readInt();
                        ChunkState vehicle = new ChunkState(table, i, owner, kind, from, to);
                        vehicle.setName(r.readString());
                        vehicle.active = r.readBoolean();
                        vehicle.ready = r.readBoolean();
                        vehicle.width = r.readInt();
                        vehicle.height = r.readInt();
                        vehicle.depth = r.readInt();
                        vehicle.offset = r.readInt();
                        readCargoLots(r, vehicle.getBuckets(), version);
                        vehicle.setLastUpdate(r.readSignedLong());
                        vehicle.deadline = r.readSignedLong();
                        CollectionUtils.addAll(vehicle.getQueueIds(), ArrayUtils.toList(r.readPackedInts()));
                        vehicle.order = r.readInt();
                        vehicle.paused = r.readBoolean();
                        // The weights array is optional: a true flag is followed by the packed
                        // ints, and a false flag leaves null.
                        vehicle.weights = r.readBoolean() ? r.readPackedInts() : null;
                        vehicle.count = r.readInt();
                        vehicle.started = r.readSignedLong();
                        vehicle.score = r.readInt();
                        vehicle.bonus = r.readInt();
                        vehicle.capacity = r.readInt();
                        vehicle.penalty = r.readInt();
                        vehicle.rank = r.readInt();
                        vehicle.dirty = r.readBoolean();
                        vehicle.visible = r.readBoolean();
                        vehicle.retries = r.readInt();
                        vehicle.selected = r.readBoolean();
                        vehicle.flagged = r.readBoolean();
                        // The cursor field exists only from version 39; older vehicles keep the
                        // value ChunkState starts with.
                        if (version >= 39) {
                            vehicle.cursor = r.readInt();
                        }
                        roadVehicles.add(vehicle);
                    }
                }
            } else {
                for (int i = 0; i < cellStates.length; i++) {
                    if ((cellStates[i] & 0x10) != 0) {
                        cellSpecial[i] = 2;
                    }
                }
            }
            // Held pieces are a count capped at ten million followed by int pairs; a repeated key
            // keeps the last value.
            if (version >= 12) {
                int count = (int) r.readVarint();
                if (count > 10000000) {
                    throw new SaveException("too many held pieces");
                }
                for (int i = 0; i < count; i++) {
                    Integer a = r.readInt();
                    Integer b = r.readInt();
                    game.heldPieces.put(a, b);
                }
            }
            // Weather appears from version 10: four byte layers, four ints, and then up to 4096
            // fronts of ten values each.
            if (version >= 10) {
                CellGrid weather = game.weather;
                copyByteLayer(weather.cloud, r.readByteArray());
                copyByteLayer(weather.rain, r.readByteArray());
                copyByteLayer(weather.heat, r.readByteArray());
                copyByteLayer(weather.wind, r.readByteArray());
                weather.windX = r.readInt();
                weather.windY = r.readInt();
                weather.phase = r.readInt();
                weather.timer = r.readInt();
                int count = (int) r.readVarint();
                if (count > 4096) {
                    throw new SaveException("too many weather fronts");
                }
                for (int i = 0; i < count; i++) {
                    ArrayList fronts = weather.fronts;
                    int x = r.readInt();
                    int y = r.readInt();
                    int vx = r.readInt();
                    int vy = r.readInt();
                    int radius = r.readInt();
                    int strength = r.readInt();
                    int kind = r.readInt();
                    int age = r.readInt();
                    int lifetime = r.readInt();
                    boolean active = r.readBoolean();
                    fronts.add(new Entity(x, y, vx, vy, radius, strength, kind, age, lifetime, active));
                }
            }
            // Ships, airports and aircraft come as one block from version 17. IdLookup wraps
            // vehicleIds for their model lookups.
            if (version >= 17) {
                readTransport(r, game, new IdLookup(vehicleIds), version);
            }
            // Rivals appear from version 19. There are at most seven of them, each with at most
            // 1000 routes.
            if (version >= 19) {
                int count = (int) r.readVarint();
                if (count > 7) {
                    throw new SaveException("too many rivals");
                }
                for (int i = 0; i < count; i++) {
                    int companyId = r.readInt();
                    int strategy = r.readInt();
                    MapBucket rival = new MapBucket(companyId, strategy);
                    int budget = r.readInt();
                    // For saves before 34 the budget is multiplied by the map scale, so 500 at
                    // scale 4 becomes 2000.
                    if (version < 34) {
                        budget *= settings.scale;
                    }
                    rival.budget = budget;
                    int routeCount = (int) r.readVarint();
                    if (routeCount > 1000) {
                        throw new SaveException("too many routes");
                    }
                    for (int k = 0; k < routeCount; k++) {
                        int from = r.readInt();
                        int to = r.readInt();
                        int mode = r.readInt();
                        int distance = r.readInt();
                        int cargo = r.readInt();
                        int built = r.readInt();
                        // The rebuilt flag is read only from version 20, and the && leaves it
                        // false without consuming a byte for older saves.
                        boolean rebuilt = version >= 20 && r.readBoolean();
                        Edge route = new Edge(from, to, mode, distance, cargo, built, rebuilt);
                        if (version >= 35) {
                            // Route loops appear from version 35, at most 100 per route.
                            int loops = (int) r.readVarint();
                            if (loops > 100) {
                                throw new SaveException("too many loops");
                            }
                            for (int l = 0; l < loops; l++) {
                                Integer loop = r.readInt();
                                route.loops.add(loop);
                            }
                        }
                        rival.routes.add(route);
                    }
                    int tried = (int) r.readVarint();
                    if (tried > 100000) {
                        throw new SaveException("too many tried pairs");
                    }
                    for (int k = 0; k < tried; k++) {
                        // Tried pairs map a long key to a best value. Saves before 34 store no
                        // value, so 0 is used.
                        Long pair = r.readSignedLong();
                        Integer best = version >= 34 ? r.readInt() : 0;
                        rival.triedPairs.put(pair, best);
                    }
                    game.rivals.add(rival);
                }
            }
            // Subsidies appear from version 22, at most 100,000 of them.
            if (version >= 22) {
                int count = (int) r.readVarint();
                if (count > 100000) {
                    throw new SaveException("too many subsidies");
                }
                for (int i = 0; i < count; i++) {
                    int cargo = r.readInt();
                    int source = r.readInt();
                    int target = r.readInt();
                    boolean awarded = r.readBoolean();
                    ChapterEntry subsidy = new ChapterEntry(cargo, source, target, awarded);
                    subsidy.company = r.readInt();
                    subsidy.expires = r.readInt();
                    game.subsidies.add(subsidy);
                }
            }
            // The chronicle appears from version 24, holds at most 4000 entries, and replaces the
            // board's pending list as a whole.
            if (version >= 24) {
                int count = (int) r.readVarint();
                if (count > 4000) {
                    throw new SaveException("too long a chronicle");
                }
                ArrayList chronicle = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    int tick = r.readInt();
                    int kind = r.readInt();
                    int subject = r.readInt();
                    int value = r.readInt();
                    chronicle.add(new ChronicleEntry(tick, kind, subject, value));
                }
                game.setPendingList(chronicle);
            }
            // From version 27 each company, in list order, has an insignia byte array that must
            // pass Insignia.isValid. For older saves each company is passed to
            // ControlFlow.fixCompany instead.
            if (version >= 27) {
                for (Object o : companies) {
                    ActionState company = (ActionState) o;
                    byte[] insignia = r.readByteArray();
                    if (!Insignia.isValid(insignia)) {
                        throw new SaveException("a bad insignia");
                    }
                    company.setInsignia(insignia);
                }
            } else {
                for (Object o : companies) {
                    ControlFlow.fixCompany((ActionState) o, game);
                }
            }
            // The locked-cell flags are optional from version 28. Any non-zero byte counts as
            // true.
            if (version >= 28 && r.readBoolean()) {
                byte[] raw = r.readByteArray();
                boolean[] locked = new boolean[raw.length];
                for (int i = 0; i < raw.length; i++) {
                    locked[i] = raw[i] != 0;
                }
                game.lockedCells = locked;
            }
            // Version 29 adds, for each depot in list order, two ints followed by two int lists,
            // supplied and then accepted, each cut off at 20 values. The goals follow.
            if (version >= 29) {
                Iterator iterator = depots.iterator();
                while (iterator.hasNext()) {
                    int[][] targets = new int[2][];
                    NameEntry depot = (NameEntry) iterator.next();
                    depot.lastPassengers = r.readInt();
                    depot.lastMail = r.readInt();
                    targets[0] = depot.supplied;
                    targets[1] = depot.accepted;
                    for (int[] target : (List<int[]>) GameUtil.listOf(targets)) {
                        int[] values = r.readPackedInts();
                        Bits.copyInts(values, target, 0, Math.min(values.length, 20), 6);
                    }
                }
                int count = (int) r.readVarint();
                if (count > 1000) {
                    throw new SaveException("too many goals");
                }
                for (int i = 0; i < count; i++) {
                    int kind = r.readInt();
                    // Goal kinds must lie in 0 to 4, and any other value rejects the save.
                    if (kind < 0 || kind >= 5) {
                        throw new SaveException("a goal of an unknown kind");
                    }
                    long amount = r.readSignedLong();
                    int cargo = r.readInt();
                    int limit = r.readInt();
                    int round = r.readInt();
                    int startTick = r.readInt();
                    int awarded = r.readInt();
                    int target = r.readInt();
                    GoalEntry goal = new GoalEntry(kind, amount, cargo, limit, round, startTick, awarded, target);
                    goal.winner = r.readInt();
                    goal.endTick = r.readInt();
                    goal.reward = r.readInt();
                    goal.status = r.readInt();
                    long[] progress = goal.progress;
                    // The save holds as many progress longs as the array that GoalEntry creates,
                    // so no count is stored for them.
                    for (int k = 0; k < progress.length; k++) {
                        progress[k] = r.readSignedLong();
                    }
                    game.goals.add(goal);
                }
            }
            // From version 30 a flag and an optional map header follow. The title, description and
            // code are cut to 60, 4000 and 40 characters.
            if (version >= 30) {
                game.hasExtras = r.readBoolean();
                if (r.readBoolean()) {
                    String title = StringUtil.truncate(r.readString(), 60);
                    String description = StringUtil.truncate(r.readString(), 4000);
                    long startingCash = r.readSignedLong();
                    long startingLoan = r.readSignedLong();
                    int limit = r.readInt();
                    String code = StringUtil.truncate(r.readString(), 40);
                    SaveExtras extras = new SaveExtras(title, description, startingCash, startingLoan, limit, code);
                    extras.status = r.readInt();
                    game.mapHeader = extras;
                }
            }
            ArrayList ships = game.ships;
            // Version 31 adds one long per non-null train, road vehicle and ship, in list order.
            // Null slots have no entry, which matches the loops in saveGame.
            if (version >= 31) {
                for (Object o : trains) {
                    LayoutNodeInfo train = (LayoutNodeInfo) o;
                    if (train != null) {
                        train.measureTime = r.readSignedLong();
                    }
                }
                for (Object o : roadVehicles) {
                    ChunkState vehicle = (ChunkState) o;
                    if (vehicle != null) {
                        vehicle.lastTick = r.readSignedLong();
                    }
                }
                for (Object o : ships) {
                    RouteModel ship = (RouteModel) o;
                    if (ship != null) {
                        ship.elapsed = r.readSignedLong();
                    }
                }
            }
            // Initial capital is stored from version 32. For older saves it is 250000, unless the
            // company's owner is active and a map header exists, in which case the header's
            // starting cash is used.
            if (version >= 32) {
                for (Object o : companies) {
                    ((ActionState) o).initialCapital = r.readSignedLong();
                }
            } else {
                for (Object o : companies) {
                    ActionState company = (ActionState) o;
                    boolean active = DefenseRules.isOwnerActive(game, company.id);
                    long capital = 250000L;
                    if (active) {
                        SaveExtras extras = game.mapHeader;
                        if (extras != null) {
                            capital = extras.startingCash;
                        }
                    }
                    company.initialCapital = capital;
                }
            }
            // Credit data exists only when the save's flag is set, and then one record is stored
            // per company in list order.
            if (version >= 33 && r.readBoolean()) {
                game.extendedStats = true;
                for (Object o : companies) {
                    ActionState company = (ActionState) o;
                    company.creditRating = r.readInt();
                    company.creditLimit = r.readSignedLong();
                }
            }
            // From version 38 the overlay kind is followed by at most 1000 crash reports, each
            // holding at most 1000 frames. Together they replace the board's overlay.
            if (version >= 38) {
                int overlayKind = r.readInt();
                int count = (int) r.readVarint();
                if (count > 1000) {
                    throw new SaveException("too many crashes");
                }
                ArrayList crashes = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    int frameCount = (int) r.readVarint();
                    if (frameCount > 1000) {
                        throw new SaveException("too many in a crash");
                    }
                    ArrayList frames = new ArrayList<>(frameCount);
                    for (int k = 0; k < frameCount; k++) {
                        int x = r.readInt();
                        int y = r.readInt();
                        int kind = r.readInt();
                        String label = r.readString();
                        frames.add(new CrashFrame(x, y, kind, label));
                    }
                    int tick = r.readInt();
                    int x = r.readInt();
                    int y = r.readInt();
                    crashes.add(new CrashReport(frames, tick, x, y));
                }
                game.resetOverlay(new GradientColor(overlayKind, crashes));
            }
            ArrayList aircraft = game.aircraft;
            // Version 40 adds three fields per company, with the time zone clamped to -12..12. It
            // then adds flags and a ready bit for every non-null vehicle in the order trains, road
            // vehicles, ships, aircraft.
            if (version >= 40) {
                for (Object o : companies) {
                    ActionState company = (ActionState) o;
                    company.retired = r.readBoolean();
                    company.timeZone = MathUtil.clampInt(r.readInt(), -12, 12);
                    company.lastActive = MathUtil.toSafeLong(r.readSignedLong());
                }
                Iterator fleets = GameUtil.listOf(new List[]{trains, roadVehicles, ships, aircraft}).iterator();
                while (fleets.hasNext()) {
                    for (NodeInfo vehicle : (List<NodeInfo>) fleets.next()) {
                        if (vehicle != null) {
                            vehicle.setFlags(r.readInt());
                            vehicle.setReady(r.readBoolean());
                        }
                    }
                }
            }
            // For saves before 36, one value per non-null vehicle is multiplied by the map scale.
            // A train maxHeight of 50 at scale 2 becomes 100.
            if (version < 36) {
                int scale = game.settings.scale;
                for (Object o : trains) {
                    LayoutNodeInfo train = (LayoutNodeInfo) o;
                    if (train != null) {
                        train.maxHeight *= scale;
                    }
                }
                for (Object o : roadVehicles) {
                    ChunkState vehicle = (ChunkState) o;
                    if (vehicle != null) {
                        vehicle.score *= scale;
                    }
                }
                for (Object o : ships) {
                    RouteModel ship = (RouteModel) o;
                    if (ship != null) {
                        ship.budget *= scale;
                    }
                }
                for (Object o : aircraft) {
                    Aircraft plane = (Aircraft) o;
                    if (plane != null) {
                        plane.fare *= scale;
                    }
                }
            }
            // Derived state and caches are rebuilt only after every section has been read. Scores
            // come last: each is the company's net worth minus its initial capital, and it is
            // stored only where scores has a slot for that company's index.
            GameUtil.recomputeDerived(game);
            GameUtil.refreshCaches(game);
            int companyTotal = companies.size();
            for (int i = 0; i < companyTotal; i++) {
                long[] scores = game.scores;
                if (i < scores.length) {
                    ActionState company = (ActionState) companies.get(i);
                    scores[i] = Valuation.netWorth(company, game) - company.initialCapital;
                }
            }
            return game;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, unchanged. Because sneakyThrow always throws, the
            // throw keyword only tells the compiler that the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads one packed int list into target and copies at most 20 of its values. A longer saved
     * list loses its tail, and the stream stays aligned because the whole list was read.
     */
    public static final void readIntsInto(ProtoReader r, int[] target) throws SaveException {
        int[] values = r.readPackedInts();
        Bits.copyInts(values, target, 0, Math.min(values.length, 20), 6);
    }

    /**
     * Returns the position of id within values. For values {7, 3, 9}, id 9 gives 2, and id 5
     * throws SaveException. The try/catch with sneakyThrow lets that checked exception escape a
     * method with no throws clause.
     */
    public static final int readFleetIndex(int[] values, int id) {
        try {
            Integer index = Bits.indexOfValue(values, id);
            if (index == null) {
                throw new SaveException("a train of an unknown vehicle", 0);
            }
            return index;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads cargo lots into per-kind buckets. It takes a count of kinds, at most 64, then for each
     * kind a lot count, at most one million, and six values per lot, plus a travel time from
     * version 7. Lots for kinds beyond buckets.length are still read, which keeps the stream
     * aligned, but they are dropped.
     */
    public static void readCargoLots(ProtoReader r, ArrayList[] buckets, int version) throws SaveException {
        int count = (int) r.readVarint();
        if (count > 64) {
            throw new SaveException("too many kinds of cargo", 0);
        }
        for (int c = 0; c < count; c++) {
            int lots = (int) r.readVarint();
            if (lots > 1000000) {
                throw new SaveException("too many lots of cargo", 0);
            }
            for (int l = 0; l < lots; l++) {
                Link link = new Link(
                        (int) r.readSignedLong(),
                        (int) r.readSignedLong(),
                        (int) r.readSignedLong(),
                        r.readSignedLong(),
                        r.readSignedLong(),
                        (int) r.readSignedLong(),
                        64);
                if (version >= 7) {
                    link.travelTime = r.readSignedLong();
                }
                if (c < buckets.length) {
                    buckets[c].add(link);
                }
            }
        }
    }

    /**
     * Reads a count, capped at ten million, and that many pairs of signed longs narrowed to int,
     * putting each pair into map. A repeated key keeps the last value.
     */
    public static void readIntMap(ProtoReader r, HashMap map) throws SaveException {
        int count = (int) r.readVarint();
        if (count > 10000000) {
            throw new SaveException("too many entries", 0);
        }
        for (int i = 0; i < count; i++) {
            map.put((int) r.readSignedLong(), (int) r.readSignedLong());
        }
    }

    /**
     * Saves before version 2 store no pack list, so the built-in pack's reference is returned as
     * the only entry. Later saves store up to 256 references, each as a name and two hash values.
     */
    public static List readPacks(int version, ProtoReader r) throws SaveException {
        if (version < 2) {
            BuiltinPacks builtin = BuiltinPacks.INSTANCE;
            return GameUtil.singletonList(BuiltinPacks.current().toRef());
        }
        int count = (int) r.readVarint();
        if (count > 256) {
            throw new SaveException("too many packs", 0);
        }
        ArrayList packs = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            String name = r.readString();
            int hashA = (int) r.readSignedLong();
            long hashB = r.readSignedLong();
            packs.add(new PackRef(hashA, hashB, name));
        }
        return packs;
    }

    /**
     * Reads the map settings in stored order. Fields newer than the save's version get fixed
     * defaults, and enum indices outside their range fall back to a default entry.
     */
    public static Dimensions readMapHeader(int version, ProtoReader r) throws SaveException {
        int width = (int) r.readSignedLong();
        int height = (int) r.readSignedLong();
        long seed = r.readSignedLong();
        int mapType = (int) r.readSignedLong();
        int regionIndex = (int) r.readSignedLong();
        Object region;
        // A negative or too-large region index falls back to MIXED, so index 99 with fewer entries
        // gives MIXED.
        if (regionIndex >= 0) {
            EnumEntryList entries = RegionType.entries;
            if (regionIndex < entries.count()) {
                region = entries.get(regionIndex);
            } else {
                region = RegionType.MIXED;
            }
        } else {
            region = RegionType.MIXED;
        }
        RegionType regionType = (RegionType) region;
        int rivers = (int) r.readSignedLong();
        int lakes = (int) r.readSignedLong();
        int mountains = (int) r.readSignedLong();
        // Forests arrive at version 3, deserts at 7, coastal at 8 and flat at 10. Older saves get
        // 0, 0, false and true.
        int forests = version >= 3 ? (int) r.readSignedLong() : 0;
        int deserts = version >= 7 ? (int) r.readSignedLong() : 0;
        boolean coastal = version >= 8 ? r.readBoolean() : false;
        boolean flat;
        if (version >= 10) {
            flat = r.readBoolean();
        } else {
            flat = true;
        }
        int scale;
        if (version >= 18) {
            // Stored values outside 1..64 are pinned, so 0 becomes 1 and 100 becomes 64. Roughness
            // and difficulty below are clamped the same way, to 0..7 and 0..2.
            scale = MathUtil.clampInt((int) r.readSignedLong(), 1, 64);
        } else {
            scale = 1;
        }
        int roughness;
        if (version >= 19) {
            roughness = MathUtil.clampInt((int) r.readSignedLong(), 0, 7);
        } else {
            roughness = 0;
        }
        boolean seasonal;
        if (version >= 25) {
            seasonal = r.readBoolean();
        } else {
            seasonal = true;
        }
        int difficulty;
        if (version >= 26) {
            difficulty = MathUtil.clampInt((int) r.readSignedLong(), 0, 2);
        } else {
            difficulty = 1;
        }
        Regime regime = Regime.NORMAL;
        // The regime and stop-mode indices both exist from version 29. Each keeps NORMAL or NONE
        // when its index is out of range.
        if (version >= 29) {
            int index = (int) r.readSignedLong();
            if (index >= 0) {
                EnumEntryList entries = Regime.entries;
                if (index < entries.count()) {
                    regime = (Regime) entries.get(index);
                }
            }
        }
        StopMode stops = StopMode.NONE;
        if (version >= 29) {
            int index = (int) r.readSignedLong();
            Object mode;
            if (index >= 0) {
                EnumEntryList entries = StopMode.entries;
                if (index < entries.count()) {
                    mode = entries.get(index);
                } else {
                    mode = stops;
                }
            } else {
                mode = stops;
            }
            stops = (StopMode) mode;
        }
        boolean lateGame = version >= 38 && r.readBoolean();
        Dimensions dimensions = new Dimensions(width, height, seed, mapType, regionType, rivers, lakes, mountains,
                forests, deserts, coastal, flat, scale, roughness, seasonal, difficulty, regime, stops, lateGame);
        // The size is checked only after every header field has been read. Both sides must lie in
        // 16..4096, so 4096 passes while 15 and 4097 fail.
        if (16 > width || width >= 4097 || 16 > height || height >= 4097) {
            throw new SaveException("map size out of range", 0);
        }
        return dimensions;
    }

    /**
     * Reads the transport block, in stored order: blocked cells, four int maps, ships, airports
     * and aircraft. Each of the three lists keeps null slots so that a list position matches the
     * index passed to its constructor.
     */
    public static void readTransport(ProtoReader r, GameMap game, IdLookup vehicleLookup, int version) throws SaveException {
        HashSet blocked = game.blockedCells;
        ArrayList aircraft = game.aircraft;
        ArrayList airports = game.airports;
        ArrayList ships = game.ships;
        CollectionUtils.addAll(blocked, ArrayUtils.toList(r.readPackedInts()));
        readIntMap(r, game.routeTypes);
        readIntMap(r, game.sharedLinks);
        readIntMap(r, game.roadCodes);
        readIntMap(r, game.bridgeCodes);
        int shipCount = (int) r.readVarint();
        if (shipCount > 1000000) {
            throw new SaveException("too many ships", 0);
        }
        for (int i = 0; i < shipCount; i++) {
            if (!r.readBoolean()) {
                ships.add(null);
            } else {
                int owner = (int) r.readSignedLong();
                // The model is resolved through vehicleLookup and unboxed via Number.
                int model = ((Number) vehicleLookup.lookup((int) r.readSignedLong())).intValue();
                TerrainTable table = game.scenario;
                int homeDock = (int) r.readSignedLong();
                int destination = (int) r.readSignedLong();
                int[] weights = null;
                RouteModel ship = new RouteModel(table, i, owner, model, homeDock, destination);
                ship.name = r.readString();
                ship.enabled = r.readBoolean();
                ship.visible = r.readBoolean();
                ship.x = (int) r.readSignedLong();
                ship.y = (int) r.readSignedLong();
                ship.heading = (int) r.readSignedLong();
                ship.speed = (int) r.readSignedLong();
                ship.state = (int) r.readSignedLong();
                ship.timer = (int) r.readSignedLong();
                ship.docked = r.readBoolean();
                readCargoLots(r, ship.buckets, version);
                ship.lastUpdate = r.readSignedLong();
                ship.deadline = r.readSignedLong();
                List queueIds = Bits.toIntList(r.readPackedInts());
                CollectionUtil.addAllTo(ship.queueIds, queueIds);
                ship.order = (int) r.readSignedLong();
                ship.paused = r.readBoolean();
                // The weights are optional, and null stays null unless the flag is true.
                if (r.readBoolean()) {
                    weights = r.readPackedInts();
                }
                ship.weights = weights;
                ship.count = (int) r.readSignedLong();
                ship.started = r.readSignedLong();
                ship.budget = (int) r.readSignedLong();
                ship.reliability = (int) r.readSignedLong();
                ship.age = (int) r.readSignedLong();
                ship.serviceInterval = (int) r.readSignedLong();
                ship.retries = (int) r.readSignedLong();
                ship.selected = r.readBoolean();
                ship.flagged = r.readBoolean();
                ships.add(ship);
            }
        }
        int airportCount = (int) r.readVarint();
        if (airportCount > 1000000) {
            throw new SaveException("too many airports", 0);
        }
        for (int i = 0; i < airportCount; i++) {
            if (!r.readBoolean()) {
                airports.add(null);
            } else {
                int owner = (int) r.readSignedLong();
                int stationId = (int) r.readSignedLong();
                int type = (int) r.readSignedLong();
                int x = (int) r.readSignedLong();
                int y = (int) r.readSignedLong();
                int openedAt = (int) r.readSignedLong();
                int capacity = (int) r.readSignedLong();
                Airport airport = new Airport(i, owner, stationId, type, x, y, openedAt, capacity);
                airport.open = r.readBoolean();
                airport.lighted = r.readBoolean();
                // An airport must have a type in 0 to 5, and both its origin and its far corner
                // must lie on the map. For one at (10,10) with width 3 and height 2, the far
                // corner is (12,11).
                if (type < 0 || type >= 6 || !game.isInCellBounds(x, y)
                        || !game.isInCellBounds(airport.width() + x - 1, airport.height() + y - 1)) {
                    throw new SaveException("an airport off the map", 0);
                }
                airports.add(airport);
                // Every tile the airport covers is mapped to its index in airportTiles.
                ArrayList tiles = AirportLayout.tilesOf(airport, game);
                for (Object tile : tiles) {
                    int cell = ((Number) tile).intValue();
                    game.airportTiles.put(cell, i);
                }
            }
        }
        int aircraftCount = (int) r.readVarint();
        if (aircraftCount > 1000000) {
            throw new SaveException("too many aircraft", 0);
        }
        for (int i = 0; i < aircraftCount; i++) {
            if (!r.readBoolean()) {
                aircraft.add(null);
            } else {
                int owner = (int) r.readSignedLong();
                int model = ((Number) vehicleLookup.lookup((int) r.readSignedLong())).intValue();
                TerrainTable table = game.scenario;
                int homeAirport = (int) r.readSignedLong();
                int destination = (int) r.readSignedLong();
                Aircraft plane = new Aircraft(table, i, owner, model, homeAirport, destination);
                plane.name = r.readString();
                plane.enabled = r.readBoolean();
                plane.visible = r.readBoolean();
                plane.x = (int) r.readSignedLong();
                plane.y = (int) r.readSignedLong();
                plane.altitude = (int) r.readSignedLong();
                plane.heading = (int) r.readSignedLong();
                plane.speed = (int) r.readSignedLong();
                plane.state = (int) r.readSignedLong();
                plane.targetX = (int) r.readSignedLong();
                plane.targetY = (int) r.readSignedLong();
                plane.timer = (int) r.readSignedLong();
                plane.fuel = (int) r.readSignedLong();
                plane.landing = r.readBoolean();
                readCargoLots(r, plane.buckets, version);
                plane.lastUpdate = r.readSignedLong();
                plane.deadline = r.readSignedLong();
                List queueIds = Bits.toIntList(r.readPackedInts());
                CollectionUtil.addAllTo(plane.queueIds, queueIds);
                plane.order = (int) r.readSignedLong();
                plane.paused = r.readBoolean();
                plane.fare = (int) r.readSignedLong();
                plane.reliability = (int) r.readSignedLong();
                plane.age = (int) r.readSignedLong();
                plane.serviceInterval = (int) r.readSignedLong();
                plane.retries = (int) r.readSignedLong();
                plane.selected = r.readBoolean();
                plane.flagged = r.readBoolean();
                // The aircraft cursor exists only from version 39.
                if (version >= 39) {
                    plane.cursor = (int) r.readSignedLong();
                }
                aircraft.add(plane);
            }
        }
    }

    /**
     * Writes the whole board as framed save bytes, always in the layout of version 40. The payload
     * follows the sequence in which loadGame reads the newest version, so a field added on one
     * side must be added at the same point on the other.
     */
    public static byte[] saveGame(GameMap game, int flags) {
        // When bit 4 of flags is clear, extras are applied: an active, non-bankrupt company has
        // its cash, stock and initial capital written from the map header's starting values.
        boolean includeExtras = (flags & 4) == 0;
        Dimensions size;
        // The buffer starts at six bytes per map cell plus 4096. A 256×256 map starts at 397,312
        // bytes.
        GradientColor b = new GradientColor((size = game.settings).width * size.height * 6 + 4096);
        // Map header
        Dimensions settings = game.settings;
        b.writeSignedLong(settings.width);
        b.writeSignedLong(settings.height);
        b.writeSignedLong(settings.seed);
        b.writeSignedLong(settings.mapType);
        b.writeSignedLong(settings.region.ordinal());
        b.writeSignedLong(settings.rivers);
        b.writeSignedLong(settings.lakes);
        b.writeSignedLong(settings.mountains);
        b.writeSignedLong(settings.forests);
        b.writeSignedLong(settings.deserts);
        b.writeByte(settings.coastal ? 1 : 0);
        b.writeByte(settings.flat ? 1 : 0);
        b.writeSignedLong(settings.scale);
        b.writeSignedLong(settings.roughness);
        b.writeByte(settings.seasonal ? 1 : 0);
        b.writeSignedLong(settings.difficulty);
        b.writeSignedLong(settings.regime.ordinal());
        b.writeSignedLong(settings.stops.ordinal());
        b.writeByte(settings.lateGame ? 1 : 0);
        // The pack references are written in table order as a name and two hashes, and readPacks
        // reads them back.
        b.writeVarint(game.scenario.packRefs.size());
        for (Object o : game.scenario.packRefs) {
            PackRef ref = (PackRef) o;
            b.writeString(ref.name);
            b.writeSignedLong(ref.hashA);
            b.writeSignedLong(ref.hashB);
        }
        // Vehicle and building names are written in table order. Their positions are the slots
        // that loadGame maps onto the current ids.
        b.writeVarint(game.scenario.regionRefs.size());
        for (Object o : game.scenario.regionRefs) {
            b.writeString(((VehicleKind) o).name);
        }
        b.writeVarint(game.scenario.cellInfos.size());
        for (Object o : game.scenario.cellInfos) {
            b.writeString(((CellInfo) o).name);
        }
        b.writeSignedLong(game.elapsedTicks);
        b.writeSignedLong(game.seededRandom.seed);
        b.writeVarint(game.companies.size());
        SaveExtras extras;
        if (includeExtras) {
            extras = game.mapHeader;
        } else {
            extras = null;
        }
        for (Object o : game.companies) {
            ActionState company = (ActionState) o;
            // With extras applied, an active, non-bankrupt company is written with startingCash
            // plus startingLoan as cash and startingLoan in the stock field. Cash of 100000 and a
            // loan of 50000 give 150000 and 50000.
            boolean replaceCash = extras != null && DefenseRules.isOwnerActive(game, company.id) && !company.bankrupt;
            b.writeSignedLong(company.id);
            b.writeString(company.name);
            b.writeSignedLong(replaceCash ? extras.startingCash + extras.startingLoan : company.cash);
            b.writeSignedLong(company.debt);
            b.writeSignedLong(replaceCash ? extras.startingLoan : company.stock);
            b.writeSignedLong(company.reputation);
            b.writeSignedLong(company.score);
            // All entries of both period arrays are written, and loadGame reads seven of each for
            // the current version.
            for (long l : company.quarterlyIncome) {
                b.writeSignedLong(l);
            }
            for (long l : company.quarterlyExpense) {
                b.writeSignedLong(l);
            }
            b.writeSignedLong(company.colorCode);
            b.writeSignedLong(company.value);
            b.writeVarint(company.history.size());
            Iterator history = company.history.iterator();
            while (history.hasNext()) {
                long[] point = (long[]) history.next();
                for (long l : point) {
                    b.writeSignedLong(l);
                }
            }
            b.writeSignedLong(company.mood);
            b.writeByte(company.bankrupt ? 1 : 0);
        }
        b.writeSignedLong(game.scaleX);
        b.writeSignedLong(game.scaleY);
        b.writeBytes(game.cornerLevels);
        b.writeBytes(game.cellTypes);
        b.writeBytes(game.cellKinds);
        b.writeBytes(game.cellFlags);
        b.writeBytes(game.cellOwners);
        // Stations, stops, trains and the other slotted lists write a flag byte before each entry,
        // so null slots survive the round trip and indices stay put.
        b.writeVarint(game.stations.size());
        Iterator stations = game.stations.iterator();
        while (stations.hasNext()) {
            Piece station = (Piece) stations.next();
            b.writeByte(station != null ? 1 : 0);
            if (station != null) {
                b.writeSignedLong(station.owner);
                b.writeString(station.name);
                b.writeSignedLong(station.level);
                b.writeSignedLong(station.rank);
                b.writeByte(station.active ? 1 : 0);
                b.writeIntArray(ListUtil.toIntArray(station.inputs));
                b.writeIntArray(ListUtil.toIntArray(station.outputs));
                b.writeIntArray(ListUtil.toIntArray(station.feeds));
                b.writeIntArray(ListUtil.toIntArray(station.drains));
                writeIntLanes(b, station.lanes);
                b.writeIntArray(station.sourceLimits);
                b.writeVarint(station.loads.length);
                for (long l : station.loads) {
                    b.writeSignedLong(l);
                }
                b.writeIntArray(station.capacities);
            }
        }
        b.writeVarint(game.stops.size());
        Iterator stops = game.stops.iterator();
        while (stops.hasNext()) {
            StopEntry stop = (StopEntry) stops.next();
            b.writeByte(stop != null ? 1 : 0);
            if (stop != null) {
                b.writeSignedLong(stop.owner);
                b.writeSignedLong(stop.tile);
                b.writeSignedLong(stop.direction);
                b.writeSignedLong(stop.kind);
            }
        }
        // Each map is written as a key count, followed by each key and its value in key-set order.
        Set signalKeys = game.pendingSignals.keySet();
        List signalOrder = ListUtil.toList((Iterable) signalKeys);
        b.writeVarint(signalOrder.size());
        for (Object o : signalOrder) {
            int key = ((Number) o).intValue();
            b.writeSignedLong(key);
            HashMap signals = game.pendingSignals;
            b.writeSignedLong(((Number) MapUtil.getValue(key, signals)).intValue());
        }
        b.writeVarint(game.trains.size());
        Iterator trains = game.trains.iterator();
        while (trains.hasNext()) {
            LayoutNodeInfo train = (LayoutNodeInfo) trains.next();
            b.writeByte(train != null ? 1 : 0);
            if (train != null) {
                b.writeSignedLong(train.owner);
                b.writeSignedLong(train.frontKind);
                b.writeSignedLong(train.rearKind);
                b.writeSignedLong(train.tile);
                b.writeSignedLong(train.direction);
                b.writeSignedLong(train.capacity);
                b.writeString(train.name);
                b.writeByte(train.enabled ? 1 : 0);
                b.writeByte(train.visible ? 1 : 0);
                b.writeSignedLong(train.level);
                b.writeIntArray(ListUtil.toIntArray(train.items));
                b.writeSignedLong(train.startOffset);
                b.writeSignedLong(train.endOffset);
                b.writeIntArray(ListUtil.toIntArray(train.history));
                b.writeSignedLong(train.order);
                b.writeByte(train.isHidden ? 1 : 0);
                int[] slots = train.slotIndices;
                b.writeByte(slots != null ? 1 : 0);
                if (slots != null) {
                    b.writeIntArray(slots);
                }
                b.writeSignedLong(train.slotCount);
                b.writeByte(train.dirty ? 1 : 0);
                b.writeSignedLong(train.lastTimeNanos);
                writeIntLanes(b, train.buckets);
                b.writeSignedLong(train.timeOffset);
                b.writeSignedLong(train.totalTime);
                b.writeSignedLong(train.cursor);
                b.writeSignedLong(train.maxHeight);
                b.writeSignedLong(train.childCount);
                b.writeSignedLong(train.budget);
                b.writeSignedLong(train.lineCount);
                b.writeSignedLong(train.lineIndex);
                b.writeByte(train.pending ? 1 : 0);
                b.writeByte(train.active ? 1 : 0);
                b.writeByte(train.measured ? 1 : 0);
                b.writeSignedLong(train.depth);
                b.writeByte(train.attached ? 1 : 0);
                b.writeByte(train.placed ? 1 : 0);
                b.writeSignedLong(train.minHeight);
                b.writeByte(train.needsLayout ? 1 : 0);
            }
        }
        // Depots are written without flags because loadGame reads them with no null slots.
        b.writeVarint(game.depots.size());
        Iterator depots = game.depots.iterator();
        while (depots.hasNext()) {
            NameEntry depot = (NameEntry) depots.next();
            b.writeString(depot.name);
            b.writeSignedLong(depot.tileX);
            b.writeSignedLong(depot.tileY);
            b.writeSignedLong(depot.population);
            b.writeByte(depot.isCity ? 1 : 0);
            b.writeSignedLong(depot.houses);
            b.writeSignedLong(depot.growthTimer);
            b.writeSignedLong(depot.growthRate);
            b.writeSignedLong(depot.passengers);
            b.writeSignedLong(depot.mail);
            b.writeIntArray(depot.demand);
            b.writeSignedLong(depot.fundTimer);
            b.writeSignedLong(depot.roadworks);
            b.writeSignedLong(depot.rating);
            b.writeSignedInt(depot.exclusiveCompany);
            b.writeIntArray(depot.produced);
        }
        b.writeBytes(game.cellStates);
        b.writeShortArray(game.cornerWeights);
        b.writeShortArray(game.cornerCosts);
        b.writeShortArray(game.cornerTimes);
        b.writeVarint(game.scenario.seasonInfos.size());
        for (Object o : game.scenario.seasonInfos) {
            b.writeString(((SeasonInfo) o).fallback);
        }
        b.writeVarint(game.industries.size());
        Iterator industries = game.industries.iterator();
        while (industries.hasNext()) {
            Anchor industry = (Anchor) industries.next();
            b.writeSignedInt(industry.kind);
            b.writeSignedInt(industry.tileX);
            b.writeSignedInt(industry.tileY);
            b.writeSignedInt(industry.level);
            b.writeSignedInt(industry.rank);
            b.writeSignedInt(industry.production);
            b.writeSignedInt(industry.closureTimer);
            b.writeIntArray(industry.stock);
            b.writeIntArray(industry.produced);
            b.writeIntArray(industry.transported);
            b.writeIntArray(industry.consumed);
            b.writeSignedInt(industry.lastMonth);
            b.writeSignedInt(industry.age);
            b.writeBoolean(industry.closing);
        }
        b.writeShortArray(game.cellCosts);
        b.writeVarint(game.bridges.size());
        Iterator bridges = game.bridges.iterator();
        while (bridges.hasNext()) {
            Zone bridge = (Zone) bridges.next();
            b.writeBoolean(bridge != null);
            if (bridge != null) {
                b.writeSignedInt(bridge.owner);
                b.writeBoolean(bridge.wide);
                b.writeSignedInt(bridge.kind);
                b.writeSignedInt(bridge.startX);
                b.writeSignedInt(bridge.startY);
                b.writeSignedInt(bridge.endX);
                b.writeSignedInt(bridge.endY);
                b.writeSignedInt(bridge.cost);
                b.writeBoolean(bridge.closed);
            }
        }
        b.writeBytes(game.bridgeCells);
        b.writeBytes(game.lowRiskCells);
        b.writeBytes(game.highRiskCells);
        // The two maps are written in the same order as loadGame's listOf, fundIndex first and
        // then depotCosts.
        for (HashMap closures : (List<HashMap>) GameUtil.listOf(new HashMap[]{game.fundIndex, game.depotCosts})) {
            Set keys = closures.keySet();
            List order = ListUtil.toList((Iterable) keys);
            b.writeVarint(order.size());
            for (Object o : order) {
                int key = ((Number) o).intValue();
                b.writeSignedInt(key);
                b.writeSignedInt(((Number) MapUtil.getValue(key, closures)).intValue());
            }
        }
        b.writeIntArray(ListUtil.toIntArray(ListUtil.toList(game.closedCells)));
        b.writeIntArray(ListUtil.toIntArray(ListUtil.toList(game.lockedIds)));
        b.writeBytes(game.cellSpecial);
        b.writeBytes(game.cellZones);
        b.writeIntArray(ListUtil.toIntArray(ListUtil.toList(game.reservedCells)));
        b.writeVarint(game.roadVehicles.size());
        Iterator roadVehicles = game.roadVehicles.iterator();
        while (roadVehicles.hasNext()) {
            ChunkState vehicle = (ChunkState) roadVehicles.next();
            b.writeBoolean(vehicle != null);
            if (vehicle != null) {
                b.writeSignedInt(vehicle.getOwner());
                b.writeSignedInt(vehicle.kind);
                b.writeSignedInt(vehicle.from);
                b.writeSignedInt(vehicle.to);
                b.writeString(vehicle.name);
                b.writeBoolean(vehicle.active);
                b.writeBoolean(vehicle.ready);
                b.writeSignedInt(vehicle.width);
                b.writeSignedInt(vehicle.height);
                b.writeSignedInt(vehicle.depth);
                b.writeSignedInt(vehicle.offset);
                writeIntLanes(b, vehicle.getBuckets());
                b.writeSignedLong(vehicle.getLastUpdate());
                b.writeSignedLong(vehicle.deadline);
                b.writeIntArray(ListUtil.toIntArray(vehicle.getQueueIds()));
                b.writeSignedInt(vehicle.getOrder());
                b.writeBoolean(vehicle.paused);
                int[] weights = vehicle.weights;
                b.writeBoolean(weights != null);
                if (weights != null) {
                    b.writeIntArray(weights);
                }
                b.writeSignedInt(vehicle.count);
                b.writeSignedLong(vehicle.started);
                b.writeSignedInt(vehicle.score);
                b.writeSignedInt(vehicle.bonus);
                b.writeSignedInt(vehicle.capacity);
                b.writeSignedInt(vehicle.penalty);
                b.writeSignedInt(vehicle.rank);
                b.writeBoolean(vehicle.dirty);
                b.writeBoolean(vehicle.visible);
                b.writeSignedInt(vehicle.retries);
                b.writeBoolean(vehicle.selected);
                b.writeBoolean(vehicle.flagged);
                b.writeSignedInt(vehicle.cursor);
            }
        }
        Set heldKeys = game.heldPieces.keySet();
        List heldOrder = ListUtil.toList((Iterable) heldKeys);
        b.writeVarint(heldOrder.size());
        for (Object o : heldOrder) {
            int key = ((Number) o).intValue();
            b.writeSignedInt(key);
            HashMap held = game.heldPieces;
            b.writeSignedInt(((Number) MapUtil.getValue(key, held)).intValue());
        }
        // Weather
        CellGrid weather = game.weather;
        b.writeBytes(weather.cloud);
        b.writeBytes(weather.rain);
        b.writeBytes(weather.heat);
        b.writeBytes(weather.wind);
        b.writeSignedInt(weather.windX);
        b.writeSignedInt(weather.windY);
        b.writeSignedInt(weather.phase);
        b.writeSignedInt(weather.timer);
        b.writeVarint(weather.fronts.size());
        Iterator fronts = weather.fronts.iterator();
        while (fronts.hasNext()) {
            Entity front = (Entity) fronts.next();
            b.writeSignedInt(front.x);
            b.writeSignedInt(front.y);
            b.writeSignedInt(front.vx);
            b.writeSignedInt(front.vy);
            b.writeSignedInt(front.radius);
            b.writeSignedInt(front.strength);
            b.writeSignedInt(front.kind);
            b.writeSignedInt(front.age);
            b.writeSignedInt(front.lifetime);
            b.writeBoolean(front.active);
        }
        writeRoutes(b, game);
        b.writeVarint(game.rivals.size());
        Iterator rivals = game.rivals.iterator();
        while (rivals.hasNext()) {
            MapBucket rival = (MapBucket) rivals.next();
            b.writeSignedInt(rival.companyId);
            b.writeSignedInt(rival.strategy);
            b.writeSignedInt(rival.budget);
            b.writeVarint(rival.routes.size());
            Iterator routes = rival.routes.iterator();
            while (routes.hasNext()) {
                Edge route = (Edge) routes.next();
                b.writeSignedInt(route.from);
                b.writeSignedInt(route.to);
                b.writeSignedInt(route.mode);
                b.writeSignedInt(route.distance);
                b.writeSignedInt(route.cargo);
                b.writeSignedInt(route.built);
                b.writeBoolean(route.rebuilt);
                b.writeVarint(route.loops.size());
                Iterator loops = route.loops.iterator();
                while (loops.hasNext()) {
                    b.writeSignedInt(((Number) loops.next()).intValue());
                }
            }
            Set triedKeys = rival.triedPairs.keySet();
            List triedOrder = ListUtil.toList((Iterable) triedKeys);
            b.writeVarint(triedOrder.size());
            for (Object o : triedOrder) {
                long key = ((Number) o).longValue();
                b.writeSignedLong(key);
                HashMap tried = rival.triedPairs;
                b.writeSignedInt(((Number) MapUtil.getValue(key, tried)).intValue());
            }
        }
        b.writeVarint(game.subsidies.size());
        Iterator subsidies = game.subsidies.iterator();
        while (subsidies.hasNext()) {
            ChapterEntry subsidy = (ChapterEntry) subsidies.next();
            b.writeSignedInt(subsidy.cargo);
            b.writeSignedInt(subsidy.source);
            b.writeSignedInt(subsidy.target);
            b.writeBoolean(subsidy.awarded);
            b.writeSignedInt(subsidy.company);
            b.writeSignedInt(subsidy.expires);
        }
        List chronicle = game.pendingList;
        b.writeVarint(chronicle.size());
        for (ChronicleEntry record : (List<ChronicleEntry>) chronicle) {
            b.writeSignedInt(record.tick);
            b.writeSignedInt(record.kind);
            b.writeSignedInt(record.subject);
            b.writeSignedInt(record.value);
        }
        for (Object o : game.companies) {
            b.writeBytes(((ActionState) o).insignia);
        }
        boolean[] locked = game.lockedCells;
        b.writeBoolean(locked != null);
        if (locked != null) {
            byte[] raw = new byte[locked.length];
            for (int i = 0; i < locked.length; i++) {
                raw[i] = locked[i] ? (byte) 1 : (byte) 0;
            }
            b.writeBytes(raw);
        }
        Iterator depotsAgain = game.depots.iterator();
        while (depotsAgain.hasNext()) {
            NameEntry depot = (NameEntry) depotsAgain.next();
            b.writeSignedInt(depot.lastPassengers);
            b.writeSignedInt(depot.lastMail);
            b.writeIntArray(depot.supplied);
            b.writeIntArray(depot.accepted);
        }
        b.writeVarint(game.goals.size());
        Iterator goals = game.goals.iterator();
        while (goals.hasNext()) {
            GoalEntry goal = (GoalEntry) goals.next();
            b.writeSignedInt(goal.kind);
            b.writeSignedLong(goal.amount);
            b.writeSignedInt(goal.cargo);
            b.writeSignedInt(goal.limit);
            b.writeSignedInt(goal.round);
            b.writeSignedInt(goal.startTick);
            b.writeSignedInt(goal.awarded);
            b.writeSignedInt(goal.target);
            b.writeSignedInt(goal.winner);
            b.writeSignedInt(goal.endTick);
            b.writeSignedInt(goal.reward);
            b.writeSignedInt(goal.status);
            for (long l : goal.progress) {
                b.writeSignedLong(l);
            }
        }
        // hasExtras is stored as true only when the game has it and bit 4 of flags is set.
        b.writeBoolean(game.hasExtras && !includeExtras);
        SaveExtras header = game.mapHeader;
        b.writeBoolean(header != null);
        if (header != null) {
            b.writeString(header.title);
            b.writeString(header.description);
            b.writeSignedLong(header.startingCash);
            b.writeSignedLong(header.startingLoan);
            b.writeSignedInt(header.limit);
            b.writeString(header.code);
            b.writeSignedInt(header.status);
        }
        for (Object o : game.trains) {
            LayoutNodeInfo train = (LayoutNodeInfo) o;
            if (train != null) {
                b.writeSignedLong(train.measureTime);
            }
        }
        for (Object o : game.roadVehicles) {
            ChunkState vehicle = (ChunkState) o;
            if (vehicle != null) {
                b.writeSignedLong(vehicle.lastTick);
            }
        }
        for (Object o : game.ships) {
            RouteModel ship = (RouteModel) o;
            if (ship != null) {
                b.writeSignedLong(ship.elapsed);
            }
        }
        SaveExtras capitalExtras;
        if (includeExtras) {
            capitalExtras = game.mapHeader;
        } else {
            capitalExtras = null;
        }
        for (Object o : game.companies) {
            ActionState company = (ActionState) o;
            // Initial capital is replaced under the same conditions as cash.
            b.writeSignedLong(capitalExtras != null && DefenseRules.isOwnerActive(game, company.id) && !company.bankrupt
                    ? capitalExtras.startingCash : company.initialCapital);
        }
        // Credit data is written only when bit 4 of flags is set and the game has extended stats.
        // Otherwise only a false flag is written.
        boolean showExtended = game.extendedStats && !includeExtras;
        b.writeBoolean(showExtended);
        if (showExtended) {
            for (Object o : game.companies) {
                ActionState company = (ActionState) o;
                b.writeSignedInt(company.creditRating);
                b.writeSignedLong(company.creditLimit);
            }
        }
        GradientColor crashes = game.overlay;
        // The overlay's count is written first, followed by the crash list.
        b.writeSignedInt(crashes.count);
        b.writeVarint(((List) crashes.payload).size());
        for (CrashReport crash : (List<CrashReport>) crashes.payload) {
            b.writeVarint(crash.frames.size());
            for (Object o : crash.frames) {
                CrashFrame frame = (CrashFrame) o;
                b.writeSignedInt(frame.x);
                b.writeSignedInt(frame.y);
                b.writeSignedInt(frame.kind);
                b.writeString(frame.label);
            }
            b.writeSignedInt(crash.tick);
            b.writeSignedInt(crash.x);
            b.writeSignedInt(crash.y);
        }
        for (Object o : game.companies) {
            ActionState company = (ActionState) o;
            b.writeBoolean(company.retired);
            b.writeSignedInt(company.timeZone);
            b.writeSignedLong(company.lastActive);
        }
        // Flags are written for the four fleets in the order that loadGame reads them, skipping
        // null slots.
        Iterator fleets = GameUtil.listOf(new List[]{game.trains, game.roadVehicles, game.ships, game.aircraft}).iterator();
        while (fleets.hasNext()) {
            for (NodeInfo vehicle : (List<NodeInfo>) fleets.next()) {
                if (vehicle != null) {
                    b.writeSignedInt(vehicle.getFlags());
                    b.writeBoolean(vehicle.isReady());
                }
            }
        }
        // Compress the payload and frame it behind the magic, version and preview.
        byte[] uncompressed = Arrays.copyOf((byte[]) b.payload, b.count);
        // Level 1 is the fastest deflate setting. finish() marks the input complete, so the loop
        // below runs until the whole stream has been written.
        Deflater deflater = new Deflater(1);
        deflater.setInput(uncompressed);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(uncompressed.length / 4 + 64);
        byte[] buf = new byte[65536];
        while (!deflater.finished()) {
            out.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        byte[] compressed = out.toByteArray();
        // The frame holds the magic, the version, an optional preview (title, description and map
        // type) and then the compressed payload. parseSave reads these in the same order.
        GradientColor frame = new GradientColor(compressed.length + 16);
        for (byte m : MAGIC) {
            frame.writeByte(m);
        }
        // 40 is the highest version parseSave accepts, so raising it means changing both places
        // and adding the new reads to loadGame.
        frame.writeSignedInt(40);
        SaveExtras preview = game.mapHeader;
        frame.writeBoolean(preview != null);
        if (preview != null) {
            frame.writeString(preview.title);
            frame.writeString(preview.description);
            frame.writeSignedInt(game.settings.mapType);
        }
        frame.writeBytes(compressed);
        return Arrays.copyOf((byte[]) frame.payload, frame.count);
    }

    /**
     * Writes a bucket count and then, for each bucket, a lot count and seven values per lot. The
     * travel time is always included, matching readCargoLots for versions 7 and up.
     */
    public static void writeIntLanes(GradientColor b, ArrayList[] buckets) {
        b.writeVarint(buckets.length);
        for (ArrayList bucket : buckets) {
            b.writeVarint(bucket.size());
            Iterator it = bucket.iterator();
            while (it.hasNext()) {
                Link link = (Link) it.next();
                b.writeSignedLong(link.source);
                b.writeSignedLong(link.origin);
                b.writeSignedLong(link.amount);
                b.writeSignedLong(link.loadedAt);
                b.writeSignedLong(link.payment);
                b.writeSignedLong(link.via);
                b.writeSignedLong(link.travelTime);
            }
        }
    }

    /**
     * Writes a key count, followed by each key and its value in key-set order; readIntMap reads it
     * back.
     */
    public static void writeIntMap(GradientColor b, HashMap table) {
        List order = ListUtil.toList((Iterable) table.keySet());
        b.writeVarint(order.size());
        for (Number key : (List<Number>) order) {
            int id = key.intValue();
            b.writeSignedLong(id);
            b.writeSignedLong(((Number) MapUtil.getValue(id, table)).intValue());
        }
    }

    /**
     * Writes the transport block in the order readTransport reads it: blocked cells, the four int
     * maps in the same order, then ships, airports and aircraft, each with a flag byte per slot.
     */
    public static void writeRoutes(GradientColor b, GameMap game) {
        HashSet blocked = game.blockedCells;
        ArrayList aircraft = game.aircraft;
        ArrayList airports = game.airports;
        b.writeIntArray(ListUtil.toIntArray(ListUtil.toList(blocked)));
        writeIntMap(b, game.routeTypes);
        writeIntMap(b, game.sharedLinks);
        writeIntMap(b, game.roadCodes);
        writeIntMap(b, game.bridgeCodes);
        ArrayList ships = game.ships;
        b.writeVarint(ships.size());
        Iterator shipIterator = ships.iterator();
        while (shipIterator.hasNext()) {
            RouteModel ship = (RouteModel) shipIterator.next();
            b.writeByte(ship != null ? 1 : 0);
            if (ship != null) {
                b.writeSignedLong(ship.owner);
                b.writeSignedLong(ship.model);
                b.writeSignedLong(ship.homeDock);
                b.writeSignedLong(ship.destination);
                b.writeString(ship.name);
                b.writeByte(ship.enabled ? 1 : 0);
                b.writeByte(ship.visible ? 1 : 0);
                b.writeSignedLong(ship.x);
                b.writeSignedLong(ship.y);
                b.writeSignedLong(ship.heading);
                b.writeSignedLong(ship.speed);
                b.writeSignedLong(ship.state);
                b.writeSignedLong(ship.timer);
                b.writeByte(ship.docked ? 1 : 0);
                writeIntLanes(b, ship.buckets);
                b.writeSignedLong(ship.lastUpdate);
                b.writeSignedLong(ship.deadline);
                b.writeIntArray(ListUtil.toIntArray(ship.queueIds));
                b.writeSignedLong(ship.order);
                b.writeByte(ship.paused ? 1 : 0);
                int[] weights = ship.weights;
                b.writeByte(weights != null ? 1 : 0);
                if (weights != null) {
                    b.writeIntArray(weights);
                }
                b.writeSignedLong(ship.count);
                b.writeSignedLong(ship.started);
                b.writeSignedLong(ship.budget);
                b.writeSignedLong(ship.reliability);
                b.writeSignedLong(ship.age);
                b.writeSignedLong(ship.serviceInterval);
                b.writeSignedLong(ship.retries);
                b.writeByte(ship.selected ? 1 : 0);
                b.writeByte(ship.flagged ? 1 : 0);
            }
        }
        b.writeVarint(airports.size());
        Iterator airportIterator = airports.iterator();
        while (airportIterator.hasNext()) {
            Airport airport = (Airport) airportIterator.next();
            b.writeByte(airport != null ? 1 : 0);
            if (airport != null) {
                b.writeSignedLong(airport.owner);
                b.writeSignedLong(airport.stationId);
                b.writeSignedLong(airport.type);
                b.writeSignedLong(airport.x);
                b.writeSignedLong(airport.y);
                b.writeSignedLong(airport.openedAt);
                b.writeSignedLong(airport.capacity);
                b.writeByte(airport.open ? 1 : 0);
                b.writeByte(airport.lighted ? 1 : 0);
            }
        }
        b.writeVarint(aircraft.size());
        Iterator planeIterator = aircraft.iterator();
        while (planeIterator.hasNext()) {
            Aircraft plane = (Aircraft) planeIterator.next();
            b.writeByte(plane != null ? 1 : 0);
            if (plane != null) {
                b.writeSignedLong(plane.owner);
                b.writeSignedLong(plane.model);
                b.writeSignedLong(plane.homeAirport);
                b.writeSignedLong(plane.destination);
                b.writeString(plane.name);
                b.writeByte(plane.enabled ? 1 : 0);
                b.writeByte(plane.visible ? 1 : 0);
                b.writeSignedLong(plane.x);
                b.writeSignedLong(plane.y);
                b.writeSignedLong(plane.altitude);
                b.writeSignedLong(plane.heading);
                b.writeSignedLong(plane.speed);
                b.writeSignedLong(plane.state);
                b.writeSignedLong(plane.targetX);
                b.writeSignedLong(plane.targetY);
                b.writeSignedLong(plane.timer);
                b.writeSignedLong(plane.fuel);
                b.writeByte(plane.landing ? 1 : 0);
                writeIntLanes(b, plane.buckets);
                b.writeSignedLong(plane.lastUpdate);
                b.writeSignedLong(plane.deadline);
                b.writeIntArray(ListUtil.toIntArray(plane.queueIds));
                b.writeSignedLong(plane.order);
                b.writeByte(plane.paused ? 1 : 0);
                b.writeSignedLong(plane.fare);
                b.writeSignedLong(plane.reliability);
                b.writeSignedLong(plane.age);
                b.writeSignedLong(plane.serviceInterval);
                b.writeSignedLong(plane.retries);
                b.writeByte(plane.selected ? 1 : 0);
                b.writeByte(plane.flagged ? 1 : 0);
                b.writeSignedLong(plane.cursor);
            }
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown as it is. Callers
     * infer T as RuntimeException and need no throws clause. The return type lets callers write
     * throw sneakyThrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
