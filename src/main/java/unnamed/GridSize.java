package unnamed;

/**
 * The settings a world is made from: map size, seed, start year and region, densities and the rule
 * switches of the new-game screen. Saves write the fields in constructor order. Several fields are
 * read under a second name by the world code (climate is the region, timeScale the cost scale,
 * difficulty the traffic side ...); those hold the same value.
 */
public final class GridSize {
    public final int width;
    public final int height;
    public final long seed;
    public final int startYear;
    public final Region2 mapKind;
    public final int terrainType;
    public final int townDensity;
    public final int industryDensity;
    public final int economy;
    public final int weather;
    public final boolean breakdowns;
    public final boolean disasters;
    public final int costScale;
    public final int rivalCount;
    public final boolean seasons;
    public final int townGrowth;
    public final StartSetup typeKind;
    public final ObjectivePreset regionKind;
    public final boolean hardcore;
    public final int trafficSide;
    public final boolean contracts;
    public final boolean cargoPriorities;
    public final boolean passengerFlows;
    public final boolean signalsAdvanced;
    public final boolean mailFlows;
    public final boolean flagG;

    // The names the world reads these settings by.
    public final Region2 climate;
    public final int timeScale;
    public final StartSetup startSetup;
    public final ObjectivePreset objectivePreset;
    public final boolean companySetting;
    public final boolean extraRules;
    public final boolean extendedEconomy;
    public final boolean extendedVariant;
    public final boolean stationRatings;
    public final boolean locked;
    public final int difficulty;

    public GridSize(int width, int height, long seed, int startYear, Region2 mapKind, int terrainType, int townDensity, int industryDensity,
            int economy, int weather, boolean breakdowns, boolean disasters, int costScale, int rivalCount, boolean seasons, int townGrowth,
            StartSetup typeKind, ObjectivePreset regionKind, boolean hardcore, int trafficSide, boolean contracts, boolean cargoPriorities,
            boolean passengerFlows, boolean signalsAdvanced, boolean mailFlows, boolean flagG) {
        this.width = width;
        this.height = height;
        this.seed = seed;
        this.startYear = startYear;
        this.mapKind = mapKind;
        this.terrainType = terrainType;
        this.townDensity = townDensity;
        this.industryDensity = industryDensity;
        this.economy = economy;
        this.weather = weather;
        this.breakdowns = breakdowns;
        this.disasters = disasters;
        this.costScale = costScale;
        this.rivalCount = rivalCount;
        this.seasons = seasons;
        this.townGrowth = townGrowth;
        this.typeKind = typeKind;
        this.regionKind = regionKind;
        this.hardcore = hardcore;
        this.trafficSide = trafficSide;
        this.contracts = contracts;
        this.cargoPriorities = cargoPriorities;
        this.passengerFlows = passengerFlows;
        this.signalsAdvanced = signalsAdvanced;
        this.mailFlows = mailFlows;
        this.flagG = flagG;
        this.climate = mapKind;
        this.timeScale = costScale;
        this.startSetup = typeKind;
        this.objectivePreset = regionKind;
        this.companySetting = flagG;
        this.extraRules = flagG;
        this.extendedEconomy = contracts;
        this.extendedVariant = cargoPriorities;
        this.stationRatings = passengerFlows;
        this.locked = hardcore;
        this.difficulty = trafficSide;
    }

    /**
     * The first eight settings given; bit i of defaults set means setting i takes its default. The
     * rest take the values an old save without them gets.
     */
    public GridSize(int width, int height, long seed, int startYear, Region2 mapKind, int terrainType, int townDensity, int industryDensity,
            int defaults) {
        this((defaults & 1) != 0 ? 256 : width, (defaults & 2) != 0 ? 256 : height, (defaults & 4) != 0 ? 0L : seed,
                (defaults & 8) != 0 ? 1950 : startYear, (defaults & 16) != 0 ? Region2.MIXED : mapKind, (defaults & 32) != 0 ? 1 : terrainType,
                (defaults & 64) != 0 ? 2 : townDensity, (defaults & 128) != 0 ? 2 : industryDensity, 0, 0, false, true, 1, 0, true, 1,
                StartSetup.NORMAL, ObjectivePreset.NONE, false, 2, false, false, false, false, false, false);
    }

    public GridSize(int width, int height, long seed, int startYear, Region2 mapKind, byte terrainType, byte townDensity, byte industryDensity,
            int defaults) {
        this(width, height, seed, startYear, mapKind, (int) terrainType, (int) townDensity, (int) industryDensity, defaults);
    }

    /**
     * A copy with another start year; the other bits of defaults name the settings that are kept.
     */
    public static GridSize copy(GridSize from, int startYear, int defaults) {
        return new GridSize(from.width, from.height, from.seed, (defaults & 8) != 0 ? from.startYear : startYear, from.mapKind, from.terrainType,
                from.townDensity, from.industryDensity, from.economy, from.weather, from.breakdowns, from.disasters, from.costScale,
                from.rivalCount, from.seasons, from.townGrowth, from.typeKind, from.regionKind, from.hardcore, from.trafficSide, from.contracts,
                from.cargoPriorities, from.passengerFlows, from.signalsAdvanced, from.mailFlows, from.flagG);
    }
}
