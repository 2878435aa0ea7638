/*
 * Wraps an a72 delegate. b forwards collection to the delegate and then reports
 * COROUTINE_SUSPENDED, and getValue reads through to the delegate. d returns this unchanged for
 * certain capacity and overflow pairs and otherwise wraps it in an lp.
 */
package unnamed;

public final class FlowDelegate implements y62, dd0, sh0 {
    public final a72 delegate;

    public FlowDelegate(a72 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object b(ed0 collector, Continuation continuation) {
        this.delegate.b(collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final dd0 d(y00 context, int capacity, nl onBufferOverflow) {
        // For example, capacity 1 with DROP_OLDEST, or capacity 0 with SUSPEND, returns this,
        // while capacity 64 with SUSPEND builds an lp.
        if ((capacity >= 0 && capacity < 2 || capacity == -2) && onBufferOverflow == nl.DROP_OLDEST) {
            return this;
        }
        if ((capacity == 0 || capacity == -3) && onBufferOverflow == nl.SUSPEND) {
            return this;
        }
        return new lp(this, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}
