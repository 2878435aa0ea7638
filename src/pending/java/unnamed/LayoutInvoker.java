/*
 * Stores every argument of a stats-card call and replays it through RouteComposables.ShowStatsCard
 * when invoked with a Composer, ignoring the second argument and returning xk2.a.
 */
package unnamed;

import java.util.List;

public final class LayoutInvoker implements ComposeFunction {
    /**
     * The lists are stored by reference, so changes made to them after construction are seen by
     * the call.
     */
    public final List items;
    public final boolean enabled;
    public final List extraItems;
    public final int flags;
    public final int rank;
    public final long startTime;
    public final Curve curve;
    public final int columns;
    public final long endTime;
    public final int delay;
    public final short mode;
    public final int count;
    public final int total;
    public final short priority;

    public LayoutInvoker(int delay, int count, int total, boolean enabled, int rank, long startTime, long endTime, List items, List extraItems, int columns, int flags, Curve curve, int mode, int priority) {
        this.delay = delay;
        this.count = count;
        this.total = total;
        this.enabled = enabled;
        this.rank = rank;
        this.startTime = startTime;
        this.endTime = endTime;
        this.items = items;
        this.extraItems = extraItems;
        this.columns = columns;
        this.flags = flags;
        this.curve = curve;
        // mode and priority are narrowed to short, so values outside -32768..32767 wrap; 65537
        // becomes 1.
        this.mode = (short) mode;
        this.priority = (short) priority;
    }

    @Override // unnamed.ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is forced on before the flags are updated, so a stored mode of 6 is passed as 7.
        RouteComposables.ShowStatsCard(this.delay, this.count, this.total, this.enabled, this.rank, this.startTime, this.endTime, this.items, this.extraItems, this.columns, this.flags, this.curve, (Composer) obj, ComposerUtil.updateChangedFlags(this.mode | 1), this.priority);
        return xk2.a;
    }
}
