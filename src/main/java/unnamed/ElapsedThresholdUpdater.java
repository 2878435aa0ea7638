/*
 * Command applied to a Cargo. When the shared WorldMap tickCounter minus the cargo's lastTick
 * exceeds thresholdMillis, it adds the cargo's amount to target.totals[index] and returns true.
 * Otherwise it changes nothing and returns false.
 */
package unnamed;

public final class ElapsedThresholdUpdater implements Command {
    public final WorldMap state;
    public final long thresholdMillis;
    public final CellInfo target;
    public final int index;

    public ElapsedThresholdUpdater(WorldMap state, long thresholdMillis, CellInfo target, int index) {
        this.state = state;
        this.thresholdMillis = thresholdMillis;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object parcel) {
        Cargo p = (Cargo) parcel;
        p.getClass();
        boolean exceeded = state.tickCounter - p.lastTick > this.thresholdMillis;
        if (exceeded) {
            CellInfo cell = this.target;
            int i = this.index;
            cell.totals[i] += p.amount;
        }
        return Boolean.valueOf(exceeded);
    }
}
