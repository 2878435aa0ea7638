package unnamed

import kotlin.Unit
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The place screen's two ties between its holders. Kind 4, an effect keyed on the running game and
 * the editor flag: while a scenario is edited here, the worker saves it as the editor's autosave
 * (SaveManager.autosave, which writes only when the world changed) every AUTOSAVE_MILLIS, between
 * its steps. Kind 5 reads the chat of the session: the lines of the game hosted here, else those of
 * the host joined, else none (DelegateTask polls it).
 */
class StateSyncTask(@JvmField val first: ly0, @JvmField val second: ly0, @JvmField val completion: Any?, @JvmField val kind: Byte) : ContentFn {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind.toInt() == 5) {
            val host = first.getValue() as InterchangeServer?
            if (host != null) {
                return host.recentMessages
            }
            val game = second.getValue() as FrameSyncer?
            return game?.connection?.recentMessages
        }
        val game = first.getValue() as FrameSyncer?
        val editing = second.getValue() as Boolean?
        // A joined game is the host's to save.
        if (game == null || editing != true || game.connection != null) {
            return Unit
        }
        val run: suspend () -> Any? = { autosave(game) }
        @Suppress("UNCHECKED_CAST")
        return run.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }

    private suspend fun autosave(game: FrameSyncer): Any? {
        val save: (LockstepSync) -> Unit = { SaveManager.autosave(it.world) }
        while (game.active) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> CoroutineBuilders.delay(AUTOSAVE_MILLIS, continuation) }
            game.submit(save)
        }
        return Unit
    }

    companion object {
        // My choice: nothing in the program gives the editor's autosave period.
        const val AUTOSAVE_MILLIS = 30_000L
    }
}
