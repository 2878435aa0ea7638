package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The producer of ChatPanelsKt.collectState (kind 17): the chat lines live in a plain field that
 * the network thread replaces (a host's or a connection's recentMessages), so nothing signals a
 * change; the source is read every POLL_MILLIS (250 ms, well under a typing pause) and a list that
 * is not the one shown becomes the produced state's value. It runs until the effect is cancelled.
 */
class CollectLambda(@JvmField val source: ContentSlot3, @JvmField val completion: Continuation?, @JvmField val kind: Byte) : ContentFn {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val produce: suspend () -> Any? = { produce(scope as ProduceStateScope) }
        @Suppress("UNCHECKED_CAST")
        return produce.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }

    private suspend fun produce(scope: ProduceStateScope): Any? {
        while (true) {
            val next = source.invoke()
            if (next !== scope.value) {
                scope.value = next
            }
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> CoroutineBuilders.delay(POLL_MILLIS, continuation) }
        }
    }

    companion object {
        const val POLL_MILLIS = 250L
    }
}
