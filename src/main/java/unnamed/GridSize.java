package unnamed;

/**
 * The settings a world is made from: map size, seed, start year and region, densities and the rule
 * switches of the new-game screen. Saves write the fields in constructor order. Several fields are
 * read under a second name by the world code (climate is the region, timeScale the cost scale,
 * difficulty the traffic side ...); those hold the same value.
 */
public final class GridSize extends Dimensions {
    public GridSize(int width, int height, long seed, int startYear, Region2 mapKind, int terrainType, int townDensity, int industryDensity,
            int economy, int weather, boolean breakdowns, boolean disasters, int costScale, int rivalCount, boolean seasons, int townGrowth,
            StartSetup typeKind, ObjectivePreset regionKind, boolean hardcore, int trafficSide, boolean contracts, boolean cargoPriorities,
            boolean passengerFlows, boolean signalsAdvanced, boolean mailFlows, boolean flagG) {
        super(width, height, seed, startYear, mapKind, terrainType, townDensity, industryDensity, economy, weather, breakdowns, disasters,
                costScale, rivalCount, seasons, townGrowth, typeKind, regionKind, hardcore, trafficSide, contracts, cargoPriorities,
                passengerFlows, signalsAdvanced, mailFlows, flagG);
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

    // The tick loop's names: trains may crash into each other where disasters are on, and the
    // running costs fall due timeScale times a month, as a day lasts timeScale times 64 ticks.
    public final boolean detectCollisions = this.disasters;
    public final int monthLength = this.timeScale;

    // The train path search's name for the company setting (flagG): trains may run on other
    // companies' track, not only on their own.
    public final boolean sharedTracks = this.companySetting;

    // The tick loop's name for the labels over vehicles on the map (EntityRules.refreshLabel): a
    // hardcore world shows none.
    public final boolean showLabels = !this.hardcore;

    // The rivals' names (RivalPlanner): the year table their calendar reads is the start year, a
    // day of theirs is a world day (currentTick) and unitLength (= multiplier = timeScale) of them
    // make a phase; mode is how hard they play (the new-game screen's rival level, saved in the
    // townGrowth slot, 0..2: every 20 days at 2, else 30).
    public final int yearTable = this.startYear;
    public final int startDay = this.startYear;
    public final int unitLength = this.timeScale;
    public final int multiplier = this.timeScale;
    public final int mode = this.townGrowth;
    // How far the rivals go with town actions (0 none; 2 the most): the rival level too.
    public final int stage = this.townGrowth;
    // In economy 0 a rival may borrow half what a person may (RivalPlanner.reserveTime).
    public final int variant = this.economy;

    // The screens' names: the year play began, from which a phase's year is counted, and the
    // map's width in cells (a cell index is row * columns + column).
    public final int baseYear = this.startYear;
    public final int columns = this.width;
}
