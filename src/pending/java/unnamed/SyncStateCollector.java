/*
 * Two-argument suspend lambda that restarts a loader only when a shared connection is still
 * current. The invoke method binds a fresh copy to the given continuation through o and runs its
 * body. The body restarts through BoardHelpers.restartLoader only when source holds a connection,
 * enabled is true, and holder points at that same connection object.
 */
package unnamed;

import java.util.Set;

public final class SyncStateCollector extends ta2 implements gh0 {
    public final c91 source;
    public final c91 enabled;
    public final c91 holder;
    public final c91 target;
    public final n50 handler;
    public final String tag2;
    public final c91 sink;

    public SyncStateCollector(c91 flow, c91 flow2, c91 flow3, c91 flow4, n50 dataSource, String str, c91 flow5, Continuation continuation) {
        super(2, continuation);
        this.source = flow;
        this.enabled = flow2;
        this.holder = flow3;
        this.target = flow4;
        this.handler = dataSource;
        this.tag2 = str;
        this.sink = flow5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to i10 but o ignores it, so only the continuation reaches the
        // copy.
        SyncStateCollector syncStateCollector = (SyncStateCollector) o((Continuation) obj2, (i10) obj);
        Unit unit = Unit.INSTANCE;
        syncStateCollector.r(unit);
        return unit;
    }

    @Override
    public final Continuation o(Continuation continuation, Object obj) {
        String str = this.tag2;
        c91 flow = this.sink;
        // The copy gets the same flows, handler and tag, so both instances act on shared state.
        return new SyncStateCollector(this.source, this.enabled, this.holder, this.target, this.handler, str, flow, continuation);
    }

    @Override
    public final Object r(Object value) {
        yv0.U(value);
        Set defaultIndustries = BoardHelpers.defaultIndustries;
        c91 flow = this.source;
        Connection2 connection2 = (Connection2) flow.getValue();
        Unit unit = Unit.INSTANCE;
        // enabled must hold a non-null Boolean, because its value is unboxed whenever a connection
        // is present.
        if (connection2 != null && ((Boolean) this.enabled.getValue()).booleanValue()) {
            xh0 holderState = (xh0) this.holder.getValue();
            // Reference identity is checked, not equals. For example, an empty holder gives null,
            // which never matches a non-null connection, so nothing restarts.
            if ((holderState != null ? holderState.b : null) == connection2) {
                String str = this.tag2;
                c91 flow2 = this.sink;
                BoardHelpers.restartLoader(flow, this.target, this.handler, str, flow2, connection2);
            }
        }
        return unit;
    }
}
