package unnamed

import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.channels.Channel

/**
 * A player's connection to a host. The host's first answer settles the join: the world
 * (payload, kept as sync) or a refusal (status); latch opens on either, or when the connection
 * closes first (errorText). From then on lockstep messages queue in incoming for the game loop,
 * the newest player and company list is kept in info and the host's status and chat lines in
 * recentMessages.
 */
class Connection(@JvmField val channel: SocketConnection) {
    @JvmField
    val latch = CountDownLatch(1)

    @JvmField
    @Volatile
    var status: Int = 0

    @JvmField
    @Volatile
    var payload: SyncMessage? = null

    @JvmField
    @Volatile
    var errorText: String? = null

    @JvmField
    @Volatile
    var info: CompanyListMessage? = null

    @JvmField
    @Volatile
    var recentMessages: List<PlayerStatus> = emptyList()

    @JvmField
    val incoming = Channel<Message>(Channel.UNLIMITED)

    /** The world the join brought, with the frame it stands at and the actions due after it. */
    val sync: SyncMessage?
        get() = payload

    /** The company this player plays, -1 while watching or before the join went through. */
    val localPlayer: Int
        get() = payload?.companyId ?: -1

    fun take(message: Message) {
        when (message) {
            is SyncMessage -> {
                // The first world answers the join; later ones resync a player out of step.
                if (payload == null) {
                    payload = message
                    latch.countDown()
                } else {
                    incoming.trySend(message)
                }
            }
            is RejectedResult -> {
                status = message.reason
                latch.countDown()
            }
            is CompanyListMessage -> info = message
            // Only the newest 100 lines are kept, like on the host.
            is PlayerStatus -> recentMessages = (recentMessages + message).takeLast(100)
            else -> incoming.trySend(message)
        }
    }

    /** The connection ended; a join still waiting learns why. */
    fun closed(reason: String) {
        if (errorText == null) {
            errorText = reason
        }
        latch.countDown()
        incoming.close()
    }

    fun send(message: Message) {
        channel.send(message)
    }

    fun close() {
        channel.close("closed")
    }
}
