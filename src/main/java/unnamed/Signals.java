package unnamed;

/** Signals and closures as the train path search meets them on a cell. */
public final class Signals {
    private Signals() {
    }

    /** The line is closed at cell (a rail closure the world keeps, as saves hold them). */
    public static boolean isBlocked(WorldMap world, int cell) {
        return world.railClosures.containsKey(cell);
    }
}
