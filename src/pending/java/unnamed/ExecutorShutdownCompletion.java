/*
 * Wraps a completion callback so the executor is shut down once the delegate has handled success
 * or failure.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCompletion extends ArrayUtilsKt {
    public final ArrayUtilsKt delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCompletion(ArrayUtilsKt delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        ThreadPoolExecutor pool = this.executor;
        try {
            this.delegate.onFailure(throwable);
        } finally {
            // The finally block shuts the pool down even when the delegate throws, and the
            // exception still propagates. As ThreadPoolExecutor.shutdown defines, queued tasks
            // still run but new ones are rejected.
            pool.shutdown();
        }
    }

    @Override
    public final void onSuccess(JsonObjectReader reader) {
        ThreadPoolExecutor pool = this.executor;
        try {
            this.delegate.onSuccess(reader);
        } finally {
            pool.shutdown();
        }
    }
}
