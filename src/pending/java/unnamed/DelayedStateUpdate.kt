/*
 * Waits for the tap timeout, runs state.transform on engine, and then stores engine in owner's
 * primary target when mode is 0 or in its secondary target otherwise. invokeSuspend is a resumable
 * state machine in which stage records the suspension point reached: 0 starts the delay, 1 resumes
 * after the delay, and 2 resumes after transform. Each step can return COROUTINE_SUSPENDED and
 * continue on a later call.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DelayedStateUpdate(
    val state: StateHolder,
    val engine: TargetValue,
    val owner: TargetOwner,
    completion: Continuation<Unit>?,
    val mode: Byte,
) : BaseCoroutine(2, completion), BinaryOperation {
    var stage: Byte = 0

    override fun invoke4(
        result: Any?,
        scope: Any?,
    ): Any? = (create(scope as Continuation<*>, result as CoroutineScope) as DelayedStateUpdate)
        .invokeSuspend(Unit)

    override fun create(
        result: Continuation<*>,
        value: Any?,
    ): Continuation<Unit> =
        when (mode.toInt()) {
            // Any mode other than 0 is copied as 1, so the copy's later check only tells 0 from
            // non-zero.
            0 -> DelayedStateUpdate(state, engine, owner, result as Continuation<Unit>, 0)
            else -> DelayedStateUpdate(state, engine, owner, result as Continuation<Unit>, 1)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        when (stage.toInt()) {
            0 -> {
                ResultUtils.throwIfFailed(result)
                stage = 1
                if (CoroutineBuilders.delay(TouchTimings.TAP_TIMEOUT, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> {
                ResultUtils.throwIfFailed(result)
            }

            2 -> {
                ResultUtils.throwIfFailed(result)
                // This path runs only when transform suspended and has now resumed. It makes the
                // same assignment as the non-suspending path below.
                if (mode.toInt() == 0) owner.primaryTarget = engine else owner.secondaryTarget = engine
                return unit
            }

            else -> {
                Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Stage is set before the call so that a resume after transform suspends goes to the
        // assignment branch.
        stage = 2
        if (state.transform(engine, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        if (mode.toInt() == 0) owner.primaryTarget = engine else owner.secondaryTarget = engine
        return unit
    }
}
