/*
 * Holds shared constant instances and factory helpers. delayFor schedules applyDelay on the
 * dispatcher with a fresh holder, then converts the value that holder carries once that call
 * returns.
 */
package unnamed

object TimerSupport {

    val staticOrNull = StaticOrNullImpl()

    val fixed = FixedValue(1)

    val emptyProvider = EmptyProviderImpl()

    fun createSession(source: SessionSource, mode: SessionMode, firstOption: Boolean, selectedOption: Boolean, lock: SessionLock): Session =
        SessionImpl(source, mode, firstOption, selectedOption, lock)

    suspend fun delayFor(dispatcher: Dispatcher, amount: Long): Duration2 {
        val holder = SharedFlowHolder()
        dispatcher.delay(Priority.Default) { applyDelay(dispatcher, amount, holder) }
        return dispatcher.convert(holder.value)
    }
}
