/*
 * A two-argument suspend lambda that builds a FetchBlock from the request fields and passes it to
 * n4.f0. It stores the outcome in stateFlow, sets loadingFlow to false and starts an
 * EventFlowBlock on scope. The started and resultFlow fields carry the progress across one
 * suspension, so invokeSuspend either starts the call or finishes with the value it is resumed
 * with.
 */
package unnamed

import kotlin.Unit

class FetchTask(
    val data: ByteArray,
    val name: String,
    val path: String,
    val query: String,
    val contentType: String,
    val token: String,
    val stateFlow: c91,
    val loadingFlow: c91,
    validator: CoroutineScope,
    events: c91,
    completion: Continuation?
) : SuspendLambda(2, completion), ComposeFunction {
    val scope: CoroutineScope = validator
    val eventFlow: c91 = events
    var started = false
    var resultFlow: c91? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val receiver = p1 as CoroutineScope
        // Each invoke runs a fresh copy made by create, so started and resultFlow begin unset;
        // create ignores the receiver value.
        return (create(p2 as Continuation, receiver) as FetchTask).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation, value: Any?): Continuation {
        return FetchTask(
            data,
            name,
            path,
            query,
            contentType,
            token,
            stateFlow,
            loadingFlow,
            scope,
            eventFlow,
            completion
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val target: c91
        // Only true when re-entered after n4.f0 returned COROUTINE_SUSPENDED; the outcome then
        // arrives in result.
        if (started) {
            target = resultFlow!!
            ResultUtils.throwIfFailed(outcome)
        } else {
            ResultUtils.throwIfFailed(outcome)

            val block = FetchBlock(data, name, path, query, contentType, token, null)

            target = stateFlow
            // Saved before the call so the resumed path still knows which flow to write.
            resultFlow = target
            started = true

            outcome = n4.f0(a60.a, block, this)

            if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
        }

        // Reached directly when n4.f0 returns a value, or on resumption.
        target.setValue(outcome)
        loadingFlow.setValue(false)
        n4.H(scope, null, null, EventFlowBlock(eventFlow, null), 3)
        return Unit
    }
}
