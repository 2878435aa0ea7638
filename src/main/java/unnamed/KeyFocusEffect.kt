package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The board's hold on the key focus (an effect keyed on its focus requester, BoardKeys): once a frame,
 * when nothing on the board's view has the focus (a panel whose field had it has closed), the board
 * takes it back, so its keys work again. A field that has the focus keeps it.
 */
class KeyFocusEffect(@JvmField val focus: FocusRequester) : ContentFn {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val run: suspend () -> Any? = { follow() }
        @Suppress("UNCHECKED_CAST")
        return run.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }

    private suspend fun follow(): Any? {
        while (true) {
            if (focus.nodes.size > 0) {
                val owner = FocusOwnerImpl.of(focus.nodes.content[0] as BaseModifierNode)
                val active = owner?.active
                if (owner != null && (active == null || !active.isAttached)) {
                    FocusRequester.requestFocus(focus)
                }
            }
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> CoroutineBuilders.delay(LabelSync.FRAME_MILLIS, continuation) }
        }
    }
}
