package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The first-down wait under the names the gesture handlers use.
 */
object Gestures {
    /**
     * Flows.awaitDown for a hand-written state machine: continuation receives the down later, or
     * the down is returned at once. mask is the defaults mask of the lowered call; no values come
     * with it, so the wait always takes the defaults (unconsumed downs, Main pass).
     */
    @JvmStatic
    fun awaitDown(scope: PointerScope, continuation: Continuation<Any?>, mask: Int): Any? {
        val wait: suspend () -> Any? = { Flows.awaitDown(scope) }
        return wait.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Waits for the press that starts a gesture: the first unconsumed down. */
    @JvmStatic
    suspend fun awaitPress(scope: PointerScope): Pointer = Flows.awaitDown(scope)
}
