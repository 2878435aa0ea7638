package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The pointer handler of DialogOverlay's panel (c): a press that lands on the panel and that no
 * control inside it took is consumed there, so it ends at the panel and is not read as a press on
 * the scrim around it (whose click dismisses the dialog).
 */
class DialogPanelPointerHandler private constructor() : PointerInputEventHandler {
    override fun invoke(pointerInputScope: PointerScope, continuation: Continuation): Any? {
        val sink: suspend () -> Any? = { sink(pointerInputScope) }
        return sink.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun sink(scope: PointerScope): Any? {
        while (true) {
            // The Main pass runs after the panel's children, so their presses are already consumed.
            val frame = Flows.awaitFrame(scope, MainDispatcher.Main)
            for (change in frame.changes) {
                if (change.pressed && !change.previousPressed && !change.consumed) {
                    change.consume()
                }
            }
        }
    }

    companion object {
        @JvmField
        val c: PointerInputEventHandler = DialogPanelPointerHandler()
    }
}
