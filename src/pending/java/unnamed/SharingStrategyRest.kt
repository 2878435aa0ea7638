package unnamed

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The members of SharingStrategy that still wait on missing classes: the view-model factory side
 * (eo2, bo2, b81) and the pack-download and join client (Connection2, Sessions, OpenRequest and
 * the transport errors), moved here unchanged so the key and strategy kinds can build. Each can
 * move back into SharingStrategy once its classes exist.
 */
open class SharingStrategyRest(kind: Byte) : SharingStrategy(kind), eo2 {
    constructor(sw: SwitchTaskDispatcher) : this(10)

    companion object {
        @JvmStatic
        suspend fun sendAndAwait(host: String, port: Int, request: OpenRequest): Connection2 {
            // Uses a fixed 60_000 ms handshake timeout and default session options.
            return Connection2.strategy.connect(host, port, request, 60_000, SessionOptions())
        }

        @JvmStatic
        fun collectMatching(group: DrawScope2, includeHidden: Boolean): ArrayList<IndustryKind> {
            val list = ArrayList<IndustryKind>()
            for (kind in IndustryKind.entries) {
                if (kind.group === group && kind !== IndustryKind.Remove && (includeHidden || !kind.hidden)) {
                    list.add(kind)
                }
            }
            return list
        }
    }

    override fun a(type: Class<*>): bo2 = kj1.q(type)

    /**
     * extras is ignored, so the result depends only on type.
     */
    override fun b(type: Class<*>, extras: b81): bo2 = a(type)

    override fun c(ref: hr, extras: b81): bo2 = b(ref.a, extras)

    @Throws(TransportException::class, PackException::class)
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun downloadPacks(
        host: String,
        port: Int,
        packs: List<*>,
        progress: ProgressListener,
        cancelled: CancelCheck,
        timeout: Long
    ): Serializable {
        // Packs are fetched one at a time, in list order, and each must complete before the next
        // request is sent.
        val session = Sessions.open(host, port, SessionOptions())
        val messages = Channel<Message>(Channel.UNLIMITED)
        // Handlers are set before start(), and the unlimited channel queues every message until
        // the poll below takes it.
        session.onMessage = ChannelForwarder(messages, 1)
        session.onClose = ChannelForwarder(messages, 2)
        // Insertion order keeps the result in request order.
        val fetched = LinkedHashMap<PackId, ByteArray>()
        try {
            session.start()
            val iterator = packs.iterator()
            while (iterator.hasNext()) {
                // An element that is not a PackId fails here with ClassCastException.
                val id = iterator.next() as PackId
                session.send(FetchRequest(113, id))
                var data: ByteArray? = null
                var received = 0
                var waited = 0L
                while (true) {
                    val current = data
                    // A zero-length pack completes here on the pass after its first, empty chunk.
                    if (current != null && received >= current.size) {
                        val pack = try {
                            Packs.parse(current)
                        } catch (e: Exception) {
                            throw PackException("the " + id.name + " pack sent can't be read", 0)
                        }
                        if (pack.id() != id) {
                            throw PackException("the " + id.name + " pack sent isn't the one asked for", 0)
                        }
                        fetched[id] = current
                        break
                    }
                    if (cancelled()) {
                        throw TransferCancelledException("cancelled")
                    }
                    // Polls in 250 ms steps; the timeout counts only the time without any message.
                    val message = select<Message?> {
                        messages.onReceive { it }
                        onTimeout(250) { null }
                    }
                    if (message == null) {
                        waited += 250L
                        // With timeout 1000, the fifth empty poll brings waited to 1250 and fails;
                        // a waited of exactly 1000 still passes.
                        if (waited > timeout) {
                            throw TransportException("timed out")
                        }
                    } else {
                        if (message is ErrorMessage) {
                            throw RemoteErrorException(message.code)
                        }
                        if (message is ChunkMessage) {
                            val total = message.total
                            // A chunk is accepted only if it belongs to this pack, its total is 0
                            // through 67108864, it starts where the last one ended, its total
                            // matches the buffer sized by the first chunk, it does not overrun
                            // that total, and it is empty only for a zero-length pack. Any other
                            // chunk aborts the whole download.
                            if (message.pack == id && total >= 0 && total < 67108865 &&
                                message.offset == received &&
                                (data == null || message.total == data.size) &&
                                message.data.size <= message.total - received &&
                                (message.data.size != 0 || message.total <= 0)
                            ) {
                                var target = data
                                if (target == null) {
                                    target = ByteArray(message.total)
                                    data = target
                                }
                                message.data.copyInto(target, received)
                                received += message.data.size
                                progress(id, received, target.size)
                            } else {
                                throw PackException("a broken download of " + id.name, 0)
                            }
                        }
                        // Any message resets the idle count, even one that is neither a chunk nor
                        // an error.
                        waited = 0L
                    }
                }
            }
        } catch (e: Throwable) {
            // On failure the session is closed and all packs fetched so far are dropped.
            session.close("fetched")
            throw e
        }
        session.close("fetched")
        return fetched
    }

    suspend fun connect(
        host: String,
        port: Int,
        request: OpenRequest,
        timeout: Long,
        options: SessionOptions
    ): Connection2 {
        val session = Sessions.open(host, port, options)
        // The connection holds the same copy that is sent.
        val r = request.copy(0)
        val connection = Connection2(session, host, port, r)
        session.onMessage = connection::take
        session.onClose = ConnectionCallback(connection, 2)
        try {
            session.start()
            session.send(r)
            // A null result means the timeout elapsed first.
            val done = withTimeoutOrNull(timeout, AwaitTask(connection, null, 8))
            if (done == null) {
                throw TransportException("timed out")
            }
            // A remote error code takes precedence over a missing handshake; with neither, the
            // close reason is reported, or "closed" if it is null.
            if (connection.errorCode != 0) {
                throw RemoteErrorException(connection.errorCode)
            }
            if (connection.handshake == null) {
                throw TransportException(connection.closeReason ?: "closed")
            }
            return connection
        } catch (e: Throwable) {
            // Closed only on failure; on success the returned connection keeps the session open.
            session.close("closed")
            throw e
        }
    }

    @Throws(TransportException::class)
    suspend fun lookup(host: String, port: Int, timeout: Long): LookupResult {
        val session = Sessions.open(host, port, SessionOptions())
        val reply = CompletableDeferred<Message?>()
        session.onMessage = DeferredForwarder(reply, 0)
        session.onClose = DeferredForwarder(reply, 1)
        val result: LookupResult = try {
            session.start()
            session.send(LookupRequest(113))
            val message = withTimeoutOrNull(timeout, AwaitTask(reply, null, 9)) as Message?
            if (message !is LookupResult) {
                if (message is ErrorMessage) {
                    throw RemoteErrorException(message.code)
                }
                if (message == null) {
                    throw TransportException("timed out")
                }
                throw RemoteErrorException(1)
            }
            message
        } catch (e: Throwable) {
            session.close("looked")
            throw e
        }
        session.close("looked")
        return result
    }
}
