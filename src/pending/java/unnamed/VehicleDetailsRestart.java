/*
 * Stores the arguments of one RouteComposables.VehicleDetails call so that invoke can make that
 * call again with a composer supplied later. All fourteen fields are set once by the constructor
 * and passed back in the same order. Only the composer and the recomputed changed value come from
 * invoke's side.
 */
package unnamed;

/**
 * Replays a VehicleDetails call with its arguments.
 */
public final class VehicleDetailsRestart implements ComposeFunction {
    public final int count;
    public final int total;
    public final int units;
    public final boolean unitsWarning;
    public final int condition;
    public final long balance;
    public final long previousBalance;
    public final java.util.List loads;
    public final java.util.List extraRows;
    public final int baseTotal;
    public final int pending;
    public final ProgressState progress;
    public final int changed;
    public final int defaults;

    public VehicleDetailsRestart(int count, int total, int units, boolean unitsWarning, int condition, long balance,
            long previousBalance, java.util.List loads, java.util.List extraRows, int baseTotal, int pending,
            ProgressState progress, int changed, int defaults) {
        this.count = count;
        this.total = total;
        this.units = units;
        this.unitsWarning = unitsWarning;
        this.condition = condition;
        this.balance = balance;
        this.previousBalance = previousBalance;
        this.loads = loads;
        this.extraRows = extraRows;
        this.baseTotal = baseTotal;
        this.pending = pending;
        this.progress = progress;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Before the call, changed is OR-ed with 1 and passed through
        // ComposerUtil.updateChangedFlags. For a stored changed of 6, the value handed over is
        // updateChangedFlags(7). Only invoke's first argument is read.
        RouteComposables.VehicleDetails(this.count, this.total, this.units, this.unitsWarning, this.condition, this.balance,
                this.previousBalance, this.loads, this.extraRows, this.baseTotal, this.pending, this.progress,
                (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
