package unnamed;

/**
 * The weather rules of the tick loop. A day's weather is AppHelpers.simulateTurn's, the turn the
 * map generator also runs for the days before play begins.
 */
public final class Weather {
    private Weather() {
    }

    /** Rolls the weather of the day that begins now. */
    public static void startDay(WorldMap world, int day) {
        AppHelpers.simulateTurn(world, day);
    }
}
