/*
 * Runs one of two pointer handlers, chosen by mode. Mode 0 follows a pressed pointer into target
 * until every pointer is up. Any other mode waits for a press, sends its position to target as a
 * command, then waits for the release.
 */
package unnamed

internal class ItemSelector(
    private val mode: Int,
    private val target: Any,
) {
    suspend fun invokeSuspend(scope: HandlerScope) {
        when (mode) {
            0 -> {
                val holder = target as TrackedPointer
                val frame = ItemData.next(scope)
                holder.value = frame.id
                holder.position = frame.position
                while (true) {
                    val selectable = scope.awaitEvent(Dispatch.Main).pointers.filter { it.pressed }

                    // Stay on the tracked pointer while it is pressed, else take the first pressed one
                    val current = selectable.firstOrNull { it.id == holder.value }
                        ?: selectable.firstOrNull()
                    if (current != null) {
                        holder.value = current.id
                        holder.position = current.position
                    }
                    // The id -1 marks that no pointer is tracked any more; the loop ends only
                    // here, once no pointer is pressed.
                    if (selectable.isEmpty()) {
                        holder.value = -1L
                        return
                    }
                }
            }
            else -> {
                val event = Gestures.awaitPress(scope)
                event.release()
                val channel = target as Command
                channel.send(Duration2(event.position))
                ItemData.awaitRelease(scope, Dispatch.Main)?.release()
            }
        }
    }
}
