/*
 * Waits on frames forever. While Debug.enabled is on, frame types 1 and 6, or type 3 with a kind-2
 * pointer, turn it off and close the overlay.
 */
package unnamed

class StateResetter {
    suspend fun invokeSuspend(scope: HandlerScope) {
        while (true) {
            val frame = scope.awaitEvent(Dispatch.Initial)
            if (!Debug.enabled.value) continue
            when (frame.type) {
                1, 6 -> {}
                3 -> if (frame.pointers.none { it.kind == 2 }) continue
                else -> continue
            }
            if (Debug.enabled.value) {
                Debug.enabled.value = false
            }
            Debug.overlay?.close()
        }
    }
}
