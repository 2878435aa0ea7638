/*
 * Runs a task on the host's runner with the Default dispatcher. The host's running flag and a
 * finish call on its controller bracket the run.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class ScopedRunner(
    private val host: Host,
    private val config: Config,
    private val selector: Selector,
    private val timeout: Long,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val workerScope = host
        val scopeController = workerScope.controller
        var finalCancellation: CancellationException? = null
        val job = ComposeUtils2.requireJob(scope.coroutineContext)

        try {
            try {
                workerScope.running = true
                workerScope.runner.run(Dispatcher.Default, Task(config, host, selector, timeout, job, null))
                scopeController.flush()
            } catch (e: CancellationException) {
                // The exception is kept so that finish learns the run was cancelled; on normal
                // completion or any other exception, finish gets null.
                finalCancellation = e
                throw e
            }
        } finally {
            workerScope.running = false
            scopeController.finish(finalCancellation)
            workerScope.pending = false
        }
    }
}
