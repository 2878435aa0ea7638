package unnamed;

/**
 * A player out of step asks the host for the world again.
 */
public final class WorldRequest implements Message {
    public static final WorldRequest INSTANCE = new WorldRequest();

    private WorldRequest() {
    }

    @Override
    public final String toString() {
        return "WorldRequest";
    }
}
