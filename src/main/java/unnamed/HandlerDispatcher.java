package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.CancellationException;

/**
 * Runs coroutines on the thread of an Android Looper by posting to its Handler; MAIN is the main
 * thread's. Delays are timed by the Looper too, so under Robolectric the test's clock drives them.
 * It is a kotlinx Delay as well, so kotlinx's delay and withTimeout use the Looper here.
 */
public final class HandlerDispatcher extends ScheduleHandle implements kotlinx.coroutines.Delay {
    /**
     * The main thread's dispatcher, made on first use.
     */
    public static HandlerDispatcher getMain() {
        return MainHolder.MAIN;
    }

    private static final class MainHolder {
        static final HandlerDispatcher MAIN = new HandlerDispatcher(asyncHandler(Looper.getMainLooper()), "Dispatchers.Main", false);
    }

    public final Handler handler;
    public final String name;
    public final boolean invokeImmediately;
    private HandlerDispatcher immediate;

    public HandlerDispatcher(Handler handler, String name, boolean invokeImmediately) {
        this.handler = handler;
        this.name = name;
        this.invokeImmediately = invokeImmediately;
    }

    // An async handler's messages are not held back by the view system's sync barriers.
    private static Handler asyncHandler(Looper looper) {
        return Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(looper) : new Handler(looper);
    }

    /**
     * The same thread, but a resume already on it runs at once instead of being posted.
     */
    public final HandlerDispatcher getImmediate() {
        if (this.invokeImmediately) {
            return this;
        }
        HandlerDispatcher result = this.immediate;
        if (result == null) {
            result = new HandlerDispatcher(this.handler, this.name, true);
            this.immediate = result;
        }
        return result;
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        return !this.invokeImmediately || Looper.myLooper() != this.handler.getLooper();
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        if (!this.handler.post(runnable)) {
            cancelOnRejection(context, runnable);
        }
    }

    // The Looper has quit: the coroutine is cancelled and its task finishes on the io threads.
    private void cancelOnRejection(kotlin.coroutines.CoroutineContext context, Runnable runnable) {
        kotlinx.coroutines.Job job = context.get(kotlinx.coroutines.Job.Key);
        if (job != null) {
            job.cancel(new CancellationException("The task was rejected, the handler underlying the dispatcher '" + this + "' was closed"));
        }
        IoDispatcher.INSTANCE.dispatch(CombinedContext.wrap(context), runnable);
    }

    /**
     * Resumes continuation on this thread after timeMillis; cancelling it removes the timer.
     */
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        Runnable block = () -> continuation.resumeUndispatched(this, Unit.INSTANCE);
        if (this.handler.postDelayed(block, Math.min(timeMillis, 4611686018427387903L))) {
            continuation.invokeOnCancellation(cause -> this.handler.removeCallbacks(block));
        } else {
            cancelOnRejection(continuation.getContext(), block);
        }
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, kotlinx.coroutines.CancellableContinuation<? super kotlin.Unit> continuation) {
        Runnable block = () -> continuation.resume(kotlin.Unit.INSTANCE, null);
        if (this.handler.postDelayed(block, Math.min(timeMillis, 4611686018427387903L))) {
            continuation.invokeOnCancellation(cause -> {
                this.handler.removeCallbacks(block);
                return kotlin.Unit.INSTANCE;
            });
        } else {
            cancelOnRejection(continuation.getContext(), block);
        }
    }

    @Override
    public final kotlinx.coroutines.DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, kotlin.coroutines.CoroutineContext context) {
        if (this.handler.postDelayed(block, Math.min(timeMillis, 4611686018427387903L))) {
            return () -> this.handler.removeCallbacks(block);
        }
        cancelOnRejection(context, block);
        return kotlinx.coroutines.NonDisposableHandle.INSTANCE;
    }

    @Override
    public final Object delay(long timeMillis, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return kotlinx.coroutines.Delay.DefaultImpls.delay(this, timeMillis, continuation);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof HandlerDispatcher && ((HandlerDispatcher) other).handler == this.handler
                && ((HandlerDispatcher) other).invokeImmediately == this.invokeImmediately;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.handler) ^ (this.invokeImmediately ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return this.invokeImmediately ? this.name + ".immediate" : this.name;
    }
}
