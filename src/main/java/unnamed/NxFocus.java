package unnamed;

/**
 * The town actions (TownAction kinds 0..6) as the rivals weigh them (RivalPlanner.tryRecord):
 * whether a company may take one in a town now, and what it costs this year (History keeps both).
 */
public final class NxFocus {
    private NxFocus() {
    }

    public static boolean canApplyEffect(WorldMap world, int company, Town town, int action) {
        return History.canPerform(world, company, action, town);
    }

    public static long computeEffectDuration(WorldMap world, int action) {
        return History.actionCost(world, action);
    }
}
