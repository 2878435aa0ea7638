/*
 * Wraps a kotlinx MutableSharedFlow behind the Java-side interface. Every method forwards to the
 * wrapped flow unchanged, so replay, buffering and suspension follow its configuration.
 */
package unnamed;

import java.util.List;

/**
 * A MutableSharedFlow of the Java side over kotlinx's implementation.
 */
public final class SharedFlowAdapter implements MutableSharedFlow {
    public final kotlinx.coroutines.flow.MutableSharedFlow<Object> flow;

    public SharedFlowAdapter(kotlinx.coroutines.flow.MutableSharedFlow<Object> flow) {
        this.flow = flow;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // May return COROUTINE_SUSPENDED when the buffer is full and the emitter must wait;
        // callers must pass that marker up.
        return this.flow.emit(value, continuation);
    }

    @Override
    public final boolean tryEmit(Object value) {
        // Returns false instead of suspending when the value cannot be taken at once.
        return this.flow.tryEmit(value);
    }

    @Override
    public final kotlinx.coroutines.flow.StateFlow<Integer> getSubscriptionCount() {
        return this.flow.getSubscriptionCount();
    }

    @Override
    public final void resetReplayCache() {
        this.flow.resetReplayCache();
    }

    @Override
    public final List<Object> getReplayCache() {
        return this.flow.getReplayCache();
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return this.flow.collect(collector, continuation);
    }
}
