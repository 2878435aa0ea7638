package unnamed;

/**
 * The towns' rules of the tick loop. Each time running costs fall due (once a month, or
 * monthLength times in 30 days) the contracts on offer count down and a new one may be offered;
 * each day the towns and industries live their day as they do before play (History.record); each
 * month the cells' nearest towns follow the towns that grew.
 */
public final class Population {
    private Population() {
    }

    public static void periodicUpdate(WorldMap world) {
        SharedUtils.generateCandidates(world);
    }

    public static void dailyUpdate(WorldMap world) {
        History.record(world, world.day());
    }

    public static void monthlyUpdate(WorldMap world) {
        if (world.townsDirty) {
            WorldRules.updateTownFields(world);
        }
    }
}
