/*
 * Adapts Runner.run into a two-argument suspend lambda. invoke builds a fresh copy bound to the
 * same receiver and the caller's completion, then starts it with invokeSuspend(Unit). The first
 * invokeSuspend call marks the instance started and calls run with itself as the continuation,
 * passing COROUTINE_SUSPENDED straight through. When run later resumes it, a failed result is
 * rethrown and otherwise Unit is returned. Both kind values follow the same path; kind is only
 * copied into new instances.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Запускает [Runner.run] у [receiver] внутри корутины.
 */
class RunContinuation(
    val receiver: Runner,
    completion: Continuation<*>?,
    val kind: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set just before run is called, so a resumption takes the branch that only checks the result
     * and never calls run a second time.
     */
    var started: Boolean = false

    override fun invoke(receiver: Any?, completion: Any?): Any? =
        (create(completion as Continuation<*>, receiver) as RunContinuation).invokeSuspend(Unit)

    /**
     * The value argument is ignored: the copy shares the receiver and keeps kind, with any
     * non-zero kind stored as 1.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        when (kind) {
            0.toByte() -> RunContinuation(
                receiver = this.receiver,
                completion = completion,
                kind = 0
            )
            else -> RunContinuation(
                receiver = this.receiver,
                completion = completion,
                kind = 1
            )
        }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var outcome: Any? = Unit
        val receiver = this.receiver
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0.toByte() -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultUtils.throwIfFailed(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwIfFailed(result)
                    this.started = true
                    if (receiver.run(this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultUtils.throwIfFailed(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwIfFailed(result)
                    this.started = true
                    if (receiver.run(this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
