package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A remembered launched effect: starts task as a coroutine in context once the composition keeps
 * it, and cancels that coroutine once the composition drops it or its keys change.
 */
public final class LaunchedEffectImpl implements LifecycleCallbacks {
    public final CoroutineScope scope;
    public final ComposeFunction task;
    public ExceptionHandlerJob job;

    public LaunchedEffectImpl(CoroutineContext context, ComposeFunction task) {
        this.scope = new ContextBoundScope(context);
        this.task = task;
    }

    @Override
    public final void onStart() {
        ExceptionHandlerJob previous = job;
        if (previous != null) {
            previous.cancel(new CancellationException("Old job was still running!"));
        }
        job = CoroutineBuilders.launch(scope, null, task, 1);
    }

    @Override
    public final void onStop() {
        cancel();
    }

    @Override
    public final void onRelease() {
        cancel();
    }

    private void cancel() {
        ExceptionHandlerJob running = job;
        job = null;
        if (running != null) {
            running.cancel(new CancellationException("The effect left the composition"));
        }
    }
}
