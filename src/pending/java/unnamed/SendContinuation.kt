/*
 * Forwards one stored value to an EventSink as a two-argument suspend lambda. create saves the
 * incoming value in state. The first invokeSuspend pass marks the instance started and hands the
 * value on: kind 0 wraps it in a PayloadEvent for deliver, and any other kind passes it straight
 * to emit. A resumed call only rethrows a failed result. Both paths end by returning Unit rather
 * than the sink's return value.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Передаёт полученное значение в [receiver].
 *
 * При [kind] 0 значение оборачивается в [PayloadEvent], иначе передаётся как [Event].
 */
class SendContinuation(
    val receiver: EventSink,
    completion: Continuation<*>?,
    val kind: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var started: Boolean = false
    /**
     * Must be a Payload when kind is 0 and an Event otherwise; the casts in invokeSuspend fail on
     * anything else.
     */
    var state: Any? = null

    override fun invoke(receiver: Any?, completion: Any?): Any? =
        (create(completion as Continuation<*>, receiver) as SendContinuation).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        when (kind) {
            0.toByte() -> SendContinuation(
                receiver = this.receiver,
                completion = completion,
                kind = 0
            ).let {
                it.state = value
                it
            }
            else -> SendContinuation(
                receiver = this.receiver,
                completion = completion,
                kind = 1
            ).let {
                it.state = value
                it
            }
        }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val receiver = this.receiver
        var outcome: Any? = null
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0.toByte() -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwIfFailed(result)
                } else {
                    ResultUtils.throwIfFailed(result)
                    val payload = this.state as Payload
                    // started is set before deliver is called, so if deliver suspends, the resumed
                    // call does not send the value again.
                    this.started = true
                    val sent = receiver.deliver(PayloadEvent(payload), this)
                    // Only a COROUTINE_SUSPENDED return suspends this body; any other value from
                    // deliver is replaced by Unit and discarded.
                    if ((if (sent != suspended) unit else sent) == suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }
            else -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwIfFailed(result)
                } else {
                    ResultUtils.throwIfFailed(result)
                    val event = this.state as Event
                    this.started = true
                    if (receiver.emit(event, this) == suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }
        }
    }
}
