package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The board's pan keys held down (an effect keyed on the camera, BoardKeys): once a frame the map
 * moves on by an eighth of a pan key's step for each pan key still down (InputRouter.heldActions),
 * after the step its press made. It runs until the effect ends.
 */
class HeldPanEffect(@JvmField val camera: CameraController, @JvmField val size: StateHolder) : ContentFn {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val run: suspend () -> Any? = { follow() }
        @Suppress("UNCHECKED_CAST")
        return run.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }

    private suspend fun follow(): Any? {
        while (true) {
            for (action in InputRouter.heldActions.toTypedArray()) {
                BoardKeys.pan(camera, size, action as KeyAction, 8.0f)
            }
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> CoroutineBuilders.delay(LabelSync.FRAME_MILLIS, continuation) }
        }
    }
}
