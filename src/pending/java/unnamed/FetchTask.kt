package unnamed

class FetchTask(
    val data: ByteArray,
    val name: String,
    val path: String,
    val query: String,
    val contentType: String,
    val token: String,
    val stateFlow: c91,
    val loadingFlow: c91,
    validator: i10,
    events: c91,
    completion: wz?
) : ta2(2, completion), gh0 {
    val scope: i10 = validator
    val eventFlow: c91 = events
    var started = false
    var resultFlow: c91? = null

    override fun f(p1: Any?, p2: Any?): Any? {
        val receiver = p1 as i10
        return (o(p2 as wz, receiver) as FetchTask).r(xk2.a)
    }

    /**
     * Copies every field into a new instance bound to the given completion; value is not used.
     */
    override fun o(completion: wz, value: Any?): wz {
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

    /**
     * The first call starts FetchBlock through n4.f0. If that suspends, the resumed call finds
     * started set and writes the resumed result to the saved resultFlow.
     */
    override fun r(result: Any?): Any? {
        var outcome = result
        val target: c91
        if (started) {
            target = resultFlow!!
            yv0.U(outcome)
        } else {
            yv0.U(outcome)

            val block = FetchBlock(data, name, path, query, contentType, token, null)

            target = stateFlow
            resultFlow = target
            started = true

            outcome = n4.f0(a60.a, block, this)

            if (outcome === j10.COROUTINE_SUSPENDED) return j10.COROUTINE_SUSPENDED
        }

        // The result is published before loading is cleared, and only then is EventFlowBlock
        // launched in scope.
        target.setValue(outcome)
        loadingFlow.setValue(false)
        n4.H(scope, null, null, EventFlowBlock(eventFlow, null), 3)
        return xk2.a
    }
}
