package unnamed;

/**
 * Rules the tick loop runs each time running costs fall due (once a month, or monthLength times
 * in 30 days): the contracts on offer count down and a new one may be offered.
 */
public final class Population {
    private Population() {
    }

    public static void periodicUpdate(WorldMap world) {
        SharedUtils.generateCandidates(world);
    }
}
