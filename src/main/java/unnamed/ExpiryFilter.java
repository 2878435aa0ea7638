package unnamed;

/**
 * A lot (Cargo) waiting at a station that has expired: it has waited there longer than the longest
 * a station keeps cargo (Stations.KEEP_DAYS), or nothing of it is left.
 */
public final class ExpiryFilter implements Command {
    public final GameState state;
    public final byte kind;

    public ExpiryFilter(GameState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object lot) {
        Cargo cargo = (Cargo) lot;
        WorldMap world = (WorldMap) this.state;
        return cargo.amount <= 0 || world.tickCounter - cargo.lastTick > Stations.KEEP_DAYS * world.ticksPerDay();
    }
}
