/*
 * Turns a pack, given as zip bytes or as a path-to-bytes map, into a MenuEvent, or throws a
 * PackException that carries every problem found. loadZip unpacks the zip with limits on paths and
 * sizes and hands the files to parsePack. parsePack strips a single wrapping folder, then reads
 * manifest.json, cargo.json, vehicles.json, houses.json and industries.json in that order, each
 * object entry through a JobState. All JobStates share one errors list and one read list. Cargo
 * goes first because vehicles and industries check cargo ids against the set of ids it adds.
 * Throughout the run, raiseFormat and isKnownCargo keep a shared IntHolder and TextHolder holding
 * the lowest manifest format the contents need and why, and the checksum is a 64-bit FNV-1a over
 * the JSON files.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

/**
 * The pack loader. A pack is a zip, or a map of its files, holding {@code manifest.json} and optionally
 * {@code cargo.json}, {@code vehicles.json}, {@code houses.json}, {@code industries.json} and {@code sprites/*.png}.
 * Every mistake found is collected and thrown together in one {@link PackException}.
 */
public final class PackLoader {
    /**
     * Shared instance for callers that want an object to call readZip on; it holds no state, and
     * all the work is done by the static methods.
     */
    public static final PackLoader INSTANCE = new PackLoader();

    /** The same as loadZip, for callers holding the loader. */
    public final MenuEvent readZip(byte[] zip) throws PackException {
        // Delegates to the static loadZip, so the limits, the strict flags and the exceptions are
        // the same.
        return loadZip(zip);
    }


    /** Ids of the base pack's vehicles; replacing one needs format 4. */
    public static final Set baseVehicleIds = SetUtils.setOf(new String[]{"aurora", "aurora_coach", "auto_dump",
            "auto_tanker", "auto_tractor", "battery_boxcar", "battery_coach", "battery_hauler", "battery_railcar",
            "battery_railcar_2", "battery_tractor", "battery_tug", "", "", "convoy_tractor", "electric_floatplane",
            "freight_drone", "", "", "hydrogen_airliner", "hydrogen_bus", "hydrogen_feeder", "hydrogen_ferry",
            "hydrogen_railcar", "hydrogen_railcar_2", "hydrogen_tank_car", "hydrogen_tractor", "hydrogen_tube_trailer",
            "lithium_dump", "lithium_hopper", "mail_drone", "meteor", "meteor_coach", "photon", "tiltrotor_drone",
            "vela"});
    /** Ids of the base pack's industries; replacing one needs format 4. */
    public static final Set baseIndustryIds = SetUtils.setOf(new String[]{"battery_plant", "hydrogen_plant",
            "lithium_mine"});
    /** Layout parts of the base pack; using one without drawing it in "parts" needs format 4. */
    public static final Set baseLayoutPartIds = SetUtils.setOf(new String[]{"battery_dock", "battery_hall",
            "battery_hall_head", "battery_hall_tail", "battery_office", "battery_yard", "hydrogen_hall",
            "hydrogen_jetty", "hydrogen_spheres", "hydrogen_tanks", "lithium_mill", "lithium_pit", "",
            "spodumene_pile"});
    /**
     * Matched against the pack id, each cargo, vehicle, house and industry id, and each key of an
     * industry's "parts". Blank entry and pack ids skip this match, but part ids are always
     * matched.
     */
    public static final TextHolder idPattern = new TextHolder("");
    public static final Set placeholderIds = CollectionUtils.setOf(new String[]{"", ""});
    /**
     * When a colour text matches, everything after its first character is parsed as base 16; when
     * it does not match, an error is added and the colour stays null.
     */
    public static final TextHolder colourPattern = new TextHolder("");
    /**
     * Read through getBasePack; parsePack asks for it only while reading industries of a pack that
     * is not the base pack itself.
     */
    public static final LazyValue basePackHolder = new LazyValue(new SupplierLambda((byte) 26));
    /** The files the base pack is read from, as the game ships them (SupplierLambda 26). */
    public static final Set REQUIRED_FILES = SetUtils.setOf(new String[]{"manifest.json", "vehicles.json", "houses.json",
            "industries.json"});

    /** The base pack, loaded once on first use. */
    public static MenuEvent getBasePack() {
        // Every path to the base pack goes through this cast, including defaultPack and the base
        // layout part lookup in parsePack.
        return (MenuEvent) basePackHolder.getValue();
    }

    /** The same checksum, under the name the pack manager calls it by. */
    public static long hash(byte[]... segments) {
        // Kept as a second name only; the result is identical for the same segments.
        return checksum(segments);
    }

    /** 64-bit FNV-1a over the segments, with a 0xff byte closing each segment. */
    public static long checksum(byte[]... segments) {
        // The 64-bit FNV-1a offset basis, written as a signed long.
        long hash = -3750763034362895579L;
        for (byte[] segment : segments) {
            for (byte b : segment) {
                // Masking with 0xff turns a negative byte into 0..255, so byte -1 mixes in as 255
                // rather than a sign-extended -1; the multiply by the FNV prime wraps modulo 2^64.
                hash = (hash ^ (long) (b & 0xff)) * 1099511628211L;
            }
            // Because the closing byte is mixed in after each segment, ["ab", "c"] and ["a", "bc"]
            // hash differently, and an empty segment still changes the result.
            hash = (hash ^ (long) 0xff) * 1099511628211L;
        }
        // Overflow in the loop is expected; the value is the raw wrapped 64-bit hash and may be
        // negative.
        return hash;
    }

    /**
     * Reads a pack from its files, keyed by path. {@code lenient} skips the checks for missing sprites;
     * {@code baseLenient} allows the id "base".
     */
    public static MenuEvent parsePack(Map inputFiles, boolean lenient, boolean baseLenient) {
        // Any Throwable, including the checked PackException, is caught at the end and rethrown
        // unchanged by sneakyThrow, so this method can throw it without declaring it.
        try {
            // directories are left out
            LinkedHashMap files = new LinkedHashMap();
            // Keys ending in "/" stand for directories and are left out; every other key keeps its
            // bytes as given.
            for (Map.Entry entry : (Set<Map.Entry>) inputFiles.entrySet()) {
                if (!TextUtilsKt.endsWith((String) entry.getKey(), "/")) {
                    files.put(entry.getKey(), entry.getValue());
                }
            }
            // a pack zipped with its folder around it has one top folder and no manifest.json at the top: strip it
            Iterable paths = (Iterable) files.keySet();
            // Collects, for each file, the part of its path before the first slash, or an empty
            // string for a file at the top level.
            ArrayList topFolders = new ArrayList(CollectionUtil.sizeHint(paths, 10));
            Iterator pathIterator = paths.iterator();
            while (pathIterator.hasNext()) {
                String path = (String) pathIterator.next();
                String topFolder = "";
                // Finds the first slash only, so "p/sprites/a.png" gives "p".
                int slash = StringUtils.indexOf(path, '/', 0, 6);
                if (slash != -1) {
                    topFolder = path.substring(0, slash);
                }
                topFolders.add(topFolder);
            }
            // With the duplicates gone, one entry here means all files share one top folder, or
            // all sit at the top level.
            List prefixes = ListUtils.distinct(topFolders);
            // Stripping needs all three: no top-level manifest.json, one distinct first part, and
            // that part not empty. For example {"p/manifest.json", "p/sprites/a.png"} qualifies,
            // while a pack with any top-level file has an empty first part in the list and is left
            // alone.
            if (!files.containsKey("manifest.json") && prefixes.size() == 1 && ((CharSequence) prefixes.get(0)).length() > 0) {
                LinkedHashMap stripped = new LinkedHashMap(CollectionUtils.mapCapacity(files.size()));
                for (Map.Entry entry : (Set<Map.Entry>) files.entrySet()) {
                    // Removes only the first path level, so "p/sprites/a.png" becomes
                    // "sprites/a.png"; deeper folders stay.
                    stripped.put(StringUtils.substringAfter((String) entry.getKey(), '/'), entry.getValue());
                }
                files = stripped;
            }

            // errors is filled by every JobState and helper below and checked only once, near the
            // end; read goes to each JobState and into the returned MenuEvent.
            ArrayList errors = new ArrayList();
            ArrayList read = new ArrayList();

            // A missing manifest is the only problem that stops the load here, with this one
            // message and nothing else checked.
            byte[] manifestBytes = (byte[]) files.get("manifest.json");
            if (manifestBytes == null) {
                throw new PackException(Launcher.listOf("manifest.json is missing"));
            }
            // A missing optional file becomes a zero-length array. From here on, zero length means
            // "not present", so an empty file counts as absent for both parsing and the format
            // checks.
            byte[] vehiclesBytes = (byte[]) files.get("vehicles.json");
            if (vehiclesBytes == null) {
                vehiclesBytes = new byte[0];
            }
            byte[] housesBytes = (byte[]) files.get("houses.json");
            if (housesBytes == null) {
                housesBytes = new byte[0];
            }
            byte[] industriesBytes = (byte[]) files.get("industries.json");
            if (industriesBytes == null) {
                industriesBytes = new byte[0];
            }
            byte[] cargoBytes = (byte[]) files.get("cargo.json");
            if (cargoBytes == null) {
                cargoBytes = new byte[0];
            }

            // A syntax error is already in errors when this gives null.
            Serializable manifestJson = parseJsonFile(errors, "manifest.json", manifestBytes);
            Map manifest = manifestJson instanceof Map ? (Map) manifestJson : null;
            // The manifest must be a JSON object. If it is not, the error found so far is thrown
            // at once: the syntax error from parseJsonFile, or else the shape message below.
            if (manifest == null) {
                if (errors.isEmpty()) {
                    errors.add("manifest.json should be an object { }");
                }
                throw new PackException(errors);
            }
            // Reads manifest fields into the shared lists; errors from these reads are named after
            // manifest.json.
            JobState manifestJob = new JobState("manifest.json", manifest, errors, read);
            // Bounded 1..1000 and required. A null result becomes 0, which is below every needed
            // format, so the format check near the end also reports it.
            Integer formatValue = manifestJob.readBoundedInt("format", 1, 1000, true);
            int format = formatValue != null ? formatValue.intValue() : 0;
            // a format above the game's own is a pack for a newer game
            if (format > 4) {
                throw new UnsupportedPackFormatException(format);
            }
            // The value read here is used as the pack id; a null becomes blank.
            String packId = manifestJob.readText("", true);
            if (packId == null) {
                packId = "";
            }
            // A blank pack id skips the pattern match.
            if (packId.length() > 0 && !idPattern.matches(packId)) {
                errors.add("manifest.json: id \"" + packId + "\" should be lower case letters, digits, - and _, up to 32");
            }
            // Only baseLenient lets a pack call itself "base".
            if (ObjectUtils.equal(packId, "base") && !baseLenient) {
                errors.add("manifest.json: the id \"base\" is the game's own");
            }
            // Bounded 1..1000000 and required; a null result becomes 0.
            Integer versionValue = manifestJob.readBoundedInt("version", 1, 1000000, true);
            int version = versionValue != null ? versionValue.intValue() : 0;
            // The name is required; an absent or invalid name falls back to the shared empty map,
            // as does the description.
            Map packName = manifestJob.readStringMap("name", true);
            Map emptyMap = EmptyMaps.INSTANCE;
            if (packName == null) {
                packName = emptyMap;
            }
            Map description = manifestJob.readStringMap("description", false);
            if (description == null) {
                description = emptyMap;
            }
            // author and licence are optional and default to blank strings.
            String author = JobState.readString(manifestJob, "author");
            if (author == null) {
                author = "";
            }
            String licence = JobState.readString(manifestJob, "licence");
            if (licence == null) {
                licence = "";
            }
            // needs and disables default to the shared empty list; needs decides below whether
            // unknown cargo is allowed.
            ArrayList needsList = JobState.readList(manifestJob, "needs");
            EmptyLists emptyList = EmptyLists.EMPTY;
            List needs;
            if (needsList == null) {
                needs = emptyList;
            } else {
                needs = needsList;
            }
            List disablesList = JobState.readList(manifestJob, "disables");
            List disables = disablesList == null ? emptyList : disablesList;
            // Called only after the last field read from manifestJob.
            manifestJob.reportUnknownFields();

            // the lowest format the pack's contents need, and what needs it
            IntHolder requiredFormat = new IntHolder();
            // Every pack needs at least format 1; raiseFormat only ever raises this value.
            requiredFormat.value = 1;
            TextHolder reason = new TextHolder();
            reason.text = "";
            // The presence of houses or industries alone asks for format 2, whatever the files
            // contain.
            if (housesBytes.length != 0 || industriesBytes.length != 0) {
                raiseFormat(requiredFormat, reason, 2, "houses.json or industries.json");
            }
            // cargo.json asks for format 3, so a pack with houses and cargo needs 3 with the
            // reason "cargo.json".
            if (cargoBytes.length != 0) {
                raiseFormat(requiredFormat, reason, 3, "cargo.json");
            }

            // Filled before vehicles and industries are read, because their cargo checks use the
            // ids added here.
            ArrayList cargo = new ArrayList();
            if (cargoBytes.length != 0) {
                Serializable cargoJson = parseJsonFile(errors, "cargo.json", cargoBytes);
                Map root = cargoJson instanceof Map ? (Map) cargoJson : null;
                Object cargoList = root != null ? root.get("cargo") : null;
                Iterable cargoArray = cargoList instanceof List ? (List) cargoList : null;
                // The shape message is added only when the JSON parsed; after a syntax error,
                // parseJsonFile has already reported it.
                if (cargoJson != null && cargoArray == null) {
                    errors.add("cargo.json should be { \"cargo\": [ ... ] }");
                }
                // Duplicates are found within this file only. A blank id is added too, so a second
                // entry without an id is reported as "used twice".
                HashSet seen = new HashSet();
                if (cargoArray != null) {
                    // Positions count from 1 for the messages, so the first array element is cargo
                    // 1.
                    int cargoIndex = 0;
                    for (Object packCargo : cargoArray) {
                        int index = cargoIndex + 1;
                        if (cargoIndex < 0) {
                            Launcher.throwIndexOverflow();
                            throw null;
                        }
                        cargoIndex = index;
                        Map entry = packCargo instanceof Map ? (Map) packCargo : null;
                        // A non-object element is reported and skipped; nothing is added for it.
                        if (entry == null) {
                            errors.add("cargo.json, cargo " + index + " should be an object { }");
                            continue;
                        }
                        String entryName = LanguageQualifier.labelWithIndex("cargo.json, cargo ", index);
                        JobState entryJob = new JobState(entryName, entry, errors, read);
                        String id = entryJob.readText("", true);
                        if (id == null) { id = ""; }
                        // From here on, the job's messages name the cargo by its id instead of its
                        // position, even when the id is blank.
                        entryJob.source = LanguageQualifier.concatThree("cargo.json, \"", id, "\"");
                        if (id.length() > 0 && !idPattern.matches(id)) {
                            errors.add((String) entryJob.source + ": id should be lower case letters, digits, - and _");
                        }
                        if (!seen.add(id)) {
                            errors.add((String) entryJob.source + ": id is used twice");
                        }
                        String replaces = JobState.readString(entryJob, "replaces");
                        // An entry that replaces another has no required fields besides the id,
                        // while a new entry must give each field read with required.
                        boolean required = replaces == null;
                        Integer colour = null;
                        // Colour is required only for new cargo; for example "#ff8000" passes the
                        // pattern, and "ff8000" parsed in base 16 gives 16744448.
                        String colourText = entryJob.readText("colour", required);
                        if (colourText != null) {
                            if (colourPattern.matches(colourText)) {
                                String hex = colourText.substring(1);
                                TextFieldKt.checkRadix(16);
                                colour = Integer.parseInt(hex, 16);
                            } else {
                                errors.add((String) entryJob.source + ": \"colour\" should be \"#rrggbb\"");
                            }
                        }
                        LinkedHashMap name = entryJob.readStringMap("name", required);
                        LinkedHashMap unit = entryJob.readStringMap("unit", required);
                        // Each bound is inclusive, so rate 1..1000, grace 0..365, decay 0..100 and
                        // pace 1..10; a value outside its bound or missing when required gives
                        // null.
                        Integer rate = entryJob.readBoundedInt("rate", 1, 1000, required);
                        Integer grace = entryJob.readBoundedInt("grace", 0, 365, required);
                        Integer decay = entryJob.readBoundedInt("decay", 0, 100, required);
                        Integer pace = entryJob.readBoundedInt("pace", 1, 10, required);
                        // fast is optional for every entry, within 0..400.
                        Integer fast = JobState.readInt(entryJob, "fast", 0, 400);
                        Integer unit2 = entryJob.readBoundedInt("", 1, 100000, required);
                        // Both flags are optional; null means the entry did not give them.
                        Boolean delivers = entryJob.readBoolean("towns");
                        Boolean keeps = entryJob.readBoolean("keeps");
                        Integer handling = null;
                        // The handling name is stored as its position in MarketData.categories; a
                        // name not in the list is reported with the list joined into the message,
                        // and handling stays null.
                        String handlingName = JobState.readString(entryJob, "handling");
                        if (handlingName != null) {
                            List categories = MarketData.categories;
                            int handlingIndex = categories.indexOf(handlingName);
                            handling = handlingIndex >= 0 ? Integer.valueOf(handlingIndex) : null;
                            if (handling == null) {
                                errors.add((String) entryJob.source + ": \"handling\" should be one of " + ListUtils.join(categories, null, null, null, null, 63));
                            }
                        }
                        // The definition is kept even when its checks failed. Any error throws at
                        // the end, so it never reaches the result, but its id still feeds the
                        // cargo checks below.
                        cargo.add(new CargoDef(id, replaces, name, unit, rate, grace, decay, pace, fast, unit2, colour, delivers, keeps, handling));
                        // Called after the last read for this entry.
                        entryJob.reportUnknownFields();
                    }
                }
            }

            // the ids of the cargo the pack adds rather than replaces
            ArrayList newCargoDefs = new ArrayList();
            // Only cargo with no "replaces" counts as added by this pack.
            for (int k = 0; k < cargo.size(); k++) {
                Object item = cargo.get(k);
                if (((CargoDef) item).replaces == null) {
                    newCargoDefs.add(item);
                }
            }
            ArrayList newCargoIds = new ArrayList(CollectionUtil.sizeHint(newCargoDefs, 10));
            for (int k = 0; k < newCargoDefs.size(); k++) {
                newCargoIds.add(((CargoDef) newCargoDefs.get(k)).id);
            }
            // newCargo holds the added ids; it is passed to every isKnownCargo call for vehicles
            // and industries.
            Set newCargo = ListUtils.toSet(newCargoIds);
            // a pack that needs packs other than the base may use their cargo
            boolean dependsOnOtherPacks = false;
            // Any need other than "base" makes this true, and it is passed to isKnownCargo as
            // lenient, which then accepts every cargo id.
            for (Object need : needs) {
                if (!ObjectUtils.equal((String) need, "base")) {
                    dependsOnOtherPacks = true;
                    break;
                }
            }

            // Filled in file order; each entry is added after its checks, even when those checks
            // added errors.
            ArrayList vehicles = new ArrayList();
            if (vehiclesBytes.length != 0) {
                Serializable vehiclesJson = parseJsonFile(errors, "vehicles.json", vehiclesBytes);
                Map root = vehiclesJson instanceof Map ? (Map) vehiclesJson : null;
                Object vehicleList = root != null ? root.get("vehicles") : null;
                Iterable vehicleArray = vehicleList instanceof List ? (List) vehicleList : null;
                if (vehiclesJson != null && vehicleArray == null) {
                    errors.add("vehicles.json should be { \"vehicles\": [ ... ] }");
                }
                HashSet seen = new HashSet();
                // The positional label below counts elements from 1, like cargo.
                if (vehicleArray != null) {
                    int vehicleIndex = 0;
                    for (Object packVehicle : vehicleArray) {
                        int index = vehicleIndex + 1;
                        if (vehicleIndex < 0) {
                            Launcher.throwIndexOverflow();
                            throw null;
                        }
                        vehicleIndex = index;
                        // Used for messages until the id is known, and kept when the id is blank.
                        String entryName = LanguageQualifier.labelWithIndex("vehicles.json, vehicle ", index);
                        Map entry = packVehicle instanceof Map ? (Map) packVehicle : null;
                        if (entry == null) {
                            errors.add(entryName + " should be an object { }");
                            continue;
                        }
                        // Shares errors and read with the other jobs; its source is swapped once
                        // the id is read.
                        JobState vj = new JobState(entryName, entry, errors, read);
                        String id = vj.readText("", true);
                        if (id == null) { id = ""; }
                        // once the id is known, errors name the vehicle by it
                        entryName = id.length() == 0 ? entryName : LanguageQualifier.concatThree("vehicles.json, \"", id, "\"");
                        vj.source = entryName;
                        if (id.length() > 0 && !idPattern.matches(id)) {
                            errors.add(entryName + ": id should be lower case letters, digits, - and _");
                        }
                        if (!seen.add(id)) {
                            errors.add(entryName + ": id is used twice");
                        }
                        String replaces = JobState.readString(vj, "replaces");
                        // As with cargo, "replaces" turns the entry into a partial override in
                        // which the fields read with required may be left out.
                        boolean required = replaces == null;

                        TransportMode packQualified = null;
                        // The kind must equal a mode's name in lower case exactly: "engine"
                        // matches ENGINE, while "Engine" matches nothing and is reported.
                        String kindValue = vj.readText("kind", required);
                        if (kindValue != null) {
                            Iterator matching = TransportMode.all.iterator();
                            while (matching.hasNext()) {
                                TransportMode mode = (TransportMode) matching.next();
                                String modeName = mode.name().toLowerCase(Locale.ROOT);
                                if (ObjectUtils.equal(modeName, kindValue)) {
                                    packQualified = mode;
                                    break;
                                }
                            }
                            if (packQualified == null) {
                                errors.add(entryName + ": kind should be engine, wagon, tender, road, ship or aircraft");
                            }
                        }
                        // Unpowered covers wagons, tenders, and entries whose kind is missing or
                        // unknown.
                        boolean powered = packQualified == TransportMode.ENGINE || packQualified == TransportMode.ROAD || packQualified == TransportMode.SHIP || packQualified == TransportMode.AIRCRAFT;
                        LinkedHashMap name = vj.readStringMap("name", required);
                        LinkedHashMap plural = vj.readStringMap("plural", false);
                        LinkedHashMap type = vj.readStringMap("type", false);
                        Integer from = vj.readBoundedInt("from", 1700, 2300, required);
                        Integer until = vj.readBoundedInt("until", 1700, 2300, required);
                        // Speed and power are required only for new powered vehicles, so a new
                        // wagon may leave them out.
                        Integer planning = vj.readBoundedInt("speed", 1, 2000, required && powered);
                        Integer power = vj.readBoundedInt("power", 1, 1000000, required && powered);
                        Integer weight = vj.readBoundedInt("weight", 1, 100000, required);
                        Integer cost = vj.readBoundedInt("cost", 0, 1000000000, required);
                        // cost and running are read as ints and stored widened to Long, with null
                        // kept as null.
                        Long c = cost != null ? Long.valueOf(cost.intValue()) : null;
                        Integer running = vj.readBoundedInt("running", 0, 1000000000, required);
                        Long r = running != null ? Long.valueOf(running.intValue()) : null;
                        Integer length = vj.readBoundedInt("length", 1, 16, required);
                        List hasPerk = vj.readCarries();
                        // capacity is optional at any time; a value above 0 is valid only together
                        // with carries, checked below.
                        Integer slots = JobState.readInt(vj, "capacity", 0, 100000);
                        String tender = JobState.readString(vj, "tender");
                        String sprite = JobState.readString(vj, "sprite");
                        // A new vehicle without "sprite" draws with its id, so vehicle "tram_a"
                        // then needs sprites/tram_a.png unless lenient; a replacement keeps null.
                        if (sprite == null && required) {
                            sprite = id;
                        }
                        String whileUsing = JobState.readString(vj, "sprite_off_wire");
                        Integer air = JobState.readInt(vj, "tractive", 1, 10000);
                        String engine = JobState.readString(vj, "traction");
                        Integer range = JobState.readInt(vj, "diesel_power", 1, 1000000);
                        Integer ground = JobState.readInt(vj, "diesel_speed", 1, 2000);
                        Integer fine = JobState.readInt(vj, "life", 1, 200);
                        Integer destination = JobState.readInt(vj, "reliability", 1, 100);
                        String noted = JobState.readString(vj, "plow");
                        Boolean wire = vj.readBoolean("tram");
                        Integer name2 = JobState.readInt(vj, "icebreaker", 1, 500);
                        Boolean number = vj.readBoolean("hovercraft");
                        Integer field = JobState.readInt(vj, "range", 1, 30000);
                        String done = JobState.readString(vj, "runway");
                        Boolean fed = vj.readBoolean("floats");
                        Boolean inLiquid = vj.readBoolean("autonomous");
                        // Built before the cross-field checks, which read some values back from
                        // it.
                        SpritePair vehicle = new SpritePair(id, replaces, packQualified, name, plural, type, from, until, planning, power, weight, c, r, length, hasPerk, slots, tender, sprite, whileUsing, air, engine, range, ground, fine, destination, noted, wire, name2, number, field, done, fed, inLiquid);
                        vj.reportUnknownFields();

                        // The base ids are rebuilt with the "base:" prefix for each vehicle;
                        // "replaces": "base:meteor" then asks for format 4.
                        Iterable u = (Iterable) baseVehicleIds;
                        ArrayList baseVehicleNames = new ArrayList(CollectionUtil.sizeHint(u, 10));
                        Iterator iter1 = u.iterator();
                        while (iter1.hasNext()) {
                            baseVehicleNames.add("base:" + (String) iter1.next());
                        }
                        if (ListUtils.containsItem(baseVehicleNames, replaces)) {
                            raiseFormat(requiredFormat, reason, 4, LanguageQualifier.concatThree("\"replaces\" of the base vehicle \"", replaces, "\""));
                        }
                        // A traction in TractionKinds.reserved asks for format 4, even when the
                        // traction is later reported as not allowed for this kind.
                        if (ListUtils.containsItem((Iterable) TractionKinds.reserved, engine)) {
                            raiseFormat(requiredFormat, reason, 4, LanguageQualifier.concatThree("\"traction\": \"", engine, "\""));
                        }
                        if (vehicle.autonomous != null) {
                            raiseFormat(requiredFormat, reason, 4, "\"autonomous\"");
                        }
                        if (ObjectUtils.equal(vehicle.runway, "drone")) {
                            raiseFormat(requiredFormat, reason, 4, "\"runway\": \"drone\"");
                        }
                        // A replacement may not give a kind, since it takes the kind of the
                        // vehicle it replaces.
                        if (!required && packQualified != null) {
                            errors.add(entryName + ": a vehicle that replaces another keeps its kind");
                        }
                        // Equal years also fail, so from 1950 with until 1950 is reported.
                        if (vehicle.from != null && vehicle.until != null && vehicle.from.intValue() >= vehicle.until.intValue()) {
                            errors.add(entryName + ": from should be before until");
                        }
                        if (packQualified != null && !powered && (vehicle.speed != null || vehicle.power != null)) {
                            errors.add(entryName + ": only engines, road vehicles, ships and aircraft have speed and power");
                        }
                        boolean electric = ObjectUtils.equal(engine, "battery") || ObjectUtils.equal(engine, "hydrogen");
                        boolean contactless = ObjectUtils.equal(engine, "maglev") || ObjectUtils.equal(engine, "hyperloop");
                        // For kinds other than engine and road, tractive is always reported, and a
                        // traction passes only in two cases: battery or hydrogen on a ship or
                        // aircraft, or maglev or hyperloop on a wagon. So a ship with "battery"
                        // passes, while a wagon with "battery" or a tender with any traction is
                        // reported.
                        if (packQualified != null && packQualified != TransportMode.ENGINE && packQualified != TransportMode.ROAD && (vehicle.tractive != null || engine != null && (!electric || !powered) && !(contactless && packQualified == TransportMode.WAGON))) {
                            errors.add(entryName + ": only engines and road vehicles have tractive effort and traction, ships and aircraft only battery or hydrogen, and wagons only maglev or hyperloop");
                        }
                        if (ObjectUtils.equal(engine, "maglev") && packQualified != null && packQualified != TransportMode.ENGINE && packQualified != TransportMode.WAGON) {
                            errors.add(entryName + ": only engines and wagons are maglev");
                        }
                        if (ObjectUtils.equal(engine, "hyperloop") && packQualified != null && packQualified != TransportMode.ENGINE && packQualified != TransportMode.WAGON) {
                            errors.add(entryName + ": only engines and wagons are hyperloop pods");
                        }
                        // Plow names come from PlowKinds.names; the two checks below narrow which
                        // kinds may carry which plow.
                        if (vehicle.plow != null && !PlowKinds.names.contains(vehicle.plow)) {
                            errors.add(entryName + ": plow should be wedge, rotary or oneway");
                        }
                        if (ObjectUtils.equal(vehicle.plow, "oneway") && packQualified != null && packQualified != TransportMode.ROAD) {
                            errors.add(entryName + ": only road vehicles have one-way plows");
                        }
                        if (vehicle.plow != null && packQualified != null && packQualified != TransportMode.WAGON && packQualified != TransportMode.ROAD) {
                            errors.add(entryName + ": only wagons and road vehicles are plows");
                        }
                        if (vehicle.tram != null && packQualified != null && packQualified != TransportMode.ROAD) {
                            errors.add(entryName + ": only road vehicles are streetcars");
                        }
                        if (vehicle.autonomous != null && packQualified != null && packQualified != TransportMode.ROAD) {
                            errors.add(entryName + ": only road vehicles are autonomous");
                        }
                        if ((vehicle.icebreaker != null || vehicle.hovercraft != null) && packQualified != null && packQualified != TransportMode.SHIP) {
                            errors.add(entryName + ": only ships break ice or hover");
                        }
                        if ((vehicle.runway != null || vehicle.floats != null) && packQualified != null && packQualified != TransportMode.AIRCRAFT) {
                            errors.add(entryName + ": only aircraft have a runway and floats");
                        }
                        // Range is allowed on aircraft, or on any kind whose traction is battery
                        // or hydrogen.
                        if (vehicle.range != null && packQualified != null && packQualified != TransportMode.AIRCRAFT && !electric) {
                            errors.add(entryName + ": only aircraft and battery or hydrogen vehicles have a range");
                        }
                        // Any runway, valid or not, must be one of StopTypes.transportStopKinds,
                        // and the message lists them.
                        if (vehicle.runway != null && !StopTypes.transportStopKinds.contains(vehicle.runway)) {
                            errors.add(entryName + ": runway should be " + ListUtils.join(StopTypes.transportStopKinds, ", ", null, null, null, 62));
                        }
                        // Only a new aircraft must give a runway; a replacement aircraft may leave
                        // it out.
                        if (packQualified == TransportMode.AIRCRAFT && required && vehicle.runway == null) {
                            errors.add(entryName + ": an aircraft needs a runway");
                        }
                        if (engine != null && !TractionKinds.names.contains(engine)) {
                            errors.add(entryName + ": traction should be " + ListUtils.join(TractionKinds.names, ", ", null, null, null, 62));
                        }
                        if (vehicle.tender != null && packQualified != null && packQualified != TransportMode.ENGINE) {
                            errors.add(entryName + ": only engines have a tender");
                        }
                        // A capacity of 0 without carries is accepted.
                        if (vehicle.capacity != null && vehicle.capacity.intValue() > 0 && vehicle.carries == null) {
                            errors.add(entryName + ": capacity without carries");
                        }
                        List carried = vehicle.carries;
                        if (carried == null) {
                            carried = emptyList;
                        }
                        // Each carried cargo is checked, which may also raise the needed format;
                        // the error appends a list built from CargoTypes.known and newCargo.
                        for (String cargo2 : (List<String>) carried) {
                            if (!isKnownCargo(newCargo, dependsOnOtherPacks, requiredFormat, reason, cargo2)) {
                                errors.add(entryName + ": unknown cargo \"" + cargo2 + "\" (" + ListUtils.join(ListUtils.intersectWith(CargoTypes.known, (Iterable) newCargo), null, null, null, null, 63) + ")");
                            }
                        }
                        // Both drawings are looked up under sprites/ with a .png ending among the
                        // files after any folder strip.
                        if (!lenient && vehicle.sprite != null && !files.containsKey("sprites/" + vehicle.sprite + ".png")) {
                            errors.add(entryName + ": sprites/" + vehicle.sprite + ".png is missing");
                        }
                        String offWire = vehicle.spriteOffWire;
                        if (!lenient && offWire != null && !files.containsKey("sprites/" + offWire + ".png")) {
                            errors.add(entryName + ": sprites/" + offWire + ".png is missing");
                        }
                        // A drawing off the wires needs the traction "dual". With no traction
                        // given, this check does not fire.
                        if (offWire != null && engine != null && !ObjectUtils.equal(engine, "dual")) {
                            errors.add(entryName + ": only dual-mode engines have a drawing off the wires");
                        }
                        vehicles.add(vehicle);
                    }
                }
            }

            // Read in the same way as cargo: a shape check, a duplicate set, positional labels
            // from 1, and partial overrides for replacements.
            ArrayList houses = new ArrayList();
            if (housesBytes.length != 0) {
                Serializable housesJson = parseJsonFile(errors, "houses.json", housesBytes);
                Map root = housesJson instanceof Map ? (Map) housesJson : null;
                Object houseList = root != null ? root.get("houses") : null;
                Iterable houseArray = houseList instanceof List ? (List) houseList : null;
                if (housesJson != null && houseArray == null) {
                    errors.add("houses.json should be { \"houses\": [ ... ] }");
                }
                HashSet seen = new HashSet();
                if (houseArray != null) {
                    int houseIndex = 0;
                    for (Object packHouse : houseArray) {
                        int index = houseIndex + 1;
                        if (houseIndex < 0) {
                            Launcher.throwIndexOverflow();
                            throw null;
                        }
                        houseIndex = index;
                        Map entry = packHouse instanceof Map ? (Map) packHouse : null;
                        if (entry == null) {
                            errors.add("houses.json, building " + index + " should be an object { }");
                            continue;
                        }
                        String entryName = LanguageQualifier.labelWithIndex("houses.json, building ", index);
                        JobState entryJob = new JobState(entryName, entry, errors, read);
                        String id = entryJob.readText("", true);
                        if (id == null) { id = ""; }
                        // As with cargo, errors are named by id from here on, even when it is
                        // blank.
                        entryJob.source = LanguageQualifier.concatThree("houses.json, \"", id, "\"");
                        if (id.length() > 0 && !idPattern.matches(id)) {
                            errors.add((String) entryJob.source + ": id should be lower case letters, digits, - and _");
                        }
                        if (!seen.add(id)) {
                            errors.add((String) entryJob.source + ": id is used twice");
                        }
                        String replaces = JobState.readString(entryJob, "replaces");
                        boolean required = replaces == null;

                        // one bit per zone the building may stand in
                        int mask = 0;
                        List zone = JobState.readList(entryJob, "zones");
                        for (Object item : zone != null ? zone : emptyList) {
                            String zoneName = (String) item;
                            int zoneIndex = CityZones.zones.indexOf(zoneName);
                            if (zoneIndex < 0) {
                                errors.add((String) entryJob.source + ": zone \"" + zoneName + "\" should be outskirts, suburbs, inner or centre");
                                continue;
                            }
                            mask |= 1 << zoneIndex;
                        }
                        Boolean landmark = entryJob.readBoolean("monument");
                        // A new building must stand in at least one zone unless "monument" is
                        // true; a replacement may give no zones.
                        if (required && mask == 0 && !ObjectUtils.equal(landmark, Boolean.TRUE)) {
                            errors.add((String) entryJob.source + ": \"zones\" needs at least one zone");
                        }

                        LinkedHashMap name2 = entryJob.readStringMap("name", required);
                        Integer e = entryJob.readBoundedInt("from", 1700, 2300, required);
                        Integer b = entryJob.readBoundedInt("until", 1700, 2300, required);
                        Integer lodge = entryJob.readBoundedInt("residents", 0, 10000, required);
                        Integer j = entryJob.readBoundedInt("jobs", 0, 10000, required);
                        // A replacement without "zones" stores null, while a new building always
                        // stores the mask, 0 when no zone was valid.
                        Integer z = zone != null || required ? Integer.valueOf(mask) : null;
                        Integer t = JobState.readInt(entryJob, "min_population", 0, 10000000);
                        Integer w = JobState.readInt(entryJob, "weight", 1, 100);
                        String sprite = JobState.readString(entryJob, "sprite");
                        // Outside the base pack's id, a new building with no sprite draws with its
                        // id; otherwise the sprite stays null, and checkSpriteExists then has
                        // nothing to look up.
                        if (sprite == null) {
                            sprite = required && !ObjectUtils.equal(packId, "base") ? id : null;
                        }
                        PackLink house = new PackLink(id, name2, e, b, lodge, j, z, t, w, landmark, replaces, sprite);
                        entryJob.reportUnknownFields();
                        // As with vehicles, equal years are reported.
                        if (e != null && b != null && e.intValue() >= b.intValue()) {
                            errors.add((String) entryJob.source + ": from should be before until");
                        }
                        checkSpriteExists(lenient, files, errors, (String) entryJob.source, sprite);
                        houses.add(house);
                    }
                }
            }

            // Industries are read last; their layout checks may need the base pack loaded.
            ArrayList industries = new ArrayList();
            if (industriesBytes.length != 0) {
                Serializable industriesJson = parseJsonFile(errors, "industries.json", industriesBytes);
                Map root = industriesJson instanceof Map ? (Map) industriesJson : null;
                Object industryList = root != null ? root.get("industries") : null;
                Iterable industryArray = industryList instanceof List ? (List) industryList : null;
                if (industriesJson != null && industryArray == null) {
                    errors.add("industries.json should be { \"industries\": [ ... ] }");
                }
                HashSet seen = new HashSet();
                // the base pack is read under the loader's blank id, with baseLenient
                boolean isBase = ObjectUtils.equal(packId, "base") || baseLenient;
                Set emptySet = EmptySets.INSTANCE;
                // the layout parts the base pack's industries use, which other packs may use without drawing them
                Set basePartIds;
                if (isBase) {
                    basePartIds = emptySet;
                } else {
                    // Gathers every cell of every base industry layout, skipping base industries
                    // without one, into basePartIds.
                    ArrayList baseIndustries = getBasePack().industries;
                    ArrayList allParts = new ArrayList();
                    for (int k = 0; k < baseIndustries.size(); k++) {
                        List baseLayout = ((PackSprites) baseIndustries.get(k)).layout;
                        if (baseLayout == null) {
                            baseLayout = emptyList;
                        }
                        MutableLists.addAll(allParts, CollectionUtil.flatten(baseLayout));
                    }
                    basePartIds = ListUtils.toSet(allParts);
                }

                if (industryArray != null) {
                    int industryIndex = 0;
                    for (Object packIndustry : industryArray) {
                        int index = industryIndex + 1;
                        if (industryIndex < 0) {
                            Launcher.throwIndexOverflow();
                            throw null;
                        }
                        industryIndex = index;
                        Map entry = packIndustry instanceof Map ? (Map) packIndustry : null;
                        if (entry == null) {
                            errors.add("industries.json, industry " + index + " should be an object { }");
                            continue;
                        }
                        String entryName = LanguageQualifier.labelWithIndex("industries.json, industry ", index);
                        JobState entryJob = new JobState(entryName, entry, errors, read);
                        String id = entryJob.readText("", true);
                        if (id == null) { id = ""; }
                        String idName = LanguageQualifier.concatThree("industries.json, \"", id, "\"");
                        entryJob.source = idName;
                        if (id.length() > 0 && !idPattern.matches(id)) {
                            errors.add(idName + ": id should be lower case letters, digits, - and _");
                        }
                        if (!seen.add(id)) {
                            errors.add(idName + ": id is used twice");
                        }
                        String replaces = JobState.readString(entryJob, "replaces");
                        boolean required = replaces == null;

                        // Region names map to ints bounded by 100.
                        LinkedHashMap regions = entryJob.readBoundedIntMap("regions", 100);
                        Set regionKeys = regions != null ? regions.keySet() : null;
                        if (regionKeys == null) {
                            regionKeys = emptySet;
                        }
                        // A region name must equal a ByteGrid.regions name in lower case exactly.
                        for (String regionName : (Set<String>) regionKeys) {
                            boolean ok = false;
                            Iterator iter = ByteGrid.regions.iterator();
                            while (iter.hasNext()) {
                                String gridName = ((ByteGrid) iter.next()).name().toLowerCase(Locale.ROOT);
                                if (ObjectUtils.equal(gridName, regionName)) {
                                    ok = true;
                                    break;
                                }
                            }
                            if (!ok) {
                                errors.add(idName + ": unknown region \"" + regionName + "\"");
                            }
                        }
                        List groundList = JobState.readList(entryJob, "ground");
                        // Each ground name is compared with the lower-cased GroundKinds.names; the
                        // message joins those names through the given transform.
                        for (Object item : groundList == null ? emptyList : groundList) {
                            String good = (String) item;
                            boolean ok2 = false;
                            for (Object item6 : GroundKinds.names) {
                                if (ObjectUtils.equal(((String) item6).toLowerCase(Locale.ROOT), good)) {
                                    ok2 = true;
                                    break;
                                }
                            }
                            if (!ok2) {
                                errors.add(idName + ": ground \"" + good + "\" should be " + ListUtils.join(GroundKinds.names, null, null, null, new FunctionLambda((byte) 5), 31));
                            }
                        }
                        // each layout row is split into its non-empty cells
                        ArrayList layoutRows = entryJob.readStringList("layout", required);
                        ArrayList layout;
                        if (layoutRows != null) {
                            layout = new ArrayList(CollectionUtil.sizeHint(layoutRows, 10));
                            for (int k = 0; k < layoutRows.size(); k++) {
                                Iterable cells = StringUtils.split((String) layoutRows.get(k), new char[]{});
                                ArrayList tiles = new ArrayList();
                                for (Object element : cells) {
                                    if (((String) element).length() > 0) {
                                        tiles.add(element);
                                    }
                                }
                                layout.add(tiles);
                            }
                        } else {
                            layout = null;
                        }
                        // No rows, or an empty first row, gets the row-length message. Rows of 3,
                        // 3 and 2 cells are ragged, and 6 rows of 2 cells are too big. The size
                        // limit is checked only when the rows agree.
                        if (layout != null) {
                            if (!layout.isEmpty() && !((List) layout.get(0)).isEmpty()) {
                                boolean ragged = false;
                                int rowLength = ((List) layout.get(0)).size();
                                for (int k = 0; k < layout.size(); k++) {
                                    if (((List) layout.get(k)).size() != rowLength) {
                                        ragged = true;
                                        break;
                                    }
                                }
                                if (ragged) {
                                    errors.add(idName + ": \"layout\" needs rows of the same length");
                                } else if (layout.size() > 5 || rowLength > 5) {
                                    errors.add(idName + ": \"layout\" can be at most 5 by 5");
                                }
                            } else {
                                errors.add(idName + ": \"layout\" needs rows of the same length");
                            }
                        }
                        // produces maps cargo to an int up to 100000; the recipe checks below
                        // treat a 0 there as a recipe output.
                        LinkedHashMap produces = entryJob.readBoundedIntMap("produces", 100000);
                        List accepts = JobState.readList(entryJob, "accepts");
                        Set produceKeys = produces != null ? produces.keySet() : null;
                        if (produceKeys == null) {
                            produceKeys = emptySet;
                        }
                        // The union checks a cargo that is both produced and accepted only once.
                        for (String cargo3 : (LinkedHashSet<String>) CollectionUtils.union(produceKeys, accepts != null ? accepts : emptyList)) {
                            if (!isKnownCargo(newCargo, dependsOnOtherPacks, requiredFormat, reason, cargo3)) {
                                errors.add(idName + ": unknown cargo \"" + cargo3 + "\"");
                            }
                        }
                        // Maps a part id to the sprite drawn for it; each id must match the id
                        // pattern, and each sprite must exist unless lenient.
                        LinkedHashMap parts = entryJob.readNameMap("parts");
                        for (Object entry2 : (parts == null ? emptyMap : parts).entrySet()) {
                            String partId = (String) ((Map.Entry) entry2).getKey();
                            String sprite2 = (String) ((Map.Entry) entry2).getValue();
                            if (!idPattern.matches(partId)) {
                                errors.add(idName + ": part \"" + partId + "\" should be lower case letters, digits, - and _");
                            }
                            checkSpriteExists(lenient, files, errors, idName, sprite2);
                        }
                        // Each distinct layout cell of a new industry outside the base pack must
                        // be drawn in its own "parts" or appear in some base industry's layout.
                        if (required && !isBase) {
                            for (String partId2 : (Set<String>) ListUtils.toSet(CollectionUtil.flatten(layout == null ? emptyList : layout))) {
                                if (!(parts == null ? emptyMap : parts).containsKey(partId2) && !basePartIds.contains(partId2)) {
                                    errors.add(idName + ": part \"" + partId2 + "\" isn't in \"parts\" or the base pack");
                                }
                            }
                        }

                        LinkedHashMap languages = entryJob.readNameMap("production");
                        Set entries;
                        Map production;
                        // Turns each entry of "production" into a cargo-to-rule pair; an unknown
                        // cargo or a rule that fails to parse leaves that pair out, and a missing
                        // field leaves production null.
                        if (languages != null && (entries = languages.entrySet()) != null) {
                            ArrayList arrived2 = new ArrayList();
                            for (Map.Entry entry2 : (Iterable<Map.Entry>) entries) {
                                String cargoId = (String) entry2.getKey();
                                String source = (String) entry2.getValue();
                                KeyValue pair;
                                if (!isKnownCargo(newCargo, dependsOnOtherPacks, requiredFormat, reason, cargoId)) {
                                    errors.add(idName + ": production: unknown cargo \"" + cargoId + "\"");
                                    pair = null;
                                } else {
                                    // A new industry's production rule needs the same cargo in
                                    // "produces" with a value above 0; a missing entry counts as 0
                                    // and is reported.
                                    if (required) {
                                        Integer produced = produces != null ? (Integer) produces.get(cargoId) : null;
                                        if ((produced != null ? produced.intValue() : 0) <= 0) {
                                            errors.add(idName + ": production: \"" + cargoId + "\" should be in \"produces\" too, above 0");
                                        }
                                    }
                                    // The CargoCheck carries the same cargo set, lenient flag and
                                    // format holders, so cargo named inside the rule is checked
                                    // and can raise the format as well.
                                    NamedRule cargoCheck = parseProcess(idName, "production " + cargoId, source, errors, new CargoCheck(newCargo, dependsOnOtherPacks, requiredFormat, reason, (byte) 2));
                                    pair = cargoCheck != null ? Header.headerFor(cargoId, cargoCheck) : null;
                                }
                                if (pair != null) {
                                    arrived2.add(pair);
                                }
                            }
                            production = MapUtils.toMap(arrived2);
                        } else {
                            production = null;
                        }

                        String openText = JobState.readString(entryJob, "open");
                        // "open" and "closes" are parsed like production rules, each with its own
                        // CargoCheck mode byte; a parse failure leaves the rule null.
                        NamedRule open = openText != null ? parseProcess(idName, "open", openText, errors, new CargoCheck(newCargo, dependsOnOtherPacks, requiredFormat, reason, (byte) 1)) : null;
                        String closesText = JobState.readString(entryJob, "closes");
                        NamedRule closes;
                        if (closesText != null) {
                            closes = parseProcess(idName, "closes", closesText, errors, new CargoCheck(newCargo, dependsOnOtherPacks, requiredFormat, reason, (byte) 0));
                        } else {
                            closes = null;
                        }
                        ArrayList rawWeather = JobState.readList(entryJob, "weather");
                        ArrayList unknownWeather = new ArrayList();
                        // the weather rules an industry type knows (SeasonInfo, the industry type built from this entry)
                        for (Object item4 : rawWeather == null ? emptyList : rawWeather) {
                            if (!SeasonInfo.KEYWORDS.contains((String) item4)) {
                                unknownWeather.add(item4);
                            }
                        }
                        for (int k = 0; k < unknownWeather.size(); k++) {
                            errors.add(idName + ": unknown weather rule \"" + (String) unknownWeather.get(k) + "\"");
                        }
                        RecipeSpec recipe = entryJob.readRecipe();
                        Set inputKeys = recipe != null ? recipe.inputs.keySet() : null;
                        if (inputKeys == null) {
                            inputKeys = emptySet;
                        }
                        Set outputKeys = recipe != null ? recipe.outputs.keySet() : null;
                        if (outputKeys == null) {
                            outputKeys = emptySet;
                        }
                        // Recipe inputs and outputs are checked together, each cargo once.
                        for (String good : (LinkedHashSet<String>) CollectionUtils.union(inputKeys, (Iterable) outputKeys)) {
                            if (!isKnownCargo(newCargo, dependsOnOtherPacks, requiredFormat, reason, good)) {
                                errors.add(idName + ": recipe: unknown cargo \"" + good + "\"");
                            }
                        }
                        // For a new industry, each recipe input must be in "accepts", and each
                        // output must be in "produces" with the value 0 exactly; {"steel": 0}
                        // passes, while {"steel": 5} or a missing key is reported.
                        if (required && recipe != null) {
                            for (String good : (Set<String>) recipe.inputs.keySet()) {
                                if (!(accepts == null ? emptyList : accepts).contains(good)) {
                                    errors.add(idName + ": recipe: \"" + good + "\" should be in \"accepts\" too");
                                }
                            }
                            for (String good : (Set<String>) recipe.outputs.keySet()) {
                                if (produces != null) {
                                    Integer b2 = (Integer) produces.get(good);
                                    if (b2 != null && b2.intValue() == 0) {
                                        continue;
                                    }
                                }
                                errors.add(idName + ": recipe: \"" + good + "\" should be in \"produces\" too, at 0");
                            }
                        }
                        LinkedHashMap name4 = entryJob.readStringMap("name", required);
                        Integer e2 = entryJob.readBoundedInt("from", 1700, 2300, required);
                        Integer b3 = entryJob.readBoundedInt("until", 1700, 2300, required);
                        // For new industries, absent regions, ground, produces, accepts and
                        // weather become empty and water becomes false; replacements keep null for
                        // what they leave out.
                        Map region = regions == null ? (required ? emptyMap : null) : regions;
                        List gr = groundList == null ? (required ? emptyList : null) : groundList;
                        Map producesField = produces == null ? (required ? emptyMap : null) : produces;
                        List acceptsField = accepts == null ? (required ? emptyList : null) : accepts;
                        ArrayList seasons = entryJob.readSeasons(required);
                        Boolean water = entryJob.readBoolean("water");
                        if (water == null) {
                            water = required ? Boolean.FALSE : null;
                        }
                        List weather = rawWeather == null ? (required ? emptyList : null) : rawWeather;
                        Boolean future = entryJob.readBoolean("future");
                        Integer fades = JobState.readInt(entryJob, "fades", 1700, 2300);
                        // Built from the values as read; the format checks below read future and
                        // fades back from it.
                        PackSprites industry = new PackSprites(id, name4, e2, b3, region, gr, layout, producesField, acceptsField, seasons, water, weather, replaces, parts, production, open, closes, recipe, future, fades);
                        entryJob.reportUnknownFields();

                        // As with vehicles, replacing "base:" plus a base industry id asks for
                        // format 4.
                        Iterable u2 = (Iterable) baseIndustryIds;
                        ArrayList baseIndustryNames = new ArrayList(CollectionUtil.sizeHint(u2, 10));
                        Iterator iter2 = u2.iterator();
                        while (iter2.hasNext()) {
                            baseIndustryNames.add("base:" + (String) iter2.next());
                        }
                        if (ListUtils.containsItem(baseIndustryNames, replaces)) {
                            raiseFormat(requiredFormat, reason, 4, LanguageQualifier.concatThree("\"replaces\" of the base industry \"", replaces, "\""));
                        }
                        // Only the first layout cell that is a base part not redrawn in "parts" is
                        // named in the reason; this runs for replacements too.
                        if (layout != null) {
                            ArrayList layoutCells = CollectionUtil.flatten(layout);
                            String basePart = null;
                            for (int k = 0; k < layoutCells.size(); k++) {
                                String part = (String) layoutCells.get(k);
                                if (baseLayoutPartIds.contains(part) && !(parts == null ? emptyMap : parts).containsKey(part)) {
                                    basePart = part;
                                    break;
                                }
                            }
                            if (basePart != null) {
                                raiseFormat(requiredFormat, reason, 4, LanguageQualifier.concatThree("the base layout part \"", basePart, "\""));
                            }
                        }
                        // Either field, even when false, asks for format 4.
                        if (industry.future != null) {
                            raiseFormat(requiredFormat, reason, 4, "\"future\"");
                        }
                        if (industry.fades != null) {
                            raiseFormat(requiredFormat, reason, 4, "\"fades\"");
                        }
                        if (industry.fromYear != null && industry.untilYear != null && industry.fromYear.intValue() >= industry.untilYear.intValue()) {
                            errors.add(idName + ": from should be before until");
                        }
                        industries.add(industry);
                    }
                }
            }

            // The pack with id "base" is exempt. Otherwise, for example, format 2 with a
            // cargo.json needs 3 and gives "a pack with cargo.json needs \"format\": 3".
            if (!ObjectUtils.equal(packId, "base")) {
                int neededFormat = requiredFormat.value;
                if (format < neededFormat) {
                    errors.add("manifest.json: a pack with " + reason.text + " needs \"format\": " + neededFormat);
                }
            }
            // All collected problems leave together; no partial pack is returned.
            if (!errors.isEmpty()) {
                throw new PackException(errors);
            }

            // Only files under sprites/ ending in .png become sprites; any other file in the pack
            // is ignored.
            LinkedHashMap spriteFiles = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) files.entrySet()) {
                String key = (String) entry.getKey();
                if (TextUtilsKt.startsWith(key, "sprites/") && TextUtilsKt.endsWith(key, ".png")) {
                    spriteFiles.put(entry.getKey(), entry.getValue());
                }
            }
            // sprites are keyed by their name without folder and extension
            LinkedHashMap spritesMap = new LinkedHashMap(CollectionUtils.mapCapacity(spriteFiles.size()));
            for (Map.Entry entry : (Set<Map.Entry>) spriteFiles.entrySet()) {
                // "sprites/engine.png" becomes "engine", and "sprites/sub/x.png" becomes "sub/x".
                String spriteName = StringUtils.removeSuffix(StringUtils.removePrefix((String) entry.getKey(), "sprites/"), ".png");
                spritesMap.put(spriteName, entry.getValue());
            }
            // packs without cargo.json keep the checksum they had before cargo.json existed
            long checksum = cargoBytes.length == 0 ? checksum(manifestBytes, vehiclesBytes, housesBytes, industriesBytes) : checksum(manifestBytes, vehiclesBytes, housesBytes, industriesBytes, cargoBytes);
            // read, shared by every JobState, goes into the pack along with the parsed lists.
            return new MenuEvent(packId, version, packName, description, author, licence, needs, disables, vehicles, houses, industries, spritesMap, checksum, cargo, read);
        } catch (Throwable thrown) {
            // Rethrows whatever was thrown, PackException included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /** Parses one JSON file; a syntax error is added to {@code errors}, prefixed with the file's name, and gives null. */
    public static final Serializable parseJsonFile(ArrayList errors, String what, byte[] bytes) {
        try {
            // the reader throws JsonParseException without declaring it
            if (false) {
                throw (JsonParseException) null;
            }
            // The whole file is decoded to text before parsing.
            String text = TextUtilsKt.decodeToString(bytes);
            JsonReader reader = new JsonReader(text, (byte) 0);
            // Whitespace is skipped on both sides of the single value, so leading and trailing
            // blanks pass.
            reader.skipWhitespace();
            Serializable result = reader.readValue();
            reader.skipWhitespace();
            // Text left after the value, as in "{} {}", fails through the reader, whose exception
            // is caught below.
            if (reader.position < text.length()) {
                reader.fail("more after the end");
                throw null;
            }
            return result;
        } catch (JsonParseException e) {
            // The message is prefixed with the file's name, as in "cargo.json, " followed by the
            // reader's message.
            errors.add(what + ", " + e.getMessage());
            // Callers treat null as "no object": the manifest check throws, and the section checks
            // skip their shape message.
            return null;
        }
    }

    /**
     * Whether a pack may use the cargo: a base or future cargo, one the pack adds, or any at all when
     * {@code lenient}. A future cargo the pack doesn't add itself raises the needed format to 4.
     */
    public static final boolean isKnownCargo(Set newCargo, boolean lenient, IntHolder level, TextHolder why, String cargoId) {
        // The format is raised before the answer is worked out, so a future cargo asks for format
        // 4 even when lenient accepts everything.
        List future = CargoTypes.future;
        if (future.contains(cargoId) && !newCargo.contains(cargoId)) {
            raiseFormat(level, why, 4, LanguageQualifier.concatThree("future cargo (", cargoId, ")"));
        }
        // A cargo is accepted when lenient, when it has an index of 0 or more in CargoTypes.known,
        // when it is a future cargo, or when the pack adds it.
        return lenient || CargoTypes.known.invoke(cargoId) >= 0 || future.contains(cargoId) || newCargo.contains(cargoId);
    }

    /** Raises the format a pack needs to {@code to}, keeping the reason that first asked for the highest one. */
    public static final void raiseFormat(IntHolder level, TextHolder why, int to, String reason) {
        // The comparison is strict, so of two reasons at format 4 the first one stays; a lower
        // request never lowers the format.
        if (to > level.value) {
            level.value = to;
            why.text = reason;
        }
    }

    /** Reports a sprite the pack names but doesn't carry, unless {@code lenient}. */
    public static final void checkSpriteExists(boolean lenient, LinkedHashMap files, ArrayList errors, String where, String sprite) {
        // Looks up the path "sprites/" + sprite + ".png" among the files after any folder strip; a
        // null sprite is never looked up.
        if (!lenient && sprite != null && !files.containsKey("sprites/" + sprite + ".png")) {
            errors.add(where + ": sprites/" + sprite + ".png is missing");
        }
    }

    /** Parses one rule; a syntax error is added to {@code errors} with its column and gives null. */
    public static NamedRule parseProcess(String industry, String process, String code, ArrayList errors, Command known) {
        try {
            List keywords = NamedRule.keywords;
            // Cargo named in the rule is checked by the given command as it parses.
            return GoRules.parse(code, known);
        } catch (ExpressionException e) {
            // Produces messages such as "industries.json, \"mill\": production steel, column 5: "
            // followed by the problem.
            errors.add(industry + ": " + process + ", column " + e.column + ": " + e.problem);
            return null;
        }
    }

    /**
     * Reads a pack from its zip. Paths leading outside the pack, files over 16 MB and packs over 64 MB unpacked are
     * refused.
     */
    public static MenuEvent loadZip(byte[] zip) throws PackException {
        try {
            // Keeps the zip's entry order, which parsePack passes on to the sprite map.
            LinkedHashMap files = new LinkedHashMap();
            try {
                ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(zip));
                try {
                    // One 64 KiB buffer is reused for every entry.
                    byte[] buffer = new byte[65536];
                    // Counts the unpacked bytes of all entries together, for the 64 MB limit.
                    long arrived = 0L;
                    while (true) {
                        ZipEntry entry = zis.getNextEntry();
                        if (entry == null) {
                            break;
                        }
                        if (!entry.isDirectory()) {
                            // Backslashes become slashes, so every later path check and key lookup
                            // sees "/" only.
                            String raw = entry.getName().replace('\\', '/');
                            // A leading slash or any ".." piece refuses the whole zip at once,
                            // before the entry is read.
                            if (raw.startsWith("/") || StringUtils.split(raw, new char[]{}).contains("..")) {
                                throw new PackException(Launcher.listOf(raw + ": a path outside the pack"));
                            }
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            while (true) {
                                // Both limits are checked after each chunk, on unpacked bytes, so
                                // a small zip that expands past a limit stops within one buffer of
                                // it: 16777216 bytes per file and 67108864 in all.
                                int read = zis.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                                arrived += (long) read;
                                if (output.size() > 16777216) {
                                    throw new PackException(Launcher.listOf(raw + " is bigger than 16 MB"));
                                }
                                if (arrived > 67108864L) {
                                    throw new PackException(Launcher.listOf("the pack is bigger than " + 64 + " MB unpacked"));
                                }
                            }
                            // An entry whose name repeats an earlier one replaces its bytes.
                            files.put(raw, output.toByteArray());
                        }
                    }
                } catch (Throwable thrown) {
                    // The stream is closed before any failure is rethrown; PackExceptions from the
                    // limits pass through here to the outer catch.
                    Closeables.closeFinally(zis, thrown);
                    throw thrown;
                }
                zis.close();
            } catch (ZipException e) {
                throw new PackException(Launcher.listOf("not a zip file: " + e.getMessage()));
            }
            // Non-zip bytes can give no entries at all rather than an error, and a zip holding
            // only directories also ends here.
            if (files.isEmpty()) {
                throw new PackException(Launcher.listOf("not a zip file, or an empty one"));
            }
            // Strict on both flags: sprites must exist, and the id "base" is refused.
            return parsePack(files, false, false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so callers need no throws clause;
        // the return type lets them write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    /** The base pack under the name the new-game screen calls it by (it goes first of the game's packs). */
    public static MenuEvent defaultPack() {
        // Returns the same object as getBasePack.
        return getBasePack();
    }
}
