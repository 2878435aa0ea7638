package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Keeps the players of the game hosted here up to date (an effect keyed on the host): every
 * UPDATE_MILLIS the host queues a fresh company list for them on the worker (InterchangeServer.
 * sendUpdate, which also refreshes the hosting notification's count), as long as this host is the
 * one open and has not stopped. The host sends it once itself, when it starts.
 */
class HostWatchTask(@JvmField val hostState: ly0, @JvmField val completion: Any?, @JvmField val kind: Byte) : ContentFn {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val host = hostState.getValue() as InterchangeServer? ?: return Unit
        val run: suspend () -> Any? = { watch(host) }
        @Suppress("UNCHECKED_CAST")
        return run.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }

    private suspend fun watch(host: InterchangeServer): Any? {
        while (true) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> CoroutineBuilders.delay(UPDATE_MILLIS, continuation) }
            if (host.stopped || hostState.getValue() !== host) {
                return Unit
            }
            host.sendUpdate()
        }
    }

    companion object {
        // My choice: the program names no period; the companies' money and fleets change daily.
        const val UPDATE_MILLIS = 2_000L
    }
}
