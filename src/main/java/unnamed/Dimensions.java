package unnamed;

/**
 * The settings a world is made from: map size, seed, start year and region, densities and the rule
 * switches of the new-game screen. Saves write the fields in constructor order. Several fields are
 * read under a second name by the world code (climate is the region, timeScale the cost scale,
 * difficulty the traffic side ...); those hold the same value.
 * <p>
 * The fields live here, in Dimensions, the name about half of the program reads the settings by;
 * every settings object is made as a GridSize.
 */
public abstract class Dimensions {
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
    // The start year under the name the scenario goals read it by.
    public final int year;
    // The start year again, as the pack rules count months and years from it.
    public final int calendarStart;
    /**
     * The airport rules' names: weather (fog, storms, snow on runways) comes with the seasons, a
     * spell of it taking the first third of every weatherPeriod days; drone ports come with the
     * extra rules.
     */
    public final boolean weatherEnabled;
    public final int weatherPeriod;
    public final boolean waterBaseEnabled;
    /**
     * The weather's names (AppHelpers.simulateTurn): it follows the region (climate) and counts
     * its days of the year from the calendar's start year.
     */
    public final Region2 region;
    public final int calendar;
    /**
     * The tile layer's detail level (TileLayer.computeMinZoom) is the era of the world's year: the
     * years where the map's art turns to another era (TileRenderer.ERA_YEARS), and the latest era,
     * which clamps to the later one for a year on a boundary (art variants hold below that year).
     */
    public final int[] levelTable = TileRenderer.ERA_YEARS;
    public final int preferredLevel = TileRenderer.ERA_YEARS.length;

    public Dimensions(int width, int height, long seed, int startYear, Region2 mapKind, int terrainType, int townDensity, int industryDensity,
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
        this.year = startYear;
        this.calendarStart = startYear;
        this.weatherEnabled = seasons;
        this.weatherPeriod = 9;
        this.region = mapKind;
        this.calendar = startYear;
        this.waterBaseEnabled = flagG;
    }

    /**
     * A copy with another start year; the other bits of defaults name the settings that are kept
     * (GridSize.copy).
     */
    public static GridSize copy(Dimensions from, int startYear, int defaults) {
        return GridSize.copy((GridSize) from, startYear, defaults);
    }

    /**
     * The new-game screen's settings: its nineteen choices, in constructor order; the rest take
     * the values an old save without them gets (as GridSize's short form gives them).
     */
    public static GridSize of(int width, int height, long seed, int startYear, Region2 mapKind, int terrainType, int townDensity,
            int industryDensity, int economy, int weather, boolean breakdowns, boolean disasters, int costScale, int rivalCount,
            boolean seasons, int townGrowth, StartSetup typeKind, ObjectivePreset regionKind, boolean hardcore) {
        return new GridSize(width, height, seed, startYear, mapKind, terrainType, townDensity, industryDensity, economy, weather,
                breakdowns, disasters, costScale, rivalCount, seasons, townGrowth, typeKind, regionKind, hardcore, 2, false, false, false,
                false, false, false);
    }

    // Settings are values: the new-game screen keys its map preview on them, so equal settings
    // keep the preview instead of making it again on every pass.
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Dimensions)) {
            return false;
        }
        Dimensions o = (Dimensions) other;
        return width == o.width && height == o.height && seed == o.seed && startYear == o.startYear && mapKind == o.mapKind
                && terrainType == o.terrainType && townDensity == o.townDensity && industryDensity == o.industryDensity
                && economy == o.economy && weather == o.weather && breakdowns == o.breakdowns && disasters == o.disasters
                && costScale == o.costScale && rivalCount == o.rivalCount && seasons == o.seasons && townGrowth == o.townGrowth
                && typeKind == o.typeKind && regionKind == o.regionKind && hardcore == o.hardcore && trafficSide == o.trafficSide
                && contracts == o.contracts && cargoPriorities == o.cargoPriorities && passengerFlows == o.passengerFlows
                && signalsAdvanced == o.signalsAdvanced && mailFlows == o.mailFlows && flagG == o.flagG;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{width, height, seed, startYear, mapKind, terrainType, townDensity, industryDensity,
                economy, weather, breakdowns, disasters, costScale, rivalCount, seasons, townGrowth, typeKind, regionKind, hardcore,
                trafficSide, contracts, cargoPriorities, passengerFlows, signalsAdvanced, mailFlows, flagG});
    }

    /** The day lengths the new-game screen offers (costScale: a day lasts that many times 64 ticks). */
    public static final int[] options = {1, 2, 5, 10, 20};
}
