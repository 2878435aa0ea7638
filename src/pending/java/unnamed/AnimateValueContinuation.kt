/*
 * Runs a fling for a ScrollingLogic and stores the resulting velocity in a shared LongRef. invoke
 * copies the lambda with the scroll scope as its receiver and starts it. The first invokeSuspend
 * pass takes the velocity component along the logic's orientation and runs FlingBlock through
 * withContext with the fling behavior's motionDurationScale. Either in that same pass or on
 * resumption, the numeric fling result is written back into velocityRef. The fields keep the
 * logic, the ref and the starting packed value across the suspension.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Бросок (fling) прокрутки с начальной скоростью [velocity].
 *
 * Скорость берётся по оси ориентации [logic]; итоговая скорость записывается в [velocityRef].
 */
class AnimateValueContinuation(
    val logic: ScrollingLogic,
    val velocityRef: LongRef,
    val velocity: Long,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * These fields and startVelocity are filled before withContext is called, because a resumed
     * call re-enters invokeSuspend with only the fling result and must read everything else back
     * from here.
     */
    lateinit var currentLogic: ScrollingLogic
    lateinit var currentRef: LongRef
    var startVelocity: Long = 0L
    var started: Boolean = false
    /**
     * Holds the ScrollScope passed to create until the first pass, then is overwritten with the
     * ScrollingLogic so the resumed pass can apply reverseIfNeeded again.
     */
    var receiver: Any? = null

    override fun invoke(receiver: Any?, completion: Any?): Any? =
        (create(completion as Continuation<*>, receiver) as AnimateValueContinuation).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val velocityRef = this.velocityRef
        val velocity = this.velocity
        val continuation = AnimateValueContinuation(logic, velocityRef, velocity, completion)
        continuation.receiver = value
        return continuation
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val started = this.started
        val horizontal = Orientation.Horizontal
        val startVelocity: Long
        val ref: LongRef
        val current: ScrollingLogic
        val reverser: ScrollingLogic
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            startVelocity = this.startVelocity
            ref = this.currentRef
            current = this.currentLogic
            reverser = this.receiver as ScrollingLogic
            ResultUtils.throwIfFailed(outcome)
        } else {
            ResultUtils.throwIfFailed(outcome)
            val scope = this.receiver as ScrollScope
            current = this.logic
            val reverseScope = ReverseScrollScope(current, scope)
            val flingBehavior = current.flingBehavior
            ref = velocityRef
            // The ref's current packed value, not the velocity argument, is the base handed to
            // Velocity.copy at the end.
            startVelocity = ref.element
            val orientation = current.orientation
            val velocity = this.velocity
            val initial = current.reverseIfNeeded(
                if (orientation == horizontal) Velocity.getX(velocity) else Velocity.getY(velocity)
            )
            this.receiver = current
            this.currentLogic = current
            this.currentRef = ref
            this.startVelocity = startVelocity
            this.started = true
            outcome = CoroutineBuilders.withContext(
                flingBehavior.motionDurationScale,
                FlingBlock(initial, flingBehavior, reverseScope, null),
                this
            )
            val suspended = COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
            reverser = current
        }
        // The fling result arrives as a Number and goes through the same reverseIfNeeded as the
        // starting value before it is stored.
        val remaining = reverser.reverseIfNeeded((outcome as Number).toFloat())
        ref.element = if (current.orientation == horizontal) {
            Velocity.copy(startVelocity, remaining, 0.0f, 2)
        } else {
            Velocity.copy(startVelocity, 0.0f, remaining, 1)
        }
        return Unit
    }
}
