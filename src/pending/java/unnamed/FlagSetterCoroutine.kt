/*
 * Sets holder.model.flag to true, then suspends until something resumes the cancellable
 * continuation stored in holder.pending. Once resumed, it returns Unit.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlagSetterCoroutine(
    val holder: ObjectSetView,
    completion: Continuation<Unit>?,
) : BaseCoroutine(1, completion), SwitchLambda {
    var started: Boolean = false

    /**
     * Each invoke builds a new instance around the given continuation rather than reusing this
     * one.
     */
    override fun invoke(any: Any?): Any? =
        FlagSetterCoroutine(holder, any as Continuation<Unit>)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (!started) {
            ResultUtils.throwIfFailed(result)
            started = true
            val cancellable = CancellableContinuation(1, ContinuationUtils.intercepted(this))
            cancellable.prepare()
            // The flag and holder.pending are both set before getResult. Whoever sees the flag can
            // then find the continuation that ends this suspension.
            holder.model.flag.value = true
            holder.pending = cancellable
            val suspended = cancellable.getResult()
            if (suspended == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } else {
            ResultUtils.throwIfFailed(result)
        }
        return Unit
    }
}
