package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Keeps the chat marker of the running session (an effect keyed on the game and the host): the
 * source (StateSyncTask kind 5) is read every CollectLambda.POLL_MILLIS, as the chat panel reads it,
 * and each list that is not the last one read becomes the marker; no lines, no marker. The board's
 * chat button shows a new line while this marker is not the one last seen (SelectionSyncTask).
 */
class DelegateTask(@JvmField val source: ComposeFunction, @JvmField val marker: ly0, @JvmField val completion: Any?, @JvmField val kind: Byte) : ContentFn {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val run: suspend () -> Any? = { follow(scope) }
        @Suppress("UNCHECKED_CAST")
        return run.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }

    private suspend fun follow(scope: Any?): Any? {
        var last: Any? = null
        var first = true
        while (true) {
            val lines = source.invoke(scope, null) as List<*>?
            if (first || lines !== last) {
                first = false
                last = lines
                marker.setValue(if (lines == null || lines.isEmpty()) null else MarkerInfo(lines))
            }
            // No host and no connection: no chat until the game or the host changes, which restarts this.
            if (lines == null) {
                return Unit
            }
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> CoroutineBuilders.delay(CollectLambda.POLL_MILLIS, continuation) }
        }
    }
}
