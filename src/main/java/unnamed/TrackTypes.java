package unnamed;

/**
 * Track types (0 rail, 1 maglev, 2 tube) and their years, kept per cell in cellFlags (maglev) and
 * cellMarks (tube); signal variants; and the snow the season brings.
 */
public final class TrackTypes {
    // Signal variants a player picks; a repeated placement steps each to the next value.
    public static final int[] SIGNAL_VARIANTS = {0, 2};
    // First year each track type can be built.
    static final int[] TYPE_YEARS = {0, 1985, 1863};
    // Snow depth in the depth of winter per region (Region2 ordinal), 0..4.
    static final int[] WINTER_SNOW = {1, 2, 3, 3, 2, 4};

    private TrackTypes() {
    }

    /** True when track of type exists in the current year. */
    public static boolean canBuild(WorldMap world, int type) {
        if (type < 0 || type > 2) {
            return false;
        }
        return TimeRules.yearAt(world.config.startYear, world.getPhase()) >= TYPE_YEARS[type];
    }

    public static int typeAt(WorldMap world, int cell) {
        return world.cellMarks[cell] ? 2 : world.cellFlags[cell] ? 1 : 0;
    }

    public static void setType(int cell, int type, WorldMap world) {
        world.cellFlags[cell] = type == 1;
        world.cellMarks[cell] = type == 2;
    }

    /**
     * Snow depth (0..4) on dayOfYear: the region's winter depth from December to February, half of
     * it in November and March, none the rest of the year. The year does not change it.
     */
    public static int densityAt(Region2 region, int year, int dayOfYear) {
        int winter = WINTER_SNOW[region.ordinal()];
        int month = dayOfYear * 12 / TimeRules.DAYS_PER_YEAR;
        if (month <= 1 || month == 11) {
            return winter;
        }
        if (month == 2 || month == 10) {
            return winter / 2;
        }
        return 0;
    }

    /** Feeds the track types of the cells with track into the checksum. */
    public static void visitHashes(WorldMap world, HashSink sink) {
        byte[] bits = world.trackBits;
        for (int cell = 0; cell < bits.length; cell++) {
            if (bits[cell] != 0 && typeAt(world, cell) != 0) {
                sink.mix(cell * 4L + typeAt(world, cell));
            }
        }
    }
}
