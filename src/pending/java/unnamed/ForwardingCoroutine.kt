/*
 * Looks up a value by key through Repository.lookup and passes it to the source function,
 * returning whatever that function returns. If the lookup suspends, the function is kept in next
 * and started is set. The resumed call then takes the delivered result and hands it to the same
 * function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ForwardingCoroutine(
    val source: Function1<Any?, Any?>,
    val repository: Repository,
    val key: String,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(1, completion), Function1<Any?, Any?> {
    var next: Function1<Any?, Any?>? = null
    var started: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val holder: Function1<Any?, Any?>?
        var value: Any?
        if (started) {
            holder = next
            throwIfFailure(result)
            value = result.value
        } else {
            throwIfFailure(result)
            holder = source
            next = holder
            started = true
            val loaded = Repository.lookup(key)
            if (loaded === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            value = loaded
        }
        // Both paths meet here, so source is applied once per run, to either the direct or the
        // resumed lookup result.
        return holder!!.invoke(value)
    }

    override fun invoke(o: Any?): Any? {
        val wu = o as Continuation<Any?>
        return ForwardingCoroutine(source, repository, key, wu).invokeSuspend(Result.success(Unit))
    }
}
