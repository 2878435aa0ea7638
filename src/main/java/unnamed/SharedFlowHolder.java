/*
 * Wraps one MutableSharedFlow made by CoroutineUtils.createSharedFlow(1, DROP_OLDEST), with a
 * suspending emit and a non-suspending post.
 */
package unnamed;

public class SharedFlowHolder {
    public final MutableSharedFlow flow;

    public SharedFlowHolder() {
        this.flow = CoroutineUtils.createSharedFlow(1, BufferOverflow.DROP_OLDEST);
    }

    public final Object emit(Object update, Continuation continuation) {
        Object result = this.flow.emit(update, continuation);

        Object retval = UnitValue.INSTANCE;

        // The suspension marker is passed through so the caller suspends; any other outcome
        // becomes UnitValue.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : retval;
    }

    public final void post(Object update) {
        // The boolean from tryEmit is discarded.
        this.flow.tryEmit(update);
    }
}
