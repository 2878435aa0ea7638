package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The drag of a vertical scroll container (h30.R): once the first pointer has moved more than
 * slop pixels up or down, each move scrolls the state by the finger's travel, so the content
 * follows the finger, and the move is consumed. A move a child took first leaves the gesture to it.
 */
class VerticalScrollDrag(private val state: ScrollableState, private val slop: Float) : PointerInputEventHandler {
    override fun invoke(pointerInputScope: PointerScope, continuation: Continuation): Any? {
        val drag: suspend () -> Any? = { drag(pointerInputScope) }
        return drag.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun drag(scope: PointerScope): Any? {
        // Kind 23 is the state's scroll step: it clamps to 0..maxValue and keeps the pixel rest.
        val scrollBy = ActionDispatcher(state, 23.toByte())
        while (true) {
            // A press a child took (a clickable row) may still become this container's drag.
            var frame = Flows.awaitFrame(scope, MainDispatcher.Main)
            while (!Flows.isFirstDown(frame, false)) {
                frame = Flows.awaitFrame(scope, MainDispatcher.Main)
            }
            val down = frame.changes[0]
            var travelled = 0f
            var dragging = false
            while (true) {
                val moved = Flows.awaitFrame(scope, MainDispatcher.Main)
                val change = moved.changes.firstOrNull { it.id == down.id } ?: break
                if (!change.pressed) {
                    break
                }
                if (change.consumed && !dragging) {
                    break
                }
                val dy = Float.fromBits(change.position.toInt()) - Float.fromBits(change.previousPosition.toInt())
                if (dragging) {
                    if (dy != 0f) {
                        scrollBy.invoke(-dy)
                        change.consume()
                    }
                } else {
                    travelled += dy
                    if (Math.abs(travelled) > slop) {
                        dragging = true
                        // The slop itself is not scrolled, so the content starts moving from where it lay.
                        scrollBy.invoke(-(travelled - Math.signum(travelled) * slop))
                        change.consume()
                    }
                }
            }
        }
    }
}
