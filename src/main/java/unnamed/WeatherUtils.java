package unnamed;

/**
 * The weather, worked out from the world's seed, the day and the place alone, so that every side
 * of a multiplayer game sees the same without saving or sending it. Weather is alike over blocks
 * of 16 by 16 cells.
 */
public final class WeatherUtils {
    private WeatherUtils() {
    }

    /** A well-mixed 64-bit value for the seed, the day and a place (SplitMix64 finish). */
    public static long hash(int seed, int day, int blockX, int blockY) {
        long value = (((long) seed * 31L + day) * 31L + blockX) * 31L + blockY;
        value = (value ^ value >>> 30) * -4658895280553007687L;
        value = (value ^ value >>> 27) * -7723592293110705685L;
        return value ^ value >>> 31;
    }

    /**
     * The precipitation at a place on a day (0 for none, up to 29), as sampleAt gives it for the
     * current day: three days in ten bring some.
     */
    public static int precipitationOn(WorldMap world, int day, int x, int y) {
        long value = hash(world.seedHash, day, x / 16, y / 16);
        return Math.max((int) Long.remainderUnsigned(value, 100L) - 70, 0);
    }

    /**
     * Temperature follows the year, warmest in mid-July (day 196) at 25 and coldest in mid-January
     * at -5, less 2 for each height level. Three days in ten bring precipitation; fog comes one
     * day in eight when it is below 15 (the sample gives it in tenths). Once the days' weather runs,
     * it is sampled instead.
     */
    public static WeatherSample sampleAt(int x, int y, WorldMap world) {
        CellGrid days = world.regionTracker;
        if (days != null && days.rainAverage >= 0) {
            // Once the tick loop lives the days' weather (Weather.startDay), a place's weather is
            // that weather's (AppHelpers.computeCellState): a fog bank over it, the rain falling
            // there (a day of normal rain is about 10) and its temperature.
            int cellX = Math.max(0, Math.min(x, world.config.width - 1));
            int cellY = Math.max(0, Math.min(y, world.config.height - 1));
            CellResult cell = AppHelpers.computeCellState(cellX, cellY, world);
            return new WeatherSample(cell.hasMountain, Math.min(cell.totalWeight / 32, 29), cell.tileHeight);
        }
        int day = world.getDay();
        int dayOfYear = TimeRules.dayOfYear(world.config.startYear, world.getPhase());
        int angle = (dayOfYear - 196) * 256 / TimeRules.DAYS_PER_YEAR;
        int level = world.isStrictlyInBounds(x, y) ? world.heightAt(x, y) : 0;
        int temperature = 10 + 15 * AirportTraffic.cosine(angle) / 16384 - 2 * level;
        long value = hash(world.seedHash, day, x / 16, y / 16);
        int roll = (int) Long.remainderUnsigned(value, 100L);
        int precipitation = Math.max(roll - 70, 0);
        boolean foggy = temperature < 15 && (value >>> 40 & 7) == 0;
        return new WeatherSample(foggy, precipitation, temperature * 10);
    }
}
