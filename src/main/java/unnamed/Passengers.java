package unnamed;

/**
 * The road vehicles' rules under the names the tick loop calls them by. The loop runs the
 * vehicle kinds in their kind order (0 trains, 1 road vehicles, 2 ships, 3 aircraft): road vehicles
 * move every tick and age, break down and go for service every 64 ticks (AgentMovement).
 */
public final class Passengers {
    private Passengers() {
    }

    public static void tick(WorldMap world) {
        AgentMovement.tick(world);
    }

    public static void periodicUpdate(WorldMap world) {
        AgentMovement.ageAgents(world);
    }
}
