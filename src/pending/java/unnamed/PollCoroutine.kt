/*
 * Awaits one of two signals on host.first: kind 0 awaits primary, and any other kind awaits
 * secondary. The result is Unit either way. started marks that the await was issued, so a
 * resumption only rethrows a failure and finishes instead of awaiting again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PollCoroutine(
    val host: DelaySource,
    completion: Continuation<Any?>?,
    kind: Byte
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var started: Boolean = false
    val kind: Byte = kind

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (kind.toInt() == 0) {
            if (started) {
                throwIfFailure(result)
            } else {
                throwIfFailure(result)
                val f = host.first
                started = true
                val maybe = f.primary.await(this)
                // The wrapped expression reduces to maybe === suspended: any value that is not the
                // suspend marker becomes Unit before the comparison, so the awaited value itself
                // is discarded.
                if ((if (maybe !== suspended) Unit else maybe) === suspended) {
                    return suspended
                }
            }
            return Unit
        } else {
            if (started) {
                throwIfFailure(result)
                return Unit
            }
            throwIfFailure(result)
            val f2 = host.first
            started = true
            val maybe2 = f2.secondary.await(this)
            if ((if (maybe2 !== suspended) Unit else maybe2) === suspended) {
                return suspended
            }
            return Unit
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A copy keeps the same host and passes the kind on unchanged, so a coroutine created from
        // this one waits on the same signal.
        return if (kind.toInt() == 0) {
            PollCoroutine(this.host, completion as Continuation<Any?>, 0)
        } else {
            PollCoroutine(this.host, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as WorkScope
        val continuation = o1 as Continuation<*>
        return (create(scope, continuation) as PollCoroutine).invokeSuspend(Result.success(Unit))
    }
}
