package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult

// Actions the screens queue for the simulation worker. The queue is unbounded, so a send from the
// UI thread never suspends and never fails while the worker is alive.
class CommandInbox {
    private val queue = Channel<Action>(Channel.UNLIMITED)

    // The last action sent, for the board to follow what became of its tool's build (RefusalWatch).
    @Volatile @JvmField var lastSent: Action? = null

    fun send(command: Action) {
        lastSent = command
        queue.trySend(command)
    }

    fun tryReceive(): ChannelResult<Action> = queue.tryReceive()
}
