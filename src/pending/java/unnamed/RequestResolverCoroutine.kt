/*
 * Resolves a request on the IO scheduler and turns the IndexedItems outcome into either a hand-off
 * to consumer or a message in errorState. A ResultRef is shared with the worker so the coroutine
 * can reach any opened connection afterwards. It is saved in connectionHolder before the only
 * suspension point, so a resumed call sees the same ref. Unless consumer takes the connection,
 * "left" is sent on its channel when processing finishes, and completionState is always cleared.
 * The companion's resolveRequest opens a connection, decodes its payload, and maps each failure
 * type to an IndexedItems variant.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RequestResolverCoroutine(
    val errorFormat: String,
    val consumer: BinaryOperation,
    val fallbackText: String,
    val primaryText: String,
    val secondaryText: String,
    val firstText: String,
    val statusText: String,
    val hintText: String,
    val errorText: String,
    val genericErrorFormat: String,
    val request: RequestKey,
    val endpoint: String,
    val session: Session,
    val cookieName: String,
    val domain: String,
    val loadingState: MutableValue,
    val keyName: String,
    val completionState: MutableValue,
    val scopeName: String,
    val errorState: MutableValue,
    val firstShownFlag: MutableValue,
    val firstValueState: MutableValue,
    val secondShownFlag: MutableValue,
    val secondValueState: MutableValue,
    completion: Continuation<Unit>?,
) : BaseCoroutine(2, completion), BinaryOperation {
    var started: Boolean = false
    var connectionHolder: ResultRef? = null

    override fun invoke4(scope: Any?, any: Any?): Any? =
        (create(any as Continuation<*>, scope as CoroutineScope) as RequestResolverCoroutine)
            .invokeSuspend(Unit)

    override fun create(
        result: Continuation<*>,
        value: Any?,
    ): Continuation<Unit> =
        RequestResolverCoroutine(
            errorFormat,
            consumer,
            fallbackText,
            primaryText,
            secondaryText,
            firstText,
            statusText,
            hintText,
            errorText,
            genericErrorFormat,
            request,
            endpoint,
            session,
            cookieName,
            domain,
            loadingState,
            keyName,
            completionState,
            scopeName,
            errorState,
            firstShownFlag,
            firstValueState,
            secondShownFlag,
            secondValueState,
            result as Continuation<Unit>,
        )

    override fun invokeSuspend(result: Any?): Any? {
        val firstShown = firstShownFlag
        val secondShown = secondShownFlag
        val resumed = started
        val address = request
        val completion = completionState
        // On first entry a fresh ResultRef is made. On resume, the one saved before suspending is
        // reused, so the opened connection is still reachable.
        val holder: ResultRef =
            if (resumed) {
                connectionHolder!!
            } else {
                ResultUtils.throwIfFailed(result)
                ResultRef()
            }
        // delivered marks that consumer has been called, and releaseConnection stays true until
        // consumer returns. Together they decide whether "left" is sent on success or on failure.
        var delivered = false
        var releaseConnection = true
        try {
            val outcome: Any?
            if (resumed) {
                ResultUtils.throwIfFailed(result)
                outcome = result
            } else {
                Schedulers.defaultScheduler
                val dispatcher = IoScheduler.instance
                val worker =
                    ResolveWorker(
                        address,
                        endpoint,
                        session,
                        cookieName,
                        domain,
                        genericErrorFormat,
                        loadingState,
                        keyName,
                        completionState,
                        holder,
                        scopeName,
                        null,
                    )
                // These fields are stored before runWith because it may suspend. The next
                // invokeSuspend then takes the resumed branch with the same holder.
                connectionHolder = holder
                started = true
                // Returns the worker's result directly or COROUTINE_SUSPENDED. In the suspended
                // case, the result arrives later as the result parameter.
                outcome = Coroutines.runWith(dispatcher, worker, this)
                if (outcome == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            // A null outcome leaves errorState unchanged and goes straight to the release and
            // cleanup below.
            val resolved = outcome as IndexedItems?
            if (resolved != null) {
                val state = errorState
                when (resolved) {
                    is IndexedItemsFallback2 ->
                        state.value = TextUtil.replace(errorFormat, "%s", AppUtils.formatList(resolved.items))

                    is ConnectedResult -> {
                        // delivered is set before the call, so if consumer throws, the catch block
                        // does not send "left" on a connection it was already given.
                        delivered = true
                        consumer.invoke4(resolved.connection, resolved.data)
                        releaseConnection = false
                    }

                    is IndexedItemsFallback ->
                        when (resolved.code) {
                            1 -> state.value = firstText
                            // Code 2 shows primaryText the first time, or whenever firstValueState
                            // is empty. Once firstShown is true and the value is non-empty, it
                            // shows fallbackText: for example, a second code 2 with value "ab"
                            // gives fallbackText.
                            2 -> {
                                state.value =
                                    if (!(firstShown.value as Boolean) || (firstValueState.value as String).length <= 0) {
                                        primaryText
                                    } else {
                                        fallbackText
                                    }
                                firstShown.value = true
                            }
                            3 -> state.value = statusText
                            4 -> state.value = hintText
                            5 -> state.value = errorText
                            // Code 6 follows the same rule as code 2, using secondShown,
                            // secondValueState and secondaryText. Any code not listed gets the
                            // generic message with host and port.
                            6 -> {
                                state.value =
                                    if (!(secondShown.value as Boolean) || (secondValueState.value as String).length <= 0) {
                                        secondaryText
                                    } else {
                                        fallbackText
                                    }
                                secondShown.value = true
                            }
                            else ->
                                state.value =
                                    TextUtil.replace(
                                        genericErrorFormat,
                                        "%s",
                                        AppUtils.formatAddress(address.host, address.port),
                                    )
                        }

                    is IndexedItemsDetail ->
                        state.value = TextUtil.replace(errorFormat, "%s", resolved.detail)

                    is ErrorOnly -> state.value = resolved.message

                    else -> throw UnmatchedBranchException()
                }
            }
        } catch (error: Throwable) {
            // On any failure, the connection is released unless consumer already received it.
            // completionState is then cleared and the error is rethrown.
            if (!delivered) {
                (holder.value as Connection?)?.channel?.send("left")
            }
            completion.value = null
            throw error
        }
        // releaseConnection is still true unless consumer returned normally, so a null outcome or
        // an error message also releases the connection.
        if (releaseConnection) {
            (holder.value as Connection?)?.channel?.send("left")
        }
        completion.value = null
        return Unit
    }

    companion object {
        /**
         * Maps each outcome to an IndexedItems variant instead of throwing, for any Exception. The
         * catch order matters because the earlier, more specific types are checked first.
         */
        @JvmStatic
        fun resolveRequest(
            request: RequestKey,
            connection: ResultRef,
            errorFormat: String,
            genericErrorFormat: String,
            session: Session,
        ): IndexedItems {
            return try {
                val opened: Connection = MultiModeAdapter.sendRequest(request.host, request.port, session)
                // The connection is stored before decoding, so if a later step throws, the caller
                // can still reach it through the ref.
                connection.value = opened

                val saveFile = SaveCodec.readSave(opened.payload.bytes, ActionDispatcher(21))
                DataProcessor.process(saveFile.entries, ActionDispatcher(20))

                ConnectedResult(opened, saveFile)
            } catch (error: ClosableBase) {
                IndexedItemsFallback(error.code)
            } catch (error: SubscriptionBase) {
                // rcon is the opened connection's id, or -1 when no connection was stored.
                val rcon = (connection.value as Connection?)?.id ?: -1
                (connection.value as Connection?)?.channel?.send("left")
                // The ref is cleared after sending "left", so the caller's release step finds no
                // connection and does not send it again.
                connection.value = null

                // An item with id "base" collapses the whole failure to code 1. Otherwise the
                // items are passed on with rcon.
                if (error.items.any { it.id == "base" }) {
                    IndexedItemsFallback(1)
                } else {
                    IndexedItemsFallback2(rcon, error.items)
                }
            } catch (error: Errors) {
                // A null message becomes an empty string before being put into errorFormat.
                val message = error.message ?: ""
                ErrorOnly(TextUtil.replace(errorFormat, "%s", message))
            } catch (error: Exception) {
                ErrorOnly(
                    TextUtil.replace(
                        genericErrorFormat,
                        "%s",
                        AppUtils.formatAddress(request.host, request.port),
                    ),
                )
            }
        }
    }
}
