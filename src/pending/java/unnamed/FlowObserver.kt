/*
 * Passes each value to owner: when mode is 0 it is cast to Emitter and wrapped, otherwise it is
 * cast to Described.
 */
package unnamed

internal class FlowObserver(
    private val owner: Holder,
    private val mode: Byte,
) {
    suspend fun invokeSuspend(value: Any) {
        if (mode.toInt() == 0) {
            owner.handle(Wrapper(value as Emitter))
        } else {
            owner.handle(value as Described)
        }
    }
}
