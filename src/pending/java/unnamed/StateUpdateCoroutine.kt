/*
 * Runs a HostQueryTask for key and index on v30.h and copies its outcome into the given state
 * holders. On success the title gets a new SessionInfo and the count gets limit. Before that, the
 * body, subtitle, loading and error states are reset if the previous session had a different key
 * or index. On failure only the message is set.
 */
package unnamed

import kotlin.Unit

class StateUpdateCoroutine(
    val key: String,
    val index: Int,
    val label: String,
    val limit: Int?,
    val titleState: c91,
    val bodyState: c91,
    val subtitleState: c91,
    val loadingState: c91,
    val errorState: c91,
    val countState: c91,
    val fallbackText: String,
    val formatText: String,
    val messageState: c91,
    val resultState: c91,
    completion: Continuation?
) : SuspendLambda(2, completion), ComposeFunction {
	var started = false

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        val coroutine = create(completion as Continuation, scope) as StateUpdateCoroutine
        return coroutine.invokeSuspend(Unit)
    }

    override fun create(completion: Continuation?, value: Any?): Continuation {
		return StateUpdateCoroutine(key, index, label, limit, titleState,
			bodyState, subtitleState, loadingState, errorState, countState,
			fallbackText, formatText, messageState, resultState,
			completion)
	}

    override fun invokeSuspend(result: Any?): Any? {
		var current: Any? = result
		// resultState is cleared once the body finishes or fails, but not while suspended
        if (started) {
            try {
                ResultUtils.throwIfFailed(current)
            } catch (e: Throwable) {
                resultState.value = null
                throw e
            }
        } else {
            ResultUtils.throwIfFailed(current)
            try {
                val query = HostQueryTask(key, index, null, 1.toByte())
                started = true
                current = n4.f0(v30.h, query, this)
            } catch (e: Throwable) {
                resultState.value = null
                throw e
            }
            if (current == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return current
            }
        }

        try {
            val x = (current as yq1).f
            val k1 = key
            val l1 = index
            val m = label
            val n = limit
            val o2 = titleState
            val p = bodyState
            val q = subtitleState
            val r = loadingState
            val s = errorState
            val t = countState

            // An xq1 marks a failed query; anything else is treated as a QueryResult.
            if (x !is xq1) {
                val x1 = x as QueryResult
                val b = ChatPanelsKt.defaultIndex
                val current2 = o2.value as SessionInfo?

				if (current2 == null || (!gr0.e(current2.key, k1)
					|| current2.index != l1)) {
                    val b1 = false
                    p.value = b1
                    q.value = ""
                    r.value = b1
                    s.value = ""
                }

                o2.value = SessionInfo(k1, l1, m, x1.header, x1.payload, x1.meta)
                t.value = n
            }

            val u = fallbackText
            val v = formatText
            val w = messageState
            val e1 = yq1.a(x)
            if (e1 != null) {
				val jp = e1 as? LoadFailure
				// A LoadFailure with code 1 shows fallbackText; any other failure fills the %s in
				// formatText with appendPort(key, index).
				val s1 = if (jp != null && jp.code == 1) u
					else v92.g1(v, "%s", ChatPanelsKt.appendPort(key, index))

				w.value = s1
            }
        } catch (e: Throwable) {
			resultState.value = null
			throw e
		}

		resultState.value = null
		return Unit
    }
}
