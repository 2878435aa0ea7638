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

/**
 * The whole mutable world of one game. Per-cell arrays are row-major with width × height entries,
 * and corner arrays have (width + 1) × (height + 1). Collections are addressed by position, so
 * their indices must stay stable.
 * <p>
 * A second copy of the world class: WorldMap's fields in the same order under other names, with a
 * shorter list of actions. WorldMap is the copy in the build and carries the name GameState as its
 * base type; this one stays out of the build.
 */
public final class GameStateOld {

    public long elapsedTicks;
    public short[] pathBuffer;
    public PathCache pathCache;
    public int dirtyCount;
    public MapInfo mapHeader;
    public boolean editorMode;
    public boolean[] cellMask;
    public boolean gameOver;
    public boolean[] blockedCellMask;
    public final ModifierNode2 scenario;
    public Dimensions settings;
    /**
     * Corner heights. The edit tools keep them within 0..24 and within one level of each
     * neighbour.
     */
    public final byte[] cornerLevels;
    public final byte[] cellKinds;          // per cell terrain
    public final byte[] cellLevels;
    public final byte[] cellFlags;
    public final byte[] cellOwners;
    public final byte[] cellStates;
    public final byte[] cellStyles;
    public final byte[] cellZones;
    public final HashMap stationBuildingCells;
    public final ArrayList villages;
    public boolean ready;
    public final HashSet occupiedCells;
    public final HashSet reservedCells;
    public final HashMap ramps;
    public final HashMap sharedLinks;
    public final HashMap roadCodes;
    public final HashMap bridgeCodes;
    public final ArrayList routes;
    public final ArrayList roads;
    public final HashMap tunnelCodes;
    public final ArrayList tunnels;
    public final HashMap railCodes;
    public final short[] distanceField;
    public final short[] costField;
    public final short[] nearestCity;
    public final ArrayList cities;
    public final ArrayList industries;
    public final short[] industryTiles;
    public long scaleX;
    public long scaleY;
    public final CellGrid grid;
    public int cachedTurn;
    public int cachedValue;
    public final ArrayList events;
    public volatile List pendingOps;
    public volatile GradientColor overlay;
    public boolean citiesChanged;
    public List messages;
    public int[] toolConfig;
    public boolean flowDirty;
    public final HashMap cityLinks;
    public final HashMap cityRoutes;
    public final HashMap fundIndex;
    public final HashMap cityDemand;
    public boolean industriesChanged;
    public final ArrayList newsItems;
    public final ArrayList companies;
    public final ArrayList networks;
    public final ArrayList contracts;
    public final ArrayList orders;
    public final long[] resourceTotals;
    public final HashMap cargoDemand;
    public final ArrayList stations;
    public final ArrayList depots;
    public final ArrayList lines;
    public final byte[] lowRiskCells;
    public final byte[] highRiskCells;
    public final HashMap stationIndex;
    public final HashSet closedCells;
    public final HashSet lockedIds;
    public final HashMap cellTimers;
    public final byte[] electrifiedBits;
    public final ArrayList trackRectIndex;
    public final HashMap tramIndex;
    public final HashMap siloIndex;
    public final HashMap platformCells;
    public final HashMap depotCells;
    public final HashMap signals;
    public final HashMap signalTimers;
    public boolean needsLayout;
    public final HashMap farmIndex;
    public final HashMap cityIndex;
    public final HashMap depotRectIndex;
    public final HashMap tollIndex;
    public final HashMap routeFares;
    public final SeededRandom seededRandom;
    public final int seedHash;
    /**
     * Per 4×4-block counters, (width/4) × (height/4) entries, bumped by markCellDirty.
     */
    public final int[] cellCounts;
    public final int[] blockCounts;

    public GameStateOld(Dimensions options, ModifierNode2 baseLayer, boolean strict) {
        int[] keys = ListUtils.yearKeys;
        long[] values = ListUtils.yearValues;
        List empty = EmptyLists.INSTANCE;
        scenario = baseLayer;
        settings = options;
        // Sides must be multiples of 16, which the 16-cell city buckets and the 4-cell block
        // counters rely on. If the helper returned, throw null would still end the constructor
        // with a NullPointerException.
        if (options.width % 16 != 0 || options.height % 16 != 0) {
            PieceFunction.throwIllegalArgument("Map sides are multiples of 16");
            throw null;
        }

        // Corners form a (width + 1) × (height + 1) grid, so a 16×16 map has 289 corners.
        cornerLevels = new byte[(options.height + 1) * (options.width + 1)];
        int sz = options.width * options.height;
        cellKinds = new byte[sz];
        cellLevels = new byte[sz];
        cellFlags = new byte[sz];
        byte[] owners = new byte[sz];
        // -1 marks a cell with no owner. Owners are otherwise company slots 0..7.
        for (int i = 0; i < sz; i++) owners[i] = -1;
        cellOwners = owners;
        int szr = settings.width * settings.height;
        cellStates = new byte[szr];
        cellStyles = new byte[szr];
        byte[] zones = new byte[szr];
        // -1 marks an unzoned cell. BuildStationTile treats any negative value as free.
        for (int i = 0; i < szr; i++) zones[i] = -1;
        cellZones = zones;
        stationBuildingCells = new HashMap();
        villages = new ArrayList();
        ready = true;
        occupiedCells = new HashSet();
        reservedCells = new HashSet();
        ramps = new HashMap();
        sharedLinks = new HashMap();
        roadCodes = new HashMap();
        bridgeCodes = new HashMap();
        routes = new ArrayList();
        roads = new ArrayList();
        tunnelCodes = new HashMap();
        tunnels = new ArrayList();
        railCodes = new HashMap();
        int szc = settings.width * settings.height;
        distanceField = new short[szc];
        costField = new short[szc];
        short[] nearest = new short[szc];
        for (int i = 0; i < szc; i++) nearest[i] = -1;
        nearestCity = nearest;
        cities = new ArrayList();
        industries = new ArrayList();
        int szt = settings.width * settings.height;
        industryTiles = new short[szt];
        scaleX = 65536L;
        scaleY = 65536L;
        grid = new CellGrid(szt);
        // -1 can never equal a real step, so the first currentConditions call computes the value.
        cachedTurn = -1;
        cachedValue = 2;
        events = new ArrayList();
        pendingOps = empty;
        overlay = new GradientColor(0, empty);
        citiesChanged = true;
        messages = empty;
        toolConfig = new int[0];
        flowDirty = true;
        cityLinks = new HashMap();
        cityRoutes = new HashMap();
        fundIndex = new HashMap();
        cityDemand = new HashMap();
        industriesChanged = true;
        newsItems = new ArrayList();
        // starting money interpolated from the year table
        int startYear = options.year;
        long startMoney;
        if (startYear > ArrayExt.first(keys)) {
            int lk = 1;
            while (true) {
                if (lk >= 12) {
                    startMoney = values[11];
                    break;
                }
                int toKey = keys[lk];
                if (startYear <= toKey) {
                    int fromKey = keys[lk - 1];
                    long fromValue = values[lk - 1];
                    // It multiplies before dividing, in long, so fractional steps are not lost
                    // until the final truncation.
                    startMoney = (values[lk] - fromValue) * (startYear - fromKey) / (toKey - fromKey) + fromValue;
                    break;
                }
                lk++;
            }
        } else {
            startMoney = values[0];
        }
        ActionState[] initial = new ActionState[1];
        // Rounds down to whole thousands, for example 15750 → 15000.
        long rounded = startMoney / 1000L * 1000L;
        initial[0] = new ActionState(0, rounded, "Company");
        // Slot 0 always exists. A company's slot equals its index in this list.
        companies = CollectionUtils.arrayListOf(initial);
        networks = new ArrayList();
        contracts = new ArrayList();
        orders = new ArrayList();
        resourceTotals = new long[8];
        cargoDemand = new HashMap();
        stations = new ArrayList();
        depots = new ArrayList();
        lines = new ArrayList();
        int szl = settings.width * settings.height;
        byte[] lowRisk = new byte[szl];
        for (int i = 0; i < szl; i++) lowRisk[i] = -1;
        lowRiskCells = lowRisk;
        highRiskCells = new byte[settings.width * settings.height];
        stationIndex = new HashMap();
        closedCells = new HashSet();
        lockedIds = new HashSet();
        cellTimers = new HashMap();
        electrifiedBits = new byte[settings.width * settings.height];
        trackRectIndex = new ArrayList();
        tramIndex = new HashMap();
        siloIndex = new HashMap();
        platformCells = new HashMap();
        depotCells = new HashMap();
        signals = new HashMap();
        signalTimers = new HashMap();
        needsLayout = true;
        farmIndex = new HashMap();
        cityIndex = new HashMap();
        depotRectIndex = new HashMap();
        tollIndex = new HashMap();
        routeFares = new HashMap();
        long seed = options.seed;
        seededRandom = new SeededRandom(seed);
        // Folds the 64-bit seed to 32 bits the same way Long.hashCode does.
        seedHash = (int) (seed ^ seed >>> 32);
        // Blocks are 4×4 cells, so a 64×64 map has 16 × 16 = 256 block counters.
        int blockColumns = settings.width / 4;
        int bsz = settings.height / 4 * blockColumns;
        cellCounts = new int[bsz];
        blockCounts = new int[bsz];
        // With strict false the constructor stops after allocation. No terrain, cities, industries
        // or goals are generated, and the one company keeps the placeholder name.
        if (!strict) {
            return;
        }
        // Corner levels must exist before city placement, because isEmptySquare and isFlatSquare
        // read them.
        Behaviors.initCorners(this);
        ProfileUtils.buildHeatmap(this);

        ArrayList cityList = cities;
        Dimensions dims = settings;
        int width = dims.width;
        int height = dims.height;
        long area = (long) width * height;
        int cityDensity = dims.level;
        int tgtC;
        if (cityDensity != 0) {
            // City target per map area: level 1 → area/6000, level 2 → area/2500, any other
            // nonzero level → area/1200. For 256×256 (65536 cells) that is 10, 26 or 54. Level 0
            // means none. Otherwise at least one is wanted.
            tgtC = (int) (cityDensity != 1 ? cityDensity != 2 ? area / 1200L : area / 2500L : area / 6000L);
        } else {
            tgtC = 0;
        }
        int minC = cityDensity == 0 ? 0 : 1;
        if (tgtC < minC) tgtC = minC;
        int year = dims.year;
        int cityLevel = dims.region == Region2.PRAIRIES ? 4 : 3;
        // nextInt(width - 16) needs a positive bound. Sides are multiples of 16, so maps narrower
        // than 32 cells get no cities. Picked centres lie in 8 .. width - 9 and 8 .. height - 9.
        if (width > 16 && height > 16) {
            HashMap grid = new HashMap();
            HashSet usedNames = new HashSet();
            // The loop gives up after 30 attempts per wanted city, so a crowded or watery map ends
            // with fewer cities instead of looping forever.
            int guard = tgtC * 30;
            while (cityList.size() < tgtC && guard-- > 0) {
                // Every draw comes from seededRandom, which is seeded from options.seed. The same
                // seed gives the same map only while the number and order of draws stay the same.
                // Adding or removing a draw anywhere in this constructor changes everything
                // generated after it.
                int offsetX = seededRandom.nextInt(settings.width - 16);
                int rx = 8 + offsetX;
                int offsetY = seededRandom.nextInt(settings.height - 16);
                int ry = 8 + offsetY;
                if (isEmptySquare(rx, ry) || !isFlatSquare(rx, ry) || cellFlags[cellIndex(rx, ry)] != 0) continue;
                // keep new cities at least 14 cells from the nearby ones
                boolean crowded = false;
                // Cities are bucketed in 16×16-cell squares with key yy * 4096 + xx. Since offsetX
                // = rx - 8, this scans buckets from (rx - 14) / 16 to (rx + 14) / 16, which covers
                // every city that could be within the 14-cell Chebyshev limit. Negative starts
                // truncate toward 0, and bucket 0 is the lowest one anyway.
                for (int yy = (offsetY - 6) / 16; yy <= (offsetY + 22) / 16; yy++) {
                    for (int xx = (offsetX - 6) / 16; xx <= (offsetX + 22) / 16; xx++) {
                        List lst = (List) grid.get(yy * 4096 + xx);
                        if (lst == null) lst = empty;
                        for (NameEntry other : (List<NameEntry>) lst) {
                            if (Math.max(Math.abs(other.x - rx), Math.abs(other.y - ry)) < 14) crowded = true;
                        }
                    }
                }
                if (!crowded) {
                    Pair2 picked = CanadianPlaceNames.generateUniqueName(seededRandom, settings.region, usedNames);
                    String bot = (String) picked.first;
                    boolean fo = (Boolean) picked.second;
                    usedNames.add(bot);
                    int k = cityList.size();
                    NameEntry city = new NameEntry(k, rx, ry, cityLevel, bot, fo);
                    cityList.add(city);
                    // This must use the same bucket formula as the lookup above, or crowding
                    // checks miss cities. Bucket columns must stay below 4096 for keys to stay
                    // distinct.
                    Integer key = rx / 16 + ry / 16 * 4096;
                    Object bucket = grid.get(key);
                    if (bucket == null) {
                        bucket = new ArrayList();
                        grid.put(key, bucket);
                    }
                    ((Collection) bucket).add(city);
                    for (int dir = 0; dir < 4; dir++) {
                        ArrayUtilsKt.tryPlaceBuilding(this, city, rx, ry, dir, year);
                    }
                    // Growth target: 65% of cities draw 6..21, 28% draw 22..81, and 7% draw
                    // 80..239. Before 1880 the target is cut to two thirds, for example 21 → 14.
                    int roll = seededRandom.nextInt(100);
                    int targetGrowth;
                    if (roll < 65) {
                        targetGrowth = seededRandom.nextInt(16) + 6;
                    } else if (roll < 93) {
                        targetGrowth = seededRandom.nextInt(60) + 22;
                    } else {
                        targetGrowth = seededRandom.nextInt(160) + 80;
                    }
                    if (year < 1880) {
                        targetGrowth = targetGrowth * 2 / 3;
                    }
                    // Growth tries are capped at 8 per visitor plus 40, so a target of 10 allows
                    // 120 calls even if growBuilding keeps failing.
                    int extraTries = targetGrowth * 8 + 40;
                    while (city.visitors < targetGrowth && extraTries-- > 0) {
                        ArrayUtilsKt.growBuilding(this, city, year);
                    }
                    city.age = seededRandom.nextInt(30) + 1;
                }
            }
            citiesChanged = true;
        }

        ArrayList industryList = industries;
        int currentYear = settings.year;
        ArrayList types = scenario.seasons;
        ArrayList candidateSpots = new ArrayList();
        for (Object obj : types) {
            SeasonInfo type = (SeasonInfo) obj;
            if (currentYear >= type.tempLow && currentYear < type.tempHigh && type.rankOf(settings.region) > 0) {
                candidateSpots.add(obj);
            }
        }
        if (!candidateSpots.isEmpty()) {
            Dimensions spotDims = settings;
            long ae = (long) spotDims.width * spotDims.height;
            int industryDensity = spotDims.density;
            int tgtSp;
            if (industryDensity != 0) {
                // Industry target: density 1 → area/4000, 2 → area/1800, other nonzero → area/900.
                // For 256×256 that is 16, 36 or 72, with at least 3 unless density is 0.
                tgtSp = (int) (industryDensity != 1 ? industryDensity != 2 ? ae / 900L : ae / 1800L : ae / 4000L);
            } else {
                tgtSp = 0;
            }
            int minSp = industryDensity == 0 ? 0 : 3;
            if (tgtSp < minSp) tgtSp = minSp;

            // Each eligible type gets one placement attempt before the weighted picks, while the
            // target is not yet reached.
            for (Object obj : candidateSpots) {
                SeasonInfo raw = (SeasonInfo) obj;
                if (industryList.size() < tgtSp && raw.rankOf(settings.region) > 0) {
                    Geometry.addSeasonal(this, raw);
                }
            }

            ArrayList weightsEntries = new ArrayList(CollectionsExt.sizeOrDefault(candidateSpots, 10));
            for (Object obj : candidateSpots) {
                weightsEntries.add(Integer.valueOf(((SeasonInfo) obj).rankOf(settings.region)));
            }

            int totalWeight = 0;
            for (Object obj : weightsEntries) {
                totalWeight += ((Number) obj).intValue();
            }

            if (totalWeight != 0) {
                // Weighted placement is capped at 4 attempts per wanted industry, because
                // addSeasonal may fail to place.
                int outer = tgtSp * 4;
                while (industryList.size() < tgtSp && outer-- > 0) {
                    // A weighted pick by regional rank. With weights [3, 1], rolls 0..2 pick type
                    // 0 and roll 3 picks type 1. The inner loop always stops because every weight
                    // is positive and the roll is below the total.
                    int rawPick = seededRandom.nextInt(totalWeight);
                    int idx = 0;
                    while (rawPick >= ((Number) weightsEntries.get(idx)).intValue()) {
                        rawPick -= ((Number) weightsEntries.get(idx)).intValue();
                        idx++;
                    }
                    Geometry.addSeasonal(this, (SeasonInfo) candidateSpots.get(idx));
                }
            }
        }

        // Runs 75 turns numbered -75..-1 before play begins, so the map starts already settled.
        // elapsedTicks is not advanced here.
        for (int tt = -75; tt < 0; tt++) {
            AppHelpers.simulateTurn(this, tt);
        }

        // The company is named after the warm-up simulation, because generateCompanyName reads
        // this state.
        ActionState firstCompany = (ActionState) companies.get(0);
        String firstName = CompanyNameGenerator.generateCompanyName(this, 0);
        firstCompany.name = firstName;
        Behaviors.refreshCompany((ActionState) companies.get(0), this);
        MapMath.applyStartingUnits(this, options.units);

        ArrayList newItems = orders;
        Dimensions goalDims = settings;
        Climate cl = goalDims.climate;
        if (cl == Climate.NONE) {
            return;
        }
        // Goals use their own generator, so the climate choice never changes how many draws
        // seededRandom makes or what the map looks like.
        SeededRandom bot = new SeededRandom(goalDims.seed ^ 0x476f616cL);
        // The branches depend on the declaration order of Climate. Ordinals 1, 2 and 3 give three
        // forests, lakes or rivers. Any other climate gets one of each plus a money goal.
        // Reordering the enum changes which goals a map gets.
        int ordinal = cl.ordinal();
        if (ordinal == 1) {
            CollectionsUtil.addAllTo(newItems, PlanActions.generateForests(this, bot, 3));
            return;
        }
        if (ordinal == 2) {
            CollectionsUtil.addAllTo(newItems, PlanActions.generateLakes(this, bot, 3));
            return;
        }
        if (ordinal == 3) {
            CollectionsUtil.addAllTo(newItems, PlanActions.generateRivers(this, bot, 3));
            return;
        }
        CollectionsUtil.addAllTo(newItems, PlanActions.generateForests(this, bot, 1));
        CollectionsUtil.addAllTo(newItems, PlanActions.generateLakes(this, bot, 1));
        CollectionsUtil.addAllTo(newItems, PlanActions.generateRivers(this, bot, 1));
        // The same year-table interpolation as the start money is used here. settings.year still
        // equals options.year at this point.
        int targetYear = PlanActions.pickSeedOffset(this, bot);
        int year2 = settings.year;
        long preRounded;
        if (year2 > ArrayExt.first(keys)) {
            int lk = 1;
            while (true) {
                if (lk >= 12) {
                    preRounded = values[11];
                    break;
                }
                int toKey = keys[lk];
                if (year2 <= toKey) {
                    int fromKey = keys[lk - 1];
                    long fromValue = values[lk - 1];
                    preRounded = (values[lk] - fromValue) * (year2 - fromKey) / (toKey - fromKey) + fromValue;
                    break;
                }
                lk++;
            }
        } else {
            preRounded = values[0];
        }
        long roundedMoney = preRounded / 1000L * 1000L;
        Dimensions bt = settings;
        int dpt = bt.year;
        // Money goal = (targetYear + 1 - year) × scale × money × (1 before 1860, else 2) / 100,
        // with a floor of 1000. Example: year 1900, target 1919, scale 1 and money 50000 give 20 ×
        // 50000 × 2 / 100 = 20000. The first factor is cast to long so the product does not wrap
        // in int.
        long out = PlanActions.atLeast(
                (long) (targetYear + 1 - dpt) * bt.scale * roundedMoney * (dpt < 1860 ? 1L : 2L) / 100L,
                1000L);
        newItems.add(new Objective(3, out, targetYear, 0, 0, 0, 0, 0, 248));
    }

    /**
     * This is an FNV-1a style step over a whole 64-bit value rather than a byte: xor, then
     * multiply by the 64-bit FNV prime, with overflow wrapping. Swapping two calls changes the
     * result.
     */
    public static final void mixHash(LongValueHolder fnv, long value) {
        fnv.value = (value ^ fnv.value) * 1099511628211L;
    }

    public final void applyAction(Action action) {
        ArrayList companyList = companies;
        ArrayList cityList = cities;
        if (action instanceof CreateCompany) {
            CreateCompany create = (CreateCompany) action;
            int slot = create.companyId;
            String nm = CompanyNameGenerator.sanitize(create.name);
            // A new company is appended only when its slot equals the list size and is below 8,
            // which keeps slot equal to list index. Any other id can only rename and reset an
            // existing slot whose active flag is set.
            if (slot == companyList.size() && slot < 8) {
                // An empty name, or one already used by another slot, is replaced by a generated
                // name.
                ActionState ce = new ActionState(slot, 0L,
                        nm.length() <= 0 || !CompanyNameGenerator.isNameFree(this, nm, slot)
                                ? CompanyNameGenerator.generateCompanyName(this, slot) : nm);
                CompanySetup.initialize(ce, this);
                Behaviors.refreshCompany(ce, this);
                companyList.add(ce);
            } else {
                ActionState existing = (ActionState) Lists.getOrNull(slot, companyList);
                if (existing == null || !existing.active) return;
                ActionState target = (ActionState) companyList.get(slot);
                String nameToUse = nm.length() <= 0 || !CompanyNameGenerator.isNameFree(this, nm, slot)
                        ? CompanyNameGenerator.generateCompanyName(this, slot) : nm;
                target.name = nameToUse;
                Behaviors.refreshCompany((ActionState) companyList.get(slot), this);
                ZoneRules.setCompanyState(this, (ActionState) companyList.get(slot), false);
            }
            // Every city's timer for this slot restarts at 300. Each city's timers array is
            // indexed by company slot.
            for (Object obj : cityList) {
                ((NameEntry) obj).timers[slot] = 300;
            }
            Geometry.resetCounter(20, slot, this);
            return;
        }
        ActionState ce = (ActionState) CollectionUtils.getOrNull(action.getCompany(), companyList);
        if (ce == null) return;
        long[] history = ce.history;
        // Companies with the active flag set ignore every action except CreateCompany.
        if (ce.active) return;
        if (action instanceof ThemeMarker) {
            // Editor actions (ThemeMarker) are map-editor tools. In normal play they are ignored without
            // error.
            if (!editorMode) return;
            ThemeMarker lo = (ThemeMarker) action;
            if (lo instanceof RouteAdjust) {
                RouteAdjust ot = (RouteAdjust) lo;
                int mode = ot.mode;
                int[] bounds = ListUtils.findRect(this, ot.x, ot.y, ot.w, ot.h);
                if (bounds == null) return;
                int minX = bounds[0], minY = bounds[1], maxX = bounds[2], maxY = bounds[3];
                if (mode < 0 || mode >= 3) return;
                LinkedHashMap edits = new LinkedHashMap();
                HashSet visited = new HashSet();
                CallbackStack q = new CallbackStack();
                for (int y = minY; y <= maxY + 1; y++) {
                    for (int x = minX; x <= maxX + 1; x++) {
                        int level = cornerLevel(x, y);
                        // Mode 0 raises by one, mode 1 lowers by one, and mode 2 sets every corner
                        // to lastLevel. The result is always kept within 0..24. The loops run to
                        // max + 1 because a cell rectangle is bounded by one more corner on each
                        // axis.
                        int target = PlanActions.clampInt(mode != 0 ? mode != 1 ? ot.lastLevel : level - 1 : level + 1, 0, 24);
                        int id = cornerIndex(x, y);
                        visited.add(id);
                        if (target != level) edits.put(id, target);
                        q.addLast(id);
                    }
                }
                // smooth the neighbouring corners to at most one step of difference
                int vl = 0;
                while (!q.isEmpty()) {
                    // Past two million queue steps the whole edit is dropped. Nothing has been
                    // written to cornerLevels yet, so the map stays as it was.
                    if (++vl > 2000000) return;
                    int id = ((Number) q.removeFirst()).intValue();
                    int w1 = settings.width + 1;
                    int x = id % w1;
                    int y = id / w1;
                    Integer pending = (Integer) edits.get(id);
                    int junction = pending != null ? pending : cornerLevel(x, y);
                    for (int dy = -1; dy < 2; dy++) {
                        for (int dx = -1; dx < 2; dx++) {
                            int nx = x + dx;
                            int ny = y + dy;
                            if ((dx != 0 || dy != 0) && isInCornerBounds(nx, ny)) {
                                int corner = cornerIndex(nx, ny);
                                if (!visited.contains(corner)) {
                                    Integer pendingNeighbour = (Integer) edits.get(corner);
                                    int neighbourLevel = pendingNeighbour != null ? pendingNeighbour : cornerLevel(nx, ny);
                                    // Pending values are read before current ones, so a corner
                                    // already moved in this pass is compared at its new level.
                                    int value = PlanActions.clampInt(neighbourLevel, junction - 1, junction + 1);
                                    if (value != neighbourLevel) {
                                        edits.put(corner, value);
                                        q.addLast(corner);
                                    }
                                }
                            }
                        }
                    }
                }
                Set entries = edits.entrySet();
                CollectionsUtil.removeAllMatching((Iterable) entries, new ConditionCheck(this, (byte) 4));
                if (edits.isEmpty()) return;
                // Cells in the 3×3 square around each open route's tile cannot have their corners
                // changed.
                HashSet affectedCells = new HashSet();
                for (Object obj : routes) {
                    RouteModel vehicle = (RouteModel) obj;
                    if (vehicle == null || vehicle.closed) {
                        continue;
                    }
                    int f = PlanActions.tileIndexOf(this, vehicle);
                    int j = settings.width;
                    int a = f % j;
                    int b = f / j;
                    for (int dy = -1; dy < 2; dy++) {
                        for (int dx = -1; dx < 2; dx++) {
                            int nx = a + dx;
                            int ny = b + dy;
                            if (isInCellBounds(nx, ny)) {
                                affectedCells.add(cellIndex(nx, ny));
                            }
                        }
                    }
                }
                // Each corner touches the up-to-four cells to its upper left. If any of them is
                // occupied or sits near an open route, the whole edit is rejected. Every check
                // runs before the first write, so the tool is all or nothing.
                for (Object obj : edits.keySet()) {
                    int id = ((Number) obj).intValue();
                    int w1 = settings.width + 1;
                    int x = id % w1;
                    int y = id / w1;
                    for (int dy = y - 1; dy <= y; dy++) {
                        for (int dx = x - 1; dx <= x; dx++) {
                            if (isInCellBounds(dx, dy)
                                    && (ListUtils.isOccupied(this, cellIndex(dx, dy)) || affectedCells.contains(cellIndex(dx, dy)))) {
                                return;
                            }
                        }
                    }
                }
                boolean mk = false;
                for (Map.Entry e : (Set<Map.Entry>) edits.entrySet()) {
                    int id = ((Number) e.getKey()).intValue();
                    int newLevel = ((Number) e.getValue()).intValue();
                    int w1 = settings.width + 1;
                    int x = id % w1;
                    int y = id / w1;
                    // cornerLevel(x, y) must be read before cornerLevels[id] is written below.
                    // Otherwise the old level could not be seen. Crossing into or out of levels 0
                    // and 1 invalidates grid.marks.
                    if (newLevel <= 1 || cornerLevel(x, y) <= 1) {
                        mk = true;
                    }
                    cornerLevels[id] = (byte) newLevel;
                    for (int dy = y - 1; dy <= y; dy++) {
                        for (int dx = x - 1; dx <= x; dx++) {
                            if (isInCellBounds(dx, dy)) {
                                // The emptiness test runs after each corner write. A cell whose
                                // four corners all reach 0 is therefore cleared when the last of
                                // its corners changes.
                                if (isEmptySquare(dx, dy)) {
                                    ProfileUtils.clearCell(this, cellIndex(dx, dy));
                                }
                                markCellDirty(dx, dy);
                            }
                        }
                    }
                }
                if (mk) {
                    grid.marks = null;
                }
                return;
            }
            if (lo instanceof BuildRoad) {
                BuildRoad l = (BuildRoad) lo;
                int tx = l.x;
                int ty = l.y;
                int level = l.level;
                // Levels are 0..3. The centre must be at least 4 cells from every edge, and the
                // city count is capped at 30000.
                if (level < 0 || level >= 4 || tx < 4 || tx >= settings.width - 4 || ty < 4 || ty >= settings.height - 4)
                    return;
                if (cityList.size() >= 30000) return;
                int id = cellIndex(tx, ty);
                if (isEmptySquare(tx, ty) || !isFlatSquare(tx, ty) || ListUtils.isOccupied(this, id)) return;
                for (Object obj : cityList) {
                    NameEntry other = (NameEntry) obj;
                    // No new city within distance 8 of an existing one.
                    if (MapMath.distance(other.x, other.y, tx, ty) < 8) return;
                }
                HashSet usedNames = new HashSet();
                for (Object obj : cityList) {
                    usedNames.add(((NameEntry) obj).name);
                }
                // A typed name is trimmed and cut to 40 chars. If it is empty or already used, a
                // unique generated name replaces it.
                String u = StringsExt.take(StringsExt.trim(l.name).toString(), 40);
                Pair2 sessionRoleBot;
                if (u.length() > 0 && !usedNames.contains(u)) {
                    Boolean bo = Boolean.FALSE;
                    sessionRoleBot = new Pair2(u, bo);
                } else {
                    sessionRoleBot = CanadianPlaceNames.generateUniqueName(seededRandom, settings.region, usedNames);
                }
                String v = (String) sessionRoleBot.first;
                boolean fo = (Boolean) sessionRoleBot.second;
                NameEntry nameEntry = new NameEntry(cityList.size(), tx, ty,
                        settings.region == Region2.PRAIRIES ? 4 : 3, v, fo);
                int int4 = 0;
                for (int dir = 0; dir < 4; dir++) {
                    if (ArrayUtilsKt.tryPlaceBuilding(this, nameEntry, tx, ty, dir,
                            ArrayUtilsKt.yearFromTurn(settings.year, currentStep()))) int4++;
                }
                // The city is added only if at least one of the four directions placed a building.
                // Its index is taken from the list size just before the add, so the two match.
                if (int4 == 0) return;
                cityList.add(nameEntry);
                nameEntry.age = seededRandom.nextInt(30) + 1;
                ListUtils.applyUpgrade(this, nameEntry, level);
                return;
            }
            if (lo instanceof UpgradeCity) {
                UpgradeCity ma = (UpgradeCity) lo;
                NameEntry nameEntry = (NameEntry) Lists.getOrNull(ma.index, cityList);
                if (nameEntry == null) return;
                ListUtils.applyUpgrade(this, nameEntry, ma.level);
                return;
            }
            if (lo instanceof SetupDepot) {
                SetupDepot ms = (SetupDepot) lo;
                Object found = null;
                for (Object next : scenario.seasons) {
                    if (((SeasonInfo) next).fallback.equals(ms.industryId)) {
                        found = next;
                        break;
                    }
                }
                SeasonInfo spot = (SeasonInfo) found;
                if (spot == null) return;
                int sl = ms.level;
                if (sl >= 0 && sl < 4 && industries.size() < 30000
                        && Geometry.canPlace(this, spot, ms.x, ms.y, Geometry.widthOf(spot, sl), Geometry.heightOf(spot, sl), ms.level)) {
                    Geometry.placeSeasonal(this, spot, ms.x, ms.y, sl);
                    industriesChanged = true;
                }
                return;
            }
            if (lo instanceof RemoveIndustry) {
                // Industries are only marked closed and never removed, so their list indices stay
                // valid for orders. A second remove of the same one does nothing.
                int idx = ((RemoveIndustry) lo).industry;
                Region rs = (Region) Lists.getOrNull(idx, industries);
                if (rs == null) return;
                int zw = rs.level;
                if (rs.closed) return;
                rs.closed = true;
                SeasonInfo sp = (SeasonInfo) scenario.seasons.get(rs.index);
                int y = rs.startY;
                int endY = Geometry.heightOf(sp, zw) + y;
                for (; y < endY; y++) {
                    int x = rs.startX;
                    int endX = Geometry.widthOf(sp, zw) + x;
                    for (; x < endX; x++) {
                        // 0 in industryTiles means no industry on that cell.
                        industryTiles[cellIndex(x, y)] = 0;
                        markCellDirty(x, y);
                    }
                }
                flowDirty = true;
                industriesChanged = true;
                CollectionsUtil.removeIfMutable(orders, new RouteMarker(idx, (byte) 2));
                return;
            }
            if (lo instanceof EditTrees) {
                EditTrees mi = (EditTrees) lo;
                int[] b = ListUtils.findRect(this, mi.x0, mi.y0, mi.x1, mi.y1);
                if (b == null) {
                    return;
                }
                int sx = b[0], sy = b[1], ex = b[2], ey = b[3];
                for (int y = sy; y <= ey; y++) {
                    for (int x = sx; x <= ex; x++) {
                        int id = cellIndex(x, y);
                        // Clearing ignores terrain. Planting skips empty or occupied cells,
                        // industry, platform and depot cells, and any cell with a corner at level
                        // 0.
                        if (!mi.plant) {
                            ProfileUtils.clearCell(this, id);
                            continue;
                        }
                        if (isEmptySquare(x, y) || ListUtils.isOccupied(this, id)) continue;
                        if (industryTiles[id] != 0 || platformCells.containsKey(id) || depotCells.containsKey(id))
                            continue;
                        int ca = cornerLevel(x, y);
                        int cb = cornerLevel(x + 1, y);
                        int cc = cornerLevel(x + 1, y + 1);
                        int cd = cornerLevel(x, y + 1);
                        if (Math.min(Math.min(ca, cb), Math.min(cc, cd)) == 0) continue;
                        // One draw is made per eligible cell, even for kinds the switch leaves
                        // unchanged.
                        int i = seededRandom.nextInt(100);
                        switch (cellKinds[id]) {
                            case 0:
                                // The variant is packed above two low bits. Variant 4 gives 4 << 2
                                // | 2 = 18.
                                cellLevels[id] = (byte) ((i < 50 ? 3 : i < 80 ? 4 : 5) << 2 | 2);
                                markCellDirty(x, y);
                                break;
                            case 1:
                                cellLevels[id] = (byte) 22;
                                markCellDirty(x, y);
                                break;
                            case 2:
                                cellLevels[id] = (byte) ((i < 45 ? 0 : i < 70 ? 2 : i < 85 ? 1 : i < 95 ? 4 : 5) << 2 | 3);
                                markCellDirty(x, y);
                                break;
                            case 3:
                                cellLevels[id] = (byte) 5;
                                markCellDirty(x, y);
                                break;
                            case 4:
                                cellLevels[id] = (byte) 1;
                                markCellDirty(x, y);
                                break;
                            default:
                                break;
                        }
                    }
                }
                return;
            }
            if (lo instanceof LayoutApply) {
                List list = ((LayoutApply) lo).entries;
                if (list.size() > 100) return;
                // Every entry is validated before orders is cleared, so one bad entry leaves the
                // old orders untouched. Kind is 0..4, year is 1836..2200, and the index fields
                // allow -1 up to the current city or industry count.
                for (Objective ho : (List<Objective>) list) {
                    int t = ho.kind;
                    if (t < 0 || t >= 5 || ho.amount <= 0L
                            || ho.year < 1836 || ho.year >= 2201
                            || ho.company < -1 || ho.company >= 20
                            || ho.town < -1 || ho.town >= cityList.size()
                            || ho.otherTown < -1 || ho.otherTown >= cityList.size()
                            || ho.industry < -1 || ho.industry >= industries.size()) return;
                }
                orders.clear();
                for (Objective ho : (List<Objective>) list) {
                    // Only the listed fields are copied. Anything else in an entry starts fresh.
                    orders.add(new Objective(ho.kind, ho.amount, ho.year, ho.company, ho.town, ho.otherTown, ho.industry, ho.deadline));
                }
                return;
            }
            if (!(lo instanceof SetMapInfo)) {
                PieceFunction.throwNotImplemented();
                return;
            }
            SetMapInfo oc = (SetMapInfo) lo;
            int kind = oc.kind;
            if (!(kind == 0 || kind == 1)) return;
            MapInfo mk = mapHeader;
            if (mk == null) {
                mk = new MapInfo(0L, 63);
                mapHeader = mk;
            }
            mk.title = StringsExt.take(StringsExt.trim(oc.title).toString(), 60);
            mk.description = StringsExt.take(StringsExt.trim(oc.description).toString(), 4000);
            mk.population = PlanActions.clampLong(oc.population, 0L, 1000000000000L);
            mk.kind = kind;
            mk.region = StringsExt.take(StringsExt.trim(oc.region).toString(), 40);
            int year = PlanActions.clampInt(oc.year, 1836, 2100);
            Dimensions current = settings;
            int dyr = year - current.year;
            // the start year can only move before the game has started
            boolean tick = elapsedTicks == 0L && dyr != 0;
            if (tick) {
                settings = Dimensions.withYear(current, year, 524279);
                cachedTurn = -1;
            }
            // Clamped to 0..maxTime, then rounded down to tens of thousands, for example 123456 →
            // 120000.
            mk.budget = PlanActions.clampLong(oc.budget, 0L, Time.maxTime(this)) / 10000L * 10000L;
            if (tick) {
                ArrayList list = new ArrayList(CollectionsExt.sizeOrDefault(orders, 10));
                for (Object obj : orders) {
                    Objective ho = (Objective) obj;
                    int parent = ho.deadline;
                    // Orders move with the start year: year 1920 with a +10 shift becomes 1930. A
                    // parent of 0 stays 0 and any other parent shifts too.
                    list.add(new Objective(ho.kind, ho.amount, ho.year + dyr, ho.company, ho.town, ho.otherTown, ho.industry,
                            parent == 0 ? 0 : parent + dyr));
                }
                orders.clear();
                CollectionsUtil.addAllTo(orders, list);
            }
            return;
        }
        if (!editorMode) {
            applyEffect(ce, action);
            return;
        }
        if (action instanceof Loan || action instanceof Transfer || action instanceof EarlyPayoff || action instanceof SetRouteSpeed) return;
        // in the editor, run with unlimited money and put the company back afterwards
        int at = ce.slot;
        long savedBudget = ce.budget;
        long[] savedHistory = Arrays.copyOf(history, history.length);
        long olds = ce.savedCost;
        long oldt = ce.savedTime;
        int sz = cityList.size();
        int[] oldTimers = new int[sz];
        for (int i = 0; i < sz; i++) oldTimers[i] = ((NameEntry) cityList.get(i)).timers[at];
        // This is 2^61 - 1, a quarter of Long.MAX_VALUE. Costs can be subtracted from it, or added
        // to it, without wrapping.
        ce.budget = 2305843009213693951L;
        try {
            applyEffect(ce, action);
        } finally {
            ce.budget = savedBudget;
            ArrayExt.copyInto(savedHistory, history, 0, 14);
            ce.savedCost = olds;
            ce.savedTime = oldt;
            for (int i = 0; i < sz; i++) ((NameEntry) cityList.get(i)).timers[at] = oldTimers[i];
        }
    }

    public final long computeHash() {
        int height = settings.height;
        long[] rowHash = new long[height];
        // parallel per row
        ParallelRunner.runRows(height, new ActionTask(this, rowHash, (byte) 22));
        LongValueHolder fnv = new LongValueHolder();
        // The 64-bit FNV offset basis, written as a signed long.
        fnv.value = -3750763034362895579L;
        mixHash(fnv, elapsedTicks);
        mixHash(fnv, seededRandom.seed);
        mixHash(fnv, settings.year);
        mixHash(fnv, editorMode ? 1L : 0L);
        MapInfo mk = mapHeader;
        if (mk != null) {
            String title = mk.title;
            for (int i = 0; i < title.length(); i++)
                mixHash(fnv, title.charAt(i));
            String description = mk.description;
            for (int i = 0; i < description.length(); i++)
                mixHash(fnv, description.charAt(i));
            String region = mk.region;
            for (int i = 0; i < region.length(); i++)
                mixHash(fnv, region.charAt(i));
            mixHash(fnv, mk.population);
            mixHash(fnv, mk.budget);
            mixHash(fnv, mk.kind);
            mixHash(fnv, mk.grade);
        }
        // Everything is mixed in a fixed order. HashMap and HashSet contents are always walked
        // through sorted keys, because their iteration order is not fixed. A field that is not
        // mixed here cannot change the hash.
        for (Object obj : scenario.entries) {
            NameRecord na = (NameRecord) obj;
            String text = na.text;
            for (int i = 0; i < text.length(); i++)
                mixHash(fnv, text.charAt(i));
            mixHash(fnv, na.x);
            mixHash(fnv, na.y);
        }
        for (int i = 0; i < height; i++) {
            mixHash(fnv, rowHash[i]);
        }
        int width = settings.width;
        // The bottom corner row runs to x == width and includes the bottom-right corner. The right
        // column below stops at y < height, so that corner is mixed only once.
        for (int i = 0; i <= width; i++) {
            mixHash(fnv, cornerLevel(i, settings.height));
        }
        int rows = settings.height;
        for (int i = 0; i < rows; i++) {
            mixHash(fnv, cornerLevel(settings.width, i));
        }
        for (Object obj : companies) {
            ActionState ce = (ActionState) obj;
            mixHash(fnv, ce.budget);
            mixHash(fnv, ce.rank);
        }
        for (Object obj : networks) {
            Network network = (Network) obj;
            mixHash(fnv, network.id);
            mixHash(fnv, network.edges.size());
            for (Object edge : network.edges) {
                for (Object cell : ((Edge) edge).cells) {
                    mixHash(fnv, ((Number) cell).intValue());
                }
            }
            mixHash(fnv, network.costs.size());
            for (Object key : Lists.sorted((Iterable) network.costs.keySet())) {
                long longValue = ((Number) key).longValue();
                mixHash(fnv, longValue);
                mixHash(fnv, ((Number) MapCapacity.getValue(longValue, network.costs)).intValue());
            }
        }
        for (Object obj : companies) {
            ActionState ce = (ActionState) obj;
            mixHash(fnv, ce.budget);
            mixHash(fnv, ce.rank);
            mixHash(fnv, ce.depth);
            mixHash(fnv, ce.level);
            mixHash(fnv, ce.limit);
            mixHash(fnv, ce.weight);
            mixHash(fnv, ce.lineCount);
            mixHash(fnv, ce.active ? 1L : 0L);
            String name = ce.name;
            for (int i = 0; i < name.length(); i++)
                mixHash(fnv, name.charAt(i));
            for (byte tag : ce.tags) {
                mixHash(fnv, tag);
            }
            mixHash(fnv, ce.locked ? 1L : 0L);
            mixHash(fnv, ce.priority);
            mixHash(fnv, ce.pending);
        }
        Iterator groups = CollectionUtils.listOf(new List[]{lines, villages, routes, tunnels}).iterator();
        while (groups.hasNext()) {
            for (NodeInfo node : (List<NodeInfo>) groups.next()) {
                if (node != null) {
                    mixHash(fnv, node.getId());
                    mixHash(fnv, node.isActive() ? 1L : 0L);
                }
            }
        }
        mixHash(fnv, gameOver ? 1L : 0L);
        mixHash(fnv, settings.locked ? 1L : 0L);
        mixHash(fnv, (long) overlay.size + ((List) overlay.data).size());
        for (Object obj : contracts) {
            Contract contract = (Contract) obj;
            mixHash(fnv, contract.source);
            mixHash(fnv, contract.target);
            mixHash(fnv, contract.cargo);
            mixHash(fnv, contract.amount);
            mixHash(fnv, contract.deadline);
        }
        mixHash(fnv, scaleX);
        mixHash(fnv, scaleY);
        mixHash(fnv, grid.visitMark);
        mixHash(fnv, grid.searchCount);
        for (Object obj : grid.entities) {
            Entity ha = (Entity) obj;
            mixHash(fnv, ha.x);
            mixHash(fnv, ha.y);
            mixHash(fnv, ha.ticks);
        }
        for (Object obj : cities) {
            NameEntry k = (NameEntry) obj;
            mixHash(fnv, k.id);
            mixHash(fnv, k.age);
            mixHash(fnv, k.cap);
            for (int t : k.timers) {
                mixHash(fnv, t);
            }
            mixHash(fnv, k.rating);
            mixHash(fnv, k.stock);
            mixHash(fnv, k.sales);
            mixHash(fnv, k.ticks);
            for (int w : k.weights) {
                mixHash(fnv, w);
            }
        }
        for (Object obj : cities) {
            NameEntry k = (NameEntry) obj;
            mixHash(fnv, k.demandLevel);
            mixHash(fnv, k.growthPoints);
            mixHash(fnv, k.supplyLevel);
            for (int s : k.slots) {
                mixHash(fnv, s);
            }
            for (int tile : k.cells) {
                mixHash(fnv, tile);
            }
        }
        for (Object obj : orders) {
            Objective ho = (Objective) obj;
            mixHash(fnv, ho.kind);
            mixHash(fnv, ho.amount);
            mixHash(fnv, ho.year);
            mixHash(fnv, ho.current);
            mixHash(fnv, ho.target);
            mixHash(fnv, ho.reward);
            mixHash(fnv, ho.state);
            mixHash(fnv, ho.company);
            mixHash(fnv, ho.town);
            mixHash(fnv, ho.otherTown);
            mixHash(fnv, ho.industry);
            mixHash(fnv, ho.deadline);
            for (long f : ho.progress) {
                mixHash(fnv, f);
            }
        }
        for (Object obj : industries) {
            Region tr = (Region) obj;
            mixHash(fnv, tr.closed ? 1L : 0L);
            mixHash(fnv, tr.production);
            mixHash(fnv, tr.stock);
            for (int h : tr.history) {
                mixHash(fnv, h);
            }
        }
        for (Object obj : stations) {
            Piece piece = (Piece) obj;
            if (piece != null) {
                for (ArrayList a : piece.links) {
                    for (Object obj2 : a) {
                        LinkRef ref = (LinkRef) obj2;
                        mixHash(fnv, ref.source);
                        mixHash(fnv, ref.target);
                        mixHash(fnv, ref.cost);
                    }
                }
                for (int slot : piece.slots) {
                    mixHash(fnv, slot);
                }
            }
        }
        for (Object o : Lists.sorted((Iterable) signals.keySet())) {
            int key = ((Number) o).intValue();
            // The key is folded into each value, so moving a value to another key changes the
            // hash. The other maps use different multipliers (5, 11, 13).
            mixHash(fnv, ((Number) MapCapacity.getValue(key, signals)).longValue() + key * 31L);
        }
        for (Object o : Lists.sorted((Iterable) platformCells.keySet())) {
            int key = ((Number) o).intValue();
            mixHash(fnv, ((Number) MapCapacity.getValue(key, platformCells)).longValue() + key * 31L);
        }
        for (Object o : Lists.sorted((Iterable) depotCells.keySet())) {
            int key = ((Number) o).intValue();
            mixHash(fnv, ((Number) MapCapacity.getValue(key, depotCells)).longValue() + key * 31L);
        }
        for (Object o : Lists.sorted((Iterable) tollIndex.keySet())) {
            int key = ((Number) o).intValue();
            mixHash(fnv, ((Number) MapCapacity.getValue(key, tollIndex)).longValue() + key * 31L);
        }
        for (Object o : Lists.sorted((Iterable) cellTimers.keySet())) {
            int key = ((Number) o).intValue();
            mixHash(fnv, ((Number) MapCapacity.getValue(key, cellTimers)).longValue() + key * 31L);
        }
        for (Object o : Lists.sorted((Iterable) stationIndex.keySet())) {
            int key = ((Number) o).intValue();
            mixHash(fnv, ((Number) MapCapacity.getValue(key, stationIndex)).longValue() + key * 31L);
        }
        for (Number number : (List<Number>) Lists.sorted(closedCells)) {
            mixHash(fnv, number.intValue());
        }
        for (Object o : Lists.sorted((Iterable) stationBuildingCells.keySet())) {
            int key = ((Number) o).intValue();
            mixHash(fnv, ((Number) MapCapacity.getValue(key, stationBuildingCells)).longValue() + key * 31L);
        }
        for (Number number : (List<Number>) Lists.sorted(occupiedCells)) {
            mixHash(fnv, number.intValue() * 7L);
        }
        for (Object obj : villages) {
            ChunkState cg = (ChunkState) obj;
            if (cg != null) {
                mixHash(fnv, cg.level);
                mixHash(fnv, cg.lastTick);
                mixHash(fnv, cg.cursor);
            }
        }
        for (Object obj : routes) {
            RouteModel mb = (RouteModel) obj;
            if (mb != null) {
                mixHash(fnv, mb.speed);
                mixHash(fnv, mb.elapsed);
            }
        }
        for (Object obj : tunnels) {
            Track qh = (Track) obj;
            if (qh != null) {
                mixHash(fnv, qh.id);
                mixHash(fnv, qh.lastRun);
            }
        }
        for (Object obj : villages) {
            ChunkState cg = (ChunkState) obj;
            if (cg == null) continue;
            mixHash(fnv, cg.id);
            mixHash(fnv, cg.height);
            mixHash(fnv, cg.depth);
            mixHash(fnv, cg.offset);
            for (ArrayList a : cg.buckets) {
                for (Object lk : a) {
                    mixHash(fnv, ((LinkRef) lk).target);
                }
            }
        }
        for (Number number : (List<Number>) Lists.sorted(lockedIds)) {
            mixHash(fnv, -(long) number.intValue());
        }
        for (Number number : (List<Number>) Iterables.sorted(reservedCells)) {
            mixHash(fnv, number.intValue() * 3L);
        }
        for (Object o : Lists.sorted((Iterable) ramps.keySet())) {
            int key = ((Number) o).intValue();
            mixHash(fnv, ((Number) MapCapacity.getValue(key, ramps)).longValue() + key * 5L);
        }
        for (Object o : Lists.sorted((Iterable) sharedLinks.keySet())) {
            int key = ((Number) o).intValue();
            mixHash(fnv, ((Number) MapCapacity.getValue(key, sharedLinks)).longValue() + key * 11L);
        }
        for (Object o : Lists.sorted((Iterable) bridgeCodes.keySet())) {
            int key = ((Number) o).intValue();
            mixHash(fnv, ((Number) MapCapacity.getValue(key, bridgeCodes)).longValue() + key * 13L);
        }
        for (Object obj : routes) {
            RouteModel mb = (RouteModel) obj;
            if (mb == null) continue;
            mixHash(fnv, mb.id);
            mixHash(fnv, mb.pendingOrders);
            mixHash(fnv, mb.priority);
            mixHash(fnv, mb.stopIndex);
            mixHash(fnv, mb.lineCount);
            for (ArrayList a : mb.queues) {
                for (Object lk : a) {
                    mixHash(fnv, ((LinkRef) lk).target);
                }
            }
        }
        for (Object obj : roads) {
            RoadStub rz = (RoadStub) obj;
            if (rz != null) {
                mixHash(fnv, rz.id);
                mixHash(fnv, rz.cell);
                mixHash(fnv, rz.built ? 1L : 0L);
                mixHash(fnv, rz.shared ? 1L : 0L);
            }
        }
        for (Object obj : tunnels) {
            Track qh = (Track) obj;
            if (qh == null) continue;
            mixHash(fnv, qh.kind);
            mixHash(fnv, qh.cellA);
            mixHash(fnv, qh.cellB);
            mixHash(fnv, qh.laneA);
            mixHash(fnv, qh.lengthValue);
            mixHash(fnv, qh.laneB);
            for (ArrayList a : qh.links) {
                for (Object lk : a) {
                    mixHash(fnv, ((LinkRef) lk).target);
                }
            }
        }
        for (Object obj : trackRectIndex) {
            Zone zk = (Zone) obj;
            if (zk == null) continue;
            mixHash(fnv, zk.startX);
            mixHash(fnv, zk.startY);
            mixHash(fnv, zk.endX);
            mixHash(fnv, zk.endY);
            mixHash(fnv, zk.lane);
        }
        for (Object obj : lines) {
            Line line = (Line) obj;
            if (line == null) continue;
            mixHash(fnv, line.id);
            mixHash(fnv, line.cellA);
            mixHash(fnv, line.cellB);
            mixHash(fnv, line.lane);
            mixHash(fnv, line.length);
            for (ArrayList a : line.cargo) {
                for (Object lk : a) {
                    LinkRef ref = (LinkRef) lk;
                    mixHash(fnv, ref.source);
                    mixHash(fnv, ref.target);
                }
            }
            mixHash(fnv, line.speed);
            mixHash(fnv, line.progress);
            mixHash(fnv, line.timer);
            mixHash(fnv, line.owner);
            mixHash(fnv, line.target);
            mixHash(fnv, line.delay);
            mixHash(fnv, line.loading ? 1L : 0L);
            mixHash(fnv, line.waiting ? 1L : 0L);
            mixHash(fnv, line.stopIndex);
            mixHash(fnv, line.reversed ? 1L : 0L);
            for (Object step : line.path) {
                mixHash(fnv, ((Number) step).intValue());
            }
        }
        return fnv.value;
    }

    public final int cornerIndex(int x, int y) {
        // Row-major with stride width + 1. On a 16-wide map, corner (3, 2) is 17 × 2 + 3 = 37.
        // There is no bounds check.
        return (settings.width + 1) * y + x;
    }

    public final boolean isInCornerBounds(int x, int y) {
        return x >= 0 && x <= settings.width && y >= 0 && y <= settings.height;
    }

    public final int currentStep() {
        // One step is scale × 64 ticks. With scale 2, tick 300 falls in step 2.
        return (int) (elapsedTicks / stepLength());
    }

    public final int stepLength() {
        return settings.scale * 64;
    }

    public final int mapWidth() {
        return settings.width;
    }

    public final int currentWeek() {
        // Counts 64-tick periods regardless of scale.
        return (int) (elapsedTicks / 64L);
    }

    public final int cornerLevel(int x, int y) {
        return cornerLevels[cornerIndex(x, y)];
    }

    public final int cellIndex(int x, int y) {
        // Row-major with stride width. There is no bounds check, so callers test isInCellBounds
        // first.
        return y * settings.width + x;
    }

    public final boolean isInCellBounds(int x, int y) {
        return x >= 0 && x < settings.width && y >= 0 && y < settings.height;
    }

    public final boolean isFlatSquare(int x, int y) {
        // Reads corners x + 1 and y + 1, so (x, y) must be a valid cell, not just a valid corner.
        int corner = cornerLevel(x, y);
        return corner == cornerLevel(x + 1, y) && corner == cornerLevel(x + 1, y + 1) && corner == cornerLevel(x, y + 1);
    }

    public final boolean isEmptySquare(int x, int y) {
        return cornerLevel(x, y) == 0 && cornerLevel(x + 1, y) == 0 && cornerLevel(x + 1, y + 1) == 0 && cornerLevel(x, y + 1) == 0;
    }

    // The names the rest of the program calls these by.
    public final int indexOf(int x, int y) {
        return cellIndex(x, y);
    }

    public final int index(int x, int y) {
        return cellIndex(x, y);
    }

    public final int heightAt(int x, int y) {
        return cornerLevel(x, y);
    }

    public final int elevationAt(int x, int y) {
        return cornerLevel(x, y);
    }

    public final boolean inBounds(int x, int y) {
        return isInCellBounds(x, y);
    }

    public final boolean isInside(int x, int y) {
        return isInCellBounds(x, y);
    }

    public final boolean contains(int x, int y) {
        return isInCellBounds(x, y);
    }

    public final void invalidate(int x, int y) {
        markCellDirty(x, y);
    }

    public final boolean isFlat(int x, int y) {
        return isFlatSquare(x, y);
    }

    public final int currentDay() {
        return currentStep();
    }

    public final int tick() {
        return currentStep();
    }

    public final int currentTurn() {
        return currentWeek();
    }

    public final void apply(Action action) {
        applyAction(action);
    }

    public final void enqueue(Action action) {
        applyAction(action);
    }

    public final int currentConditions() {
        // The result is cached per step and recomputed only when the step changes or cachedTurn is
        // reset.
        if (cachedTurn != currentStep()) {
            cachedTurn = currentStep();
            Dimensions dims = settings;
            cachedValue = ProfileUtils.computeConditions(
                    dims.region,
                    ArrayUtilsKt.yearFromTurn(dims.year, currentStep()),
                    ArrayUtilsKt.seasonFromTurn(settings.year, currentStep())
            );
        }
        return cachedValue;
    }

    public final void applyEffect(ActionState company, Action action) {
        int[] levels = IdRanges.baseIdRanges;
        int slot = company.slot;
        CellGrid cellGrid = grid;
        byte[] flags = cellFlags;
        if (action instanceof MarkCornerLevel) {
            MarkCornerLevel lh = (MarkCornerLevel) action;
            int lx = lh.x;
            int ly = lh.y;
            boolean check = lh.raise;
            if (!isInCornerBounds(lx, ly)) {
                return;
            }
            int cornerLevel = cornerLevel(lx, ly) + (check ? 1 : -1);
            if (cornerLevel < 0 || cornerLevel > 24) {
                return;
            }
            LinkedHashMap edits = new LinkedHashMap();
            CallbackStack q = new CallbackStack();
            edits.put(cornerIndex(lx, ly), cornerLevel);
            q.addLast(cornerIndex(lx, ly));
            while (!q.isEmpty()) {
                int id = ((Number) q.removeFirst()).intValue();
                int w = settings.width + 1;
                int x = id % w;
                int y = id / w;
                int newLevel = ((Number) MapCapacity.getValue(id, edits)).intValue();
                for (int dy = -1; dy < 2; dy++) {
                    for (int dx = -1; dx < 2; dx++) {
                        int xx = x + dx;
                        int yy = y + dy;
                        if ((dx != 0 || dy != 0) && isInCornerBounds(xx, yy)) {
                            int corner = cornerIndex(xx, yy);
                            Integer pending = (Integer) edits.get(corner);
                            int neighbourLevel = pending != null ? pending : cornerLevel(xx, yy);
                            // Raising keeps every neighbour at least new - 1, and lowering keeps
                            // it at most new + 1. Example: raising a corner to 6 lifts a neighbour
                            // at 3 to 5, and that one's neighbours then to at least 4.
                            int limit = check ? newLevel - 1 : newLevel + 1;
                            if (check ? neighbourLevel < limit : neighbourLevel > limit) {
                                edits.put(corner, limit);
                                q.addLast(corner);
                            }
                        }
                    }
                }
            }
            // The charge is per changed corner. Both the budget check and the obstacle scan happen
            // before any write.
            long budgetCost = Time.timeCost(this, 60L) * edits.size();
            if (company.budget < budgetCost) {
                return;
            }
            for (Object obj : edits.keySet()) {
                int id = ((Number) obj).intValue();
                int w = settings.width + 1;
                int x = id % w;
                int y = id / w;
                for (int yy = y - 1; yy <= y; yy++) {
                    for (int xx = x - 1; xx <= x; xx++) {
                        if (isInCellBounds(xx, yy) && (flags[cellIndex(xx, yy)] != 0 || ArrayUtilsKt.isBlocked(this, cellIndex(xx, yy)))) {
                            return;
                        }
                    }
                }
            }
            Time.spendTime(this, company, 0, budgetCost);
            boolean mk = false;
            for (Map.Entry e : (Set<Map.Entry>) edits.entrySet()) {
                int id = ((Number) e.getKey()).intValue();
                int v = ((Number) e.getValue()).intValue();
                if (v <= 1 || cornerLevels[id] <= 1) {
                    mk = true;
                }
                cornerLevels[id] = (byte) v;
                int w = settings.width + 1;
                int x = id % w;
                int y = id / w;
                for (int dy = y - 1; dy <= y; dy++) {
                    for (int dx = x - 1; dx <= x; dx++) {
                        if (isInCellBounds(dx, dy)) {
                            markCellDirty(dx, dy);
                        }
                    }
                }
            }
            // Any changed corner crossing into or out of levels 0 and 1 clears the marks,
            // including corners moved by propagation.
            if (mk) {
                cellGrid.marks = null;
            }
        } else if (action instanceof PlaceAction) {
            PlaceAction li = (PlaceAction) action;
            boolean remove = li.remove;
            int[] cells = ZoneRules.findPath(this, li.x, li.y, li.width, li.height, li.level);
            if (cells == null) {
                return;
            }
            for (int entry : cells) {
                // each path entry packs the cell index and the track bit
                int d = entry / 64;
                int d2 = entry % 64;
                int w = settings.width;
                int gx = d % w;
                int gy = d / w;
                byte i = flags[d];
                // Platform, depot and silo cells are never touched. Blocked cells are skipped
                // unless they have a state, count as special for this bit, and this is a
                // placement.
                if (!platformCells.containsKey(d)
                        && !depotCells.containsKey(d)
                        && (!ArrayUtilsKt.isBlocked(this, d)
                        || cellStates[d] != 0 && PlanActions.isSpecialTile(d, d2, this) && !remove)
                        && !siloIndex.containsKey(d)) {
                    if (remove) {
                        if ((i & d2) == 0 || cellOwners[d] != slot) {
                            continue;
                        }
                        if (Behaviors.isCornerBlocked(this, d)) {
                            continue;
                        }
                        if (company.budget < Time.timeCost(this, 20L)) {
                            // Running out of money stops mid-path. Cells earlier on the path stay
                            // changed and paid for.
                            return;
                        }
                        Time.spendTime(this, company, 0, Time.timeCost(this, 20L));
                        int mask = ~d2;
                        flags[d] = (byte) (i & mask);
                        electrifiedBits[d] &= mask;
                        signals.remove(Integer.valueOf(LayoutNodes.encodeSignal(d, d2, 0)));
                        // A cell with no track bits left loses its owner.
                        if (flags[d] == 0) {
                            cellOwners[d] = -1;
                        }
                    } else {
                        // A bit that is already there, or a cell holding another company's track,
                        // is skipped without cost.
                        if ((i & d2) != 0 || i != 0 && cellOwners[d] != slot) {
                            continue;
                        }
                        int h = i | d2;
                        if (!Behaviors.canPlaceCorner(gx, gy, h, this)) {
                            continue;
                        }
                        long baseCost = Time.timeCost(this, 120L);
                        long tileCost = ProfileUtils.getTileCost(this, d) + baseCost;
                        long surcharge;
                        // The extra 250 is charged only when this bit opens a corner that was
                        // closed before.
                        if (!Behaviors.isCornerOpen(gx, gy, i, this) && Behaviors.isCornerOpen(gx, gy, h, this)) {
                            surcharge = Time.timeCost(this, 250L);
                        } else {
                            surcharge = 0L;
                        }
                        long total = tileCost + surcharge;
                        if (company.budget < total) {
                            return;
                        }
                        Time.spendTime(this, company, 0, total);
                        ArrayUtilsKt.applyCost(this, company, d);
                        flags[d] = (byte) h;
                        cellOwners[d] = (byte) slot;
                        lowRiskCells[d] = -1;
                        if (closedCells.remove(d)) {
                            // The cached blocked mask is dropped so it is rebuilt without this
                            // cell.
                            blockedCellMask = null;
                        }
                        byte[] costs = cellGrid.costs;
                        if ((costs[d] & 0xff) > 10) {
                            costs[d] = 10;
                        }
                        // Once the edge is no longer free, every signal on this cell is removed,
                        // in all six directions.
                        if (!LayoutNodes.isFreeEdge(gx, gy, d2, this)) {
                            int[] directions = ZoneRules.directionBits;
                            for (int k = 0; k < 6; k++) {
                                signals.remove(Integer.valueOf(LayoutNodes.encodeSignal(d, directions[k], 0)));
                            }
                        }
                    }
                    markCellDirty(gx, gy);
                    ArrayUtilsKt.markDirty(this);
                }
            }
            if (!remove && cells.length != 0) {
                // Corner adjustments run only for the two path ends.
                Behaviors.applyCornerDelta(this, company, ArrayExt.first(cells) / 64);
                Behaviors.applyCornerDelta(this, company, ArrayExt.last(cells) / 64);
            }
        } else if (action instanceof Tunnel) {
            Tunnel lcVar = (Tunnel) action;
            int end = lcVar.e;
            int c = lcVar.c;
            int d = lcVar.d;
            int b = lcVar.b;
            int f = lcVar.f;
            // Only types 1 and 2. The rectangle may be at most 16 cells on each side.
            if (f != 1 && f != 2) {
                return;
            }
            int x0 = Math.min(b, d);
            int x1 = Math.max(b, d);
            IntProgression range = new IntProgression(x0, x1, 1);
            int y0 = Math.min(c, end);
            int y1 = Math.max(c, end);
            IntProgression range2 = new IntProgression(y0, y1, 1);
            int lastX = range.last;
            if (lastX - x0 >= 16) {
                return;
            }
            int lastY = range2.last;
            if (lastY - y0 >= 16 || ArrayUtilsKt.isSpanBlocked(this, company, x0, y0)) {
                return;
            }
            ArrayList cellList = new ArrayList();
            for (int yy = y0; yy <= lastY; yy++) {
                for (int xx = x0; xx <= lastX; xx++) {
                    if (!isInCellBounds(xx, yy) || isEmptySquare(xx, yy)) {
                        return;
                    }
                    int id = cellIndex(xx, yy);
                    if (platformCells.containsKey(id) || depotCells.containsKey(id) || ArrayUtilsKt.isBlocked(this, id)) {
                        return;
                    }
                    int km = cellFlag(xx, yy);
                    // Every cell must be free, or already carry exactly this type and belong to
                    // this company, and it must have no signal for the type. Any failure rejects
                    // the whole rectangle before charging.
                    if (km != 0 && (km != f || cellOwners[id] != slot)
                            || signals.containsKey(LayoutNodes.encodeSignal(id, f, 0))) {
                        return;
                    }
                    cellList.add(Integer.valueOf(id));
                }
            }
            int occupiedCost = 0;
            for (Object obj : cellList) {
                int id = ((Number) obj).intValue();
                int w = settings.width;
                // Sloped cells each add the 250 surcharge. The count is guarded against int
                // overflow.
                if (!isFlatSquare(id % w, id / w) && ++occupiedCost < 0) {
                    CollectionUtils.throwCountOverflow();
                    throw null;
                }
            }
            long timeCost = Time.timeCost(this, 600L) * cellList.size();
            long slopeCost = Time.timeCost(this, 250L) * occupiedCost + timeCost;
            long tileCosts = 0L;
            for (Object obj : cellList) {
                tileCosts = ProfileUtils.getTileCost(this, ((Number) obj).intValue()) + tileCosts;
            }
            long budgetCost = slopeCost + tileCosts;
            if (company.budget < budgetCost) {
                return;
            }
            // cells are reserved while the chain filter runs
            for (Object obj : cellList) {
                // The -1 entries make the chain filter see the new cells as platforms. They are
                // removed again whether or not the filter passes.
                platformCells.put(((Number) obj).intValue(), -1);
            }
            boolean allowed = true;
            for (Object obj : cellList) {
                int cellId = ((Number) obj).intValue();
                int w = settings.width;
                if (!Behaviors.applyChainFilter(this, cellId % w, cellId / w, f, new DispatchAction(cellList, lcVar, this, (byte) 18))) {
                    allowed = false;
                    break;
                }
            }
            for (Object obj : cellList) {
                platformCells.remove(Integer.valueOf(((Number) obj).intValue()));
            }
            if (!allowed) {
                return;
            }
            Piece owner = null;
            // The first own station found in the ring one cell around the rectangle, in row order,
            // receives the cells. Otherwise a new station is anchored at the rectangle's top-left.
            for (int yy = y0 - 1; yy <= lastY + 1; yy++) {
                for (int xx = x0 - 1; xx <= lastX + 1; xx++) {
                    if (owner == null && isInCellBounds(xx, yy)) {
                        owner = LayoutNodes.findStation(this, cellIndex(xx, yy));
                        if (owner == null || owner.owner != slot) {
                            owner = null;
                        }
                    }
                }
            }
            if (owner == null) {
                int size = stations.size();
                String label = LayoutNodes.labelFor(x0, y0, this);
                owner = new Piece(size, company.slot, range.first, range2.first, label, false);
                stations.add(owner);
            }
            Time.spendTime(this, company, 0, budgetCost);
            for (Object obj : cellList) {
                int id = ((Number) obj).intValue();
                ArrayUtilsKt.applyCost(this, company, id);
                flags[id] = (byte) f;
                cellOwners[id] = (byte) slot;
                platformCells.put(id, owner.index);
                owner.cells.add(Integer.valueOf(id));
                int w = settings.width;
                markCellDirty(id % w, id / w);
            }
            ArrayUtilsKt.markDirty(this);
        } else if (action instanceof SetPriority) {
            SetPriority le = (SetPriority) action;
            int iy = le.y;
            int ix = le.x;
            int lane = le.level;
            if (!isInCellBounds(ix, iy) || !isFlatSquare(ix, iy) || isEmptySquare(ix, iy)) {
                return;
            }
            if (lane < 0 || lane >= 4) {
                return;
            }
            int id = cellIndex(ix, iy);
            if (cellFlag(ix, iy) != 0 || platformCells.containsKey(id) || depotCells.containsKey(id) || ArrayUtilsKt.isBlocked(this, id)) {
                return;
            }
            // Lanes 0 and 1 give flag 1, lanes 2 and 3 give flag 2.
            int targetLevelBot = lane != 0 && lane != 1 ? 2 : 1;
            if (!Behaviors.canPlaceCorner(ix, iy, targetLevelBot, this)) {
                return;
            }
            long budget = company.budget;
            long baseCost = Time.timeCost(this, 1500L);
            if (budget < ProfileUtils.getTileCost(this, id) + baseCost) {
                return;
            }
            long timeCost = Time.timeCost(this, 1500L);
            Time.spendTime(this, company, 0, ArrayUtilsKt.applyCost(this, company, id) + timeCost);
            ArrayList list = depots;
            int idx = list.size();
            list.add(new Route2(idx, company.slot, id, le.level, 0));
            // A depot's index is its position in depots, and depotCells maps the cell to that
            // index.
            depotCells.put(id, idx);
            flags[id] = (byte) targetLevelBot;
            cellOwners[id] = (byte) slot;
            markCellDirty(ix, iy);
            ArrayUtilsKt.markDirty(this);
        } else if (action instanceof SetSpeedLimit) {
            SetSpeedLimit ol = (SetSpeedLimit) action;
            int i = ol.type;
            int j = ol.state;
            int k = ol.x;
            int iL = ol.y;
            int iR = ol.edge;
            if (!LayoutNodes.isFreeEdge(k, iL, iR, this) || !ZoneRules.matchesFlag(iR, j)) {
                return;
            }
            int id = cellIndex(k, iL);
            if (cellOwners[id] != slot) {
                return;
            }
            int key = LayoutNodes.encodeSignal(id, iR, 0);
            Integer u = (Integer) signals.get(key);
            if (!ArrayExt.contains(levels, i)) {
                i = 0;
            }
            Integer v = null;
            if (u != null) {
                int w = u >> 2;
                if (w == 1) {
                    // The signal value keeps the type in bits 2 and up and the state in the low
                    // two bits, so type 2 with state 1 is stored as 9. Here w folds types 1 and 3
                    // onto 0 and 2, so a type-1 signal counts as a repeat click of type 0, and a
                    // type-3 signal as a repeat of type 2.
                    w = 0;
                } else if (w == 3) {
                    w = 2;
                }
                v = w;
            }
            // A new signal is charged once. Later clicks on it cost nothing. If the state differs,
            // only the state changes. If the type differs, the type is set. Repeated clicks with
            // the same type and state cycle 0 → 1 → removed, or 2 → 3 → removed.
            if (u == null) {
                if (company.budget < Time.timeCost(this, 200L)) {
                    return;
                }
                Time.spendTime(this, company, 0, Time.timeCost(this, 200L));
                signals.put(key, i << 2 | j);
            } else if ((u & 3) != j) {
                signals.put(key, u >> 2 << 2 | j);
            } else if (v == null || v != i) {
                signals.put(key, i << 2 | j);
            } else if (u >> 2 == 0) {
                signals.put(key, j | 4);
            } else if (u >> 2 == 2) {
                signals.put(key, j | 0xc);
            } else {
                signals.remove(Integer.valueOf(key));
            }
            ArrayUtilsKt.markDirty(this);
        } else if (action instanceof ToggleRoute) {
            ToggleRoute lb = (ToggleRoute) action;
            int il = lb.signalType;
            if (lb.clear) {
                // Clearing costs nothing and only touches cells this company owns. The state is
                // marked dirty only if a signal was actually removed.
                int[] cells = ZoneRules.findPath(this, lb.x0, lb.y0, lb.x1, lb.y1, lb.lane);
                if (cells == null) {
                    return;
                }
                boolean mk = false;
                for (int entry : cells) {
                    int d = entry / 64;
                    if (cellOwners[d] == slot && signals.remove(Integer.valueOf(LayoutNodes.encodeSignal(d, entry % 64, 0))) != null) {
                        mk = true;
                    }
                }
                if (mk) {
                    ArrayUtilsKt.markDirty(this);
                }
                return;
            }
            List list = LayoutNodes.filterRoutes(this, lb);
            if (list.isEmpty()) {
                return;
            }
            long cost = ((Number) LayoutNodes.computeFillCost(this, lb).first).longValue();
            if (company.budget < cost) {
                return;
            }
            // Unknown types fall back to 0 and are stored above the edit's low bits.
            if (!ArrayExt.contains(levels, il)) {
                il = 0;
            }
            if (cost > 0L) {
                Time.spendTime(this, company, 0, cost);
            }
            for (PendingEdit edit : (List<PendingEdit>) list) {
                signals.put(LayoutNodes.encodeSignal(cellIndex(edit.x, edit.y), edit.slot, 0), edit.value | il << 2);
            }
            ArrayUtilsKt.markDirty(this);
        } else if (action instanceof MarkRoad) {
            MarkRoad gt = (MarkRoad) action;
            int bx = gt.x;
            int by = gt.y;
            if (!isInCellBounds(bx, by)) {
                return;
            }
            int id = cellIndex(bx, by);
            byte i = flags[id];
            // A halt needs a flat cell owned by this company with flag exactly 1 or 2 that is not
            // already a platform or depot.
            if (cellOwners[id] == slot && (i == 1 || i == 2) && isFlatSquare(bx, by)
                    && !platformCells.containsKey(id) && !depotCells.containsKey(id)
                    && company.budget >= Time.timeCost(this, 200L)) {
                Time.spendTime(this, company, 0, Time.timeCost(this, 200L));
                int idx = stations.size();
                String label = LayoutNodes.labelFor(bx, by, this);
                Piece piece = new Piece(idx, company.slot, gt.x, gt.y, label, true);
                piece.cells.add(Integer.valueOf(id));
                stations.add(piece);
                platformCells.put(id, idx);
                markCellDirty(bx, by);
                ArrayUtilsKt.markDirty(this);
            }
        } else if (action instanceof ZoneEdit) {
            ZoneEdit h3 = (ZoneEdit) action;
            long cost = PlanActions.bridgeCost(this, company, h3);
            // A negative cost means bridgeCost refused the span.
            if (cost < 0L || company.budget < cost) {
                return;
            }
            Time.spendTime(this, company, 0, cost);
            int startY = h3.startY;
            int endY = h3.endY;
            // A horizontal span (same y) is axis 1, with direction 1 when it runs toward larger x
            // and 0 otherwise. A vertical span is axis 2, with direction 3 toward larger y and 2
            // otherwise.
            int axis = startY == endY ? 1 : 2;
            int direction = 3;
            if (axis == 1) {
                direction = h3.endX > h3.startX ? 1 : 0;
            } else if (endY <= startY) {
                direction = 2;
            }
            int idx = trackRectIndex.size();
            int sl = company.slot;
            int orientation = Behaviors.computeOrientation(this, h3.startX, h3.startY, axis, direction);
            PlanActions.addZone(this, company, new Zone(idx, sl, h3.kind, h3.startX, h3.startY, h3.endX, h3.endY, orientation, false));
        } else if (action instanceof UpgradeZone) {
            UpgradeZone upgrade = (UpgradeZone) action;
            int x = upgrade.x;
            int y = upgrade.y;
            Zone existing = PlanActions.findZone(this, company, x, y);
            if (existing == null) {
                return;
            }
            Zone again = PlanActions.findZone(this, company, x, y);
            long cost;
            if (again == null) {
                cost = -1L;
            } else {
                long length = again.length();
                long perTile = Time.timeCost(this, ProfileUtils.baseCosts[3]) * length;
                // Cost = 2 × timeCost(120) + per-tile cost × length. The upgraded zone is appended
                // as kind 3 with the same rectangle and lane.
                cost = Time.timeCost(this, 120L) * 2L + perTile;
            }
            if (company.budget >= cost) {
                Time.spendTime(this, company, 0, cost);
                int idx = trackRectIndex.size();
                PlanActions.addZone(this, company, new Zone(idx, company.slot, 3, existing.startX, existing.startY,
                        existing.endX, existing.endY, existing.lane, true));
            }
        } else if (action instanceof ElectrifyZone) {
            ElectrifyZone electrify = (ElectrifyZone) action;
            boolean remove = electrify.remove;
            // New electrification is refused before 1895. Removal is allowed in any year.
            if (!remove && ArrayUtilsKt.yearFromTurn(settings.year, currentStep()) < 1895) {
                return;
            }
            int[] cells = ZoneRules.findPath(this, electrify.x0, electrify.y0, electrify.x1, electrify.y1, electrify.lane);
            if (cells == null) {
                return;
            }
            for (int entry : cells) {
                int cell = entry / 64;
                int bit = entry % 64;
                if (cellOwners[cell] == slot && (flags[cell] & bit) != 0) {
                    byte current = electrifiedBits[cell];
                    // Only cells whose bit actually changes are charged and marked dirty. Running
                    // out of money stops mid-path, and cells already done stay electrified.
                    if (remove != ((current & bit) == 0)) {
                        if (!remove) {
                            if (company.budget < Time.timeCost(this, 300L)) {
                                return;
                            }
                            Time.spendTime(this, company, 0, Time.timeCost(this, 300L));
                        }
                        electrifiedBits[cell] = (byte) (remove ? ~bit & current : bit | current);
                        Number zoneIndex = (Integer) siloIndex.get(cell);
                        if (zoneIndex != null) {
                            Zone zone = (Zone) trackRectIndex.get(zoneIndex.intValue());
                            // A linked zone is switched when its flag does not match yet. Turning
                            // it on charges another 300 per tile of its length.
                            if (zone != null && zone.electrified == remove
                                    && (remove || company.budget >= Time.timeCost(this, 300L) * zone.length())) {
                                if (!remove) {
                                    Time.spendTime(this, company, 0, Time.timeCost(this, 300L) * zone.length());
                                }
                                zone.electrified = !remove;
                            }
                        }
                        int w = settings.width;
                        markCellDirty(cell % w, cell / w);
                    }
                }
            }
            ArrayUtilsKt.markDirty(this);
        } else if (action instanceof RouteFreight) {
            PlanActions.routeFreight(this, company, (RouteFreight) action);
        } else if (action instanceof RotateTile) {
            RotateTile rotate = (RotateTile) action;
            int x = rotate.x;
            int y = rotate.y;
            if (!isInCellBounds(x, y)) {
                return;
            }
            int cell = cellIndex(x, y);
            if (cellZones[cell] == slot && PlanActions.stationCoverage(this, cell) != 0 && !stationBuildingCells.containsKey(cell)) {
                byte[] styles = cellStyles;
                byte style = styles[cell];
                // keep bit 4 and the low bits, cycle the rotation in bits 2-3
                styles[cell] = (byte) (0x10 & style | (style & 3 | ((style >> 2 & 3) + 1) % 3 << 2));
                markCellDirty(x, y);
                PlanActions.refreshStations(this);
            }
        } else if (action instanceof BuildStationTile) {
            BuildStationTile build = (BuildStationTile) action;
            int x = build.x;
            int y = build.y;
            if (!isInCellBounds(x, y)) {
                return;
            }
            int cell = cellIndex(x, y);
            if (PlanActions.stationCoverage(this, cell) == 0 || flags[cell] != 0 || stationBuildingCells.containsKey(cell) || !isFlatSquare(x, y)) {
                return;
            }
            byte zoneOwner = cellZones[cell];
            // The zone must be unset (negative) or this company's own.
            if ((zoneOwner >= 0 && zoneOwner != slot) || ArrayUtilsKt.isSpanBlocked(this, company, x, y)
                    || company.budget < Time.timeCost(this, 400L)) {
                return;
            }
            Piece station = null;
            for (int ny = y - 1; ny <= y + 1; ny++) {
                for (int nx = x - 1; nx <= x + 1; nx++) {
                    if (station == null && isInCellBounds(nx, ny)) {
                        int neighbour = cellIndex(nx, ny);
                        Integer index = (Integer) platformCells.get(neighbour);
                        // Platform cells are checked first, then station buildings. Only this
                        // company's non-halt stations can absorb the new building.
                        if (index != null || (index = (Integer) stationBuildingCells.get(neighbour)) != null) {
                            station = (Piece) Lists.getOrNull(index, stations);
                            if (station == null || station.owner != slot || station.halt) {
                                station = null;
                            }
                        }
                    }
                }
            }
            Time.spendTime(this, company, 0, Time.timeCost(this, 400L));
            if (station == null) {
                int size = stations.size();
                String label = LayoutNodes.labelFor(x, y, this);
                station = new Piece(size, company.slot, build.x, build.y, label, false);
                stations.add(station);
            }
            station.buildings.add(Integer.valueOf(cell));
            stationBuildingCells.put(cell, station.index);
            markCellDirty(x, y);
            ArrayUtilsKt.markDirty(this);
            PlanActions.refreshStations(this);
        } else if (action instanceof VehiclePurchase) {
            PlanActions.purchaseVehicle(this, company, (VehiclePurchase) action);
        } else if (action instanceof VehicleSale) {
            Behaviors.sellVehicle(this, company, (VehicleSale) action);
        } else if (action instanceof VehicleOrder) {
            Behaviors.orderVehicle(this, company, (VehicleOrder) action);
        } else if (action instanceof ScheduleEdit) {
            PlanActions.editSchedule(this, company, (ScheduleEdit) action);
        } else if (action instanceof LineEdit) {
            PlanActions.editLine(this, company, (LineEdit) action);
        } else if (action instanceof BuildRamp) {
            BuildRamp ramp = (BuildRamp) action;
            int x = ramp.x;
            int y = ramp.y;
            if (!isInCellBounds(x, y)) {
                return;
            }
            int cell = cellIndex(x, y);
            if (!PlanActions.canBuildRamp(this, cell)) {
                return;
            }
            int nw = cornerLevel(x, y);
            int ne = cornerLevel(x + 1, y);
            int se = cornerLevel(x + 1, y + 1);
            int sw = cornerLevel(x, y + 1);
            int orientation;
            // nw == sw and ne == se with a one-level difference slopes along x (orientation 1). nw
            // == ne and sw == se slopes along y (orientation 2). Any other shape is refused.
            if (nw == sw && ne == se && Math.abs(nw - ne) == 1) {
                orientation = 1;
            } else {
                if (nw != ne || sw != se || Math.abs(nw - sw) != 1) {
                    return;
                }
                orientation = 2;
            }
            long base = Time.timeCost(this, 4000L);
            long cost = ProfileUtils.getTileCost(this, cell) + base;
            if (company.budget >= cost) {
                Time.spendTime(this, company, 0, cost);
                ArrayUtilsKt.applyCost(this, company, cell);
                ramps.put(Integer.valueOf(cell), Integer.valueOf(orientation));
                cellOwners[cell] = (byte) company.slot;
                markCellDirty(x, y);
                PlanActions.refreshRamps(this);
            }
        } else if (action instanceof RouteEdit) {
            PlanActions.editRoute(this, company, (RouteEdit) action);
        } else if (action instanceof PathEdit) {
            PlanActions.editPath(this, company, (PathEdit) action);
        } else if (action instanceof GroupEdit) {
            PlanActions.editGroup(this, company, (GroupEdit) action);
        } else if (action instanceof DepotOrder) {
            ProfileUtils.orderDepot(this, company, (DepotOrder) action);
        } else if (action instanceof DepotRelease) {
            ProfileUtils.releaseDepot(this, company, (DepotRelease) action);
        } else if (action instanceof InfraEdit) {
            PlanActions.editInfrastructure(this, company, (InfraEdit) action);
        } else if (action instanceof OfferAction) {
            OfferAction offer = (OfferAction) action;
            if (offer.accept) {
                ProfileUtils.acceptOffer(this, company, offer);
                return;
            }
            PlanActions.declineOffer(this, company, offer);
        } else if (action instanceof StockTrade) {
            AppHelpers.tradeStock(this, company, (StockTrade) action);
        } else if (action instanceof SetSpeedMode) {
            company.speedMode = PlanActions.clampInt(((SetSpeedMode) action).mode, 0, 2);
        } else if (action instanceof SetSchedule) {
            SetSchedule schedule = (SetSchedule) action;
            company.locked = schedule.enabled;
            company.priority = PlanActions.clampInt(schedule.offset, -12, 12);
            company.pending = PlanActions.clampLong(schedule.limit, 0L, 1000000000000L);
        } else if (action instanceof DemolishTile) {
            DemolishTile tile = (DemolishTile) action;
            Demolition.demolish(this, company, tile.x, tile.y);
        } else if (action instanceof DemolishArea) {
            DemolishArea area = (DemolishArea) action;
            int x1 = area.x1;
            int x0 = area.x0;
            int y0 = area.y0;
            int y1 = area.y1;
            // The corners may come in either order. The rectangle is inclusive, and each cell is
            // demolished on its own.
            int maxY = Math.max(y0, y1);
            for (int y = Math.min(y0, y1); y <= maxY; y++) {
                int maxX = Math.max(x0, x1);
                for (int x = Math.min(x0, x1); x <= maxX; x++) {
                    Demolition.demolish(this, company, x, y);
                }
            }
        } else if (action instanceof BondIssue) {
            Behaviors.issueBond(this, company, (BondIssue) action);
        } else if (action instanceof BondRedeem) {
            Behaviors.redeemBond(this, company, (BondRedeem) action);
        } else if (action instanceof Loan) {
            Time.takeLoan(this, company, (Loan) action);
        } else if (action instanceof SetRouteSpeed) {
            Geometry.setRouteSpeed(this, company, (SetRouteSpeed) action);
        } else if (action instanceof EarlyPayoff) {
            LayoutNodes.payOffEarly(this, company, (EarlyPayoff) action);
        } else if (action instanceof Transfer) {
            ZoneRules.transfer(this, company, (Transfer) action);
        } else if (action instanceof RenameCompany) {
            String requested = ((RenameCompany) action).name;
            String name = CompanyNameGenerator.sanitize(requested);
            // Empty, unchanged, or already-used names leave the company name as it is.
            if (name.length() != 0 && !name.equals(company.name) && CompanyNameGenerator.isNameFree(this, name, slot)) {
                company.name = name;
            }
        } else if (action instanceof SetTags) {
            byte[] tags = ((SetTags) action).tags;
            if (TagValidator.isValid(tags)) {
                // A copy is stored, so later changes to the action's array do not reach the
                // company.
                company.tags = Arrays.copyOf(tags, tags.length);
            }
        } else if (!(action instanceof CreateCompany) && !(action instanceof ThemeMarker)) {
            PieceFunction.throwNotImplemented();
        }
    }

    public final void setPendingList(ArrayList list) {
        // pendingOps is volatile, so other threads reading it see the new list.
        pendingOps = list;
    }

    public final void cacheFillColor(GradientColor gradient) {
        overlay = gradient;
    }

    public final void markCellDirty(int x, int y) {
        // The counter for the cell's 4×4 block is bumped. On a 64-wide map, cell (9, 6) is block
        // 6/4 × 16 + 9/4 = 18. Out-of-range cells would index the wrong block or throw.
        dirtyCount++;
        int row = y / 4;
        int rowStart = settings.width / 4 * row;
        int block = x / 4 + rowStart;
        cellCounts[block]++;
    }

    public final int cellFlag(int x, int y) {
        return cellFlags[cellIndex(x, y)];
    }

    public GameStateOld(Dimensions options, ModifierNode2 baseLayer, int defaults) {
        // Bit 2 of defaults selects the default scenario layer. This path always generates a full
        // map.
        this(options, (defaults & 2) != 0 ? (ModifierNode2) ModifierNode2.defaultLazy.getValue() : baseLayer, true);
    }
}
