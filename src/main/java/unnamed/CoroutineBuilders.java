package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/**
 * Starting coroutines from the Java side: launch, withContext, runBlocking and delay. The last
 * argument of the builders is the mask of arguments left at their defaults (bit 1 context, bit 2
 * start), as the compiled callers pass it.
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /**
     * The context of a coroutine started in scope: the scope's context plus context, with the
     * default dispatcher when neither names one.
     */
    public static CoroutineContext newCoroutineContext(CoroutineScope scope, CoroutineContext context) {
        CoroutineContext combined = scope.getCoroutineContext().plus(context);
        if (CombinedContext.find(combined, ContinuationInterceptor.KEY) == null) {
            return combined.plus(DefaultDispatcher.INSTANCE);
        }
        return combined;
    }

    /**
     * A scope over context; a context without a job gets a RootJob, so the scope can be cancelled.
     */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        if (context.get(kotlinx.coroutines.Job.Key) == null) {
            context = context.plus(new RootJob(null));
        }
        return new ContextBoundScope(context);
    }

    /**
     * Starts block as a child of scope's job and returns its job; a failure goes to the context's
     * exception handler. A LAZY coroutine waits for start or join.
     */
    public static ExceptionHandlerJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, ComposeFunction block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        CoroutineContext newContext = newCoroutineContext(scope, context);
        ExceptionHandlerJob job = start.isLazy() ? new RecomposeLoop(newContext, block) : new ExceptionHandlerJob(newContext, true);
        job.start(start, job, block);
        return job;
    }

    /**
     * launch with the start left at DEFAULT.
     */
    public static ExceptionHandlerJob launch(CoroutineScope scope, CoroutineContext context, ComposeFunction block, int defaults) {
        return launch(scope, context, CoroutineStart.DEFAULT, block, (defaults & 1) | 2);
    }

    // Resumes the caller of withContext in its own context once the block, run elsewhere, ends.
    private static final class DispatchedChild extends ChildNode {
        private static final int UNDECIDED = 0;
        private static final int SUSPENDED = 1;
        private static final int RESUMED = 2;
        private int decision = UNDECIDED;

        DispatchedChild(Continuation parent, CoroutineContext context) {
            super(parent, context);
        }

        private synchronized boolean tryResume() {
            if (this.decision == UNDECIDED) {
                this.decision = RESUMED;
                return true;
            }
            return false;
        }

        private synchronized boolean trySuspend() {
            if (this.decision == UNDECIDED) {
                this.decision = SUSPENDED;
                return true;
            }
            return false;
        }

        @Override
        public void afterResume(Object state) {
            if (tryResume()) {
                return;
            }
            CoroutineIntrinsics.resumeCancellable(CoroutineIntrinsics.intercepted(this.parent), ResultUtils.fromState(state));
        }

        @Override
        public void afterCompletion(Object state) {
            afterResume(state);
        }

        Object getResult() {
            if (trySuspend()) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            Object state = kotlinx.coroutines.JobSupportKt.unboxState(getState());
            if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
                throw sneakyThrow(((kotlinx.coroutines.CompletedExceptionally) state).cause);
            }
            return state;
        }
    }

    /**
     * Runs block in the caller's context plus context and returns its result to the caller; the
     * caller suspends while block runs on another dispatcher.
     */
    public static Object withContext(CoroutineContext context, ComposeFunction block, kotlin.coroutines.Continuation<?> caller) {
        Continuation continuation = ContinuationAdapter.of(caller);
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext = oldContext.plus(context);
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) newContext.get(kotlinx.coroutines.Job.Key);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
        if (CombinedContext.find(newContext, ContinuationInterceptor.KEY) == CombinedContext.find(oldContext, ContinuationInterceptor.KEY)) {
            // Same dispatcher: the block runs here, with the thread state of its own context.
            ChildNode child = new ChildNode(continuation, newContext);
            Object oldValue = ThreadContexts.updateThreadContext(newContext, null);
            try {
                return startScoped(child, block);
            } finally {
                ThreadContexts.restoreThreadContext(newContext, oldValue);
            }
        }
        DispatchedChild child = new DispatchedChild(continuation, newContext);
        CoroutineIntrinsics.resumeCancellable(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(child, child, block)), Unit.INSTANCE);
        return child.getResult();
    }

    /**
     * Runs block with a scope whose job is a child of the caller's, and returns its result once it
     * and all coroutines it started have completed.
     */
    public static Object coroutineScope(ComposeFunction block, kotlin.coroutines.Continuation<?> caller) {
        Continuation continuation = ContinuationAdapter.of(caller);
        ChildNode coroutine = new ChildNode(continuation, continuation.getContext());
        return startScoped(coroutine, block);
    }

    // Runs block in coroutine until its first suspension; a result known at once is returned.
    private static Object startScoped(ChildNode coroutine, ComposeFunction block) {
        return startScoped(coroutine, coroutine, block);
    }

    /**
     * Runs block with receiver in coroutine on this thread until its first suspension; a result
     * known at once completes the coroutine and is returned, or its failure thrown.
     */
    public static Object startScoped(ChildNode coroutine, Object receiver, ComposeFunction block) {
        Object result;
        try {
            result = CoroutineIntrinsics.startUndispatched(block, receiver, coroutine);
        } catch (Throwable e) {
            result = new kotlinx.coroutines.CompletedExceptionally(e, false);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        Object state = coroutine.makeCompletingOnce(result);
        if (state == kotlinx.coroutines.JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        state = kotlinx.coroutines.JobSupportKt.unboxState(state);
        if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
            throw sneakyThrow(((kotlinx.coroutines.CompletedExceptionally) state).cause);
        }
        return state;
    }

    // Its failure is thrown by runBlocking, so it is not reported to a handler as well.
    private static final class BlockingCoroutine extends CoroutineJob {
        final Thread blockedThread;

        BlockingCoroutine(CoroutineContext context, Thread blockedThread) {
            super(context, true);
            this.blockedThread = blockedThread;
        }

        @Override
        public void afterCompletion(Object state) {
            // Wakes the blocked thread so it sees the completion.
            if (Thread.currentThread() != this.blockedThread) {
                LockSupport.unpark(this.blockedThread);
            }
        }
    }

    /**
     * Runs block and blocks the calling thread until it completes; tasks of the coroutine that use
     * no other dispatcher run on this thread meanwhile, in its event loop. Returns its result or
     * throws its failure.
     */
    public static Object runBlocking(CoroutineContext context, ComposeFunction block) {
        Thread thread = Thread.currentThread();
        ThreadHolder loop = new ThreadHolder(thread);
        CoroutineContext newContext = context;
        if (CombinedContext.find(newContext, ContinuationInterceptor.KEY) == null) {
            newContext = newContext.plus(loop);
        }
        BlockingCoroutine coroutine = new BlockingCoroutine(newContext, thread);
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
        try {
            while (true) {
                if (Thread.interrupted()) {
                    InterruptedException interrupted = new InterruptedException();
                    coroutine.cancel(new CancellationException("runBlocking was interrupted"));
                    throw sneakyThrow(interrupted);
                }
                long parkNanos = loop.processNextEvent();
                if (coroutine.isCompleted()) {
                    break;
                }
                if (parkNanos > 0L) {
                    LockSupport.parkNanos(coroutine, parkNanos);
                }
            }
        } finally {
            loop.shutdown();
        }
        Object state = kotlinx.coroutines.JobSupportKt.unboxState(coroutine.getState());
        if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
            throw sneakyThrow(((kotlinx.coroutines.CompletedExceptionally) state).cause);
        }
        return state;
    }

    // The timer thread of delays whose dispatcher has no timer of its own.
    private static final class DefaultExecutor {
        static final ScheduledThreadPoolExecutor TIMER;

        static {
            TIMER = new ScheduledThreadPoolExecutor(1, runnable -> {
                Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
                thread.setDaemon(true);
                return thread;
            });
            TIMER.setRemoveOnCancelPolicy(true);
        }
    }

    /**
     * Suspends the caller for timeMillis without blocking a thread; cancelling its job ends the
     * wait with a CancellationException.
     */
    public static Object delay(long timeMillis, kotlin.coroutines.Continuation<?> continuation) {
        if (timeMillis <= 0L) {
            return UnitValue.INSTANCE;
        }
        CancellableContinuation cont = new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation));
        cont.initCancellability();
        if (timeMillis < Long.MAX_VALUE) {
            Object interceptor = CombinedContext.find(cont.getContext(), ContinuationInterceptor.KEY);
            if (interceptor instanceof ScheduleHandle) {
                // A dispatcher with a timer of its own (a Looper, an event loop) times the delay.
                ((ScheduleHandle) interceptor).scheduleResumeAfterDelay(timeMillis, cont);
            } else {
                ScheduledFuture<?> timer = DefaultExecutor.TIMER.schedule(() -> cont.resume(Unit.INSTANCE), timeMillis, TimeUnit.MILLISECONDS);
                cont.invokeOnCancellation(cause -> timer.cancel(false));
            }
        }
        return cont.getResult();
    }

    /**
     * delay with the time in nanoseconds, rounded up to whole milliseconds.
     */
    public static Object delayNanos(long timeNanos, kotlin.coroutines.Continuation<?> continuation) {
        return delay(timeNanos <= 0L ? 0L : (timeNanos + 999999L) / 1000000L, continuation);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
