/*
 * SignalCollector reads pointer signals forever. It turns scroll into a zoom step on owner and
 * sends an event or null to source.value. ValueYielder forwards source values into a YieldScope.
 */
package unnamed

import kotlin.math.pow

internal class SignalCollector(
    private val owner: CameraState,
    private val source: StateHolder,
) {
    suspend fun invokeSuspend(scope: HandlerScope) {
        while (true) {
            val signal = scope.awaitEvent(Dispatch.Main)
            val first = signal.pointers.firstOrNull()
            // Signals that carry no pointers are skipped and send nothing.
            if (first != null) {
                // x in the high 32 bits, y in the low 32 bits
                val position = first.position
                when (signal.type) {
                    6 -> {
                        // Only the low 32 bits of scrollDelta are read, as a float; a zero value
                        // changes nothing but still sends null.
                        val value = java.lang.Float.intBitsToFloat((first.scrollDelta and 4294967295L).toInt())
                        if (value != 0f) {
                            // The scale is 1.15 raised to minus the scroll: a value of 1 gives
                            // about 0.87, and -2 gives 1.3225.
                            val factor = 1.15f.toDouble().pow(-value.toDouble()).toFloat()
                            val start = java.lang.Float.intBitsToFloat((position shr 32).toInt())
                            val top = java.lang.Float.intBitsToFloat((position and 4294967295L).toInt())
                            // size packs two ints the same way, with the high half first.
                            val size = scope.target.size
                            BrushMath.updateStrokePath(
                                owner,
                                factor,
                                start,
                                top,
                                (size shr 32).toInt(),
                                (size and 4294967295L).toInt(),
                            )
                            first.release()
                        }
                        source.value.send(null)
                    }
                    4, 3 -> {
                        // Only a kind-2 pointer that is no longer pressed yields its position;
                        // every other type 3 or 4 signal sends null.
                        val event = if (first.kind == 2 && !first.pressed) {
                            Duration2(position)
                        } else {
                            null
                        }
                        source.value.send(event)
                    }
                    else -> source.value.send(null)
                }
            }
        }
    }
}

internal class ValueYielder(
    private val source: ValueSource,
) {
    // Hands on every value until the source runs dry
    suspend fun invokeSuspend(scope: YieldScope) {
        while (true) {
            val next = source.next() ?: break
            scope.emit(next)
        }
    }
}
