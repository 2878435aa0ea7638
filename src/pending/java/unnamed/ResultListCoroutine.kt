/*
 * Runs LocalKeys.placeItems once for owner, index, items and sink inside a list scope, and returns
 * its result. create stores the scope argument in session. The first invokeSuspend reads it,
 * clears the field and marks started; a later resumption returns the delivered value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ResultListCoroutine(
    val owner: Segment,
    val index: Int,
    val items: ArrayList<out Any?>,
    val sink: Repository,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var started: Boolean = false
    var session: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val k = session as ListScope?
        return if (started) {
            throwIfFailure(result)
            result.value
        } else {
            throwIfFailure(result)
            // Clearing session after it has been read into k stops this coroutine from keeping the
            // scope while placeItems is suspended.
            session = null
            started = true
            LocalKeys.placeItems(owner, index, items, sink, k, this)
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = ResultListCoroutine(owner, index, items, sink, completion as Continuation<Any?>)
        c.session = value
        return c
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as ListScope
        return (create(scope, o1 as Continuation<*>) as ResultListCoroutine).invokeSuspend(Result.success(Unit))
    }
}
