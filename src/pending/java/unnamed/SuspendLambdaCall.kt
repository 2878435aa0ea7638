/*
 * Coroutine body that makes one suspending call on owner.f, through B.e when mode is 0 and through
 * C.d otherwise, and then finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.Unit

class SuspendLambdaCall(
    val owner: zr2,
    completion: Continuation<*>?,
    val mode: Byte
) : SuspendLambda(2, completion), ComposeFunction {

    // Set once the body has been started
    var invoked = false

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        val coroutine = create(completion as Continuation<*>, scope) as SuspendLambdaCall
        return coroutine.invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        // Any mode other than 0 is stored as 1, which invokeSuspend handles the same as any
        // non-zero mode.
        return when (mode.toInt()) {
            0 -> SuspendLambdaCall(owner, completion, 0.toByte())
            else -> SuspendLambdaCall(owner, completion, 1.toByte())
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val isStartResult = !invoked
        val suspended = COROUTINE_SUSPENDED

        if (isStartResult) {
            ResultUtils.throwIfFailed(result)
            val view = owner.f

            // invoked is set before the call, so a resume after suspension only checks the result
            // instead of calling again.
            invoked = true
            val o2 = if (mode.toInt() == 0) view.B.e(this) else view.C.d(this)

            if (o2 == suspended) {
                return suspended
            }
        } else {
            ResultUtils.throwIfFailed(result)
        }

        return Unit
    }
}
