/*
 * Waits a given number of nanoseconds inside a work scope, then cancels the handle held by the
 * pointer event state, passing a Failure that wraps a Cancellation built from the duration. The
 * wait is split into two delayNanos calls, duration minus 8 and then 8. stage records which call a
 * resumption comes back from, so that each wait runs once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class DelayCoroutine(
    val duration: Long,
    val actor: PointerEventState,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before any wait, 1 after the first delay, 2 after the second; any other
     * value throws.
     */
    var stage: Byte = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (stage.toInt()) {
            0 -> {
                throwIfFailure(result)
                stage = 1
                // Example: duration 100 waits 92 here and then 8 below, 100 in total; a call that
                // does not suspend falls straight through to the next step.
                if (CoroutineBuilders.delayNanos(duration - 8L, this) === suspended) {
                    return suspended
                }
                stage = 2
                if (CoroutineBuilders.delayNanos(8L, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                throwIfFailure(result)
                stage = 2
                if (CoroutineBuilders.delayNanos(8L, this) === suspended) {
                    return suspended
                }
            }
            2 -> {
                throwIfFailure(result)
            }
            else -> {
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // time is up: resume the waiting handle with a failure
        val h = actor.handle
        // Without a handle there is nothing to cancel, and the coroutine just finishes with Unit.
        if (h != null) {
            val g = Cancellation(duration)
            h.cancel(Failure(g))
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DelayCoroutine(duration, actor, completion as Continuation<Any?>)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as WorkScope
        return (create(scope, o1 as Continuation<*>) as DelayCoroutine).invokeSuspend(Result.success(Unit))
    }
}
