/*
 * Steps an animated value towards positionState as a suspend state machine, using labels 0 to 3
 * for resume points and a local phase for where to continue. Each round compares the target with
 * the value held in velocityState. When not immediate and the gap is at least threshold, it
 * applies one threshold-sized delta and then runs a linear timed animation built from stepCount.
 * Otherwise it applies the whole gap at once and waits through awaitSettle. A shared running flag
 * decides whether another round starts; StepAction can set it, and so can a Boolean result from
 * awaitSettle.
 */
package unnamed

import kotlin.Unit

/**
 * Moves the animated value towards [positionState] in steps of at most [threshold],
 * animating each step and then waiting for the animator to settle.
 */
class ZoomAnimator(
    val positionState: FloatHolder,
    val velocityState: ValueHolder,
    val modeState: ValueHolder,
    val threshold: Float,
    val animator: SpringAnimator,
    val maxStep: Float,
    val dispatcher: MainDispatcher,
    continuation: Continuation?,
) : SuspendLambda(2, continuation), ComposeFunction {

    /**
     * runState and nextState carry the running flag across suspensions; nextState is left null
     * while the step animation runs because that resume reads runState.
     */
    var runState: SerializableBoolean? = null
    var nextState: SerializableBoolean? = null
    /**
     * stepCount is set from the remaining gap and reused after the step animation, when
     * awaitSettle gets 50 minus stepCount.
     */
    var stepCount: Int = 0
    var label: Byte = 0
    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val deltaScope = p1 as DeltaScope
        return (create(p2 as Continuation, deltaScope) as ZoomAnimator).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation, value: Any?): Continuation {
        val cont = ZoomAnimator(
            positionState = positionState,
            velocityState = velocityState,
            modeState = modeState,
            threshold = threshold,
            animator = animator,
            maxStep = maxStep,
            dispatcher = dispatcher,
            continuation = completion,
        )
        cont.scope = value
        return cont
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val deltaScope: DeltaScope
        val running: SerializableBoolean
        var awaited: Any? = null
        var phase: Int
        // Label 1 resumes after the full-gap awaitSettle, label 2 after the step animation, and
        // label 3 after the post-step awaitSettle; each maps to the phase that handles that
        // result.
        when (label.toInt()) {
            0 -> {
                CommonUtils.checkResult(result)
                deltaScope = this.scope as DeltaScope
                running = SerializableBoolean()
                running.value = true
                phase = 0
            }
            1 -> {
                running = nextState!!
                deltaScope = this.scope as DeltaScope
                CommonUtils.checkResult(result)
                awaited = result
                phase = 3
            }
            2 -> {
                running = runState!!
                deltaScope = this.scope as DeltaScope
                CommonUtils.checkResult(result)
                phase = 1
            }
            3 -> {
                running = nextState!!
                deltaScope = this.scope as DeltaScope
                CommonUtils.checkResult(result)
                awaited = result
                phase = 2
            }
            else -> {
                EasingCurve.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            // Phase 1 follows the step animation: if nothing set running again, it waits to settle
            // before the next round. Phases 2 and 3 take the awaited Boolean as the new running
            // flag.
            when (phase) {
                // the step animation has finished
                1 -> if (!running.value) {
                    this.scope = deltaScope
                    runState = running
                    nextState = running
                    this.label = 3
                    awaited = SpringAnimator.awaitSettle(animator, modeState, positionState, dispatcher, velocityState, 50L - stepCount, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                    phase = 2
                    continue
                }
                2, 3 -> running.value = awaited as Boolean
            }
            phase = 0
            val done = Unit
            if (!running.value) {
                return done
            }
            // The flag is cleared so that another round happens only if the step action or an
            // awaitSettle result sets it again.
            running.value = false
            val difference = positionState.value - ((velocityState.value as fa).g.getValue() as Number).toFloat()
            val immediate = (modeState.value as ScrollSettings).immediate
            if (!immediate) {
                val distance = Math.abs(difference)
                if (!(distance < threshold)) {
                    // For example, with target 10, current value 3 and threshold 2, the delta is
                    // 2, the stored value becomes 5 and the remaining gap is 5; with maxStep 0.5
                    // that gives a stepCount of 10.
                    val delta = Math.signum(difference) * threshold
                    animator.applyDelta(deltaScope, delta)
                    val current = velocityState.value as fa
                    val moved = (current.g.getValue() as Number).toFloat() + delta
                    val velocity = (current.h as FloatVector).value
                    // The stored state is replaced with the moved value and a fresh FloatVector of
                    // the same velocity, keeping the other fields.
                    val updated = fa(current.f, moved, FloatVector(velocity), current.i, current.j, current.k)
                    velocityState.value = updated
                    stepCount = MathUtils.round(Math.abs(positionState.value - (updated.g.getValue() as Number).toFloat()) / maxStep)
                    // stepCount is capped at 100, so a large remaining gap cannot make the timed
                    // animation arbitrarily long.
                    if (stepCount > 100) {
                        stepCount = 100
                    }
                    val animationState = velocityState.value as fa
                    val target = positionState.value
                    val onStep = StepAction(animator, modeState, positionState, dispatcher, running, 4.toByte())
                    this.scope = deltaScope
                    runState = running
                    nextState = null
                    this.label = 2
                    val startValue = FloatHolder()
                    startValue.value = (animationState.g.getValue() as Number).toFloat()
                    val spec = TimedSpec(stepCount, Easings.linear)
                    val frame = FrameAction(startValue, animator, deltaScope, onStep, 6.toByte())
                    val request = AnimationRequest(spec, animationState.f, animationState.g.getValue(), target, animationState.h)
                    // The animation runs on the state just stored, towards the current target,
                    // with its frames routed through FrameAction and StepAction.
                    if (Animations.run(animationState, request, animationState.i, frame, this) === suspended) {
                        return suspended
                    }
                    phase = 1
                    continue
                }
            }
            // This runs in immediate mode or when the gap is smaller than threshold; the whole
            // difference is applied in one delta before waiting to settle.
            animator.applyDelta(deltaScope, difference)
            this.scope = deltaScope
            runState = running
            nextState = running
            this.label = 1
            awaited = SpringAnimator.awaitSettle(animator, modeState, positionState, dispatcher, velocityState, 50L, this)
            if (awaited === suspended) {
                return suspended
            }
            phase = 3
        }
    }
}
