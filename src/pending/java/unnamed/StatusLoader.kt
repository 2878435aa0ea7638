/*
 * Runs StatusRequest on Dispatchers.IO and turns the returned outcome into text in loadingState,
 * or passes a new connection and session to the callback. A TransformHolder is shared with that
 * request. In the finally block, a connection left in it is closed unless the callback has taken
 * it, and resultState is cleared on every exit. resolveRequest opens and stores a connection,
 * picks the session and maps each exception type to an outcome instead of throwing. A null outcome
 * leaves loadingState untouched.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Connects to a server off the main thread and reports the outcome through the given states
class StatusLoader(
    val subject: String,
    val callback: (Connection, GameSession) -> Unit,
    val titleFormat: String,
    val idleText: String,
    val emptyText: String,
    val errorText: String,
    val loadingText: String,
    val successText: String,
    val retryText: String,
    val messageFormat: String,
    val request: SessionInfo,
    val operationKey: String,
    val source: DataSource,
    val prefix: String,
    val suffix: String,
    val statusState: StateHolder,
    val label: String,
    val resultState: StateHolder,
    val scope: LoaderContext,
    val titleKey: String,
    val errorKey: String,
    val loadingState: StateHolder,
    val busyState: StateHolder,
    val textState: StateHolder,
    val flagState: StateHolder,
    val countState: StateHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Holds the open Connection, if any, while the request runs, and the finally block reads
        // it back to decide what to close.
        val holder = TransformHolder()
        // Set once the connection has been handed to the callback, which then owns it
        var handedOff = false
        try {
            val outcome = withContext(
                Dispatchers.IO,
                StatusRequest(
                    request,
                    operationKey,
                    source,
                    prefix,
                    suffix,
                    messageFormat,
                    statusState,
                    label,
                    resultState,
                    scope,
                    titleKey,
                    holder,
                    errorKey
                )
            )
            if (outcome != null) {
                when (outcome) {
                    is MissingPacks -> loadingState.value = subject.replace("%s", describePacks(outcome.packs))
                    is Connected -> {
                        // The flag is set before the callback runs, so even if the callback
                        // throws, the finally block does not close a connection the callback now
                        // owns.
                        handedOff = true
                        callback(outcome.connection, outcome.session)
                    }
                    is Rejected -> when (outcome.code) {
                        // Codes 1 to 6 each pick fixed text. Any other code, including 0 or a
                        // negative one, shows messageFormat filled with the formatted host and
                        // port.
                        1 -> loadingState.value = errorText
                        2 -> {
                            // Shows titleFormat only when busyState is already true and textState
                            // is non-empty, and idleText otherwise. Because busyState is set
                            // afterwards, a first code 2 shows idleText and a repeat with
                            // textState "abc" shows titleFormat.
                            loadingState.value =
                                if (!(busyState.value as Boolean) || (textState.value as String).length <= 0) idleText else titleFormat
                            busyState.value = true
                        }
                        3 -> loadingState.value = loadingText
                        4 -> loadingState.value = successText
                        5 -> loadingState.value = retryText
                        6 -> {
                            // Same pattern as code 2, with flagState, countState and emptyText.
                            loadingState.value =
                                if (!(flagState.value as Boolean) || (countState.value as String).length <= 0) emptyText else titleFormat
                            flagState.value = true
                        }
                        else -> loadingState.value =
                            messageFormat.replace("%s", formatAddress(request.host, request.port))
                    }
                    is Notice -> loadingState.value = subject.replace("%s", outcome.text)
                    is ResultFailure -> loadingState.value = outcome.message
                }
            }
        } finally {
            // Runs on every exit, including an exception from the request or the callback.
            if (!handedOff) {
                (holder.value as Connection?)?.close()
            }
            resultState.value = null
        }
    }

    companion object {
        /**
         * Opens a connection to [server], keeps it in [holder] and picks the session for [packId].
         * Failures are turned into an outcome instead of being thrown.
         */
        @JvmStatic
        suspend fun resolveRequest(
            server: SessionInfo,
            context: LoaderContext,
            packId: String,
            holder: TransformHolder,
            failureFormat: String,
            errorFormat: String,
            source: DataSource
        ): StatusOutcome {
            try {
                val connection = connect(server.host, server.port, source)
                // Stored before the session is picked, so a failure below still leaves the
                // connection reachable through the holder.
                holder.value = connection
                // A null info makes the !! throw, and so does the cast when the value is not a
                // GameSession. Neither matches the earlier catches, so both end as a ResultFailure
                // naming the server address.
                val session = selectSession(connection.info!!.packs, context, packId) { it } as GameSession
                SessionRegistry.attach(session.handle, DefaultHandler())
                return Connected(connection, session)
            } catch (e: ServerException) {
                return Rejected(e.code)
            } catch (e: InfoException) {
                // Read before closing. The value is -1 when the holder has no connection.
                val version = (holder.value as Connection?)?.version ?: -1
                (holder.value as Connection?)?.close()
                holder.value = null
                // A missing base pack cannot be fixed by fetching the others
                if (e.items.any { it.id == "base" }) {
                    return Rejected(1)
                }
                return MissingPacks(version, e.items)
            } catch (e: ErrorException) {
                return ResultFailure(e.message ?: "")
            } catch (e: RequestException) {
                return ResultFailure(failureFormat.replace("%s", e.message ?: ""))
            } catch (e: Exception) {
                return ResultFailure(errorFormat.replace("%s", formatAddress(server.host, server.port)))
            }
        }
    }
}
