/*
 * One class backs two suspending blocks, selected by the constructor used. Kind 0 runs
 * analyzer.analyze on a character sequence with limit, using the TextClassifier passed as
 * receiver. Kind 1 reads the axis value for limit and runs Animations.animate with an ActionLambda
 * built from the value ref, the axis and the scope receiver. invoke casts its first argument to
 * the receiver type for the kind, and create copies the constructor data into a fresh instance
 * with that receiver. invokeSuspend starts the work once, guarded by started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.Unit
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class TextClassifierCoroutine : kotlin.coroutines.jvm.internal.SuspendLambda, Function2<Any?, Any?, Any?> {
    var started: Boolean = false
    var receiver: Any? = null
    /**
     * 0 marks the text-analysis form and 1 the axis-animation form. invoke, create and
     * invokeSuspend all branch on it, and target and payload are cast according to it.
     */
    val kind: Byte
    val target: Any?
    val payload: Any?
    val limit: Long

    constructor(limit: Long, completion: Continuation<Any?>?, analyzer: TextAnalyzer, sequence: CharSequence) : super(2, completion) {
        kind = 0
        target = analyzer
        payload = sequence
        this.limit = limit
    }

    /**
     * The parameter order differs from the other constructor, which is how the two forms are told
     * apart when an instance is built.
     */
    constructor(axis: AxisState, limit: Long, ref: ValueRef, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1
        target = axis
        this.limit = limit
        payload = ref
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        return when (kind.toInt()) {
            0 -> {
                val classifier = o as TextClassifier
                (create(classifier, o1 as Continuation<*>) as TextClassifierCoroutine).invokeSuspend(Result.success(unit))
            }
            else -> {
                val scope = o as AxisScope
                (create(scope, o1 as Continuation<*>) as TextClassifierCoroutine).invokeSuspend(Result.success(unit))
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind.toInt()) {
            0 -> {
                val analyzer = target as TextAnalyzer
                val sequence = payload as CharSequence
                val copy = TextClassifierCoroutine(limit, completion as Continuation<Any?>, analyzer, sequence)
                copy.receiver = value
                copy
            }
            else -> {
                val copy = TextClassifierCoroutine(target as AxisState, limit, payload as ValueRef, completion as Continuation<Any?>)
                copy.receiver = value
                copy
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (kind.toInt() == 0) {
            if (started) {
                throwIfFailure(result)
            } else {
                throwIfFailure(result)
                val classifier = receiver as TextClassifier
                val analyzer = target as TextAnalyzer
                val sequence = payload as CharSequence
                started = true
                // A return that does not suspend falls through to Unit; on resumption the started
                // branch only rethrows a failure.
                if (analyzer.analyze(sequence, limit, classifier, this) === suspended) {
                    return suspended
                }
            }
            return Unit
        } else {
            val axis = target as AxisState
            if (started) {
                throwIfFailure(result)
            } else {
                throwIfFailure(result)
                val scope = receiver as AxisScope
                // The start value is read when the block first runs, not when the coroutine is
                // created.
                val value = axis.axisValue(limit)
                val ref = payload as ValueRef
                val block = ActionLambda(ref, axis, scope, 16.toByte())
                started = true
                if (Animations.animate(value, null, block, this, 12) === suspended) {
                    return suspended
                }
            }
            return Unit
        }
    }
}
