package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector whose behaviour is chosen by [kind]:
 * 0 - stores into a flag the result of a callback on the current selection while the incoming value is true,
 * 1 - drops values until the predicate first fails, then forwards every value,
 * 2 - forwards values to a downstream collector in another context.
 */
class ForwardingCollector(
    val state: Any?,
    val target: Any?,
    val handler: Any?,
    val kind: Byte
) : FlowCollector<Any?> {

    /**
     * Kind 2: state holds the emit context, target its thread-context count, and handler wraps the
     * downstream collector.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) :
        this(emitContext, threadContextCount(emitContext), DownstreamEmit(downstream, null, 27), 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val selection = target as SelectionState
                (state as FlagState).value = if (value as Boolean) {
                    ((handler as StateHolder).value as (Any?, Any?) -> Any?)(selection.anchor(), selection.focus.value) as Boolean
                } else {
                    // A false value clears the flag without calling the handler.
                    false
                }
            }
            1 -> {
                val matched = state as BooleanBox
                val downstream = target as FlowCollector<Any?>
                // Once matched is set, the predicate is never called again.
                if (matched.value) {
                    downstream.emit(value)
                } else if (!((handler as suspend (Any?) -> Any?)(value) as Boolean)) {
                    matched.value = true
                    downstream.emit(value)
                }
            }
            else -> runUndispatched(state as CoroutineContext, value, target, handler as DownstreamEmit)
        }
    }
}
