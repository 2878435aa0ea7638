package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Tests on pointer frames and the wait for the first down, for pointer-input handlers and the
 * press handlers that read frames themselves.
 */
object Flows {
    /**
     * True when every change of the frame went down in it (pressed now, not before); with
     * requireUnconsumed a change another handler consumed does not count.
     */
    @JvmStatic
    fun isFirstDown(frame: PointerFrame, requireUnconsumed: Boolean): Boolean {
        val changes = frame.changes
        if (changes.isEmpty()) {
            return false
        }
        for (change in changes) {
            if (!change.pressed || change.previousPressed || (requireUnconsumed && change.consumed)) {
                return false
            }
        }
        return true
    }

    /** isFirstDown under the name the press recognizer uses. */
    @JvmStatic
    fun isPress(frame: PointerFrame, requireUnconsumed: Boolean): Boolean = isFirstDown(frame, requireUnconsumed)

    /** The scope's next frame in pass. */
    @JvmStatic
    suspend fun awaitFrame(scope: PointerScope, pass: MainDispatcher): PointerFrame =
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> scope.awaitEvent(pass, continuation) } as PointerFrame

    /**
     * Waits in the Main pass for a frame in which every pointer went down, unconsumed, and returns
     * its first change; frames before it (moves, ups, downs already taken) are skipped.
     */
    @JvmStatic
    suspend fun awaitDown(scope: PointerScope): Pointer {
        while (true) {
            val frame = awaitFrame(scope, MainDispatcher.Main)
            if (isFirstDown(frame, true)) {
                return frame.changes[0]
            }
        }
    }
}
