package unnamed;

/**
 * The weather rules of the tick loop. A day's weather is AppHelpers.simulateTurn's, the turn a
 * scenario also runs for its 75 days before play begins (ScenarioCatalog); when the day's passes
 * are done, the weather the airports and the ground read (WorldMap.distanceField: wind, snow,
 * ice, wet ground) is brought up to the new day.
 */
public final class Weather {
    private Weather() {
    }

    /** Rolls the weather of the day that begins now. */
    public static void startDay(WorldMap world, int day) {
        AppHelpers.simulateTurn(world, day);
    }

    /** The day's weather as the airport rules and the ground read it. */
    public static void endDay(WorldMap world) {
        world.distanceField.refresh(world);
    }
}
