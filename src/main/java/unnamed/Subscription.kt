package unnamed

import java.io.Serializable

/**
 * Base of the compiled state machines: invokeSuspend runs the body from its saved label, and a
 * result that is not a suspension completes the calling continuation. Nested completions are
 * unrolled in a loop so deep chains don't grow the stack. Written in Kotlin so that Kotlin
 * subclasses see resumeWith implemented; Java and Kotlin subclasses share it.
 */
abstract class Subscription(@JvmField val completion: Continuation?) : Continuation, CoroutineFrame, Serializable {

    abstract fun invokeSuspend(result: Any?): Any?

    /**
     * Called once the body has completed, to hand back what intercepting it took.
     */
    open fun release() {
    }

    override fun getCallerFrame(): CoroutineFrame? = completion as? CoroutineFrame

    final override fun resumeWith(result: Result<Any?>) {
        var current: Subscription = this
        // The raw form the Java side passes around: the value, or Kotlin's failure object.
        var param: Any? = result.exceptionOrNull()?.let { ResultUtils.createFailure(it) } ?: result.getOrNull()
        while (true) {
            val completion = current.completion
                ?: throw IllegalStateException("Trying to resume continuation without completion")
            val outcome: Any? = try {
                val value = current.invokeSuspend(param)
                if (value === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return
                }
                value
            } catch (e: Throwable) {
                ResultUtils.createFailure(e)
            }
            current.release()
            if (completion is Subscription) {
                current = completion
                param = outcome
            } else {
                val exception = ResultUtils.exceptionOrNull(outcome)
                completion.resumeWith(if (exception != null) Result.failure(exception) else Result.success(outcome))
                return
            }
        }
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
