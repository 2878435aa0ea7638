package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult

// Actions the screens queue for the simulation worker. The queue is unbounded, so a send from the
// UI thread never suspends and never fails while the worker is alive.
class CommandInbox {
    private val queue = Channel<Action>(Channel.UNLIMITED)

    fun send(command: Action) {
        queue.trySend(command)
    }

    fun tryReceive(): ChannelResult<Action> = queue.tryReceive()
}
