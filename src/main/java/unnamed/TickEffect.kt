package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The board's time bar's tie to the running game (an effect keyed on the game): once a frame the
 * day and the player's company's money that the worker last published go into the bar's holders,
 * each only when it changed, so the bar is composed again only then. It runs until the effect ends.
 */
class TickEffect(@JvmField val game: FrameSyncer, @JvmField val tickCounter: Value, @JvmField val funds: Label, @JvmField val completion: Any?) : ContentFn {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val run: suspend () -> Any? = { follow() }
        @Suppress("UNCHECKED_CAST")
        return run.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }

    private suspend fun follow(): Any? {
        while (true) {
            tickCounter.setIntValue(game.ticks)
            funds.setLong(game.latency)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> CoroutineBuilders.delay(LabelSync.FRAME_MILLIS, continuation) }
        }
    }
}
