package unnamed;

/**
 * The rival planner's tests over a world, picked by kind. Kind 21 (RivalPlanner.planMoves): a
 * vehicle bought on the given day has run a whole year (365 days), so a losing rival may give it
 * up; the older planner asked the same of its idle vehicles.
 */
public final class ByteLambda {
    public final WorldMap world;
    public final byte kind;

    public ByteLambda(WorldMap world, byte kind) {
        this.world = world;
        this.kind = kind;
    }

    public final Object test(Object day) {
        return Boolean.valueOf(this.world.currentTick() - ((Number) day).intValue() >= 365);
    }
}
