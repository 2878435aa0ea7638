package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The board's tie to the running game (an effect keyed on the game): once a frame
 * (FRAME_MILLIS, the worker's own pace) the worker's state is looked at; its world goes into the
 * board's map holder as soon as the worker has one (and again when it replaces it, as a joined
 * game's resync does), and the time of its last publication into the label, so the board is drawn
 * again after each step. It runs until the effect ends.
 */
class LabelSync(@JvmField val label: Label, @JvmField val game: FrameSyncer, @JvmField val mapState: ReadableState, @JvmField val completion: Any?, @JvmField val kind: Byte) : ContentFn {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val run: suspend () -> Any? = { follow() }
        @Suppress("UNCHECKED_CAST")
        return run.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }

    private suspend fun follow(): Any? {
        while (true) {
            val sync = game.state
            if (sync != null) {
                val world = sync.world
                if (mapState.getValue() !== world) {
                    (mapState as StateHolder).setValue(world)
                }
                label.setLong(game.lastNanos)
            }
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> CoroutineBuilders.delay(FRAME_MILLIS, continuation) }
        }
    }

    companion object {
        const val FRAME_MILLIS = 33L
    }
}
