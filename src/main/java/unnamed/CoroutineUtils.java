package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Coroutine helpers under the names the compiled callers use; the builders they stand for are in
 * CoroutineBuilders.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * launch with all arguments; defaults marks the ones left at their defaults.
     */
    public static ExceptionHandlerJob launchPerformance$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, ComposeFunction block, int defaults) {
        return CoroutineBuilders.launch(scope, context, start, block, defaults);
    }

    public static ExceptionHandlerJob launchCoroutine$default(CoroutineScope scope, CoroutineContext context, ComposeFunction block, int defaults) {
        return CoroutineBuilders.launch(scope, context, block, defaults);
    }

    /**
     * Cancels the job of scope, and with it every coroutine started in it.
     */
    public static void cancel(CoroutineScope scope, CancellationException cause) {
        kotlinx.coroutines.Job job = scope.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        if (job == null) {
            throw new IllegalStateException("Scope cannot be cancelled because it does not have a job: " + scope);
        }
        job.cancel(cause);
    }

    /**
     * A shared flow without replay whose buffer keeps extraBufferCapacity values for slow
     * collectors, and drops or suspends by overflow when it is full.
     */
    public static MutableSharedFlow createSharedFlow(int extraBufferCapacity, BufferOverflow overflow) {
        return new SharedFlowAdapter(kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, extraBufferCapacity, overflow.toKotlinx()));
    }
}
