package unnamed;

/**
 * Daily upkeep of the world's records, as the tick loop calls it after the company and rival
 * rules of the day.
 */
public final class WorldMaintenance {
    private WorldMaintenance() {
    }

    /** Each company's value change since its start, and the lowest one a goal keeps. */
    public static void dailyUpdate(WorldMap world) {
        SharedUtils.recordDistances(world);
    }

    /** Posts a news line of kind about the vehicle index, as the airport rules post theirs. */
    public static void postEvent(int kind, int index, WorldMap world) {
        WorldRules.postNotice(kind, index, world);
    }
}
