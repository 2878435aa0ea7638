/*
 * Runs one animation for an owner, suspending at most once and using isStarted to tell a first run
 * from a resume. On the first run it converts the target into the owner's internal vector and
 * publishes the target value and the running flag. It then snapshots the internal state into a new
 * fa and runs it with a BoundCheck frame callback that can set bounds. On completion it clears the
 * internal state, marks the owner idle and reports whether the bound was reached.
 */
package unnamed

import kotlin.Unit
import java.util.concurrent.CancellationException

/**
 * Runs [animationSpec] from the owner's current state. The owner's running state is
 * reset when the animation ends and also when it is cancelled, in which case the
 * [CancellationException] is rethrown to the caller.
 */
class AnimationRunner(
    val owner: AnimationOwner,
    val target: Any?,
    val animationSpec: AnimationRequest,
    val timeoutMs: Long,
    continuation: Continuation?,
) : SuspendLambda(1, continuation), Command {

    var animationState: fa? = null
    var boundsState: SerializableBoolean? = null
    var isStarted: Boolean = false

    /**
     * Each invoke builds a new runner, so isStarted is false and the animation always starts from
     * the owner's current state.
     */
    override fun invoke(p1: Any?): Any? = AnimationRunner(
        owner = owner,
        target = target,
        animationSpec = animationSpec,
        timeoutMs = timeoutMs,
        continuation = p1 as Continuation,
    ).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val request = animationSpec
        val started = isStarted
        val currentOwner = owner

        try {
            val bounds: SerializableBoolean
            val state: fa
            if (started) {
                bounds = boundsState!!
                state = animationState!!
                CommonUtils.checkResult(result)
            } else {
                CommonUtils.checkResult(result)
                currentOwner.internalState.h = currentOwner.converter.toVector.h(target) as ka
                currentOwner.targetState.setValue(request.targetValue)
                currentOwner.runningState.setValue(true)
                val current = currentOwner.internalState
                val value = current.g.getValue()
                state = fa(current.f, value, VectorOps.copy(current.h), current.i, Long.MIN_VALUE, current.k)
                bounds = SerializableBoolean()
                val onFrame = BoundCheck(currentOwner, state, bounds, 1.toByte())
                // The snapshot and bounds flag are stored before running, because a resumed call
                // reads them back instead of rebuilding them.
                animationState = state
                boundsState = bounds
                isStarted = true
                val outcome = Animations.run(state, request, timeoutMs, onFrame, this)
                if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome
                }
            }
            // The reason is BoundReached only if the frame callback set bounds during the run;
            // otherwise the animation finished normally.
            val reason = if (bounds.value) ca.BoundReached else ca.Finished
            val internal = currentOwner.internalState
            internal.h.d()
            internal.i = Long.MIN_VALUE
            currentOwner.runningState.setValue(false)
            return AnimationEndResult(state, reason, 2.toByte())
        } catch (exception: CancellationException) {
            val internal = currentOwner.internalState
            internal.h.d()
            internal.i = Long.MIN_VALUE
            currentOwner.runningState.setValue(false)
            throw exception
        }
    }
}
