package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The board's pointer input (BoardOverlay.composeBoard): each gesture on the map, from the first
 * press to the last release, runs one TransformGestureHandler (pan, pinch, quarter turns, the
 * tool's drag and tap), and the next press starts the next one.
 */
class BoardGestures(
    private val camera: CameraController,
    private val map: WorldMap,
    private val tools: StateHolder,
    private val layer: TileLayer,
    private val flags: BooleanArray,
) : PointerInputEventHandler {
    override fun invoke(pointerInputScope: PointerScope, continuation: Continuation): Any? {
        val gestures: suspend () -> Any? = {
            while (true) {
                suspendCoroutineUninterceptedOrReturn<Any?> { gesture ->
                    TransformGestureHandler(camera, map, tools, layer, flags, null)
                        .invoke(pointerInputScope, ContinuationAdapter.of(gesture))
                }
            }
        }
        return gestures.startCoroutineUninterceptedOrReturn(continuation)
    }
}
