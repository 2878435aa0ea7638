/*
 * Turns a whole game world into a save file and back. openSave checks the magic bytes and the
 * version, skips the header's title block and returns the version paired with a SaveReader over
 * the inflated body. readSave hands both to readGame, which builds a WorldMap section by section
 * and remaps saved vehicle, building and industry indexes through the names the current packs
 * give. writeGame emits the body in the same order through a BufferWriter and then puts the header
 * in front. Each read helper mirrors one write helper, and a read that fails a bound either logs
 * and makes readGame return null or goes through SelectionAdjuster.throwStateError.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.Inflater;

/**
 * Reads and writes the whole game as a save file. The file holds the magic bytes, a format
 * version, an optional map title block and then one compressed body. readGame reads the body field
 * by field in exactly the order writeGame writes it, so the two must always change together.
 * writeGame only ever produces the newest layout, version 79. Each `version >= N` gate in the
 * reader marks fields that layout N added, at the place the writer puts them.
 */
public final class SaveCodec {

  /**
   * A shared instance. Every member shown here is static, so it holds no state of its own.
   */
  public static final SaveCodec INSTANCE = new SaveCodec();

  /**
   * openSave compares these bytes one by one at the start of a file, and writeGame writes them
   * before the version number. Changing them makes every earlier save unreadable.
   */
  public static final byte[] HEADER = v92.a1("ICHG");
  /** The same magic bytes, under the name the save list reads them by. */
  public static final byte[] magic = HEADER;

  /**
   * Reads only the header from src, then returns a pair of the version (first value) and a
   * SaveReader (second value) whose bytes come from an Inflater over the body slice of src. Any
   * failure inside, checked or not, leaves through rethrow unchanged rather than wrapped.
   */
  public static wg1 openSave(byte[] src) {
    try {
      // The header reader covers all of src and has no inflater. Its position advances as each
      // field is read, and the body's start is taken from it below.
      SaveReader header = new SaveReader(src, src.length, null);
      // readUnsignedByte yields 0..255, so each magic byte is masked with 0xff before comparing.
      // Without the mask, a byte such as 0x80 would compare as -128 and never match.
      for (byte b : HEADER) {
        if (header.readUnsignedByte() != (b & 0xff)) {
          SelectionAdjuster.throwStateError("not an Interchange save");
          return null;
        }
      }
      // The version is read as a long and narrowed to int. The range check right after it rejects
      // anything outside 1..79 before any version-gated read takes place.
      int version = (int) header.readLong();
      // only versions 1 to 79 load; 79 is the version writeGame stamps, so raising one means
      // raising the other and adding reads gated on the new number
      if (version < 1 || version > 79) {
        // Both a version above 79 and a version below 1 end here, with LoadException and code 0.
        // The version number goes into the message between the two text pieces.
        String message = LocalDateFormats.describe(version, "saved by a newer version of the game (", ")");
        throw new LoadException(message, 0);
      }
      // the map's own title, description and start year come before the body
      if (version >= 30 && header.readBoolean()) {
        header.readString();
        header.readString();
        header.readLong();
      }
      // The body is set up only when the header reader has no inflater of its own, and the reader
      // above was built with a null source. Any other state falls through to Logger.fail.
      if (header.inflater == null) {
        // The body is a single length-prefixed block: a varint byte count, then that many
        // compressed bytes taken straight from src.
        long length = header.readVarint();
        if (length >= 0L) {
          int start = header.position;
          // The block must lie wholly inside src. For example, with limit 1000, start 40 and
          // length 980, the end would be 1020, so the block is rejected. A negative length also
          // skips this branch and reaches the error below.
          if (start + length <= header.limit) {
            int size = (int) length;
            jq0 range = tt0.l0(start, start + size);
            // Advancing position past the block leaves the header reader at the end of the body.
            // After this point only the body reader is used.
            header.position += size;
            Integer boxedVersion = version;
            // first and end bound the slice handed to the Inflater; end is the range's g plus one,
            // and the Inflater gets end - first bytes from offset first.
            int first = range.f;
            int end = range.g + 1;
            // The InflateSource receives the Inflater that is set to the body slice. The body
            // SaveReader takes its bytes through this source.
            InflateSource source = new InflateSource((byte) 8, false);
            Inflater inflater = new Inflater();
            inflater.setInput(src, first, end - first);
            source.inflater = inflater;
            // The body reader starts on an empty 64 KiB buffer. Its second argument is 0, where
            // the header reader was given src.length.
            byte[] buffer = new byte[65536];
            SaveReader body = new SaveReader(buffer, 0, source);
            // readSave unpacks this pair as f (the boxed version) and g (the body reader).
            return new wg1(boxedVersion, body);
          }
        }
        // Both a negative length and one running past the end arrive here. After throwStateError
        // the method returns null.
        SelectionAdjuster.throwStateError("a block runs past the end");
        return null;
      }
      Logger.fail("Check failed.");
      return null;
    } catch (Throwable thrown) {
      // rethrow throws the caught Throwable itself, so callers see the original exception,
      // including checked ones, without a wrapper.
      throw rethrow(thrown);
    }
  }

  /**
   * Fills a layer array the game already owns from a saved array of the same length. The target
   * object stays in place, so every other reference to it sees the loaded data. If the lengths
   * differ, nothing is copied and throwStateError is called.
   */
  public static void copyByteLayer(byte[] target, byte[] source) {
    if (source.length == target.length) {
      bh.O0(source, target, 0, 14);
      return;
    }
    SelectionAdjuster.throwStateError("a map layer is the wrong size");
  }

  /**
   * Short-array counterpart of copyByteLayer, used for the house ages, house states and industry
   * zone layers. On equal lengths it copies every element with System.arraycopy; otherwise it
   * calls throwStateError.
   */
  public static void copyShortLayer(short[] target, short[] source) {
    if (source.length == target.length) {
      System.arraycopy(source, 0, target, 0, source.length);
      return;
    }
    SelectionAdjuster.throwStateError("a map layer is the wrong size");
  }

  /**
   * Builds a WorldMap from the inflated body. Each section is read in the order writeGame writes
   * it, and each field newer than the given version is skipped or given a default. resolve turns
   * each saved PackRef into a loaded pack, or null when the pack is not available. Bad counts,
   * sizes and indexes either log and return null or raise an exception; any exception leaves
   * unchanged through rethrow.
   */
  public static WorldMap readGame(int version, SaveReader reader, Command resolve) {
    try {
      // The grid settings come first because later steps depend on them: the cargo check uses
      // flagG, rival plan ticks use costScale, and stations use the flow options.
      GridSize config = readGridSize(version, reader);
      Iterable packs = readPacks(version, reader);
      // Every pack is resolved before any check is made. This lets a single MissingPackException
      // list all missing packs at once rather than only the first one.
      ArrayList resolved = new ArrayList<>(xr.h0(packs, 10));
      for (PackRef pack : (Iterable<PackRef>) packs) {
        resolved.add((MenuEvent) resolve.invoke(pack));
      }
      ArrayList missing = new ArrayList<>();
      int index = 0;
      // Walks packs again in the same order as resolved, so position index in resolved belongs to
      // the pack at that position here.
      for (Object pack : packs) {
        int next = index + 1;
        // index only counts up from 0, so it can only be negative after int overflow. That branch
        // ends the method: throw null raises a NullPointerException if n4.c0 returns.
        if (index < 0) {
          n4.c0();
          throw null;
        }
        if (resolved.get(index) == null) {
          missing.add(pack);
        }
        index = next;
      }
      // Missing packs stop the load before any pack set is built, so later lookups never see a
      // partial set.
      if (!missing.isEmpty()) {
        throw new MissingPackException(missing);
      }
      Callbacks packSet;
      try {
        // lets the pack exception be caught though the builder declares none
        if (false) {
          throw (PackException) null;
        }
        TokenRef defaultPacks = Callbacks.DEFAULT;
        // merged holds the resolved packs in the same order as the save lists them.
        // PackSetBuilder.build sees them in that order.
        ArrayList merged = new ArrayList<>(xr.h0(resolved, 10));
        int resolvedCount = resolved.size();
        for (int k = 0; k < resolvedCount; k++) {
          merged.add((MenuEvent) resolved.get(k));
        }
        packSet = PackSetBuilder.build(merged);
      } catch (PackException failure) {
        // A failure of the builder becomes a LoadException carrying the text that wr.u0 makes from
        // the failure's issues.
        String message = (String) wr.u0(failure.issues);
        throw new LoadException(message);
      }
      Callbacks cargoTable = packSet;

      // the vehicle names in the save; the oldest saves used the default packs
      ArrayList vehicleNames;
      if (version < 2) {
        // Version 1 stored no vehicle table. The names therefore come from the default pack set's
        // areas, in their current order.
        ArrayList defaultAreas = ((Callbacks) Callbacks.DEFAULT.getValue()).areas;
        vehicleNames = new ArrayList<>(xr.h0(defaultAreas, 10));
        for (Object o : defaultAreas) {
          vehicleNames.add(((Area) o).name);
        }
      } else {
        // Each count read in this method is narrowed to int before its bound check. The check then
        // rejects a huge count before the list that holds the names is allocated.
        int count = (int) reader.readVarint();
        if (count > 65536) {
          Logger.warn("too many vehicles");
          return null;
        }
        vehicleNames = new ArrayList<>(count);
        for (int k = 0; k < count; k++) {
          vehicleNames.add(reader.readString());
        }
      }
      ArrayList areas = packSet.areas;
      // Maps each vehicle name in the current pack set to that area's id. If two areas share a
      // name, the later one wins, because put overwrites the earlier entry.
      LinkedHashMap vehicleIndex = new LinkedHashMap<>(tt0.i(n31.G(xr.h0(areas, 10)), 16));
      for (Object o : areas) {
        Area area = (Area) o;
        wg1 entry = cx0.c0(area.name, area.id);
        vehicleIndex.put(entry.f, entry.g);
      }
      int vehicleCount = vehicleNames.size();
      int[] vehicleMap = new int[vehicleCount];
      // vehicleMap[k] is the current index of the vehicle saved as k. For example, saved names
      // [Tram, Bus] with Tram now at 3 and Bus at 0 give [3, 0]. A saved name that the packs no
      // longer have stops the load with LoadException.
      for (int k = 0; k < vehicleCount; k++) {
        Integer found = (Integer) vehicleIndex.get(vehicleNames.get(k));
        if (found == null) {
          String message = vehicleNames.get(k) + " is no longer in its pack";
          throw new LoadException(message);
        }
        vehicleMap[k] = found;
      }

      ArrayList penalties = packSet.penalties;
      // Same name-to-index lookup as for vehicles, built from the pack set's penalties. It serves
      // only the saved building names below.
      LinkedHashMap buildingIndex = new LinkedHashMap<>(tt0.i(n31.G(xr.h0(penalties, 10)), 16));
      for (Object o : penalties) {
        Penalty penalty = (Penalty) o;
        wg1 entry = cx0.c0(penalty.name, penalty.index);
        buildingIndex.put(entry.f, entry.g);
      }
      int[] buildingMap;
      if (version < 3) {
        // Saves before version 3 have no buildings, so an empty map is enough. The buildings layer
        // is also read only from version 3.
        buildingMap = new int[0];
      } else {
        int count = (int) reader.readVarint();
        // At most 4095 saved building names are accepted. Going over logs and returns null rather
        // than throwing.
        if (count > 4095) {
          Logger.warn("too many buildings");
          return null;
        }
        ArrayList buildingNames = new ArrayList<>(count);
        for (int k = 0; k < count; k++) {
          buildingNames.add(reader.readString());
        }
        int buildingCount = buildingNames.size();
        buildingMap = new int[buildingCount];
        // buildingMap[k] is the current index of the building saved as k. A name the packs have
        // dropped fails the load, just as a vehicle name does.
        for (int k = 0; k < buildingCount; k++) {
          Integer found = (Integer) buildingIndex.get(buildingNames.get(k));
          if (found == null) {
            String message = buildingNames.get(k) + " is no longer in its pack";
            throw new LoadException(message);
          }
          buildingMap[k] = found;
        }
      }

      // from version 64 the save names its kinds of cargo, and they must match the packs
      int cargoKinds;
      if (version >= 64) {
        long count = reader.readVarint();
        if (0L > count) {
          Logger.warn("too many kinds of cargo");
          return null;
        }
        int remaining = reader.remaining();
        // The count must not exceed 32, nor the value remaining() reports. A negative varint is
        // caught just above, before the narrowing cast.
        if (count > Math.min(remaining, 32L)) {
          Logger.warn("too many kinds of cargo");
          return null;
        }
        int kinds = (int) count;
        ArrayList savedCargo = new ArrayList<>(kinds);
        for (int k = 0; k < kinds; k++) {
          savedCargo.add(reader.readString());
        }
        cargoKinds = savedCargo.size();
        // current is the first cargoCount(flagG) cargo names of the pack set, and withoutExtra the
        // first cargoCount(false). When flagG is set, a save matching either list loads; otherwise
        // it must match current.
        List current = wr.M0(cargoTable.cargo, packSet.cargoCount(config.flagG));
        List withoutExtra = wr.M0(cargoTable.cargo, packSet.cargoCount(false));
        if (!gr0.e(savedCargo, current) && (!config.flagG || !gr0.e(savedCargo, withoutExtra))) {
          String message = "this game's packs give different cargo now: saved with "
              + wr.z0(savedCargo, null, null, null, null, 63) + ", the packs give "
              + wr.z0(cargoTable.cargo, null, null, null, null, 63);
          throw new LoadException(message);
        }
      } else {
        // Saves before version 64 carry no cargo table. Their link and station statistics are read
        // below as 20 kinds each.
        cargoKinds = 20;
      }

      WorldMap game = new WorldMap(config, packSet, false);
      int[] noIndustries = new int[0];
      // The tick counter is read before anything that depends on it. Pre-11 train prices and the
      // clamps on service times both use it.
      game.tickCounter = reader.readLong();
      game.random.seed = reader.readLong();
      ArrayList companies = game.companies;
      // Cleared so that the list holds exactly the saved companies, in save order. Later
      // per-company sections walk this same list.
      companies.clear();
      int companyCount = (int) reader.readVarint();
      for (int c = 0; c < companyCount; c++) {
        int id = reader.readInt();
        String name = reader.readString();
        long cash = reader.readLong();
        // Each record is id, name and cash, followed by the long that goes into lastTime.
        // writeGame fills the same positions from its own fields, in the same order.
        ActionState company = new ActionState(id, cash, name);
        company.lastTime = reader.readLong();
        // the long after the cash is the company's founding year (the checksum reads it), which no
        // rule keeps under lastTime
        company.founded = company.lastTime;
        if (version >= 8) {
          company.elapsed = reader.readLong();
          company.nextDue = reader.readLong();
          company.phase = (int) reader.readLong();
          // The ledger grew with the format: 6 entries before version 14, 7 from 14, 8 from 67 and
          // 10 from 70. The writer always writes 10, so only the newest saves fill both arrays
          // completely.
          int years;
          if (version >= 70) {
            years = 10;
          } else if (version >= 67) {
            years = 8;
          } else if (version >= 14) {
            years = 7;
          } else {
            years = 6;
          }
          // this year's books (the ledger's categories), then last year's
          for (int k = 0; k < years; k++) {
            company.ledger[k] = reader.readLong();
          }
          for (int k = 0; k < years; k++) {
            company.counts[k] = reader.readLong();
          }
          if (version >= 14) {
            company.retries = reader.readInt();
            // Before version 33 this value was stored at a tenth of its current scale and is
            // multiplied by 10, so 45 becomes 450. From version 33 it is taken as it is.
            company.rtt = (version >= 33 ? 1 : 10) * reader.readLong();
          }
          int historyLength = (int) reader.readVarint();
          // At most 24 history entries, each a fixed triple of longs added to pending in save
          // order.
          if (historyLength > 24) {
            Logger.warn("too long a history");
            return null;
          }
          for (int h = 0; h < historyLength; h++) {
            long[] entry = new long[3];
            for (int k = 0; k < 3; k++) {
              entry[k] = reader.readLong();
            }
            company.pending.add(entry);
          }
        }
        // Version 23 added these two fields. Older companies keep the values their constructor
        // gave them.
        if (version >= 23) {
          company.accumulatedCost = reader.readInt();
          company.recvBytes = reader.readBoolean();
        }
        companies.add(company);
      }
      // Version 8 added these two game-wide longs, written directly after the companies.
      if (version >= 8) {
        game.routeCredits = reader.readLong();
        game.routeCreditLimit = reader.readLong();
      }
      // The five map layers come in this fixed order. Each must match the size of the array the
      // WorldMap constructor made, or copyByteLayer calls throwStateError.
      copyByteLayer(game.heightLayer, reader.readByteArray());
      copyByteLayer(game.terrainLayer, reader.readByteArray());
      copyByteLayer(game.waterLayer, reader.readByteArray());
      // The saved track bytes stay in a local because the guideway and tube sections at the end
      // check against them, not against the game's own layer.
      byte[] trackBytes = reader.readByteArray();
      byte[] trackLayer = game.trackLayer;
      copyByteLayer(trackLayer, trackBytes);
      copyByteLayer(game.signalLayer, reader.readByteArray());

      int stationCount = (int) reader.readVarint();
      // cargoSlots, taken from game.companyCount, bounds every cargo slot index below: lots in higher
      // slots are dropped, and contracts must name a lower cargo
      int cargoSlots = game.companyCount;
      // Stations are read into the game's own list, so a station's position in the list is its
      // saved index s.
      ArrayList stations = game.stations;
      for (int s = 0; s < stationCount; s++) {
        // A false flag stands for a deleted station. The null keeps its place, so each station's
        // position in the list stays equal to its saved index s.
        if (!reader.readBoolean()) {
          stations.add(null);
          continue;
        }
        int owner = reader.readInt();
        String name = reader.readString();
        int x = reader.readInt();
        int y = reader.readInt();
        boolean isPublic = version >= 12 ? reader.readBoolean() : false;
        // Each of the station's tiles is mapped to s in stationIndex. A tile listed by two
        // stations ends up pointing to the later one.
        CellInfo station = new CellInfo(s, owner, x, y, name, isPublic);
        for (int tile : reader.readIntArray()) {
          station.tiles.add(Integer.valueOf(tile));
          Integer key = tile;
          Integer value = s;
          game.stationIndex.put(key, value);
        }
        // Platforms were added in version 16 and go into nodeMap under the same tile-to-s scheme.
        // Catchment and docks follow from version 17.
        if (version >= 16) {
          for (int platform : reader.readIntArray()) {
            station.platforms.add(Integer.valueOf(platform));
            Integer key = platform;
            Integer value = s;
            game.nodeMap.put(key, value);
          }
        }
        if (version >= 17) {
          bs.k0(station.catchment, bh.u1(reader.readIntArray()));
          bs.k0(station.docks, bh.u1(reader.readIntArray()));
        }
        if (version >= 47) {
          station.signTile = reader.readInt();
          station.signOffset = reader.readInt();
          // The direction is masked to 0..3, so a saved 6 becomes 2.
          station.signDirection = reader.readInt() & 3;
          int width = game.getWidth();
          int tileCount = game.getHeight() * width;
          int signTile = station.signTile;
          // A sign is kept only when its tile lies on the map. On a 256 by 256 map, tile 65536 is
          // out of range, so the sign resets to tile -1 with offset 0 and direction 0 and gets no
          // markedIndex entry.
          if (signTile >= 0 && signTile < tileCount) {
            Integer key = signTile;
            Integer value = s;
            game.markedIndex.put(key, value);
          } else {
            station.signTile = -1;
            station.signOffset = 0;
            station.signDirection = 0;
          }
        }
        // From version 5 the cargo comes as full lots through readCargoLots. Version 4 kept bare
        // amounts, and saves before version 4 hold no station cargo at all.
        if (version >= 5) {
          readCargoLots(reader, station.cargo, version, cargoSlots);
        } else if (version == 4) {
          // version 4 kept only an amount per kind of cargo
          int[] amounts = reader.readIntArray();
          for (int slot = 0; slot < amounts.length; slot++) {
            int amount = amounts[slot];
            // Each version 4 amount becomes one lot built from the slot, the amount, the station
            // index and -1. Slots at or above cargoSlots and amounts of zero or less are skipped.
            if (slot < cargoSlots && amount > 0) {
              Collection lots = station.cargo[slot];
              lots.add(new Cargo(slot, amount, s, -1));
            }
          }
        }
        if (version >= 6) {
          int[] ratings = reader.readIntArray();
          // The ratings array takes at most 32 saved values, whatever length was written.
          bh.P0(ratings, station.ratings, 0, Math.min(ratings.length, 32), 6);
          int kinds;
          if (version >= 7) {
            // From version 7 the number of kinds is saved, up to 64. Versions 6 and earlier always
            // hold exactly 2 timestamps here.
            kinds = (int) reader.readVarint();
            if (kinds > 64) {
              Logger.warn("too many kinds of cargo");
              return null;
            }
          } else {
            kinds = 2;
          }
          // per kind of cargo the tick a vehicle able to load it last called (-1 never) and that
          // vehicle's rating, which the station's rating follows; all saved values are read so the
          // reader stays in step, but only the first 32 are kept; saves before version 7 hold
          // exactly 2
          for (int k = 0; k < kinds; k++) {
            long lastTime = reader.readLong();
            if (k < 32) {
              station.lastTimes[k] = lastTime;
            }
          }
          // The pickup levels follow the timestamps and, like the ratings, take at most 32 saved
          // values.
          int[] pickups = reader.readIntArray();
          bh.P0(pickups, station.levelValues, 0, Math.min(pickups.length, 32), 6);
        }
        stations.add(station);
      }

      int depotCount = (int) reader.readVarint();
      // Depots use the same presence flag as stations, so a null keeps each depot at position d.
      for (int d = 0; d < depotCount; d++) {
        if (!reader.readBoolean()) {
          game.armies.add(null);
          continue;
        }
        int owner = reader.readInt();
        int tile = reader.readInt();
        int direction = reader.readInt();
        int kind;
        // Depot kind is read as an int from version 17. Version 16 kept only a boolean, where true
        // gives kind 1. Earlier saves make every depot kind 0, and version 16 reads its flag only
        // because && short-circuits.
        if (version >= 17) {
          kind = reader.readInt();
        } else if (version >= 16 && reader.readBoolean()) {
          kind = 1;
        } else {
          kind = 0;
        }
        Group depot = new Group(d, owner, tile, direction, kind);
        if (version >= 48) {
          depot.capacity = reader.readInt();
        }
        Integer key = tile;
        Integer value = d;
        // armyIndex maps each depot's tile to its index. Later steps query it: the pre-52 road
        // progress rescale and the airport depot moves in readEntities.
        game.armyIndex.put(key, value);
        game.armies.add(depot);
      }

      int alertCount = (int) reader.readVarint();
      // Alerts are plain int pairs. A repeated key keeps only its last value.
      for (int k = 0; k < alertCount; k++) {
        Integer key = reader.readInt();
        Integer value = reader.readInt();
        game.alertMap.put(key, value);
      }

      int trainCount = (int) reader.readVarint();
      ArrayList trains = game.provinces;
      for (int t = 0; t < trainCount; t++) {
        if (!reader.readBoolean()) {
          trains.add(null);
          continue;
        }
        int owner = reader.readInt();
        // Both model numbers are saved indexes. indexOfVehicle turns them into current ones
        // through vehicleMap, and an unknown one calls throwStateError.
        int firstModel = indexOfVehicle(vehicleMap, reader.readInt());
        int rearModel = indexOfVehicle(vehicleMap, reader.readInt());
        int tile = reader.readInt();
        int direction = reader.readInt();
        // Saves before version 7 have no home depot, so -1 is used.
        int homeDepot = version >= 7 ? reader.readInt() : -1;
        TrainConsist train = new TrainConsist(packSet, t, owner, firstModel, rearModel, tile, direction, homeDepot, null, 256);
        // the constructor takes these as the wagon count, the depot and the cargo variant
        train.wagonCount = tile;
        // Re-assigned after construction, since the constructor took the tile and home depot in
        // other slots.
        train.homeDepot = homeDepot;
        train.label = reader.readString();
        if (version >= 41) {
          train.unitNumber = reader.readInt();
        }
        train.isStopped = reader.readBoolean();
        train.inDepot = reader.readBoolean();
        // The state is set through setState rather than a field, after the stopped and in-depot
        // flags.
        train.setState(reader.readInt());
        int[] path = reader.readIntArray();
        ArrayList pathSteps = new ArrayList<>(path.length);
        for (int step : path) {
          // before version 13 a step packed its tile in fewer bits
          if (version < 13) {
            // For example, step 35 (low five bits 3, the rest 1) becomes 1 << 6 | 3 = 67. The low
            // five bits stay in place, the rest move up one bit, and bit 5 comes out 0.
            step = step >>> 5 << 6 | step & 0x1f;
          }
          pathSteps.add(Integer.valueOf(step));
        }
        // The converted steps are added to the train's segments in saved order.
        bs.k0(train.segments, pathSteps);
        // the speed (the checksum mixes it) is kept with the path and the offset on its head
        // piece, as road vehicles and ships keep theirs with their place
        train.speed = reader.readInt();
        train.offsetBase = reader.readInt();
        // The order queue is saved as a plain int array. The current order index follows it and is
        // wrapped into range at the end of readGame if it falls outside.
        bs.k0(train.getOrderQueue(), bh.u1(reader.readIntArray()));
        train.setOrder(reader.readInt());
        train.isReversed = reader.readBoolean();
        int[] savedPath;
        // The saved path is optional: a flag, then the steps, converted for pre-13 saves just like
        // the main path.
        if (reader.readBoolean()) {
          int[] steps = reader.readIntArray();
          ArrayList savedSteps = new ArrayList<>(steps.length);
          for (int step : steps) {
            if (version < 13) {
              step = step >>> 5 << 6 | step & 0x1f;
            }
            savedSteps.add(Integer.valueOf(step));
          }
          savedPath = wr.R0(savedSteps);
        } else {
          savedPath = null;
        }
        train.savedPath = savedPath;
        // The saved index is read even when there is no saved path, so the reader stays in step
        // either way.
        train.savedIndex = reader.readInt();
        train.isWaiting = reader.readBoolean();
        train.lastMoved = reader.readLong();
        // Version 5 onward keeps train cargo as lots. The fields after the lots grew in steps,
        // each gate matching the version that added it.
        if (version >= 5) {
          readCargoLots(reader, train.getBuckets(), version, cargoSlots);
          train.setCargoTick(reader.readLong());
          train.income = reader.readLong();
          if (version >= 9) {
            train.setRank(reader.readInt());
          }
          if (version >= 11) {
            train.price = reader.readInt();
            train.boughtDay = reader.readInt();
            train.condition = reader.readInt();
            train.breakdowns = reader.readInt();
            train.breakdownTicks = reader.readInt();
            train.brokenDown = reader.readBoolean();
            train.needsService = reader.readBoolean();
            if (version >= 28) {
              train.autoRenew = reader.readBoolean();
            }
            if (version >= 37) {
              train.waitTicks = reader.readInt();
              train.isLoading = reader.readBoolean();
              train.isUnloading = reader.readBoolean();
            }
            if (version >= 38) {
              train.platformIndex = reader.readInt();
              train.onBridge = reader.readBoolean();
            }
            if (version >= 43) {
              train.setGroupId(reader.readInt());
              train.setGroupSince(reader.readLong());
            }
            if (version >= 45) {
              train.setLivery(reader.readInt());
            }
            if (version >= 46) {
              // From version 46 the wagon list is read by n31.S. Each car's model is remapped
              // through vehicleMap, and a formation that n31.g0 rejects makes the load return
              // null.
              ArrayList cars = n31.S(reader);
              ArrayList formation = new ArrayList<>(xr.h0(cars, 10));
              for (Object o : cars) {
                TrainCar car = (TrainCar) o;
                formation.add(TrainCar.copy$default(car, indexOfVehicle(vehicleMap, car.model), 0, 2));
              }
              if (!n31.g0(packSet, formation)) {
                Logger.warn("invalid train formation");
                return null;
              }
              train.setWagons(formation);
            }
            if (version >= 49) {
              // Head and tail tiles were added in version 49. Stuck ticks follow from 56 and the
              // last station from 57.
              train.headTile = reader.readInt();
              train.tailTile = reader.readInt();
            }
            if (version >= 56) {
              train.stuckTicks = reader.readInt();
            }
            if (version >= 57) {
              train.lastStation = reader.readInt();
            }
          } else {
            // Saves before version 11 hold no price or purchase day, so both are set from the tick
            // counter. For example, tickCounter 6400 gives 100. Condition starts at the lowest engine
            // reliability times 100 (minClearance).
            train.boughtDay = train.price = (int) (game.tickCounter / 64L);
            train.condition = train.minClearance;
          }
        } else if (version == 4) {
          int[] amounts = reader.readIntArray();
          int[] origins = reader.readIntArray();
          long[] values = new long[amounts.length];
          for (int k = 0; k < amounts.length; k++) {
            values[k] = reader.readLong();
          }
          for (int slot = 0; slot < amounts.length; slot++) {
            if (slot < cargoSlots && amounts[slot] > 0) {
              ArrayList[] cargo = train.getBuckets();
              Collection lots = cargo[slot];
              // The origin falls back to -1 when origins is shorter than the slot being read.
              int origin = slot >= 0 && slot < origins.length ? origins[slot] : -1;
              int amount = amounts[slot];
              long value = values[slot];
              int destination = -1;
              Cargo lot = new Cargo(slot, destination, origin, amount, 0L, 0L, -1, 0L);
              lot.value = value;
              lots.add(lot);
            }
          }
          // The cargo tick and income come after the arrays, as in later versions.
          train.setCargoTick(reader.readLong());
          train.income = reader.readLong();
        }
        trains.add(train);
      }
      // Saves before version 41 hold no unit numbers, which are read only from 41. For them, this
      // SortUtils call runs over the trains list after all are loaded.
      if (version < 41) {
        SortUtils.copyOfIndexedProvider(trains, new vf1((byte) 19), new vf1((byte) 21), new v00((byte) 15));
      }

      // the towns' roads (a side bit each, and 0x10 for a road before version 16) come with the towns
      byte[] roadBits = game.roads;
      ArrayList towns = game.towns;
      // Towns, road bits and the building and house layers exist only from version 3. In older
      // saves these layers stay as the WorldMap constructor made them.
      if (version >= 3) {
        int townCount = (int) reader.readVarint();
        for (int t = 0; t < townCount; t++) {
          Object townCompanion = Cell.COMPANION;
          String name = reader.readString();
          int x = reader.readInt();
          int y = reader.readInt();
          int radius = reader.readInt();
          // isCity was added in version 4. Earlier towns are all non-city.
          boolean isCity = version >= 4 ? reader.readBoolean() : false;
          Cell town = new Cell(t, x, y, radius, name, isCity);
          // Population is set through its setter; buildings and growth timer are plain fields that
          // follow.
          town.setPopulation(reader.readInt());
          town.buildings = reader.readInt();
          town.growthTimer = reader.readInt();
          if (version >= 4) {
            // Passenger and mail counts were also added in version 4.
            town.passengers = reader.readInt();
            town.mail = reader.readInt();
          }
          if (version >= 6) {
            // its rating of each company slot, kept from version 6 as the stations' ratings are
            int[] ratings = reader.readIntArray();
            // A town takes at most 8 saved values here, against 32 for stations.
            bh.P0(ratings, town.demandBySlot, 0, Math.min(ratings.length, 8), 6);
          }
          if (version >= 21) {
            // the town actions' state, as the older save names it: the building fund's and the road
            // works' days left, then the exclusive rights' days left and holder, and each company
            // slot's statue cell
            town.fundTimer = reader.readInt();
            town.advertTimer = reader.readInt();
            town.exclusiveDays = reader.readInt();
            town.exclusiveCompany = reader.readInt();
            int[] statues = reader.readIntArray();
            bh.P0(statues, town.statueTiles, 0, Math.min(statues.length, 8), 6);
          }
          towns.add(town);
        }
        // The road bits come right after the towns. Before version 16, their 0x10 bit becomes a
        // road surface further down.
        copyByteLayer(roadBits, reader.readByteArray());
        short[] buildings = reader.readShortArray();
        // Unlike copyByteLayer, a size mismatch here logs and returns null, because each tile has
        // to be remapped rather than copied.
        if (buildings.length != game.buildingLayer.length) {
          Logger.warn("a map layer is the wrong size");
          return null;
        }
        // Zero tiles are left alone. Any other tile keeps its two state bits and takes the
        // remapped index plus one. For example, state bits 2 and a saved index that maps to 9 give
        // 2 << 12 | 10 = 8202. The plus one keeps 0 meaning an empty tile.
        for (int tile = 0; tile < buildings.length; tile++) {
          short value = buildings[tile];
          if (value != 0) {
            // MapRepair.buildingIndex takes the saved building index out of the value, and bh.f1
            // looks it up in buildingMap. A null result means the saved index has no current kind,
            // and the load returns null.
            Integer kind = bh.f1(buildingMap, MapRepair.buildingIndex(value));
            if (kind == null) {
              Logger.warn("a building of an unknown kind");
              return null;
            }
            // keep the two state bits, swap in the building's index now
            game.buildingLayer[tile] = (short) ((value >> 12 & 3) << 12 | kind.intValue() + 1);
          }
        }
        // The house ages and house states must have exactly the layer size, just like the byte
        // layers.
        copyShortLayer(game.houseAges, reader.readShortArray());
        copyShortLayer(game.houseStates, reader.readShortArray());
      }

      ArrayList industries = game.industries;
      int[] industryMap;
      // Industry kinds and industries exist from version 7. Their kind names are mapped by name,
      // as vehicles and buildings are.
      if (version >= 7) {
        ArrayList sheets = packSet.sheets;
        LinkedHashMap industryIndex = new LinkedHashMap<>(tt0.i(n31.G(xr.h0(sheets, 10)), 16));
        for (Object o : sheets) {
          Sheet sheet = (Sheet) o;
          wg1 entry = cx0.c0(sheet.name, sheet.index);
          industryIndex.put(entry.f, entry.g);
        }
        int kindCount = (int) reader.readVarint();
        // More than 4095 kind names logs and returns null.
        if (kindCount > 4095) {
          Logger.warn("too many kinds of industry");
          return null;
        }
        ArrayList kindNames = new ArrayList<>(kindCount);
        for (int k = 0; k < kindCount; k++) {
          kindNames.add(reader.readString());
        }
        int kindNameCount = kindNames.size();
        int[] kindMap = new int[kindNameCount];
        for (int k = 0; k < kindNameCount; k++) {
          Integer found = (Integer) industryIndex.get(kindNames.get(k));
          if (found == null) {
            String message = kindNames.get(k) + " is no longer in its pack";
            throw new LoadException(message);
          }
          kindMap[k] = found;
        }
        int industryCount = (int) reader.readVarint();
        for (int n = 0; n < industryCount; n++) {
          // Each industry's kind is a saved index looked up in kindMap. An index outside it logs
          // and returns null.
          Integer kind = bh.f1(kindMap, reader.readInt());
          if (kind == null) {
            Logger.warn("an industry of an unknown kind");
            return null;
          }
          int kindIndex = kind;
          int x = reader.readInt();
          int y = reader.readInt();
          int width = reader.readInt();
          int height = reader.readInt();
          Keyed industry = Keyed.placed(packSet, n, kindIndex, x, y, width, height);
          industry.production = reader.readInt();
          industry.ownerCompany = reader.readInt();
          // The four per-cargo arrays take at most 32 values each. writeGame pads or cuts them to
          // the cargo kind count.
          readPackedInts(reader, industry.waiting);
          readPackedInts(reader, industry.produced);
          readPackedInts(reader, industry.transported);
          readPackedInts(reader, industry.accepted);
          industry.openedYear = reader.readInt();
          industry.closureTicks = reader.readInt();
          industry.closing = reader.readBoolean();
          industries.add(industry);
        }
        copyShortLayer(game.industryZone, reader.readShortArray());
        // industryMap is kept for the chronicle, whose industry entries name saved kind indexes.
        // Before version 7 it is empty, so those subjects stay as saved.
        industryMap = kindMap;
      } else {
        industryMap = noIndustries;
      }

      if (version >= 13) {
        int bridgeCount = (int) reader.readVarint();
        // Bridges exist from version 13, and more than 1,000,000 logs and returns null.
        if (bridgeCount > 1000000) {
          Logger.warn("too many bridges");
          return null;
        }
        for (int n = 0; n < bridgeCount; n++) {
          // Bridges use the same presence flag, so a null keeps each bridge at position n.
          if (!reader.readBoolean()) {
            game.bridges.add(null);
            continue;
          }
          int owner = reader.readInt();
          boolean isRail = reader.readBoolean();
          int kind = reader.readInt();
          int startX = reader.readInt();
          int startY = reader.readInt();
          int endX = reader.readInt();
          int endY = reader.readInt();
          int height = reader.readInt();
          Bridge bridge = new Bridge(n, owner, kind, startX, startY, endX, endY, height, isRail);
          bridge.closed = reader.readBoolean();
          // A bridge whose ends leave the map, or whose length is negative, stops the load. The
          // check runs before the bridge is indexed, so no map entry ever points at a rejected
          // bridge.
          if (!game.isInBounds(startX, startY) || !game.isInBounds(endX, endY) || bridge.getLength() < 0) {
            Logger.warn("a bridge off the map");
            return null;
          }
          game.bridges.add(bridge);
          // Both end tiles map to n in bridgeEnds.
          Integer start = game.tileIndex(startX, startY);
          Integer startValue = n;
          game.bridgeEnds.put(start, startValue);
          Integer end = game.tileIndex(endX, endY);
          Integer endValue = n;
          game.bridgeEnds.put(end, endValue);
          // The step toward the far end is kept within -1..1 on each axis. For example, from
          // (10,5) to (10,9) the step is (0,1), so k = 1, 2 and onward mark (10,6), (10,7) and so
          // on in bridgeSpans, up to the bridge's length.
          int stepX = tt0.n(endX - startX, -1, 1);
          int stepY = tt0.n(endY - startY, -1, 1);
          int length = bridge.getLength();
          // every tile the bridge passes over
          for (int k = 1; k <= length; k++) {
            Integer span = game.tileIndex(stepX * k + bridge.x1, stepY * k + bridge.y1);
            Integer spanValue = n;
            game.bridgeSpans.put(span, spanValue);
          }
        }
      }
      if (version >= 13) {
        // The bridge layer follows the bridge list from version 13. The closure layers follow from
        // 14.
        copyByteLayer(game.bridgeLayer, reader.readByteArray());
      }
      if (version >= 14) {
        copyByteLayer(game.closureLayer, reader.readByteArray());
        copyByteLayer(game.closureFlags, reader.readByteArray());
        // Road closures come before rail closures, matching the order of the writer's array. Each
        // map takes at most 10,000,000 int pairs.
        Iterator closureMaps = n4.J(new HashMap[]{game.roadClosures, game.railClosures}).iterator();
        while (closureMaps.hasNext()) {
          Map closures = (HashMap) closureMaps.next();
          int count = (int) reader.readVarint();
          if (count > 10000000) {
            Logger.warn("too many closures");
            return null;
          }
          for (int k = 0; k < count; k++) {
            closures.put(reader.readInt(), reader.readInt());
          }
        }
      }
      if (version >= 15) {
        // Blocked tiles and timed tiles are saved as plain int arrays from version 15.
        bs.k0(game.blockedTiles, bh.u1(reader.readIntArray()));
        int[] timed = reader.readIntArray();
        bs.k0(game.timedTiles, bh.u1(timed));
        // From version 48 the timers come as a list parallel to the saved timed tiles: the k-th
        // timer belongs to the k-th tile. Only positive timers with a matching tile are kept. For
        // example, tiles [100, 205] and timers [0, 30] store only 205 -> 30.
        if (version >= 48) {
          int[] timers = reader.readIntArray();
          int k = 0;
          for (int timer : timers) {
            int next = k + 1;
            if (timer > 0 && k < timed.length) {
              Integer key = timed[k];
              Integer value = timer;
              game.tileTimers.put(key, value);
            }
            k = next;
          }
        }
      }

      ArrayList roadVehicles = game.roadVehicles;
      // Road vehicles exist from version 16. More than 1,000,000 of them logs and returns null.
      if (version >= 16) {
        // the road surfaces and owners come with road vehicles; older roads are the towns' (-1)
        copyByteLayer(game.roadTypes, reader.readByteArray());
        copyByteLayer(game.roadOwners, reader.readByteArray());
        bs.k0(game.roadTiles, bh.u1(reader.readIntArray()));
        int count = (int) reader.readVarint();
        if (count > 1000000) {
          Logger.warn("too many road vehicles");
          return null;
        }
        for (int n = 0; n < count; n++) {
          // Road vehicles use the same presence flag, so a null keeps each vehicle at position n.
          if (!reader.readBoolean()) {
            roadVehicles.add(null);
            continue;
          }
          int owner = reader.readInt();
          // The model is a saved index mapped through vehicleMap, exactly as for trains.
          int model = indexOfVehicle(vehicleMap, reader.readInt());
          int tile = reader.readInt();
          int direction = reader.readInt();
          ItemMeasureState vehicle = new ItemMeasureState(packSet, n, owner, model, tile, direction);
          vehicle.key = reader.readString();
          // Unit number (41), rank (42), group id and time (43) and livery (45) each appear only
          // from the version that added them.
          if (version >= 41) {
            vehicle.unitNumber = reader.readInt();
          }
          if (version >= 42) {
            vehicle.setRank(reader.readInt());
          }
          if (version >= 43) {
            vehicle.setGroupId(reader.readInt());
            vehicle.setGroupSince(reader.readLong());
          }
          if (version >= 45) {
            vehicle.setLivery(reader.readInt());
          }
          // The saved flag means stopped, so running is its inverse. writeGame writes !running to
          // match.
          vehicle.running = !reader.readBoolean();
          vehicle.inDepot = reader.readBoolean();
          vehicle.setState(reader.readInt());
          vehicle.position = reader.readInt();
          vehicle.progress = reader.readInt();
          // the speed (the checksum mixes it) follows position and progress, as in a ship's record
          vehicle.speed = reader.readInt();
          // before version 52 progress along a straight tile counted to 2048
          if (version < 52) {
            // Only a vehicle whose SortUtils.directionOf(position) equals position & 3, and whose
            // tile position >>> 4 is not a depot tile in armyIndex, is rescaled.
            int heading = SortUtils.directionOf(vehicle.position);
            int position = vehicle.position;
            if (heading == (position & 3)) {
              Integer positionTile = position >>> 4;
              if (!game.armyIndex.containsKey(positionTile)) {
                // Progress is kept within 0..2048 and scaled by 7612/2048, so 1024 becomes 3806
                // and 2048 becomes 7612.
                vehicle.progress = (int) (tt0.n(vehicle.progress, 0, 2048) * 7612L / 2048L);
              }
            }
          }
          // Cargo lots use the same reader as stations and trains, with slots above cargoSlots
          // dropped.
          readCargoLots(reader, vehicle.lanes, version, cargoSlots);
          vehicle.setCargoTick(reader.readLong());
          vehicle.income = reader.readLong();
          bs.k0(vehicle.children, bh.u1(reader.readIntArray()));
          vehicle.setOrder(reader.readInt());
          vehicle.reversing = reader.readBoolean();
          // The saved path is optional, flagged by a boolean. It is kept as read, with none of the
          // pre-13 step conversion that trains get.
          vehicle.savedPath = reader.readBoolean() ? reader.readIntArray() : null;
          vehicle.savedIndex = reader.readInt();
          vehicle.lastMoved = reader.readLong();
          vehicle.price = reader.readInt();
          vehicle.boughtDay = reader.readInt();
          vehicle.condition = reader.readInt();
          vehicle.breakdowns = reader.readInt();
          vehicle.breakdownTicks = reader.readInt();
          vehicle.brokenDown = reader.readBoolean();
          vehicle.needsService = reader.readBoolean();
          vehicle.waitTicks = reader.readInt();
          vehicle.loading = reader.readBoolean();
          vehicle.unloading = reader.readBoolean();
          if (version >= 39) {
            // The road slot was added in version 39 and the last station in 57. Both come last in
            // the record.
            vehicle.roadSlot = reader.readInt();
          }
          if (version >= 57) {
            vehicle.lastStation = reader.readInt();
          }
          roadVehicles.add(vehicle);
        }
        // As for trains, saves before version 41 lack unit numbers, and the same SortUtils call
        // runs over the road vehicle list.
        if (version < 41) {
          SortUtils.copyOfIndexedProvider(roadVehicles, new vf1((byte) 22), new vf1((byte) 23), new v00((byte) 16));
        }
      } else {
        // older saves marked a road with a flag in its side bits
        for (int tile = 0; tile < roadBits.length; tile++) {
          // bit 0x10 marked a road; it becomes road surface 2
          if ((roadBits[tile] & 0x10) != 0) {
            // Only tiles whose road bits have 0x10 set get surface 2. All other tiles keep the
            // road type the constructor gave them.
            game.roadTypes[tile] = 2;
          }
        }
      }
      if (version >= 12) {
        // Held pieces exist from version 12, as int pairs up to 10,000,000.
        int count = (int) reader.readVarint();
        if (count > 10000000) {
          Logger.warn("too many held pieces");
          return null;
        }
        for (int k = 0; k < count; k++) {
          Integer key = reader.readInt();
          Integer value = reader.readInt();
          game.heldPieces.put(key, value);
        }
      }
      // Weather exists from version 10. The four weather layers must match their array sizes, just
      // as the map layers do.
      if (version >= 10) {
        WeatherState weather = game.weather;
        copyByteLayer(weather.clouds, reader.readByteArray());
        copyByteLayer(weather.rain, reader.readByteArray());
        copyByteLayer(weather.snow, reader.readByteArray());
        copyByteLayer(weather.wind, reader.readByteArray());
        weather.windX = reader.readInt();
        weather.windY = reader.readInt();
        weather.season = reader.readInt();
        weather.temperature = reader.readInt();
        int frontCount = (int) reader.readVarint();
        // More than 4096 weather fronts logs and returns null.
        if (frontCount > 4096) {
          Logger.warn("too many weather fronts");
          return null;
        }
        for (int k = 0; k < frontCount; k++) {
          ArrayList fronts = weather.fronts;
          int x = reader.readInt();
          int y = reader.readInt();
          int dx = reader.readInt();
          int dy = reader.readInt();
          int radius = reader.readInt();
          int strength = reader.readInt();
          int age = reader.readInt();
          int life = reader.readInt();
          int kind = reader.readInt();
          boolean warm = reader.readBoolean();
          fronts.add(new Front(x, y, dx, dy, radius, strength, age, life, kind, warm));
        }
        // the world's weather is regionTracker; the save's form goes over to it
        weather.writeTo(game.regionTracker);
      }
      if (version >= 17) {
        // Ships, airports and aircraft come from version 17, in readEntities. c6 is built over
        // vehicleMap, and readEntities uses it to turn each saved ship and aircraft model number
        // into the one passed to the constructor.
        readEntities(reader, game, new c6(vehicleMap), version);
      }

      if (version >= 19) {
        int rivalCount = (int) reader.readVarint();
        // At most 7 rivals, the same limit readGridSize puts on the rival count.
        if (rivalCount > 7) {
          Logger.warn("too many rivals");
          return null;
        }
        for (int r = 0; r < rivalCount; r++) {
          int companyId = reader.readInt();
          int personality = reader.readInt();
          Group2 rival = new Group2(companyId, personality);
          int nextPlanTick = reader.readInt();
          if (version < 34) {
            // before version 34 it was kept in days; a day is costScale tick blocks, e.g. day 1000
            // at scale 4 becomes 4000
            nextPlanTick *= config.costScale;
          }
          rival.nextPlanTick = nextPlanTick;
          int routeCount = (int) reader.readVarint();
          if (routeCount > 1000) {
            Logger.warn("too many routes");
            return null;
          }
          for (int k = 0; k < routeCount; k++) {
            int fromKind = reader.readInt();
            int from = reader.readInt();
            int toKind = reader.readInt();
            int to = reader.readInt();
            int cargo = reader.readInt();
            int vehicles = reader.readInt();
            // usesRoad is read only from version 20. The && keeps older saves from reading a byte
            // they lack.
            boolean usesRoad = version >= 20 && reader.readBoolean();
            ArrayList loops = new ArrayList<>();
            if (version >= 35) {
              int loopCount = (int) reader.readVarint();
              // Loops exist from version 35, at most 100 per route.
              if (loopCount > 100) {
                Logger.warn("too many loops");
                return null;
              }
              for (int l = 0; l < loopCount; l++) {
                loops.add(Integer.valueOf(reader.readInt()));
              }
            }
            int ways;
            if (version >= 66) {
              int savedWays = reader.readInt();
              // From version 66 a route carries its ways value in 0..2, and a road route must have
              // 0. Anything else logs and returns null.
              if (savedWays < 0 || savedWays >= 3 || usesRoad && savedWays != 0) {
                Logger.warn("bad rival route");
                return null;
              }
              ways = savedWays;
            } else {
              ways = 0;
            }
            // The flag is the link's built bit; one not built is still open (Criteria).
            Criteria route = new Criteria(fromKind, from, toKind, to, cargo, vehicles, ways, usesRoad ? 192 : 64);
            // The saved loop indexes are added to the new route, which then goes into the rival's
            // route list in save order.
            bs.k0(route.loops, loops);
            rival.routes.add(route);
          }
          int pairCount = (int) reader.readVarint();
          if (pairCount > 100000) {
            Logger.warn("too many tried pairs");
            return null;
          }
          for (int k = 0; k < pairCount; k++) {
            Long key = reader.readLong();
            // Before version 34 only the keys were saved, so every value is 0.
            Integer value = version >= 34 ? reader.readInt() : 0;
            rival.triedPairs.put(key, value);
          }
          if (version >= 50) {
            // Standing vehicles exist from version 50 and held routes from 51. Each is bounded,
            // and exceeding a bound logs and returns null.
            int standingCount = (int) reader.readVarint();
            if (standingCount > 1000000) {
              Logger.warn("too many standing vehicles");
              return null;
            }
            for (int k = 0; k < standingCount; k++) {
              Integer key = reader.readInt();
              Integer value = reader.readInt();
              rival.standingVehicles.put(key, value);
            }
          }
          if (version >= 51) {
            int heldCount = (int) reader.readVarint();
            if (heldCount > 100000) {
              Logger.warn("too many held routes");
              return null;
            }
            for (int k = 0; k < heldCount; k++) {
              Long key = reader.readLong();
              Integer value = reader.readInt();
              rival.heldRoutes.put(key, value);
            }
          }
          if (version >= 58 && reader.readBoolean()) {
            // The search state exists from version 58 and only when its flag is set.
            // ConnectorRules.readMapState reads it against the game built so far.
            rival.search = ConnectorRules.readMapState(reader, game);
          }
          if (version >= 66) {
            int style = reader.readInt();
            // Style must be in 0..3, and road and rail ways in 0..2. A value out of range logs and
            // returns null instead of being clamped.
            if (style < 0 || style >= 4) {
              Logger.warn("bad rival style");
              return null;
            }
            rival.style = style;
            int roadWays = reader.readInt();
            if (roadWays < 0 || roadWays >= 3) {
              Logger.warn("bad rival ways");
              return null;
            }
            rival.roadWays = roadWays;
            int railWays = reader.readInt();
            if (railWays < 0 || railWays >= 3) {
              Logger.warn("bad rival ways");
              return null;
            }
            rival.railWays = railWays;
            rival.cautious = reader.readBoolean();
            if (reader.readBoolean()) {
              // The route network is optional behind its own flag. It is read by
              // GameUtil.readRouteSet.
              rival.network = GameUtil.readRouteSet(reader, game);
            }
          }
          game.economies.add(rival);
        }
      }
      if (version >= 22) {
        int subsidyCount = (int) reader.readVarint();
        // Subsidies exist from version 22, at most 100,000.
        if (subsidyCount > 100000) {
          Logger.warn("too many subsidies");
          return null;
        }
        for (int k = 0; k < subsidyCount; k++) {
          int cargo = reader.readInt();
          int from = reader.readInt();
          int to = reader.readInt();
          boolean awarded = reader.readBoolean();
          Subsidy subsidy = new Subsidy(cargo, from, to, awarded);
          subsidy.company = reader.readInt();
          subsidy.expires = reader.readInt();
          game.approaches.add(subsidy);
        }
      }
      if (version >= 24) {
        int entryCount = (int) reader.readVarint();
        // At most 4000 entries, the same cap writeGame uses when it keeps the newest 4000.
        if (entryCount > 4000) {
          Logger.warn("too long a chronicle");
          return null;
        }
        ArrayList entries = new ArrayList<>(entryCount);
        for (int k = 0; k < entryCount; k++) {
          int day = reader.readInt();
          int company = reader.readInt();
          int kind = reader.readInt();
          int subject = reader.readInt();
          // kind 4 names an industry kind, kind 18 a vehicle
          if (kind != 4) {
            if (kind == 18) {
              // Subjects are remapped only when the map knows them. An unknown saved index stays
              // as saved rather than failing the load.
              Integer mapped = bh.f1(vehicleMap, subject);
              if (mapped != null) {
                subject = mapped;
              }
            }
          } else {
            Integer mapped = bh.f1(industryMap, subject);
            if (mapped != null) {
              subject = mapped;
            }
          }
          entries.add(new Notice(kind, company, subject, day));
        }
        // The entries are collected first and added in one call, after every entry has been read
        // without failing.
        game.news.addAll(entries);
      }
      // One insignia per company, in company order. EmblemCheck.isValid must accept each one, or
      // the load returns null. Older saves get default emblems from EmblemDefaults.assign.
      if (version >= 27) {
        for (Object o : companies) {
          ActionState company = (ActionState) o;
          byte[] insignia = reader.readByteArray();
          if (!EmblemCheck.isValid(insignia)) {
            Logger.warn("a bad insignia");
            return null;
          }
          company.buf = insignia;
        }
      } else {
        for (Object o : companies) {
          EmblemDefaults.assign(game, (ActionState) o);
        }
      }
      if (version >= 28 && reader.readBoolean()) {
        byte[] bytes = reader.readByteArray();
        // Any nonzero byte counts as visited. The whole array then replaces visitedCells.
        boolean[] visited = new boolean[bytes.length];
        for (int k = 0; k < bytes.length; k++) {
          visited[k] = bytes[k] != 0;
        }
        game.visitedCells = visited;
      }
      if (version >= 29) {
        Iterator townIterator = towns.iterator();
        while (townIterator.hasNext()) {
          // Each town has two target arrays, delivered then required, and each takes at most 32
          // saved values.
          int[][] targets = new int[2][];
          Cell town = (Cell) townIterator.next();
          town.goalKind = reader.readInt();
          town.goalProgress = reader.readInt();
          targets[0] = town.delivered;
          targets[1] = town.required;
          for (int[] target : (List<int[]>) n4.J(targets)) {
            int[] values = reader.readIntArray();
            bh.P0(values, target, 0, Math.min(values.length, 32), 6);
          }
        }
        int goalCount = (int) reader.readVarint();
        if (goalCount > 1000) {
          Logger.warn("too many goals");
          return null;
        }
        for (int k = 0; k < goalCount; k++) {
          int kind = reader.readInt();
          // Goal kinds must be in 0..4. The remaining fields are read only for a kind that passes.
          if (kind < 0 || kind >= 5) {
            Logger.warn("a goal of an unknown kind");
            return null;
          }
          long target = reader.readLong();
          int cargo = reader.readInt();
          int from = reader.readInt();
          int to = reader.readInt();
          int company = reader.readInt();
          int deadline = reader.readInt();
          int reward = reader.readInt();
          // in the order of the goal's constructor: amount, year, company (or cargo), the two
          // towns, the industry and the year limit
          Objective goal = new Objective(kind, target, cargo, from, to, company, deadline, reward);
          // After construction, four ints overwrite current, state, target and reward. Then
          // progress gets one long per element of its existing array.
          goal.current = reader.readInt();
          goal.state = reader.readInt();
          goal.target = reader.readInt();
          goal.reward = reader.readInt();
          // progress's length is set by the Objective, and writeGame writes exactly that many
          // longs per goal.
          for (int h = 0; h < goal.progress.length; h++) {
            goal.progress[h] = reader.readLong();
          }
          game.objectives.add(goal);
        }
      }
      if (version >= 30) {
        // The editor flag and the scenario info exist from version 30. writeGame writes the editor
        // flag as false for a template save.
        game.editorMode = reader.readBoolean();
        if (reader.readBoolean()) {
          // The title, description and creator go through o92.G1 with 60, 4000 and 40 as they are
          // read.
          String title = o92.G1(reader.readString(), 60);
          String description = o92.G1(reader.readString(), 4000);
          long startCash = reader.readLong();
          long loan = reader.readLong();
          int targetYear = reader.readInt();
          String creator = o92.G1(reader.readString(), 40);
          ScenarioInfo info = new ScenarioInfo(title, description, startCash, loan, targetYear, creator);
          info.version = reader.readInt();
          game.scenarioInfo = info;
        }
      }
      ArrayList ships = game.ships;
      if (version >= 31) {
        // One long per non-null train, road vehicle and ship, in that order; aircraft carry none.
        // Nulls are skipped on both sides, so the counts match the presence flags written earlier.
        for (Object o : trains) {
          TrainConsist train = (TrainConsist) o;
          if (train != null) {
            train.lifetimeProfit = reader.readLong();
          }
        }
        for (Object o : roadVehicles) {
          ItemMeasureState vehicle = (ItemMeasureState) o;
          if (vehicle != null) {
            vehicle.lifetimeProfit = reader.readLong();
          }
        }
        for (Object o : ships) {
          Track ship = (Track) o;
          if (ship != null) {
            ship.lifetimeProfit = reader.readLong();
          }
        }
      }
      // From version 32 each company's start value is saved; earlier saves compute it below.
      if (version >= 32) {
        for (Object o : companies) {
          ((ActionState) o).startValue = reader.readLong();
        }
      } else {
        for (Object o : companies) {
          ActionState company = (ActionState) o;
          ScenarioInfo info;
          long startValue;
          // A pre-32 company gets the scenario's money as its start value when
          // CollectionToArray.isOwned holds for it and the game has scenario info. Any other
          // company gets 250000.
          if (CollectionToArray.isOwned(game, company.id) && (info = game.scenarioInfo) != null) {
            startValue = info.money;
          } else {
            startValue = 250000L;
          }
          company.startValue = startValue;
        }
      }
      // Scores are present only when the flag is set. That flag also marks the game as ended, and
      // one rank and score follow per company.
      if (version >= 33 && reader.readBoolean()) {
        game.ended = true;
        for (Object o : companies) {
          ActionState company = (ActionState) o;
          company.scoreRank = reader.readInt();
          company.score = reader.readLong();
        }
      }
      if (version >= 38) {
        // The crash counter comes first, then at most 1000 crashes, each with at most 1000
        // victims.
        int counter = reader.readInt();
        int crashCount = (int) reader.readVarint();
        if (crashCount > 1000) {
          Logger.warn("too many crashes");
          return null;
        }
        ArrayList crashes = new ArrayList<>(crashCount);
        for (int k = 0; k < crashCount; k++) {
          int victimCount = (int) reader.readVarint();
          if (victimCount > 1000) {
            Logger.warn("too many in a crash");
            return null;
          }
          ArrayList victims = new ArrayList<>(victimCount);
          for (int v = 0; v < victimCount; v++) {
            int company = reader.readInt();
            int kind = reader.readInt();
            int vehicle = reader.readInt();
            String name = reader.readString();
            victims.add(new Sample2(company, kind, vehicle, name));
          }
          int tile = reader.readInt();
          int day = reader.readInt();
          int deaths = reader.readInt();
          crashes.add(new Warning(victims, tile, day, deaths));
        }
        game.setCrashLog(new CrashLog(counter, crashes));
      }
      if (version < 40) {
        // Saves before version 40 have no auto-replace setting, so every company gets it on.
        for (Object o : companies) {
          ((ActionState) o).autoReplace = true;
        }
      }
      ArrayList aircraft = game.aircraft;
      if (version >= 40) {
        for (Object o : companies) {
          ActionState company = (ActionState) o;
          company.autoReplace = reader.readBoolean();
          // timeOffset is kept within -12..12, and a negative minimum cash becomes 0.
          company.timeOffset = tt0.n(reader.readInt(), -12, 12);
          long renewMoney = reader.readLong();
          if (renewMoney < 0L) {
            renewMoney = 0L;
          }
          company.minimumCash = renewMoney;
        }
        // The four fleets are always walked as trains, road vehicles, ships, aircraft, skipping
        // nulls. Every per-vehicle section in this method that covers all four fleets uses this
        // order, and so does writeGame.
        Iterator fleets = n4.J(new List[]{trains, roadVehicles, ships, aircraft}).iterator();
        while (fleets.hasNext()) {
          for (FleetVehicle vehicle : (List<FleetVehicle>) fleets.next()) {
            if (vehicle != null) {
              vehicle.setServiceInterval(reader.readInt());
              vehicle.setServiceByPercent(reader.readBoolean());
            }
          }
        }
      }
      if (version >= 54) {
        Iterator fleets = n4.J(new List[]{trains, roadVehicles, ships, aircraft}).iterator();
        while (fleets.hasNext()) {
          for (FleetVehicle vehicle : (List<FleetVehicle>) fleets.next()) {
            if (vehicle != null) {
              vehicle.setHidden(reader.readBoolean());
            }
          }
        }
      }
      if (version >= 44) {
        for (Object o : companies) {
          ActionState company = (ActionState) o;
          // Each template slot has a presence flag. An empty slot keeps whatever the company
          // already holds there.
          for (int slot = 0; slot < company.templates.length; slot++) {
            if (reader.readBoolean()) {
              ListCursor[] templates = company.templates;
              List orders = bh.u1(reader.readIntArray());
              ArrayList orderCopy = new ArrayList<>(orders);
              int interval = reader.readInt();
              int offset = reader.readInt();
              templates[slot] = new ListCursor(orderCopy, interval, offset);
            }
          }
        }
      }
      if (version >= 45) {
        for (Object o : companies) {
          ArrayList[] groups = ((ActionState) o).vehicleGroups;
          for (int g = 0; g < groups.length; g++) {
            Collection group = groups[g];
            int groupSize = reader.readInt();
            // A group size outside 0..1,000,000 logs and returns null.
            if (groupSize < 0 || groupSize >= 1000001) {
              Logger.warn("too many groups");
              return null;
            }
            for (int k = 0; k < groupSize; k++) {
              int id = reader.readInt();
              String name = reader.readString();
              group.add(new VehicleGroup(name, id));
            }
          }
        }
      }
      if (version >= 59) {
        // Entries are bounded by half the bytes remaining() reports and by the number of stations
        // squared. For example, 10 stations and 1000 bytes left allow min(500, 100) = 100.
        long limit = Math.min(reader.remaining() / 2L, (long) stations.size() * stations.size());
        Iterator timeMaps = n4.J(new HashMap[]{game.loadedLinkTimes, game.emptyLinkTimes}).iterator();
        while (timeMaps.hasNext()) {
          Map times = (HashMap) timeMaps.next();
          long count = reader.readVarint();
          if (0L > count || count > limit) {
            Logger.warn("too many link times");
            return null;
          }
          int entries = (int) count;
          for (int k = 0; k < entries; k++) {
            // Each time is kept within 1..1,000,000.
            times.put(reader.readLong(), tt0.n(reader.readInt(), 1, 1000000));
          }
        }
        Iterator fleets = n4.J(new List[]{trains, roadVehicles, ships, aircraft}).iterator();
        while (fleets.hasNext()) {
          for (FleetVehicle vehicle : (List<FleetVehicle>) fleets.next()) {
            if (vehicle != null) {
              vehicle.setLinkFrom(reader.readInt());
              vehicle.setLinkSince(reader.readLong());
            }
          }
        }
      }
      if (version >= 60) {
        int statKinds;
        if (version >= 64) {
          long count = reader.readVarint();
          // From version 64 the statistics repeat the cargo kind count, which must equal the one
          // read near the start. Earlier saves use 20 kinds.
          if (count != cargoKinds) {
            Logger.warn("bad cargo stats");
            return null;
          }
          statKinds = (int) count;
        } else {
          statKinds = 20;
        }
        long linkCount = reader.readVarint();
        // Link entries are bounded by remaining()/8 and by the number of stations squared. A
        // negative count fails too.
        if (0L > linkCount || linkCount > Math.min(reader.remaining() / 8L, (long) stations.size() * stations.size())) {
          Logger.warn("too many link stats");
          return null;
        }
        int links = (int) linkCount;
        for (int k = 0; k < links; k++) {
          // Each link record holds a forward and a backward set of counters, read in that order.
          // Negative counts and a negative income are raised to 0.
          EdgeCounters[] directions = new EdgeCounters[2];
          EdgeRecord record = new EdgeRecord();
          Long key = reader.readLong();
          game.linkStats.put(key, record);
          directions[0] = record.forward;
          directions[1] = record.backward;
          for (EdgeCounters counters : (List<EdgeCounters>) n4.J(directions)) {
            counters.trips = tt0.i(reader.readInt(), 0);
            for (int c = 0; c < statKinds; c++) {
              counters.loaded[c] = tt0.i(reader.readInt(), 0);
              counters.capacity[c] = tt0.i(reader.readInt(), 0);
            }
            long income = reader.readLong();
            if (income < 0L) {
              income = 0L;
            }
            counters.income = income;
            counters.waitTicks = tt0.i(reader.readInt(), 0);
          }
        }
        // For each non-null station, six values per cargo kind: amount, count and trips delivered,
        // then the same three picked up, with negatives raised to 0.
        for (Object o : stations) {
          CellInfo station = (CellInfo) o;
          if (station != null) {
            for (int c = 0; c < statKinds; c++) {
              long[] deliveredAmount = station.deliveredAmount;
              long delivered = reader.readLong();
              if (delivered < 0L) {
                delivered = 0L;
              }
              deliveredAmount[c] = delivered;
              station.deliveredCount[c] = tt0.i(reader.readInt(), 0);
              station.deliveredTrips[c] = tt0.i(reader.readInt(), 0);
              long[] pickedAmount = station.pickedAmount;
              long picked = reader.readLong();
              if (picked < 0L) {
                picked = 0L;
              }
              pickedAmount[c] = picked;
              station.pickedCount[c] = tt0.i(reader.readInt(), 0);
              station.pickedTrips[c] = tt0.i(reader.readInt(), 0);
            }
          }
        }
        Iterator fleets = n4.J(new List[]{trains, roadVehicles, ships, aircraft}).iterator();
        while (fleets.hasNext()) {
          for (FleetVehicle vehicle : (List<FleetVehicle>) fleets.next()) {
            if (vehicle != null) {
              // One load value per non-null vehicle across the four fleets, raised to 0 if
              // negative.
              vehicle.setLoad(tt0.i(reader.readInt(), 0));
            }
          }
        }
      }
      if (version >= 61) {
        // fleetSize counts list slots including nulls, so it bounds the service count from above.
        long fleetSize = (long) trains.size() + roadVehicles.size() + ships.size() + aircraft.size();
        long serviceCount = reader.readVarint();
        if (0L > serviceCount || serviceCount > Math.min(reader.remaining() / 8L, fleetSize)) {
          Logger.warn("too many services");
          return null;
        }
        // the longest order list of each kind of vehicle
        int[] longestOrders = new int[4];
        // For each kind 0..3, tt0.z gives that kind's fleet. The longest order list found there,
        // with nulls and null lists counting as 0, or 0 for an empty fleet, caps the stops of
        // services of that kind.
        for (int kind = 0; kind < 4; kind++) {
          Iterator fleet = tt0.z(game, kind).iterator();
          Integer longest;
          if (!fleet.hasNext()) {
            longest = null;
          } else {
            FleetVehicle first = (FleetVehicle) fleet.next();
            ArrayList firstOrders;
            int firstSize;
            if (first != null && (firstOrders = first.getOrders()) != null) {
              firstSize = firstOrders.size();
            } else {
              firstSize = 0;
            }
            longest = firstSize;
            while (fleet.hasNext()) {
              FleetVehicle vehicle = (FleetVehicle) fleet.next();
              ArrayList orders;
              int size;
              if (vehicle != null && (orders = vehicle.getOrders()) != null) {
                size = orders.size();
              } else {
                size = 0;
              }
              Integer candidate = size;
              if (longest.compareTo(candidate) < 0) {
                longest = candidate;
              }
            }
          }
          longestOrders[kind] = longest != null ? longest.intValue() : 0;
        }
        int services = (int) serviceCount;
        for (int n = 0; n < services; n++) {
          int kind = reader.readInt();
          int number = reader.readInt();
          int owner = reader.readInt();
          Service service = new Service(kind, number, owner);
          // A kind outside 0..3, or a number from 268435456 (2^28) up, is rejected after the three
          // fields have been read.
          if (kind < 0 || kind >= 4 || number < 0 || number >= 268435456) {
            Logger.warn("bad service");
            return null;
          }
          service.name = TruncationUtils.sanitizeName(reader.readString(), 24);
          service.isActive = reader.readBoolean();
          // The stop list is bounded by remaining()/4, and each of the four time arrays by the
          // stop count. All four must then match the stop count exactly.
          service.setStops(reader.readBoundedIntArray(reader.remaining() / 4L));
          int[][] times = new int[4][];
          for (int k = 0; k < 4; k++) {
            times[k] = reader.readBoundedIntArray(service.stops.length);
          }
          for (int k = 0; k < 4; k++) {
            if (times[k].length != service.stops.length) {
              Logger.warn("bad service times");
              return null;
            }
          }
          // Minimum and maximum waits are kept within 0..1,000,000, and arrive and depart offsets
          // within -1..1,000,000.
          int[] minWait = new int[service.stops.length];
          for (int k = 0; k < minWait.length; k++) {
            minWait[k] = tt0.n(times[0][k], 0, 1000000);
          }
          service.setMinWait(minWait);
          int[] maxWait = new int[service.stops.length];
          for (int k = 0; k < maxWait.length; k++) {
            maxWait[k] = tt0.n(times[1][k], 0, 1000000);
          }
          service.setMaxWait(maxWait);
          int[] arriveOffsets = new int[service.stops.length];
          for (int k = 0; k < arriveOffsets.length; k++) {
            arriveOffsets[k] = tt0.n(times[2][k], -1, 1000000);
          }
          service.setArriveOffsets(arriveOffsets);
          int[] departOffsets = new int[service.stops.length];
          for (int k = 0; k < departOffsets.length; k++) {
            departOffsets[k] = tt0.n(times[3][k], -1, 1000000);
          }
          service.setDepartOffsets(departOffsets);
          // Last arrival and departure times start at -1. From version 62 they are read over and
          // kept within -1..tickCounter, so no saved time lies after the current tick.
          long[] lastArrivals = new long[service.stops.length];
          for (int k = 0; k < lastArrivals.length; k++) {
            lastArrivals[k] = -1L;
          }
          service.setLastArrivals(lastArrivals);
          long[] lastDepartures = new long[service.stops.length];
          for (int k = 0; k < lastDepartures.length; k++) {
            lastDepartures[k] = -1L;
          }
          service.setLastDepartures(lastDepartures);
          if (version >= 62) {
            service.autoTimetable = reader.readBoolean();
            for (long[] stopTimes : (List<long[]>) n4.J(new long[][]{service.lastArrivals, service.lastDepartures})) {
              // Each array's saved length must equal the stop count; otherwise the load returns
              // null.
              if (reader.readVarint() != stopTimes.length) {
                Logger.warn("bad service departures");
                return null;
              }
              for (int k = 0; k < stopTimes.length; k++) {
                stopTimes[k] = tt0.o(reader.readLong(), -1L, game.tickCounter);
              }
            }
            long connectionCount = reader.readVarint();
            if (0L > connectionCount) {
              Logger.warn("too many connections");
              return null;
            }
            // Connections are bounded by remaining()/7 and by 32.
            long connectionLimit = reader.remaining() / 7L;
            if (connectionCount > Math.min(connectionLimit, 32L)) {
              Logger.warn("too many connections");
              return null;
            }
            int connections = (int) connectionCount;
            for (int k = 0; k < connections; k++) {
              int stopIndex = reader.readInt();
              int target = reader.readInt();
              int window = reader.readInt();
              // The window is kept within 1..640 and the counters are raised to 0. A transfer is
              // kept only when its stop index lies inside the service's stops and its target is
              // not this service's own key. All of its fields are read either way, so the reader
              // stays in step.
              Transfer transfer = new Transfer(stopIndex, target, tt0.n(window, 1, 640));
              transfer.transferTime = tt0.i(reader.readInt(), 0);
              transfer.maxWait = tt0.i(reader.readInt(), 0);
              transfer.passengers = tt0.i(reader.readInt(), 0);
              transfer.missed = tt0.i(reader.readInt(), 0);
              int stopCount = service.stops.length;
              int transferStop = transfer.stopIndex;
              if (transferStop >= 0 && transferStop < stopCount && target != service.getKey()) {
                service.transfers.add(transfer);
              }
            }
            // The kept transfers are sorted by the comparator gr0.m builds from the two vf1 keys.
            uv transferOrder = gr0.m(new vf1((byte) 24), new vf1((byte) 25));
            as.j0(service.transfers, transferOrder);
          }
          // a service longer than any order list of its kind is dropped
          if (service.stops.length <= longestOrders[service.kind]) {
            // Services are stored under their own key. Two saved services with the same key leave
            // only the later one.
            Integer key = service.getKey();
            game.services.put(key, service);
          }
        }
        Iterator fleets = n4.J(new List[]{trains, roadVehicles, ships, aircraft}).iterator();
        while (fleets.hasNext()) {
          for (FleetVehicle vehicle : (List<FleetVehicle>) fleets.next()) {
            if (vehicle != null) {
              // Per vehicle, in the fixed fleet order: service id, departure and arrival ticks
              // kept within -1..tickCounter, and lateness kept within -1,000,000..1,000,000.
              vehicle.setServiceId(reader.readInt());
              vehicle.setDepartedAt(tt0.o(reader.readLong(), -1L, game.tickCounter));
              vehicle.setArrivedAt(tt0.o(reader.readLong(), -1L, game.tickCounter));
              vehicle.setLateness(tt0.n(reader.readInt(), -1000000, 1000000));
            }
          }
        }
        // Runs once over every kept service, only after each vehicle's service fields have been
        // read.
        for (Object o : game.services.values()) {
          Service service = (Service) o;
          bs.m0(service.transfers, new ho1(game, service, (byte) 1));
        }
      }
      if (version >= 62) {
        for (Object o : companies) {
          ActionState company = (ActionState) o;
          for (int k = 0; k < company.colorSlots.length; k++) {
            // Color slots are kept within 0..4095. Slot names pass through
            // TruncationUtils.sanitizeName with 24.
            company.colorSlots[k] = tt0.n(reader.readInt(), 0, 4095);
          }
          for (int k = 0; k < company.slotNames.length; k++) {
            company.slotNames[k] = TruncationUtils.sanitizeName(reader.readString(), 24);
          }
        }
      }
      if (version >= 63) {
        for (Object o : companies) {
          ActionState company = (ActionState) o;
          company.autoUpgrade = reader.readBoolean();
          long ruleCount = reader.readVarint();
          // Rules are bounded by remaining()/4 per company.
          if (0L > ruleCount || ruleCount > reader.remaining() / 4L) {
            Logger.warn("too many upgrade rules");
            return null;
          }
          int rulesToRead = (int) ruleCount;
          ArrayList rules = new ArrayList<>(rulesToRead);
          for (int k = 0; k < rulesToRead; k++) {
            int kind = reader.readInt();
            int from = reader.readInt();
            // Both models are saved indexes mapped through vehicleMap. An unknown one becomes -1
            // instead of failing the load, and UpgradeRules.resolve decides what ends up in
            // upgradeRules.
            Integer fromModel = bh.f1(vehicleMap, from);
            int fromIndex = fromModel != null ? fromModel.intValue() : -1;
            Integer toModel = bh.f1(vehicleMap, reader.readInt());
            int toIndex = toModel != null ? toModel.intValue() : -1;
            int threshold = reader.readInt();
            rules.add(new Rule(kind, fromIndex, toIndex, threshold));
          }
          bs.k0(company.upgradeRules, UpgradeRules.resolve(game, company, rules));
        }
        Iterator fleets = n4.J(new List[]{trains, roadVehicles, ships, aircraft}).iterator();
        while (fleets.hasNext()) {
          for (FleetVehicle vehicle : (List<FleetVehicle>) fleets.next()) {
            if (vehicle != null) {
              int rule = reader.readInt();
              // A vehicle's rule index outside -1..6 becomes -1.
              if (-1 > rule || rule >= 7) {
                rule = -1;
              }
              vehicle.setUpgradeRule(rule);
              vehicle.setUpgradeHeld(reader.readBoolean());
            }
          }
        }
      }
      if (version >= 67) {
        // Signal priorities come before crossing priorities. Each is a tile array followed by a
        // level array of the same length.
        Iterator priorityMaps = n4.J(new HashMap[]{game.signalPriorities, game.crossingPriorities}).iterator();
        while (priorityMaps.hasNext()) {
          Map priorities = (HashMap) priorityMaps.next();
          int[] tiles = reader.readIntArray();
          int[] levels = reader.readIntArray();
          if (tiles.length != levels.length) {
            Logger.warn("bad priority tiles");
            return null;
          }
          for (int k = 0; k < tiles.length; k++) {
            int width = game.getWidth();
            int tileCount = game.getHeight() * width;
            int tile = tiles[k];
            // A tile must lie on the map and its level must be in 0..7. One bad pair stops the
            // load rather than being skipped.
            if (tile >= 0 && tile < tileCount && levels[k] >= 0 && levels[k] < 8) {
              priorities.put(tile, levels[k]);
            } else {
              Logger.warn("bad priority tile");
              return null;
            }
          }
        }
        for (Object o : companies) {
          ((ActionState) o).lastWarning = reader.readLong();
        }
        for (Object o : trains) {
          TrainConsist train = (TrainConsist) o;
          if (train != null) {
            // The signal wait count exists for trains only, one per non-null train, raised to 0 if
            // negative.
            train.signalWaits = tt0.i(reader.readInt(), 0);
          }
        }
        long warningCount = reader.readVarint();
        // Warnings are bounded by remaining()/2.
        if (0L > warningCount || warningCount > reader.remaining() / 2L) {
          Logger.warn("too many warnings");
          return null;
        }
        int warnings = (int) warningCount;
        for (int k = 0; k < warnings; k++) {
          Long key = reader.readLong();
          Integer value = reader.readInt();
          game.warnings.put(key, value);
        }
      }
      if (version >= 68) {
        for (Object o : stations) {
          CellInfo station = (CellInfo) o;
          if (station != null) {
            // Each non-null station's wait percent is kept within -1..100.
            station.waitPercent = tt0.n(reader.readInt(), -1, 100);
          }
        }
        Iterator tripMaps = n4.J(new HashMap[]{game.tripCounts, game.tripTimes}).iterator();
        while (tripMaps.hasNext()) {
          Map trips = (HashMap) tripMaps.next();
          long count = reader.readVarint();
          long half = reader.remaining() / 2L;
          long stationTotal = stations.size();
          // Trip counts and trip times are each bounded by half of remaining() and by the number
          // of stations squared; values are raised to 0.
          if (0L > count || count > Math.min(half, stations.size() * stationTotal)) {
            Logger.warn("too many trips");
            return null;
          }
          int entries = (int) count;
          for (int k = 0; k < entries; k++) {
            trips.put(reader.readLong(), tt0.i(reader.readInt(), 0));
          }
        }
        long pairCount = reader.readVarint();
        // At most 16 demand pairs, each naming two existing towns by index.
        if (0L > pairCount || pairCount >= 17L) {
          Logger.warn("too many demand pairs");
          return null;
        }
        int pairsToRead = (int) pairCount;
        ArrayList pairs = new ArrayList<>(pairsToRead);
        for (int k = 0; k < pairsToRead; k++) {
          int from = reader.readInt();
          int to = reader.readInt();
          if (from < 0 || from >= towns.size() || to < 0 || to >= towns.size()) {
            Logger.warn("bad demand pair");
            return null;
          }
          int amount = tt0.i(reader.readInt(), 0);
          int rate = tt0.i(reader.readInt(), 0);
          boolean enabled = reader.readBoolean();
          pairs.add(new Pair3(enabled, from, to, amount, rate));
        }
        game.setDemandPairs(pairs);
      }
      if (version >= 69) {
        for (Object o : industries) {
          Keyed industry = (Keyed) o;
          // Four per-cargo arrays per industry, each at most 32 values with negatives raised to 0,
          // then a contract count raised to 0.
          readClampedInts(reader, industry.deliveredIn);
          readClampedInts(reader, industry.lastDelivered);
          readClampedInts(reader, industry.demanded);
          readClampedInts(reader, industry.lastDemanded);
          industry.contractCount = tt0.i(reader.readInt(), 0);
        }
        long contractCount = reader.readVarint();
        // Contracts are bounded by remaining()/17.
        if (0L > contractCount || contractCount > reader.remaining() / 17L) {
          Logger.warn("too many contracts");
          return null;
        }
        int contracts = (int) contractCount;
        for (int k = 0; k < contracts; k++) {
          int cargo = reader.readInt();
          int industry = reader.readInt();
          int town = reader.readInt();
          int amount = reader.readInt();
          int delivered = reader.readInt();
          int reward = reader.readInt();
          int penalty = reader.readInt();
          long startTick = reader.readLong();
          long endTick = reader.readLong();
          Contract contract = new Contract(cargo, industry, town, amount, delivered, reward, penalty, startTick, endTick);
          // A contract's cargo must be below cargoSlots, and its industry and town must each be -1
          // or a valid index. The trailing fields are read only when these hold, since a bad
          // contract ends the load anyway.
          if (cargo >= 0 && cargo < cargoSlots
              && -1 <= industry && industry < industries.size()
              && -1 <= town && town < towns.size()) {
            // The kind is kept within 0..5. Only kind 1 also requires its company to be a valid
            // company index.
            contract.kind = tt0.n(reader.readInt(), 0, 5);
            contract.company = reader.readInt();
            contract.minQuality = reader.readInt();
            contract.rating = reader.readInt();
            contract.bonus = reader.readInt();
            contract.attempts = reader.readInt();
            contract.strikes = reader.readInt();
            contract.accepted = reader.readBoolean();
            if (contract.kind == 1) {
              int company = contract.company;
              if (company < 0 || company >= companies.size()) {
                Logger.warn("bad contract");
                return null;
              }
            }
            game.contracts.add(contract);
          } else {
            Logger.warn("bad contract");
            return null;
          }
        }
      }
      if (version >= 70) {
        for (Object o : stations) {
          CellInfo station = (CellInfo) o;
          if (station != null) {
            int flags = reader.readInt();
            // Public stations get no demand flags. Others keep only the bits the game's options
            // allow: 0..31 for passenger flows and 32 for mail. For example, a saved 63 with only
            // passenger flows on gives 31.
            station.demandFlags = station.isPublic ? 0 : flags & ((config.passengerFlows ? 31 : 0) | (config.mailFlows ? 32 : 0));
          }
        }
        for (Object o : companies) {
          ActionState company = (ActionState) o;
          long rate = reader.readVarint();
          // The tax rate is kept within 0..99 when passenger flows are on, and is 0 otherwise.
          company.taxRate = config.passengerFlows ? tt0.o(rate, 0L, 99L) : 0L;
        }
        Iterator flowMaps = n4.J(new HashMap[]{game.passengerFlows, game.mailFlows}).iterator();
        while (flowMaps.hasNext()) {
          Map flows = (HashMap) flowMaps.next();
          long count = reader.readVarint();
          // Passenger flows come before mail flows. Each is bounded by remaining()/5, and each
          // entry is a key and four varints.
          if (0L > count || count > reader.remaining() / 5L) {
            Logger.warn("too many flows");
            return null;
          }
          int entries = (int) count;
          for (int k = 0; k < entries; k++) {
            Long key = reader.readLong();
            long[] values = new long[4];
            for (int v = 0; v < 4; v++) {
              values[v] = reader.readVarint();
            }
            flows.put(key, values);
          }
        }
      }
      if (version >= 72) {
        Iterator fleets = n4.J(new List[]{trains, roadVehicles, ships, aircraft}).iterator();
        while (fleets.hasNext()) {
          for (FleetVehicle vehicle : (List<FleetVehicle>) fleets.next()) {
            if (vehicle != null) {
              vehicle.setStopCount(tt0.i(reader.readInt(), 0));
              int target = reader.readInt();
              int width = game.getWidth();
              // The target tile is kept between -1 and the last tile index. On a 64 by 64 map that
              // range is -1..4095.
              vehicle.setTargetTile(tt0.n(target, -1, game.getHeight() * width - 1));
            }
          }
        }
      }
      if (version >= 73) {
        long count = reader.readVarint();
        // Guideway tiles are bounded by remaining() and by the map's tile count.
        if (0L > count || count > Math.min(reader.remaining(), (long) game.getWidth() * game.getHeight())) {
          Logger.warn("too many guideway tiles");
          return null;
        }
        int tiles = (int) count;
        for (int k = 0; k < tiles; k++) {
          int tile = reader.readInt();
          int width = game.getWidth();
          // A guideway tile must be on the map and have a nonzero saved track byte, or the load
          // returns null.
          if (tile >= 0 && tile < game.getHeight() * width && trackBytes[tile] != 0) {
            game.cellFlags[tile] = true;
          } else {
            Logger.warn("guideway with no track");
            return null;
          }
        }
      }
      if (version >= 74) {
        long count = reader.readVarint();
        if (0L > count || count > Math.min(reader.remaining(), (long) game.getWidth() * game.getHeight())) {
          Logger.warn("too many tube tiles");
          return null;
        }
        int tiles = (int) count;
        for (int k = 0; k < tiles; k++) {
          int tile = reader.readInt();
          int width = game.getWidth();
          // A tube tile needs track as well and must not already be a guideway. Guideways are
          // therefore read before tubes.
          if (tile >= 0 && tile < game.getHeight() * width && trackBytes[tile] != 0 && !game.cellFlags[tile]) {
            game.cellMarks[tile] = true;
          } else {
            Logger.warn("tube with no track");
            return null;
          }
        }
      }
      if (version >= 76) {
        for (Object o : industries) {
          Keyed industry = (Keyed) o;
          // Each industry's level is kept within 0..6, and a closing industry always gets 0.
          int level = tt0.n((int) reader.readVarint(), 0, 6);
          if (industry.closing) {
            level = 0;
          }
          industry.level = level;
        }
      }
      if (version >= 77) {
        // the wire over the track, the snow works' flags and the canals with their owners
        copyByteLayer(game.trackMask, reader.readByteArray());
        copyByteLayer(game.tileFlags, reader.readByteArray());
        long count = reader.readVarint();
        // Canal entries are bounded by remaining() and the tile count. Each tile must be on the
        // map, and the owner is stored as read.
        if (0L > count || count > Math.min(reader.remaining(), (long) game.getWidth() * game.getHeight())) {
          Logger.warn("too many canal tiles");
          return null;
        }
        for (int k = 0; k < (int) count; k++) {
          int tile = reader.readInt();
          int owner = reader.readInt();
          if (tile < 0 || tile >= game.getHeight() * game.getWidth()) {
            Logger.warn("canal off the map");
            return null;
          }
          game.canalTiles.put(tile, owner);
        }
      }
      if (version >= 78) {
        // each town's counting period as the stop rules keep it: the passengers and mail that
        // started there, the mail alone, the same for the last period, and the cargo delivered
        // there this period and the last
        for (Object o : towns) {
          NameEntry town = (NameEntry) o;
          town.supplied = reader.readInt();
          town.suppliedSecondary = reader.readInt();
          town.lastSupplied = reader.readInt();
          town.lastSuppliedSecondary = reader.readInt();
          int[] received = reader.readIntArray();
          // The two received arrays take at most as many values as the town's own arrays hold.
          bh.P0(received, town.demandReceived, 0, Math.min(received.length, town.demandReceived.length), 6);
          int[] lastReceived = reader.readIntArray();
          bh.P0(lastReceived, town.lastDemandReceived, 0, Math.min(lastReceived.length, town.lastDemandReceived.length), 6);
        }
      }
      if (version >= 79) {
        // renewal: each company's replacement rules (RouteUtil.applyLinkUpdate), then each road
        // vehicle's autorenew and the day it last checked for a renewal trip
        for (Object o : game.companies) {
          StreamState company = (StreamState) o;
          long count = reader.readVarint();
          // At most 64 replacement rules per company, each of four ints.
          if (0L > count || count > 64L) {
            Logger.warn("too many replacement rules");
            return null;
          }
          for (int k = 0; k < (int) count; k++) {
            company.queue.add(new LinkEntry(reader.readInt(), reader.readInt(), reader.readInt(), reader.readInt()));
          }
        }
        for (Object o : game.roadVehicles) {
          // Null road vehicles are skipped, as in the writer, so the two stay aligned.
          if (o != null) {
            ((ItemMeasureState) o).autoRenew = reader.readBoolean();
            ((ItemMeasureState) o).lastReplaceCheckDay = reader.readInt();
          }
        }
      }

      // drop bad orders from over-long lists or lists with a bad order in them
      Iterator fleets = n4.J(new List[]{trains, roadVehicles, ships, aircraft}).iterator();
      while (fleets.hasNext()) {
        for (FleetVehicle vehicle : (List<FleetVehicle>) fleets.next()) {
          if (vehicle != null) {
            // A list of up to 256 orders is left alone when it is empty or has no order with both
            // 0x80000000 and 0x10000000 set. A longer list, or one with such an order, is filtered
            // through e11.i0 with vf1(14).
            if (vehicle.getOrders().size() <= 256) {
              ArrayList orders = vehicle.getOrders();
              if (orders != null && orders.isEmpty()) {
                continue;
              }
              boolean hasBadOrder = false;
              int orderCount = orders.size();
              for (int k = 0; k < orderCount; k++) {
                if ((((Number) orders.get(k)).intValue() & 0x90000000) == 0x90000000) {
                  hasBadOrder = true;
                  break;
                }
              }
              if (!hasBadOrder) {
                continue;
              }
            }
            List kept = e11.i0(vehicle.getOrders(), new vf1((byte) 14));
            // The vehicle's list is rewritten only when the filter changed it, and in that case
            // the same list object is refilled.
            if (!gr0.e(kept, vehicle.getOrders())) {
              vehicle.getOrders().clear();
              bs.k0(vehicle.getOrders(), kept);
            }
            if (!vehicle.getOrders().isEmpty()) {
              int orderCount = vehicle.getOrders().size();
              int order = vehicle.getOrder();
              // An order index outside the list wraps with floorMod. For example, 7 with 5 orders
              // becomes 2, and -1 becomes 4.
              if (order < 0 || order >= orderCount) {
                vehicle.setOrder(Math.floorMod(vehicle.getOrder(), vehicle.getOrders().size()));
              }
            }
            // Only vehicles whose lists went through the filter reach this call.
            n31.X(game, vehicle);
          }
        }
      }
      for (Object o : companies) {
        ActionState company = (ActionState) o;
        for (int slot = 0; slot < company.templates.length; slot++) {
          ListCursor template = company.templates[slot];
          if (template != null) {
            ArrayList orders = template.orders;
            // Order templates get the same check as vehicle lists, with vf1(20) as the filter, and
            // are always refilled when they reach it.
            if (orders.size() <= 256) {
              if (orders != null && orders.isEmpty()) {
                continue;
              }
              boolean hasBadOrder = false;
              int orderCount = orders.size();
              for (int k = 0; k < orderCount; k++) {
                if ((((Number) orders.get(k)).intValue() & 0x90000000) == 0x90000000) {
                  hasBadOrder = true;
                  break;
                }
              }
              if (!hasBadOrder) {
                continue;
              }
            }
            List kept = e11.i0(orders, new vf1((byte) 20));
            orders.clear();
            bs.k0(orders, kept);
          }
        }
      }
      // before version 36 prices were kept without the cost scale
      if (version < 36) {
        int costScale = game.config.costScale;
        for (Object o : trains) {
          TrainConsist train = (TrainConsist) o;
          if (train != null) {
            // Prices are multiplied by the cost scale for every fleet. For example, price 5000 at
            // cost scale 4 becomes 20000.
            train.price *= costScale;
          }
        }
        for (Object o : roadVehicles) {
          ItemMeasureState vehicle = (ItemMeasureState) o;
          if (vehicle != null) {
            vehicle.price *= costScale;
          }
        }
        for (Object o : ships) {
          Track ship = (Track) o;
          if (ship != null) {
            ship.price *= costScale;
          }
        }
        for (Object o : aircraft) {
          Aircraft plane = (Aircraft) o;
          if (plane != null) {
            plane.price *= costScale;
          }
        }
      }
      // The indexes and derived data are rebuilt only after every section has been read and
      // repaired.
      MapRepair.rebuildIndexes(game);
      MapRepair.refreshDerived(game);
      // the day's weather as it is worked out, not saved (distanceField): the board draws it before the first step
      game.distanceField.update(game);
      int companyTotal = companies.size();
      for (int k = 0; k < companyTotal; k++) {
        // Each company that has a slot in companyValues gets net worth minus start value.
        // Companies beyond the array's length get none.
        long[] values = game.companyValues;
        if (k < values.length) {
          ActionState company = (ActionState) companies.get(k);
          values[k] = Valuation.netWorth(game, company) - company.startValue;
        }
      }
      return game;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Opens the file and reads the game from its body. On success close(true) runs and then, through
   * finally, close(false) as well. On failure only close(false) runs, and the exception passes on.
   */
  public static WorldMap readSave(byte[] data, Command resolve) {
    wg1 opened = openSave(data);
    int version = ((Number) opened.f).intValue();
    SaveReader reader = (SaveReader) opened.g;
    WorldMap game;
    try {
      game = readGame(version, reader, resolve);
      reader.close(true);
    } finally {
      reader.close(false);
    }
    return game;
  }

  /**
   * Reads a saved int array into target, taking at most 32 values. Target must hold at least as
   * many values as are taken.
   */
  public static final void readPackedInts(SaveReader reader, int[] target) {
    int[] values = reader.readIntArray();
    bh.P0(values, target, 0, Math.min(values.length, 32), 6);
  }

  /**
   * Like readPackedInts but copies by hand and raises negatives to 0. For example, [5, -3, 7]
   * becomes [5, 0, 7] in target's first three places, and target's later places keep their values.
   */
  public static final void readClampedInts(SaveReader reader, int[] target) {
    int[] values = reader.readIntArray();
    int count = Math.min(values.length, 32);
    for (int k = 0; k < count; k++) {
      int value = values[k];
      if (value < 0) {
        value = 0;
      }
      target[k] = value;
    }
  }

  /**
   * Turns a saved vehicle index into the current one. An unknown index calls throwStateError, and
   * 0 is returned if that call returns.
   */
  public static final int indexOfVehicle(int[] vehicleMap, int saved) {
    Integer index = bh.f1(vehicleMap, saved);
    if (index != null) {
      return index;
    }
    SelectionAdjuster.throwStateError("a train of an unknown vehicle");
    return 0;
  }

  /**
   * Reads one list of cargo lots per cargo slot, in the layout writeCargoLots writes: a slot
   * count, then per slot a lot count and each lot's fields. Every lot is read in full even when it
   * is dropped, so the reader stays aligned with the next field.
   */
  public static void readCargoLots(SaveReader reader, ArrayList[] slots, int version, int cargoSlots) {
    int kinds = (int) reader.readVarint();
    // More than 64 slots calls throwStateError and returns before any lot is read.
    if (kinds > 64) {
      SelectionAdjuster.throwStateError("too many kinds of cargo");
      return;
    }
    for (int slot = 0; slot < kinds; slot++) {
      int count = (int) reader.readVarint();
      // More than 1,000,000 lots in one slot calls throwStateError and ends the slot loop.
      if (count > 1000000) {
        SelectionAdjuster.throwStateError("too many lots of cargo");
        break;
      }
      for (int k = 0; k < count; k++) {
        int source = (int) reader.readLong();
        int origin = (int) reader.readLong();
        int amount = (int) reader.readLong();
        long loadedTick = reader.readLong();
        long value = reader.readLong();
        int destination = (int) reader.readLong();
        long time = 0L;
        // The start time exists from version 7. Distance, transfers and paid come as varints from
        // version 70, and are 0 before that.
        if (version >= 7) {
          time = reader.readLong();
        }
        long distance = 0L;
        long transfers = 0L;
        long paid = 0L;
        if (version >= 70) {
          distance = reader.readVarint();
          transfers = reader.readVarint();
          paid = reader.readVarint();
        }
        // the lot is the world's Cargo: source is the station it was loaded at, time when its
        // journey began and paid the transfer credit already paid out
        Cargo lot = new Cargo(slot, destination, origin, amount, time, paid, source, loadedTick);
        lot.value = value;
        lot.distance = distance;
        lot.transfers = transfers;
        // lots of cargo this game no longer has are dropped
        if (slot < cargoSlots && slot < slots.length) {
          slots[slot].add(lot);
        }
      }
    }
  }

  /**
   * Reads a count and then key/value pairs. writeIntMap writes each as a signed long, so both are
   * narrowed back to int here. More than 10,000,000 entries calls throwStateError.
   */
  public static void readNodeMap(SaveReader reader, HashMap map) {
    int count = (int) reader.readVarint();
    if (count > 10000000) {
      SelectionAdjuster.throwStateError("too many entries");
      return;
    }
    for (int k = 0; k < count; k++) {
      map.put((int) reader.readLong(), (int) reader.readLong());
    }
  }

  /**
   * Before version 2 the save names no packs, and the base pack alone stands in for them.
   * Otherwise up to 256 entries follow, each a name, a pack version and a checksum.
   */
  public static List readPacks(int version, SaveReader reader) {
    if (version < 2) {
      Set baseVehicles = PackLoader.baseVehicleIds;
      return n4.I(PackLoader.getBasePack().getPackRef());
    }
    int count = (int) reader.readVarint();
    if (count <= 256) {
      ArrayList list = new ArrayList<>(count);
      for (int k = 0; k < count; k++) {
        String name = reader.readString();
        int packVersion = (int) reader.readLong();
        long checksum = reader.readLong();
        list.add(new PackRef(packVersion, checksum, name));
      }
      return list;
    }
    SelectionAdjuster.throwStateError("too many packs");
    return null;
  }

  /**
   * Reads the map settings in writeGame's order. Each field newer than the version gets its
   * default, ranged fields are kept within bounds, and out-of-range enum indexes fall back to a
   * default. Width and height must both lie in 16..4096.
   */
  public static GridSize readGridSize(int version, SaveReader reader) {
    int width = (int) reader.readLong();
    int height = (int) reader.readLong();
    long seed = reader.readLong();
    int startYear = (int) reader.readLong();
    int kindIndex = (int) reader.readLong();
    Object kind;
    // A negative or too-large map kind index falls back to MIXED, so a save from a build with more
    // kinds still loads.
    if (kindIndex >= 0) {
      sb0 kinds = Region2.VALUES;
      if (kindIndex < kinds.a()) {
        kind = kinds.get(kindIndex);
      } else {
        kind = Region2.MIXED;
      }
    } else {
      kind = Region2.MIXED;
    }
    Region2 mapKind = (Region2) kind;
    int terrainType = (int) reader.readLong();
    int townDensity = (int) reader.readLong();
    int industryDensity = (int) reader.readLong();
    int economy = version >= 3 ? (int) reader.readLong() : 0;
    int climate = version >= 7 ? (int) reader.readLong() : 0;
    // Defaults for older saves: breakdowns off before 8, disasters on before 10, cost scale 1
    // before 18 (kept within 1..64 after), and no rivals before 19 (kept within 0..7 after).
    boolean breakdowns = version >= 8 ? reader.readBoolean() : false;
    boolean disasters;
    if (version >= 10) {
      disasters = reader.readBoolean();
    } else {
      disasters = true;
    }
    int costScale;
    if (version >= 18) {
      costScale = tt0.n((int) reader.readLong(), 1, 64);
    } else {
      costScale = 1;
    }
    int rivalCount;
    if (version >= 19) {
      rivalCount = tt0.n((int) reader.readLong(), 0, 7);
    } else {
      rivalCount = 0;
    }
    boolean seasons;
    // Seasons default to on before version 25. Town growth defaults to 1 before 26 and is kept
    // within 0..2.
    if (version >= 25) {
      seasons = reader.readBoolean();
    } else {
      seasons = true;
    }
    int townGrowth;
    if (version >= 26) {
      townGrowth = tt0.n((int) reader.readLong(), 0, 2);
    } else {
      townGrowth = 1;
    }
    StartSetup typeKind = StartSetup.NORMAL;
    // The start setup and the objective preset arrive together from version 29. Each falls back to
    // its default on a bad index.
    if (version >= 29) {
      int index = (int) reader.readLong();
      Object found;
      if (index >= 0) {
        sb0 kinds = StartSetup.VALUES;
        if (index < kinds.a()) {
          found = kinds.get(index);
        } else {
          found = typeKind;
        }
      } else {
        found = typeKind;
      }
      typeKind = (StartSetup) found;
    }
    ObjectivePreset regionKind = ObjectivePreset.NONE;
    if (version >= 29) {
      int index = (int) reader.readLong();
      Object found;
      if (index >= 0) {
        sb0 kinds = ObjectivePreset.VALUES;
        if (index < kinds.a()) {
          found = kinds.get(index);
        } else {
          found = regionKind;
        }
      } else {
        found = regionKind;
      }
      regionKind = (ObjectivePreset) found;
    }
    // Each of these flags is read only from the version that added it, since && stops the read for
    // older saves.
    boolean hardcore = version >= 38 && reader.readBoolean();
    int trafficSide;
    if (version >= 65) {
      // Traffic side is kept within 0..2 and defaults to 2 before version 65.
      trafficSide = tt0.n((int) reader.readLong(), 0, 2);
    } else {
      trafficSide = 2;
    }
    boolean contracts = version >= 69 && reader.readBoolean();
    boolean cargoPriorities = version >= 69 && reader.readBoolean();
    boolean passengerFlows = version >= 70 && reader.readBoolean();
    boolean signalsAdvanced = version >= 71 && reader.readBoolean();
    boolean mailFlows = version >= 72 && reader.readBoolean();
    boolean flagG = version >= 73 && reader.readBoolean();
    GridSize config = new GridSize(width, height, seed, startYear, mapKind, terrainType, townDensity, industryDensity,
        economy, climate, breakdowns, disasters, costScale, rivalCount, seasons, townGrowth, typeKind, regionKind,
        hardcore, trafficSide, contracts, cargoPriorities, passengerFlows, signalsAdvanced, mailFlows, flagG);
    // For example, 4096 by 16 passes, while a width of 4097 or a height of 15 fails.
    if (16 <= width && width < 4097 && 16 <= height && height < 4097) {
      return config;
    }
    SelectionAdjuster.throwStateError("map size out of range");
    return null;
  }

  /**
   * Reads the ships, airports and aircraft added in version 17, together with the sets and maps
   * that precede them. models turns saved model numbers into current ones. Failing checks call
   * throwStateError and return.
   */
  public static void readEntities(SaveReader reader, WorldMap game, c6 models, int version) {
    HashSet unitStates = game.unitStates;
    int cargoSlots = game.companyCount;
    ArrayList airports = game.airports;
    ArrayList ships = game.ships;
    ArrayList aircraft = game.aircraft;
    // The unit states and the four int maps come first, in the order writeEntities writes them.
    bs.k0(unitStates, bh.u1(reader.readIntArray()));
    readNodeMap(reader, game.portTiles);
    readNodeMap(reader, game.roadTimes);
    readNodeMap(reader, game.roadStops);
    readNodeMap(reader, game.roadWear);
    int shipCount = (int) reader.readVarint();
    // More than 1,000,000 ships calls throwStateError and returns.
    if (shipCount > 1000000) {
      SelectionAdjuster.throwStateError("too many ships");
      return;
    }
    for (int n = 0; n < shipCount; n++) {
      if (!reader.readBoolean()) {
        ships.add(null);
        continue;
      }
      int owner = (int) reader.readLong();
      // The model goes through models before the ship is built, so the constructor sees the
      // current index.
      int model = ((Number) models.h((int) reader.readLong())).intValue();
      Callbacks packSet = game.packSet;
      int tile = (int) reader.readLong();
      int direction = (int) reader.readLong();
      Track ship = new Track(packSet, n, owner, model, tile, direction);
      ship.label = reader.readString();
      // Unit number (41), rank (42), group fields (43) and livery (45) follow the same version
      // gates as for road vehicles.
      if (version >= 41) {
        ship.unitNumber = (int) reader.readLong();
      }
      if (version >= 42) {
        ship.rank = (int) reader.readLong();
      }
      if (version >= 43) {
        ship.groupId = (int) reader.readLong();
        ship.groupSince = reader.readLong();
      }
      if (version >= 45) {
        ship.livery = (int) reader.readLong();
      }
      ship.isStopped = reader.readBoolean();
      ship.inDepot = reader.readBoolean();
      ship.position = (int) reader.readLong();
      ship.progress = (int) reader.readLong();
      ship.heading = (int) reader.readLong();
      ship.destination = (int) reader.readLong();
      ship.speed = (int) reader.readLong();
      ship.waitTicks = (int) reader.readLong();
      ship.loading = reader.readBoolean();
      // Ship cargo uses the same lot reader, with the game's cargo slot count.
      readCargoLots(reader, ship.cargo, version, cargoSlots);
      ship.cargoTick = reader.readLong();
      ship.income = reader.readLong();
      List orders = bh.u1(reader.readIntArray());
      bs.k0(ship.orders, orders);
      ship.order = (int) reader.readLong();
      ship.reversing = reader.readBoolean();
      ship.savedPath = reader.readBoolean() ? reader.readIntArray() : null;
      ship.savedIndex = (int) reader.readLong();
      ship.lastMoved = reader.readLong();
      ship.price = (int) reader.readLong();
      ship.boughtDay = (int) reader.readLong();
      ship.condition = (int) reader.readLong();
      ship.breakdowns = (int) reader.readLong();
      ship.breakdownTicks = (int) reader.readLong();
      ship.brokenDown = reader.readBoolean();
      ship.needsService = reader.readBoolean();
      ships.add(ship);
    }
    // Saves before version 41 hold no unit numbers, and this SortUtils call runs over the ship
    // list for them.
    if (version < 41) {
      SortUtils.copyOfIndexedProvider(ships, new vf1((byte) 15), new vf1((byte) 16), new v00((byte) 13));
    }
    int airportCount = (int) reader.readVarint();
    if (airportCount > 1000000) {
      SelectionAdjuster.throwStateError("too many airports");
      return;
    }
    for (int n = 0; n < airportCount; n++) {
      // Airports use the same presence flag, so a null keeps each one at position n.
      if (!reader.readBoolean()) {
        airports.add(null);
        continue;
      }
      int owner = (int) reader.readLong();
      int built = (int) reader.readLong();
      int kind = (int) reader.readLong();
      int x = (int) reader.readLong();
      int y = (int) reader.readLong();
      int rotation = (int) reader.readLong();
      int depotIndex = (int) reader.readLong();
      Runway airport = new Runway(n, owner, built, kind, x, y, rotation, depotIndex);
      airport.hasFogLights = reader.readBoolean();
      airport.hasStormRadar = reader.readBoolean();
      // The kind must be in 0..6, and both the corner at (x, y) and the far corner from widthTiles
      // and heightTiles must be on the map. For example, a 3 by 2 airport at (10, 20) must also
      // have (12, 21) in bounds.
      if (kind < 0 || kind >= 7 || !game.isInBounds(x, y)
          || !game.isInBounds(airport.widthTiles() + x - 1, airport.heightTiles() + y - 1)) {
        SelectionAdjuster.throwStateError("an airport off the map");
        return;
      }
      airports.add(airport);
      // Every cell that AirportTraffic.coveredCells gives for the airport maps to n in airportAt.
      ArrayList footprint = AirportTraffic.coveredCells(airport, game);
      for (Object o : footprint) {
        int tile = ((Number) o).intValue();
        game.airportAt.put(tile, n);
      }
    }
    int aircraftCount = (int) reader.readVarint();
    if (aircraftCount > 1000000) {
      SelectionAdjuster.throwStateError("too many aircraft");
      return;
    }
    for (int n = 0; n < aircraftCount; n++) {
      if (!reader.readBoolean()) {
        aircraft.add(null);
        continue;
      }
      int owner = (int) reader.readLong();
      // Aircraft models are mapped through models exactly as ship models are.
      int model = ((Number) models.h((int) reader.readLong())).intValue();
      Callbacks packSet = game.packSet;
      int tile = (int) reader.readLong();
      int direction = (int) reader.readLong();
      Aircraft plane = new Aircraft(packSet, n, owner, model, tile, direction);
      plane.label = reader.readString();
      if (version >= 41) {
        plane.unitNumber = (int) reader.readLong();
      }
      if (version >= 42) {
        plane.savedRank = (int) reader.readLong();
      }
      if (version >= 43) {
        plane.groupNumber = (int) reader.readLong();
        plane.groupSince = reader.readLong();
      }
      if (version >= 45) {
        plane.livery = (int) reader.readLong();
      }
      // The saved flag is the inverse of isArmed, matching the writer, which writes 0 for true.
      plane.isArmed = !reader.readBoolean();
      plane.isPaused = reader.readBoolean();
      plane.posX = (int) reader.readLong();
      plane.posY = (int) reader.readLong();
      plane.lastCode = (int) reader.readLong();
      plane.slotCount = (int) reader.readLong();
      plane.remaining = (int) reader.readLong();
      plane.mode = (int) reader.readLong();
      // Priority, approach point and score were added in version 53, between mode and phase.
      if (version >= 53) {
        plane.priority = (int) reader.readLong();
        plane.approachX = (int) reader.readLong();
        plane.approachY = (int) reader.readLong();
        plane.score = (int) reader.readLong();
      }
      plane.phase = (int) reader.readLong();
      plane.rank = (int) reader.readLong();
      plane.target = (int) reader.readLong();
      plane.progress = (int) reader.readLong();
      plane.loading = reader.readBoolean();
      // before version 53 altitude was a level from 0 to 7
      if (version < 53) {
        // For example, level 5 becomes 160. Only the low three bits count, so 13 also gives 160.
        plane.remaining = (plane.remaining & 7) * 32;
        // A pre-53 aircraft in phase 4 that holds slots is moved to phase 2.
        if (plane.phase == 4 && plane.slotCount > 0) {
          plane.phase = 2;
        }
      }
      // Aircraft cargo uses the same lot reader. The balance and the order candidates follow it.
      readCargoLots(reader, plane.buckets, version, cargoSlots);
      plane.cargoTick = reader.readLong();
      plane.balance = reader.readLong();
      List orders = bh.u1(reader.readIntArray());
      bs.k0(plane.candidates, orders);
      plane.order = (int) reader.readLong();
      plane.orderSkipped = reader.readBoolean();
      plane.price = (int) reader.readLong();
      plane.pairIndex = (int) reader.readLong();
      plane.threshold = (int) reader.readLong();
      plane.breakdownCount = (int) reader.readLong();
      plane.tickCount = (int) reader.readLong();
      plane.brokenDown = reader.readBoolean();
      plane.pendingReturn = reader.readBoolean();
      // Hangar ticks were added in version 39 and are the last field.
      if (version >= 39) {
        plane.hangarTicks = (int) reader.readLong();
      }
      aircraft.add(plane);
    }
    // As with the other fleets, pre-41 saves get the SortUtils pass over the aircraft list.
    if (version < 41) {
      SortUtils.copyOfIndexedProvider(aircraft, new vf1((byte) 17), new vf1((byte) 18), new v00((byte) 14));
    }
    int[][] offsets = SpacingTables.defaultOffsets;
    HashMap depotIndex = game.armyIndex;
    ArrayList depots = game.armies;
    // move each airport's depot to where its layout puts it now
    for (Object o : airports) {
      Runway airport = (Runway) o;
      if (airport != null) {
        // The depot is looked up by the airport's groupId, and a missing one is skipped. When the
        // layout's tile differs, a new Group with the same index, owner, direction, kind and
        // capacity replaces the old one, and armyIndex drops the old tile and maps the new one.
        Group depot = (Group) wr.w0(airport.groupId, depots);
        if (depot == null) {
          continue;
        }
        int tile = AirportTraffic.cellIndexOffset(game, airport.kind, airport.tileX, airport.tileY, airport.orientation);
        int oldTile = depot.tile;
        if (oldTile != tile) {
          depotIndex.remove(Integer.valueOf(oldTile));
          Group moved = new Group(depot.index, depot.owner, tile, depot.direction, depot.kind);
          moved.capacity = depot.capacity;
          depots.set(depot.index, moved);
          depotIndex.put(tile, depot.index);
        }
      }
    }
    // For pre-53 saves, each aircraft with isArmed set, no hangar ticks and an airport found
    // through its rank is fixed up.
    if (version < 53) {
      for (Object o : aircraft) {
        Aircraft plane = (Aircraft) o;
        if (plane != null && plane.isArmed && plane.hangarTicks <= 0) {
          Runway airport = (Runway) wr.w0(plane.rank, airports);
          if (airport == null) {
            continue;
          }
          // An aircraft in phase 0 or holding is parked at a stand. One in phase 4 with no slot
          // that is not fixed gets a free slot stored in score. All others stay as loaded.
          if (plane.phase != 0 && !plane.isHolding()) {
            if (plane.phase == 4 && plane.slotCount == 0 && !plane.isFixed()) {
              plane.score = AirportTraffic.findFreeSlot(plane, airport, game);
            }
            continue;
          }
          AirportTraffic.parkAtStand(plane, airport, game);
        }
      }
    }
  }

  /**
   * Writes the game in the newest layout. Every field is written in exactly the order readGame
   * reads it at version 79. asTemplate puts the scenario's money in place of the owned company's
   * cash and drops the editor flag and the scores.
   */
  public static byte[] writeGame(WorldMap game, boolean asTemplate) {
    Utils body = new Utils();
    // The writer buffers up to 64 KiB and passes its output on to body through MultiFunction.
    // writer.flush at the end pushes out the rest before the body bytes are taken.
    BufferWriter writer = new BufferWriter(65536, new MultiFunction(body, (byte) 25));
    GridSize config = game.config;
    // readGridSize reads these ints back with readLong, so the signed int and long forms must
    // share one encoding.
    writer.writeSignedInt(config.width);
    writer.writeSignedInt(config.height);
    writer.writeSignedLong(config.seed);
    writer.writeSignedInt(config.startYear);
    // Enum settings are written as ordinals. The reader maps an unknown ordinal to a default, so
    // reordering the enum constants would change what old saves mean.
    writer.writeSignedInt(config.mapKind.ordinal());
    writer.writeSignedInt(config.terrainType);
    writer.writeSignedInt(config.townDensity);
    writer.writeSignedInt(config.industryDensity);
    writer.writeSignedInt(config.economy);
    writer.writeSignedInt(config.weather);
    writer.writeBoolean(config.breakdowns);
    writer.writeBoolean(config.disasters);
    writer.writeSignedInt(config.costScale);
    writer.writeSignedInt(config.rivalCount);
    writer.writeBoolean(config.seasons);
    writer.writeSignedInt(config.townGrowth);
    writer.writeSignedInt(config.typeKind.ordinal());
    writer.writeSignedInt(config.regionKind.ordinal());
    writer.writeBoolean(config.hardcore);
    writer.writeSignedInt(config.trafficSide);
    writer.writeBoolean(config.contracts);
    writer.writeBoolean(config.cargoPriorities);
    writer.writeBoolean(config.passengerFlows);
    writer.writeBoolean(config.signalsAdvanced);
    writer.writeBoolean(config.mailFlows);
    writer.writeBoolean(config.flagG);
    // Each pack's name, version and checksum are what resolve receives at load time to find the
    // pack again.
    writer.writeVarint(game.packSet.packs.size());
    for (Object o : game.packSet.packs) {
      PackRef pack = (PackRef) o;
      writer.writeString(pack.name);
      writer.writeSignedInt(pack.version);
      writer.writeSignedLong(pack.checksum);
    }
    // Vehicle names, then building names, in the pack set's current order. The reader looks up
    // each name, so a saved index is a position in these lists.
    writer.writeVarint(game.packSet.areas.size());
    for (Object o : game.packSet.areas) {
      writer.writeString(((Area) o).name);
    }
    writer.writeVarint(game.packSet.penalties.size());
    for (Object o : game.packSet.penalties) {
      writer.writeString(((Penalty) o).name);
    }
    // Only the cargo kinds that flagG allows are named. The same count later sizes every per-cargo
    // array in this file.
    int cargoKinds = game.packSet.cargoCount(game.config.flagG);
    writer.writeVarint(cargoKinds);
    for (String name : (List<String>) wr.M0(game.packSet.cargo, cargoKinds)) {
      writer.writeString(name);
    }
    writer.writeSignedLong(game.tickCounter);
    writer.writeSignedLong(game.random.seed);
    writer.writeVarint(game.companies.size());
    // a template saves the player's money as the map's start gives it
    ScenarioInfo template = asTemplate ? game.scenarioInfo : null;
    // Companies are written in list order. Every later per-company section walks the same list,
    // and the reader relies on that.
    for (Object o : game.companies) {
      ActionState company = (ActionState) o;
      // Template values go to companies that isOwned marks and whose recvBytes is false. The cash
      // slot gets money + loan and the following slot gets the loan, so 200000 money and 50000
      // loan give 250000 and 50000.
      boolean fromTemplate = template != null && CollectionToArray.isOwned(game, company.id) && !company.recvBytes;
      writer.writeSignedInt(company.id);
      writer.writeString(company.label);
      writer.writeSignedLong(fromTemplate ? template.money + template.loan : company.baseTime);
      writer.writeSignedLong(company.founded);
      writer.writeSignedLong(fromTemplate ? template.loan : company.elapsed);
      writer.writeSignedLong(company.nextDue);
      writer.writeSignedLong(company.phase);
      // Always 10 entries of each, the count the reader expects from version 70.
      for (int k = 0; k < 10; k++) {
        writer.writeSignedLong(company.ledger[k]);
      }
      for (int k = 0; k < 10; k++) {
        writer.writeSignedLong(company.counts[k]);
      }
      writer.writeSignedInt(company.retries);
      writer.writeSignedLong(company.rtt);
      writer.writeVarint(company.pending.size());
      for (Object entry : company.pending) {
        for (long value : (long[]) entry) {
          writer.writeSignedLong(value);
        }
      }
      // accumulatedCost is narrowed to int to fit the reader's readInt.
      writer.writeSignedInt((int) company.accumulatedCost);
      writer.writeBoolean(company.recvBytes);
    }
    writer.writeSignedLong(game.routeCredits);
    writer.writeSignedLong(game.routeCreditLimit);
    writer.writeBytes(game.heightLayer);
    writer.writeBytes(game.terrainLayer);
    writer.writeBytes(game.waterLayer);
    writer.writeBytes(game.trackLayer);
    writer.writeBytes(game.signalLayer);
    writer.writeVarint(game.stations.size());
    for (Object o : game.stations) {
      CellInfo station = (CellInfo) o;
      // A null station writes only its false flag, which the reader turns back into a null at the
      // same position.
      writer.writeBoolean(station != null);
      if (station != null) {
        writer.writeSignedInt(station.owner);
        writer.writeString(station.name);
        writer.writeSignedInt(station.x);
        writer.writeSignedInt(station.y);
        writer.writeBoolean(station.isPublic);
        writer.writeSignedInts(wr.R0(station.tiles));
        writer.writeSignedInts(wr.R0(station.platforms));
        writer.writeSignedInts(wr.R0(station.catchment));
        writer.writeSignedInts(wr.R0(station.docks));
        writer.writeSignedInt(station.signTile);
        writer.writeSignedInt(station.signOffset);
        writer.writeSignedInt(station.signDirection);
        writeCargoLots(writer, station.cargo);
        // Per-cargo arrays are cut or zero-padded to cargoKinds, and the lastTimes loop writes
        // exactly that many longs after the count.
        writePaddedInts(writer, cargoKinds, station.ratings);
        writer.writeVarint(cargoKinds);
        for (int k = 0; k < cargoKinds; k++) {
          writer.writeSignedLong(station.lastTimes[k]);
        }
        writePaddedInts(writer, cargoKinds, station.levelValues);
      }
    }
    writer.writeVarint(game.armies.size());
    for (Object o : game.armies) {
      Group depot = (Group) o;
      writer.writeBoolean(depot != null);
      if (depot != null) {
        writer.writeSignedInt(depot.owner);
        writer.writeSignedInt(depot.tile);
        writer.writeSignedInt(depot.direction);
        writer.writeSignedInt(depot.kind);
        writer.writeSignedInt(depot.capacity);
      }
    }
    // The alert keys are listed once, and each value is then looked up by its key, so keys and
    // values stay paired.
    List alertKeys = wr.J0((Iterable) game.alertMap.keySet());
    writer.writeVarint(alertKeys.size());
    for (Object o : alertKeys) {
      int key = ((Number) o).intValue();
      writer.writeSignedInt(key);
      writer.writeSignedInt(((Number) n31.w(key, game.alertMap)).intValue());
    }
    writer.writeVarint(game.provinces.size());
    for (Object o : game.provinces) {
      TrainConsist train = (TrainConsist) o;
      // Trains use the same presence flag: a null writes only false.
      writer.writeBoolean(train != null);
      if (train != null) {
        writer.writeSignedInt(train.getLengthMeters());
        writer.writeSignedInt(bh.a1(train.wagonLengths));
        writer.writeSignedInt(train.fallbackId);
        writer.writeSignedInt(train.getTile());
        writer.writeSignedInt(train.fallbackIndex);
        writer.writeSignedInt(train.getHomeDepot());
        writer.writeString(train.label);
        writer.writeSignedInt(train.unitNumber);
        writer.writeBoolean(train.isStopped);
        writer.writeBoolean(train.inDepot);
        writer.writeSignedInt(train.getState());
        writer.writeSignedInts(wr.R0(train.segments));
        writer.writeSignedInt(train.speed);
        writer.writeSignedInt(train.offsetBase);
        writer.writeSignedInts(wr.R0(train.getOrderQueue()));
        writer.writeSignedInt(train.getOrder());
        writer.writeBoolean(train.isReversed);
        int[] savedPath = train.savedPath;
        writer.writeBoolean(savedPath != null);
        if (savedPath != null) {
          writer.writeSignedInts(savedPath);
        }
        writer.writeSignedInt(train.savedIndex);
        writer.writeBoolean(train.isWaiting);
        writer.writeSignedLong(train.lastMoved);
        writeCargoLots(writer, train.getBuckets());
        writer.writeSignedLong(train.getCargoTick());
        writer.writeSignedLong(train.income);
        writer.writeSignedInt(train.getRank());
        writer.writeSignedInt(train.price);
        writer.writeSignedInt(train.boughtDay);
        writer.writeSignedInt(train.condition);
        writer.writeSignedInt(train.breakdowns);
        writer.writeSignedInt(train.breakdownTicks);
        writer.writeBoolean(train.brokenDown);
        writer.writeBoolean(train.needsService);
        writer.writeBoolean(train.autoRenew);
        writer.writeSignedInt(train.waitTicks);
        writer.writeBoolean(train.isLoading);
        writer.writeBoolean(train.isUnloading);
        writer.writeSignedInt(train.platformIndex);
        writer.writeBoolean(train.onBridge);
        writer.writeSignedInt(train.getGroupId());
        writer.writeSignedLong(train.getGroupSince());
        writer.writeSignedInt(train.getLivery());
        // The wagon list is written by n31.n0, which the reader's n31.S reads back.
        n31.n0(writer, train.wagons);
        writer.writeSignedInt(train.headTile);
        writer.writeSignedInt(train.tailTile);
        writer.writeSignedInt(train.stuckTicks);
        writer.writeSignedInt(train.lastStation);
      }
    }
    writer.writeVarint(game.towns.size());
    for (Object o : game.towns) {
      Cell town = (Cell) o;
      writer.writeString(town.name);
      writer.writeSignedInt(town.x);
      writer.writeSignedInt(town.y);
      writer.writeSignedInt(town.radius);
      writer.writeBoolean(town.isCity);
      writer.writeSignedInt(town.population);
      writer.writeSignedInt(town.buildings);
      writer.writeSignedInt(town.growthTimer);
      writer.writeSignedInt(town.passengers);
      writer.writeSignedInt(town.mail);
      // The full arrays are written. The reader takes at most 8 values for demand and at most 8
      // for statues.
      writer.writeSignedInts(town.demandBySlot);
      writer.writeSignedInt(town.fundTimer);
      writer.writeSignedInt(town.advertTimer);
      writer.writeSignedInt(town.exclusiveDays);
      writer.writeSignedInt(town.exclusiveCompany);
      writer.writeSignedInts(town.statueTiles);
    }
    writer.writeBytes(game.roads);
    // The building layer is written raw with its current indexes. The reader maps them through the
    // building names written above.
    writer.writeShorts(game.buildingLayer);
    writer.writeShorts(game.houseAges);
    writer.writeShorts(game.houseStates);
    // Industry kind names follow the town layers. The reader builds its industry kind map from
    // them.
    writer.writeVarint(game.packSet.sheets.size());
    for (Object o : game.packSet.sheets) {
      writer.writeString(((Sheet) o).name);
    }
    writer.writeVarint(game.industries.size());
    for (Object o : game.industries) {
      Keyed industry = (Keyed) o;
      writer.writeSignedInt(industry.kind);
      writer.writeSignedInt(industry.x);
      writer.writeSignedInt(industry.y);
      writer.writeSignedInt(industry.width);
      writer.writeSignedInt(industry.height);
      writer.writeSignedInt(industry.production);
      writer.writeSignedInt(industry.ownerCompany);
      // Each of the four arrays is cut or zero-padded to cargoKinds.
      writePaddedInts(writer, cargoKinds, industry.waiting);
      writePaddedInts(writer, cargoKinds, industry.produced);
      writePaddedInts(writer, cargoKinds, industry.transported);
      writePaddedInts(writer, cargoKinds, industry.accepted);
      writer.writeSignedInt(industry.openedYear);
      writer.writeSignedInt(industry.closureTicks);
      writer.writeBoolean(industry.closing);
    }
    // The industry zone layer comes right after the industries, before the bridges.
    writer.writeShorts(game.industryZone);
    writer.writeVarint(game.bridges.size());
    for (Object o : game.bridges) {
      Bridge bridge = (Bridge) o;
      // Bridges use the presence flag, with null writing only false.
      writer.writeBoolean(bridge != null);
      if (bridge != null) {
        writer.writeSignedInt(bridge.owner);
        writer.writeBoolean(bridge.underground);
        writer.writeSignedInt(bridge.kind);
        writer.writeSignedInt(bridge.x1);
        writer.writeSignedInt(bridge.y1);
        writer.writeSignedInt(bridge.x2);
        writer.writeSignedInt(bridge.y2);
        writer.writeSignedInt(bridge.height);
        writer.writeBoolean(bridge.closed);
      }
    }
    writer.writeBytes(game.bridgeLayer);
    writer.writeBytes(game.closureLayer);
    writer.writeBytes(game.closureFlags);
    // Road closures and then rail closures, each as a key count followed by key/value int pairs.
    for (HashMap closures : (List<HashMap>) n4.J(new HashMap[]{game.roadClosures, game.railClosures})) {
      List keys = wr.J0((Iterable) closures.keySet());
      writer.writeVarint(keys.size());
      for (Object o : keys) {
        int key = ((Number) o).intValue();
        writer.writeSignedInt(key);
        writer.writeSignedInt(((Number) n31.w(key, closures)).intValue());
      }
    }
    writer.writeSignedInts(wr.R0(wr.J0(game.blockedTiles)));
    writer.writeSignedInts(wr.R0(wr.J0(game.timedTiles)));
    // Timers are written in the same order as the timed tiles just written, from the same wr.J0
    // call over the same set, with 0 for a tile without a timer. The reader pairs them by position
    // and drops the zeros.
    Iterable timedTiles = wr.J0(game.timedTiles);
    ArrayList timers = new ArrayList<>(xr.h0(timedTiles, 10));
    for (Number tile : (Iterable<Number>) timedTiles) {
      Integer timer = (Integer) game.tileTimers.get(tile.intValue());
      timers.add(Integer.valueOf(timer != null ? timer.intValue() : 0));
    }
    writer.writeSignedInts(wr.R0(timers));
    // Road types, road owners and road tiles precede the road vehicles, as the reader expects from
    // version 16.
    writer.writeBytes(game.roadTypes);
    writer.writeBytes(game.roadOwners);
    writer.writeSignedInts(wr.R0(wr.J0(game.roadTiles)));
    writer.writeVarint(game.roadVehicles.size());
    for (Object o : game.roadVehicles) {
      ItemMeasureState vehicle = (ItemMeasureState) o;
      writer.writeBoolean(vehicle != null);
      if (vehicle != null) {
        writer.writeSignedInt(vehicle.index);
        writer.writeSignedInt(vehicle.slot);
        writer.writeSignedInt(vehicle.defaultSize);
        writer.writeSignedInt(vehicle.preferredAnchor);
        writer.writeString(vehicle.key);
        writer.writeSignedInt(vehicle.unitNumber);
        writer.writeSignedInt(vehicle.getRank());
        writer.writeSignedInt(vehicle.getGroupId());
        writer.writeSignedLong(vehicle.getGroupSince());
        writer.writeSignedInt(vehicle.getLivery());
        // The stopped bit is written, so running is inverted here and inverted back on load.
        writer.writeBoolean(!vehicle.running);
        writer.writeBoolean(vehicle.inDepot);
        writer.writeSignedInt(vehicle.getState());
        writer.writeSignedInt(vehicle.position);
        writer.writeSignedInt(vehicle.progress);
        writer.writeSignedInt(vehicle.speed);
        // Road vehicle cargo uses the same lot writer as every other carrier.
        writeCargoLots(writer, vehicle.lanes);
        writer.writeSignedLong(vehicle.getCargoTick());
        writer.writeSignedLong(vehicle.income);
        writer.writeSignedInts(wr.R0(vehicle.children));
        writer.writeSignedInt(vehicle.getOrder());
        writer.writeBoolean(vehicle.reversing);
        int[] savedPath = vehicle.savedPath;
        writer.writeBoolean(savedPath != null);
        if (savedPath != null) {
          writer.writeSignedInts(savedPath);
        }
        writer.writeSignedInt(vehicle.savedIndex);
        writer.writeSignedLong(vehicle.lastMoved);
        writer.writeSignedInt(vehicle.price);
        writer.writeSignedInt(vehicle.boughtDay);
        writer.writeSignedInt(vehicle.condition);
        writer.writeSignedInt(vehicle.breakdowns);
        writer.writeSignedInt(vehicle.breakdownTicks);
        writer.writeBoolean(vehicle.brokenDown);
        writer.writeBoolean(vehicle.needsService);
        writer.writeSignedInt(vehicle.waitTicks);
        writer.writeBoolean(vehicle.loading);
        writer.writeBoolean(vehicle.unloading);
        writer.writeSignedInt(vehicle.roadSlot);
        writer.writeSignedInt(vehicle.lastStation);
      }
    }
    // Held pieces are written as int pairs, keys listed first, as for alerts.
    List heldKeys = wr.J0((Iterable) game.heldPieces.keySet());
    writer.writeVarint(heldKeys.size());
    for (Object o : heldKeys) {
      int key = ((Number) o).intValue();
      writer.writeSignedInt(key);
      writer.writeSignedInt(((Number) n31.w(key, game.heldPieces)).intValue());
    }
    // the world's weather (regionTracker) in the save's form
    game.weather.readFrom(game.regionTracker);
    // The weather is written only after readFrom has copied the world's state into it.
    WeatherState weather = game.weather;
    writer.writeBytes(weather.clouds);
    writer.writeBytes(weather.rain);
    writer.writeBytes(weather.snow);
    writer.writeBytes(weather.wind);
    writer.writeSignedInt(weather.windX);
    writer.writeSignedInt(weather.windY);
    writer.writeSignedInt(weather.season);
    writer.writeSignedInt(weather.temperature);
    // The fronts are written in list order. The reader accepts at most 4096.
    writer.writeVarint(weather.fronts.size());
    for (Object o : weather.fronts) {
      Front front = (Front) o;
      writer.writeSignedInt(front.x);
      writer.writeSignedInt(front.y);
      writer.writeSignedInt(front.dx);
      writer.writeSignedInt(front.dy);
      writer.writeSignedInt(front.radius);
      writer.writeSignedInt(front.strength);
      writer.writeSignedInt(front.age);
      writer.writeSignedInt(front.life);
      writer.writeSignedInt(front.kind);
      writer.writeBoolean(front.warm);
    }
    // Ships, airports and aircraft go through writeEntities at the point where the reader calls
    // readEntities.
    writeEntities(writer, game);
    // Rivals are written in list order, each with its routes, maps, optional search and optional
    // network.
    writer.writeVarint(game.economies.size());
    for (Object o : game.economies) {
      Group2 rival = (Group2) o;
      writer.writeSignedInt(rival.companyId);
      writer.writeSignedInt(rival.personality);
      writer.writeSignedInt(rival.nextPlanTick);
      writer.writeVarint(rival.routes.size());
      for (Object r : rival.routes) {
        Criteria route = (Criteria) r;
        writer.writeSignedInt(route.fromPoint);
        writer.writeSignedInt(route.toPoint);
        writer.writeSignedInt(route.via);
        writer.writeSignedInt(route.fromId);
        writer.writeSignedInt(route.toId);
        writer.writeSignedInt(route.mode);
        // route.isActive() fills the slot that the reader reads as usesRoad. The loops follow, and
        // the route's kind comes last, in the place of the reader's ways value.
        writer.writeBoolean(route.isActive());
        writer.writeVarint(route.loops.size());
        for (Object loop : route.loops) {
          writer.writeSignedInt(((Number) loop).intValue());
        }
        writer.writeSignedInt(route.kind);
      }
      List triedKeys = wr.J0((Iterable) rival.triedPairs.keySet());
      writer.writeVarint(triedKeys.size());
      for (Object k : triedKeys) {
        long key = ((Number) k).longValue();
        writer.writeSignedLong(key);
        writer.writeSignedInt(((Number) n31.w(key, rival.triedPairs)).intValue());
      }
      List standingKeys = wr.J0((Iterable) rival.standingVehicles.keySet());
      writer.writeVarint(standingKeys.size());
      for (Object k : standingKeys) {
        int key = ((Number) k).intValue();
        writer.writeSignedInt(key);
        writer.writeSignedInt(((Number) n31.w(key, rival.standingVehicles)).intValue());
      }
      List heldRouteKeys = wr.J0((Iterable) rival.heldRoutes.keySet());
      writer.writeVarint(heldRouteKeys.size());
      for (Object k : heldRouteKeys) {
        long key = ((Number) k).longValue();
        writer.writeSignedLong(key);
        writer.writeSignedInt(((Number) n31.w(key, rival.heldRoutes)).intValue());
      }
      SegmentSearch search = rival.search;
      // The search state is optional behind its flag and is written against the map's tile count.
      writer.writeBoolean(search != null);
      if (search != null) {
        int width = game.getWidth();
        ConnectorRules.writeMapState(writer, search, game.getHeight() * width);
      }
      writer.writeSignedInt(rival.style);
      writer.writeSignedInt(rival.roadWays);
      writer.writeSignedInt(rival.railWays);
      writer.writeBoolean(rival.cautious);
      RouteSet network = rival.network;
      writer.writeBoolean(network != null);
      if (network != null) {
        GameUtil.writeRouteSet(writer, network);
      }
    }
    // Subsidies are written field by field in the order the Subsidy constructor and the two
    // setters read them.
    writer.writeVarint(game.approaches.size());
    for (Object o : game.approaches) {
      Subsidy subsidy = (Subsidy) o;
      writer.writeSignedInt(subsidy.cargo);
      writer.writeSignedInt(subsidy.from);
      writer.writeSignedInt(subsidy.to);
      writer.writeBoolean(subsidy.awarded);
      writer.writeSignedInt(subsidy.company);
      writer.writeSignedInt(subsidy.expires);
    }
    // the reader refuses more than 4000 lines, and the world's news keeps growing: the newest 4000 go
    List chronicle = CollectionUtils.takeLast(game.news, 4000);
    writer.writeVarint(chronicle.size());
    for (Notice entry : (List<Notice>) chronicle) {
      writer.writeSignedInt(entry.day);
      writer.writeSignedInt(entry.company);
      writer.writeSignedInt(entry.kind);
      writer.writeSignedInt(entry.subject);
    }
    // One insignia per company, in company order. The reader checks each with EmblemCheck.isValid.
    for (Object o : game.companies) {
      writer.writeBytes(((ActionState) o).buf);
    }
    // The visited array is optional. Each entry becomes a byte 1 or 0, and the reader turns any
    // nonzero byte back into true.
    boolean[] visited = game.visitedCells;
    writer.writeBoolean(visited != null);
    if (visited != null) {
      byte[] bytes = new byte[visited.length];
      for (int k = 0; k < visited.length; k++) {
        bytes[k] = visited[k] ? (byte) 1 : (byte) 0;
      }
      writer.writeBytes(bytes);
    }
    for (Object o : game.towns) {
      Cell town = (Cell) o;
      writer.writeSignedInt(town.goalKind);
      writer.writeSignedInt(town.goalProgress);
      // Both town goal arrays are cut or zero-padded to cargoKinds.
      writePaddedInts(writer, cargoKinds, town.delivered);
      writePaddedInts(writer, cargoKinds, town.required);
    }
    // Goals are written in list order, and their progress array is written in full.
    writer.writeVarint(game.objectives.size());
    for (Object o : game.objectives) {
      Objective goal = (Objective) o;
      writer.writeSignedInt(goal.kind);
      writer.writeSignedLong(goal.amount);
      writer.writeSignedInt(goal.year);
      writer.writeSignedInt(goal.company);
      writer.writeSignedInt(goal.town);
      writer.writeSignedInt(goal.otherTown);
      writer.writeSignedInt(goal.industry);
      writer.writeSignedInt(goal.deadline);
      writer.writeSignedInt(goal.current);
      writer.writeSignedInt(goal.state);
      writer.writeSignedInt(goal.target);
      writer.writeSignedInt(goal.reward);
      for (long value : goal.progress) {
        writer.writeSignedLong(value);
      }
    }
    // A template save always writes false, so the map loads outside editor mode.
    writer.writeBoolean(game.editorMode && !asTemplate);
    ScenarioInfo info = game.scenarioInfo;
    // The scenario info is optional behind its flag and holds title, description, money, loan,
    // mode, tagline and version.
    writer.writeBoolean(info != null);
    if (info != null) {
      writer.writeString(info.title);
      writer.writeString(info.description);
      writer.writeSignedLong(info.money);
      writer.writeSignedLong(info.loan);
      writer.writeSignedInt(info.mode);
      writer.writeString(info.tagline);
      writer.writeSignedInt(info.version);
    }
    // Lifetime profit for each non-null train, road vehicle and ship. Aircraft are left out here,
    // as in the reader.
    for (Object o : game.provinces) {
      TrainConsist train = (TrainConsist) o;
      if (train != null) {
        writer.writeSignedLong(train.lifetimeProfit);
      }
    }
    for (Object o : game.roadVehicles) {
      ItemMeasureState vehicle = (ItemMeasureState) o;
      if (vehicle != null) {
        writer.writeSignedLong(vehicle.lifetimeProfit);
      }
    }
    for (Object o : game.ships) {
      Track ship = (Track) o;
      if (ship != null) {
        writer.writeSignedLong(ship.lifetimeProfit);
      }
    }
    ScenarioInfo startTemplate = asTemplate ? game.scenarioInfo : null;
    for (Object o : game.companies) {
      ActionState company = (ActionState) o;
      // In a template, a company that isOwned marks and whose recvBytes is false gets the
      // scenario's money as its start value.
      writer.writeSignedLong(startTemplate != null && CollectionToArray.isOwned(game, company.id) && !company.recvBytes
          ? startTemplate.money : company.startValue);
    }
    boolean writeScores;
    // Scores are written only for an ended game that is not a template. The reader marks the game
    // ended whenever this flag is true.
    if (game.ended && !asTemplate) {
      writeScores = true;
    } else {
      writeScores = false;
    }
    writer.writeBoolean(writeScores);
    if (writeScores) {
      for (Object o : game.companies) {
        ActionState company = (ActionState) o;
        writer.writeSignedInt(company.scoreRank);
        writer.writeSignedLong(company.score);
      }
    }
    CrashLog crashLog = game.crashLog;
    // The crash log's counter, then each crash with its victims, tile, day and deaths.
    writer.writeSignedInt(crashLog.counter);
    writer.writeVarint(((List) crashLog.crashes).size());
    for (Warning crash : (List<Warning>) crashLog.crashes) {
      writer.writeVarint(crash.victims.size());
      for (Object v : crash.victims) {
        Sample2 victim = (Sample2) v;
        writer.writeSignedInt(victim.company);
        writer.writeSignedInt(victim.kind);
        writer.writeSignedInt(victim.vehicle);
        writer.writeString(victim.name);
      }
      writer.writeSignedInt(crash.tile);
      writer.writeSignedInt(crash.day);
      writer.writeSignedInt(crash.deaths);
    }
    // Per company: auto-replace flag, time offset and minimum cash.
    for (Object o : game.companies) {
      ActionState company = (ActionState) o;
      writer.writeBoolean(company.autoReplace);
      writer.writeSignedInt(company.timeOffset);
      writer.writeSignedLong(company.minimumCash);
    }
    // Service interval and percent flag per non-null vehicle, in the fixed fleet order.
    Iterator fleets = n4.J(new List[]{game.provinces, game.roadVehicles, game.ships, game.aircraft}).iterator();
    while (fleets.hasNext()) {
      for (FleetVehicle vehicle : (List<FleetVehicle>) fleets.next()) {
        if (vehicle != null) {
          writer.writeSignedInt(vehicle.getServiceInterval());
          writer.writeBoolean(vehicle.isServiceByPercent());
        }
      }
    }
    // Hidden flag per non-null vehicle, in the same fleet order.
    fleets = n4.J(new List[]{game.provinces, game.roadVehicles, game.ships, game.aircraft}).iterator();
    while (fleets.hasNext()) {
      for (FleetVehicle vehicle : (List<FleetVehicle>) fleets.next()) {
        if (vehicle != null) {
          writer.writeBoolean(vehicle.isHidden());
        }
      }
    }
    // Each template slot writes a presence flag, and a filled slot then writes its orders,
    // interval and offset.
    for (Object o : game.companies) {
      for (ListCursor orderTemplate : ((ActionState) o).templates) {
        writer.writeBoolean(orderTemplate != null);
        if (orderTemplate != null) {
          writer.writeSignedInts(wr.R0(orderTemplate.orders));
          writer.writeSignedInt(orderTemplate.interval);
          writer.writeSignedInt(orderTemplate.offset);
        }
      }
    }
    // Each group list writes its size as an int (not a varint), then each group's id and name.
    for (Object o : game.companies) {
      for (ArrayList group : ((ActionState) o).vehicleGroups) {
        writer.writeSignedInt(group.size());
        for (Object g : group) {
          VehicleGroup vehicleGroup = (VehicleGroup) g;
          writer.writeSignedInt(vehicleGroup.id);
          writer.writeString(vehicleGroup.name);
        }
      }
    }
    // Loaded link times and then empty link times, each as a count and then long key / int value
    // pairs.
    for (HashMap times : (List<HashMap>) n4.J(new HashMap[]{game.loadedLinkTimes, game.emptyLinkTimes})) {
      writer.writeVarint(times.size());
      for (Object o : wr.J0((Iterable) times.keySet())) {
        long key = ((Number) o).longValue();
        writer.writeSignedLong(key);
        writer.writeSignedInt(((Number) n31.w(key, times)).intValue());
      }
    }
    // Link origin and time since, per non-null vehicle in fleet order.
    fleets = n4.J(new List[]{game.provinces, game.roadVehicles, game.ships, game.aircraft}).iterator();
    while (fleets.hasNext()) {
      for (FleetVehicle vehicle : (List<FleetVehicle>) fleets.next()) {
        if (vehicle != null) {
          writer.writeSignedInt(vehicle.getLinkFrom());
          writer.writeSignedLong(vehicle.getLinkSince());
        }
      }
    }
    // The cargo kind count is written again here; for saves from version 64 the reader checks it
    // against the count from the cargo table.
    writer.writeVarint(cargoKinds);
    // Link statistics: per key, forward then backward counters, with cargoKinds loaded and
    // capacity pairs each.
    writer.writeVarint(game.linkStats.size());
    Iterator linkKeys = wr.J0((Iterable) game.linkStats.keySet()).iterator();
    while (linkKeys.hasNext()) {
      EdgeCounters[] directions = new EdgeCounters[2];
      long key = ((Number) linkKeys.next()).longValue();
      writer.writeSignedLong(key);
      EdgeRecord record = (EdgeRecord) n31.w(key, game.linkStats);
      directions[0] = record.forward;
      directions[1] = record.backward;
      for (EdgeCounters counters : (List<EdgeCounters>) n4.J(directions)) {
        writer.writeSignedInt(counters.trips);
        for (int k = 0; k < cargoKinds; k++) {
          writer.writeSignedInt(counters.loaded[k]);
          writer.writeSignedInt(counters.capacity[k]);
        }
        writer.writeSignedLong(counters.income);
        writer.writeSignedInt(counters.waitTicks);
      }
    }
    // Six values per cargo kind for each non-null station, in the same order the reader takes
    // them.
    for (Object o : game.stations) {
      CellInfo station = (CellInfo) o;
      if (station != null) {
        for (int k = 0; k < cargoKinds; k++) {
          writer.writeSignedLong(station.deliveredAmount[k]);
          writer.writeSignedInt(station.deliveredCount[k]);
          writer.writeSignedInt(station.deliveredTrips[k]);
          writer.writeSignedLong(station.pickedAmount[k]);
          writer.writeSignedInt(station.pickedCount[k]);
          writer.writeSignedInt(station.pickedTrips[k]);
        }
      }
    }
    // Load per non-null vehicle in fleet order.
    fleets = n4.J(new List[]{game.provinces, game.roadVehicles, game.ships, game.aircraft}).iterator();
    while (fleets.hasNext()) {
      for (FleetVehicle vehicle : (List<FleetVehicle>) fleets.next()) {
        if (vehicle != null) {
          writer.writeSignedInt(vehicle.getLoad());
        }
      }
    }
    // Services are written under their keys. The reader drops any whose stop count exceeds the
    // longest order list of its kind.
    writer.writeVarint(game.services.size());
    Iterator serviceKeys = wr.J0((Iterable) game.services.keySet()).iterator();
    while (serviceKeys.hasNext()) {
      long[][] departures = new long[2][];
      int key = ((Number) serviceKeys.next()).intValue();
      Service service = (Service) n31.w(key, game.services);
      writer.writeSignedInt(service.kind);
      writer.writeSignedInt(service.number);
      writer.writeSignedInt(service.owner);
      writer.writeString(service.name);
      writer.writeBoolean(service.isActive);
      writer.writeSignedInts(service.stops);
      writer.writeSignedInts(service.minWait);
      writer.writeSignedInts(service.maxWait);
      writer.writeSignedInts(service.arriveOffsets);
      writer.writeSignedInts(service.departOffsets);
      writer.writeBoolean(service.autoTimetable);
      departures[0] = service.lastArrivals;
      departures[1] = service.lastDepartures;
      // Last arrivals and last departures, each as its length followed by the times.
      for (long[] stopTimes : (List<long[]>) n4.J(departures)) {
        writer.writeVarint(stopTimes.length);
        for (long value : stopTimes) {
          writer.writeSignedLong(value);
        }
      }
      // Transfers are written in list order. The reader drops any that point outside the stops or
      // at their own service.
      writer.writeVarint(service.transfers.size());
      for (Object t : service.transfers) {
        Transfer transfer = (Transfer) t;
        writer.writeSignedInt(transfer.stopIndex);
        writer.writeSignedInt(transfer.target);
        writer.writeSignedInt(transfer.window);
        writer.writeSignedInt(transfer.transferTime);
        writer.writeSignedInt(transfer.maxWait);
        writer.writeSignedInt(transfer.passengers);
        writer.writeSignedInt(transfer.missed);
      }
    }
    // Service id, departure, arrival and lateness per non-null vehicle in fleet order.
    fleets = n4.J(new List[]{game.provinces, game.roadVehicles, game.ships, game.aircraft}).iterator();
    while (fleets.hasNext()) {
      for (FleetVehicle vehicle : (List<FleetVehicle>) fleets.next()) {
        if (vehicle != null) {
          writer.writeSignedInt(vehicle.getServiceId());
          writer.writeSignedLong(vehicle.getDepartedAt());
          writer.writeSignedLong(vehicle.getArrivedAt());
          writer.writeSignedInt(vehicle.getLateness());
        }
      }
    }
    // All color slots and then all slot names, for each company.
    for (Object o : game.companies) {
      ActionState company = (ActionState) o;
      for (int colorSlot : company.colorSlots) {
        writer.writeSignedInt(colorSlot);
      }
      for (String slotName : company.slotNames) {
        writer.writeString(slotName);
      }
    }
    // Auto-upgrade flag and rules per company. The rule models are current indexes, which the
    // reader maps through the vehicle names.
    for (Object o : game.companies) {
      ActionState company = (ActionState) o;
      writer.writeBoolean(company.autoUpgrade);
      writer.writeVarint(company.upgradeRules.size());
      for (Object r : company.upgradeRules) {
        Rule rule = (Rule) r;
        writer.writeSignedInt(rule.kind);
        writer.writeSignedInt(rule.fromModel);
        writer.writeSignedInt(rule.toModel);
        writer.writeSignedInt(rule.threshold);
      }
    }
    // Upgrade rule and held flag per non-null vehicle in fleet order.
    fleets = n4.J(new List[]{game.provinces, game.roadVehicles, game.ships, game.aircraft}).iterator();
    while (fleets.hasNext()) {
      for (FleetVehicle vehicle : (List<FleetVehicle>) fleets.next()) {
        if (vehicle != null) {
          writer.writeSignedInt(vehicle.getUpgradeRule());
          writer.writeBoolean(vehicle.isUpgradeHeld());
        }
      }
    }
    // Signal and then crossing priorities, each as a tile array followed by a parallel level array
    // built in the same key order.
    for (HashMap priorities : (List<HashMap>) n4.J(new HashMap[]{game.signalPriorities, game.crossingPriorities})) {
      List tiles = wr.J0((Iterable) priorities.keySet());
      writer.writeSignedInts(wr.R0(tiles));
      ArrayList levels = new ArrayList<>(xr.h0(tiles, 10));
      Iterator tileIterator = tiles.iterator();
      while (tileIterator.hasNext()) {
        levels.add(Integer.valueOf(((Number) n31.w((Integer) tileIterator.next(), priorities)).intValue()));
      }
      writer.writeSignedInts(wr.R0(levels));
    }
    for (Object o : game.companies) {
      writer.writeSignedLong(((ActionState) o).lastWarning);
    }
    // Signal waits exist only for trains, one per non-null train.
    for (Object o : game.provinces) {
      TrainConsist train = (TrainConsist) o;
      if (train != null) {
        writer.writeSignedInt(train.signalWaits);
      }
    }
    // Warnings are written as long key / int value pairs.
    List warningKeys = wr.J0((Iterable) game.warnings.keySet());
    writer.writeVarint(warningKeys.size());
    for (Object o : warningKeys) {
      long key = ((Number) o).longValue();
      writer.writeSignedLong(key);
      writer.writeSignedInt(((Number) n31.w(key, game.warnings)).intValue());
    }
    // Wait percent per non-null station. Demand flags follow later, after the contracts.
    for (Object o : game.stations) {
      CellInfo station = (CellInfo) o;
      if (station != null) {
        writer.writeSignedInt(station.waitPercent);
      }
    }
    for (HashMap trips : (List<HashMap>) n4.J(new HashMap[]{game.tripCounts, game.tripTimes})) {
      List keys = wr.J0((Iterable) trips.keySet());
      writer.writeVarint(keys.size());
      for (Object o : keys) {
        long key = ((Number) o).longValue();
        writer.writeSignedLong(key);
        writer.writeSignedInt(((Number) n31.w(key, trips)).intValue());
      }
    }
    // Demand pairs are written field by field. The reader accepts at most 16.
    writer.writeVarint(game.demandPairs.size());
    for (Pair3 pair : (List<Pair3>) game.demandPairs) {
      writer.writeSignedInt(pair.from);
      writer.writeSignedInt(pair.to);
      writer.writeSignedInt(pair.amount);
      writer.writeSignedInt(pair.rate);
      writer.writeBoolean(pair.enabled);
    }
    // Four per-cargo arrays per industry, each cut or padded to cargoKinds, then its contract
    // count.
    for (Object o : game.industries) {
      Keyed industry = (Keyed) o;
      writePaddedInts(writer, cargoKinds, industry.deliveredIn);
      writePaddedInts(writer, cargoKinds, industry.lastDelivered);
      writePaddedInts(writer, cargoKinds, industry.demanded);
      writePaddedInts(writer, cargoKinds, industry.lastDemanded);
      writer.writeSignedInt(industry.contractCount);
    }
    // Contracts are written in list order. amount is narrowed to int for the reader's readInt.
    writer.writeVarint(game.contracts.size());
    for (Object o : game.contracts) {
      Contract contract = (Contract) o;
      writer.writeSignedInt(contract.cargo);
      writer.writeSignedInt(contract.industry);
      writer.writeSignedInt(contract.town);
      writer.writeSignedInt((int) contract.amount);
      writer.writeSignedInt(contract.delivered);
      writer.writeSignedInt(contract.reward);
      writer.writeSignedInt(contract.penalty);
      writer.writeSignedLong(contract.startTick);
      writer.writeSignedLong(contract.endTick);
      writer.writeSignedInt(contract.kind);
      writer.writeSignedInt(contract.company);
      writer.writeSignedInt(contract.minQuality);
      writer.writeSignedInt(contract.rating);
      writer.writeSignedInt(contract.bonus);
      writer.writeSignedInt(contract.attempts);
      writer.writeSignedInt(contract.strikes);
      writer.writeBoolean(contract.accepted);
    }
    for (Object o : game.stations) {
      CellInfo station = (CellInfo) o;
      if (station != null) {
        writer.writeSignedInt(station.demandFlags);
      }
    }
    for (Object o : game.companies) {
      // The tax rate is written within 0..99, so it fits the reader's own clamp.
      writer.writeVarint(tt0.o(((ActionState) o).taxRate, 0L, 99L));
    }
    for (HashMap flows : (List<HashMap>) n4.J(new HashMap[]{game.passengerFlows, game.mailFlows})) {
      List keys = wr.J0((Iterable) flows.keySet());
      writer.writeVarint(keys.size());
      for (Object o : keys) {
        long key = ((Number) o).longValue();
        writer.writeSignedLong(key);
        for (long value : (long[]) n31.w(key, flows)) {
          // Negative flow values are written as 0 because they go out as varints.
          if (value < 0L) {
            value = 0L;
          }
          writer.writeVarint(value);
        }
      }
    }
    // Stop count and target tile per non-null vehicle in fleet order.
    fleets = n4.J(new List[]{game.provinces, game.roadVehicles, game.ships, game.aircraft}).iterator();
    while (fleets.hasNext()) {
      for (FleetVehicle vehicle : (List<FleetVehicle>) fleets.next()) {
        if (vehicle != null) {
          writer.writeSignedInt(vehicle.getStopCount());
          writer.writeSignedInt(vehicle.getTargetTile());
        }
      }
    }
    // only guideway and tube tiles that still have track
    boolean[] guideways = game.cellFlags;
    // Walks every tile index and keeps those with the guideway flag set and a nonzero track byte,
    // so the reader's check against the saved track layer passes.
    jq0 guidewayRange = new lq0(0, guideways.length - 1, 1);
    ArrayList guidewayTiles = new ArrayList<>();
    kq0 guidewayIterator = (kq0) guidewayRange.iterator();
    while (guidewayIterator.hasNext()) {
      Object boxed = guidewayIterator.next();
      int tile = ((Number) boxed).intValue();
      if (game.cellFlags[tile] && game.trackLayer[tile] != 0) {
        guidewayTiles.add(boxed);
      }
    }
    writer.writeVarint(guidewayTiles.size());
    for (Object o : guidewayTiles) {
      writer.writeSignedInt(((Number) o).intValue());
    }
    // Tube tiles are chosen the same way, from cellMarks, and also need track under them.
    boolean[] tubes = game.cellMarks;
    jq0 tubeRange = new lq0(0, tubes.length - 1, 1);
    ArrayList tubeTiles = new ArrayList<>();
    kq0 tubeIterator = (kq0) tubeRange.iterator();
    while (tubeIterator.hasNext()) {
      Object boxed = tubeIterator.next();
      int tile = ((Number) boxed).intValue();
      if (game.cellMarks[tile] && game.trackLayer[tile] != 0) {
        tubeTiles.add(boxed);
      }
    }
    writer.writeVarint(tubeTiles.size());
    for (Object o : tubeTiles) {
      writer.writeSignedInt(((Number) o).intValue());
    }
    // One level varint per industry, in list order.
    for (Object o : game.industries) {
      writer.writeVarint(((Keyed) o).level);
    }
    // The track mask and tile flag layers are written whole, followed by the canal tiles with
    // their owners.
    writer.writeBytes(game.trackMask);
    writer.writeBytes(game.tileFlags);
    writer.writeVarint(game.canalTiles.size());
    for (Object o : game.canalTiles.entrySet()) {
      Map.Entry canal = (Map.Entry) o;
      writer.writeSignedInt(((Number) canal.getKey()).intValue());
      writer.writeSignedInt(((Number) canal.getValue()).intValue());
    }
    // Per town: four supply counts, then the two received arrays written whole.
    for (Object o : game.towns) {
      NameEntry town = (NameEntry) o;
      writer.writeSignedInt(town.supplied);
      writer.writeSignedInt(town.suppliedSecondary);
      writer.writeSignedInt(town.lastSupplied);
      writer.writeSignedInt(town.lastSuppliedSecondary);
      writer.writeSignedInts(town.demandReceived);
      writer.writeSignedInts(town.lastDemandReceived);
    }
    // Replacement rules per company as a count and then four ints each. The reader accepts at most
    // 64.
    for (Object o : game.companies) {
      StreamState company = (StreamState) o;
      writer.writeVarint(company.queue.size());
      for (Object rule : company.queue) {
        LinkEntry link = (LinkEntry) rule;
        writer.writeSignedInt(link.kind);
        writer.writeSignedInt(link.fromId);
        writer.writeSignedInt(link.toId);
        writer.writeSignedInt(link.groupId);
      }
    }
    // Autorenew flag and last check day per non-null road vehicle. This is the last field of the
    // body.
    for (Object o : game.roadVehicles) {
      if (o != null) {
        writer.writeBoolean(((ItemMeasureState) o).autoRenew);
        writer.writeSignedInt(((ItemMeasureState) o).lastReplaceCheckDay);
      }
    }
    // Pushes the writer's remaining buffer into body, so toByteArray returns the complete body.
    writer.flush();
    byte[] data = body.toByteArray();
    // The file buffer is sized at the body length plus 16 bytes for the header.
    BufferWriter file = new BufferWriter(data.length + 16);
    for (byte b : HEADER) {
      file.writeByte(b);
    }
    // The version is always 79, the highest openSave accepts.
    file.writeSignedInt(79);
    ScenarioInfo headerInfo = game.scenarioInfo;
    // openSave reads this title block only from version 30, then skips it
    // an untitled (generated) world gets the block too, its summary the date and money, so the
    // Load list tells its saves apart
    file.writeBoolean(true);
    // An untitled game writes an empty title and, as its description, the summary SaveManager
    // makes of the game.
    file.writeString(headerInfo != null ? headerInfo.title : "");
    file.writeString(headerInfo != null ? headerInfo.description : SaveManager.summary(game));
    // The start year closes the title block, which openSave reads and skips for versions from 30.
    file.writeSignedInt(game.config.startYear);
    // The body goes in as one byte block, which openSave reads back as a varint length followed by
    // that many bytes and hands to its Inflater.
    file.writeBytes(data);
    // Only the idx bytes actually written are returned.
    return Arrays.copyOf((byte[]) file.aux, file.idx);
  }

  /**
   * With bit 4 of flags clear, the save is a template. Flags 0 therefore gives writeGame(game,
   * true), and flags 4 gives false.
   */
  public static byte[] saveGame(WorldMap game, int flags) {
    return writeGame(game, (flags & 4) == 0);
  }

  /**
   * Cuts or zero-pads values to count before writing. For example, [7, 8, 9] with count 5 is
   * written as [7, 8, 9, 0, 0], and with count 2 as [7, 8].
   */
  public static final void writePaddedInts(BufferWriter writer, int count, int[] values) {
    writer.writeSignedInts(Arrays.copyOf(values, count));
  }

  /**
   * Writes lots only up to the last slot that holds any. Slots [some, empty, some, empty, empty]
   * write a count of 3 with the middle slot as zero lots, and all-empty slots write a count of 0.
   */
  public static void writeCargoLots(BufferWriter writer, ArrayList[] slots) {
    // only up to the last slot that holds any cargo
    int used = -1;
    for (int slot = slots.length - 1; slot >= 0; slot--) {
      if (!slots[slot].isEmpty()) {
        used = slot;
        break;
      }
    }
    used++;
    writer.writeVarint(used);
    for (int slot = 0; slot < used; slot++) {
      ArrayList lots = slots[slot];
      writer.writeVarint(lots.size());
      for (Object o : lots) {
        Cargo lot = (Cargo) o;
        // The lot's fields go out in the exact order readCargoLots reads them: source, origin,
        // amount, loaded tick, value, destination and start time.
        writer.writeSignedLong(lot.loadedAtId);
        writer.writeSignedLong(lot.origin);
        writer.writeSignedLong(lot.amount);
        writer.writeSignedLong(lot.lastTick);
        writer.writeSignedLong(lot.value);
        writer.writeSignedLong(lot.target);
        writer.writeSignedLong(lot.startTime);
        long distance = lot.distance;
        // Negative distance, transfers and paid are written as 0, since the reader reads them as
        // varints.
        if (distance < 0L) {
          distance = 0L;
        }
        writer.writeVarint(distance);
        long transfers = lot.transfers;
        if (transfers < 0L) {
          transfers = 0L;
        }
        writer.writeVarint(transfers);
        long paid = lot.cost;
        if (paid < 0L) {
          paid = 0L;
        }
        writer.writeVarint(paid);
      }
    }
  }

  /**
   * Writes a key count and then each key with its value, both as signed longs. readNodeMap narrows
   * both back to int.
   */
  public static void writeIntMap(BufferWriter writer, HashMap map) {
    List keys = wr.J0((Iterable) map.keySet());
    writer.writeVarint(keys.size());
    for (Number key : (List<Number>) keys) {
      int value = key.intValue();
      writer.writeSignedLong(value);
      writer.writeSignedLong(((Number) n31.w(value, map)).intValue());
    }
  }

  /**
   * Mirrors readEntities: the unit states, four int maps, ships, airports and aircraft, each list
   * with a presence flag per entry.
   */
  public static void writeEntities(BufferWriter writer, WorldMap game) {
    HashSet unitStates = game.unitStates;
    ArrayList aircraft = game.aircraft;
    ArrayList airports = game.airports;
    writer.writeSignedInts(wr.R0(wr.J0(unitStates)));
    writeIntMap(writer, game.portTiles);
    writeIntMap(writer, game.roadTimes);
    writeIntMap(writer, game.roadStops);
    writeIntMap(writer, game.roadWear);
    ArrayList ships = game.ships;
    writer.writeVarint(ships.size());
    for (Object o : ships) {
      Track ship = (Track) o;
      // Booleans go out as single bytes 1 or 0, which the reader takes with readBoolean.
      writer.writeByte(ship != null ? 1 : 0);
      if (ship != null) {
        writer.writeSignedLong(ship.groupIndex);
        writer.writeSignedLong(ship.itemId);
        writer.writeSignedLong(ship.startOffset);
        writer.writeSignedLong(ship.preferredId);
        writer.writeString(ship.label);
        writer.writeSignedLong(ship.unitNumber);
        writer.writeSignedLong(ship.rank);
        writer.writeSignedLong(ship.groupId);
        writer.writeSignedLong(ship.groupSince);
        writer.writeSignedLong(ship.livery);
        writer.writeByte(ship.isStopped ? 1 : 0);
        writer.writeByte(ship.inDepot ? 1 : 0);
        writer.writeSignedLong(ship.position);
        writer.writeSignedLong(ship.progress);
        writer.writeSignedLong(ship.heading);
        writer.writeSignedLong(ship.destination);
        writer.writeSignedLong(ship.speed);
        writer.writeSignedLong(ship.waitTicks);
        writer.writeByte(ship.loading ? 1 : 0);
        writeCargoLots(writer, ship.cargo);
        writer.writeSignedLong(ship.cargoTick);
        writer.writeSignedLong(ship.income);
        writer.writeSignedInts(wr.R0(ship.orders));
        writer.writeSignedLong(ship.order);
        writer.writeByte(ship.reversing ? 1 : 0);
        int[] savedPath = ship.savedPath;
        writer.writeByte(savedPath != null ? 1 : 0);
        if (savedPath != null) {
          writer.writeSignedInts(savedPath);
        }
        writer.writeSignedLong(ship.savedIndex);
        writer.writeSignedLong(ship.lastMoved);
        writer.writeSignedLong(ship.price);
        writer.writeSignedLong(ship.boughtDay);
        writer.writeSignedLong(ship.condition);
        writer.writeSignedLong(ship.breakdowns);
        writer.writeSignedLong(ship.breakdownTicks);
        writer.writeByte(ship.brokenDown ? 1 : 0);
        writer.writeByte(ship.needsService ? 1 : 0);
      }
    }
    writer.writeVarint(airports.size());
    for (Object o : airports) {
      Runway airport = (Runway) o;
      // Airports write owner, station id, kind, position, orientation and depot index, then the
      // two equipment flags.
      writer.writeByte(airport != null ? 1 : 0);
      if (airport != null) {
        writer.writeSignedLong(airport.owner);
        writer.writeSignedLong(airport.stationId);
        writer.writeSignedLong(airport.kind);
        writer.writeSignedLong(airport.tileX);
        writer.writeSignedLong(airport.tileY);
        writer.writeSignedLong(airport.orientation);
        writer.writeSignedLong(airport.groupId);
        writer.writeByte(airport.hasFogLights ? 1 : 0);
        writer.writeByte(airport.hasStormRadar ? 1 : 0);
      }
    }
    writer.writeVarint(aircraft.size());
    for (Object o : aircraft) {
      Aircraft plane = (Aircraft) o;
      writer.writeByte(plane != null ? 1 : 0);
      if (plane != null) {
        writer.writeSignedLong(plane.groupIndex);
        writer.writeSignedLong(plane.itemId);
        writer.writeSignedLong(plane.startOffset);
        writer.writeSignedLong(plane.preferredId);
        writer.writeString(plane.label);
        writer.writeSignedLong(plane.unitNumber);
        writer.writeSignedLong(plane.savedRank);
        writer.writeSignedLong(plane.groupNumber);
        writer.writeSignedLong(plane.groupSince);
        writer.writeSignedLong(plane.livery);
        // isArmed is written inverted, as 0 for true, and readEntities inverts it back.
        writer.writeByte(plane.isArmed ? 0 : 1);
        writer.writeByte(plane.isPaused ? 1 : 0);
        writer.writeSignedLong(plane.posX);
        writer.writeSignedLong(plane.posY);
        writer.writeSignedLong(plane.lastCode);
        writer.writeSignedLong(plane.slotCount);
        writer.writeSignedLong(plane.remaining);
        writer.writeSignedLong(plane.mode);
        writer.writeSignedLong(plane.priority);
        writer.writeSignedLong(plane.approachX);
        writer.writeSignedLong(plane.approachY);
        writer.writeSignedLong(plane.score);
        writer.writeSignedLong(plane.phase);
        writer.writeSignedLong(plane.rank);
        writer.writeSignedLong(plane.target);
        writer.writeSignedLong(plane.progress);
        writer.writeByte(plane.loading ? 1 : 0);
        writeCargoLots(writer, plane.buckets);
        writer.writeSignedLong(plane.cargoTick);
        writer.writeSignedLong(plane.balance);
        writer.writeSignedInts(wr.R0(plane.candidates));
        writer.writeSignedLong(plane.order);
        writer.writeByte(plane.orderSkipped ? 1 : 0);
        writer.writeSignedLong(plane.price);
        writer.writeSignedLong(plane.pairIndex);
        writer.writeSignedLong(plane.threshold);
        writer.writeSignedLong(plane.breakdownCount);
        writer.writeSignedLong(plane.tickCount);
        writer.writeByte(plane.brokenDown ? 1 : 0);
        writer.writeByte(plane.pendingReturn ? 1 : 0);
        writer.writeSignedLong(plane.hangarTicks);
      }
    }
  }

  /**
   * Throws thrown through the unchecked generic type T, so the compiler raises no
   * checked-exception error while the original object propagates unchanged. The return type exists
   * only so callers can write throw rethrow(...), which marks the path as ending.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
