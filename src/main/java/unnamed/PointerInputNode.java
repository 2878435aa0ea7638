package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

/**
 * The node of a pointer-input modifier. Its handler starts in the node's coroutine scope when the
 * first event arrives and reads events through the node (it is the handler's PointerScope): a handler
 * waiting in awaitEvent is resumed on the spot, inside the pass, so what it consumes is seen by
 * the nodes after it in that pass.
 */
public final class PointerInputNode extends BaseModifierNode implements PointerInputModifierNode, PointerScope {
    public Object key;
    public Object extraKey;
    public PointerInputEventHandler pointerInputHandler;
    private ExceptionHandlerJob handlerJob;
    private long size;
    /** Handlers waiting for an event, and the pass each waits for (same index). */
    private final ArrayList<kotlin.coroutines.Continuation> waiters = new ArrayList<>();
    private final ArrayList<MainDispatcher> waiterPasses = new ArrayList<>();

    public PointerInputNode(Object key, Object extraKey, PointerInputEventHandler pointerInputEventHandler) {
        this.key = key;
        this.extraKey = extraKey;
        this.pointerInputHandler = pointerInputEventHandler;
    }

    @Override
    public final void onInput(PointerFrame input, MainDispatcher pass, long bounds) {
        this.size = bounds;
        if (this.handlerJob == null) {
            // Undispatched, so the handler reaches its first awaitEvent before this event is handed out.
            this.handlerJob = CoroutineBuilders.launch(getCoroutineScope(), EmptyContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                    (scope, continuation) -> this.pointerInputHandler.invoke(this, (Continuation) continuation), 0);
        }
        // A handler that waits again while resumed waits for a later event, not this one.
        ArrayList<kotlin.coroutines.Continuation> resumed = new ArrayList<>();
        for (int i = this.waiters.size() - 1; i >= 0; i--) {
            if (this.waiterPasses.get(i) == pass) {
                resumed.add(0, this.waiters.remove(i));
                this.waiterPasses.remove(i);
            }
        }
        for (kotlin.coroutines.Continuation waiter : resumed) {
            waiter.resumeWith(input);
        }
    }

    @Override
    public final void onCancelInput() {
        resetPointerInput();
    }

    @Override
    public final Object awaitEvent(MainDispatcher pass, kotlin.coroutines.Continuation<?> continuation) {
        this.waiters.add(continuation);
        this.waiterPasses.add(pass);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final long getSize() {
        return this.size;
    }

    /**
     * Stops the running handler; the next event starts the handler anew.
     */
    public final void resetPointerInput() {
        ExceptionHandlerJob job = this.handlerJob;
        this.handlerJob = null;
        if (job != null) {
            job.cancel(new CancellationException("Pointer input was reset"));
        }
        ArrayList<kotlin.coroutines.Continuation> stopped = new ArrayList<>(this.waiters);
        this.waiters.clear();
        this.waiterPasses.clear();
        // The waiting handler ends with the cancellation, running its finally blocks.
        for (kotlin.coroutines.Continuation waiter : stopped) {
            waiter.resumeWith(ResultUtils.createFailure(new CancellationException("Pointer input was reset")));
        }
    }

    @Override
    public void onDetach() {
        resetPointerInput();
    }

    @Override
    public void onReset() {
        resetPointerInput();
    }
}
