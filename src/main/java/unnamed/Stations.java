package unnamed;

/**
 * Station and rating rules of the tick loop's calendar steps: each month starts a new counting
 * period at every town and moves the companies' ratings there; each year the vehicles' income
 * moves to last year's.
 */
public final class Stations {
    private Stations() {
    }

    public static void monthlyUpdate(WorldMap world) {
        SharedUtils.updateScores(world);
    }

    public static void yearlyUpdate(WorldMap world) {
        SharedUtils.rotateCounters(world);
    }
}
