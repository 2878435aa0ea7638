package unnamed

internal class ShaderRunner(
    private val target: ShaderTarget,
    private val startX: Float,
    private val startY: Float,
) {
    suspend fun invokeSuspend() {
        // The mask on y stops a negative y's sign extension from overwriting x's bits.
        TimerSupport.delayFor(
            target.animator,
            // x in the high 32 bits, y in the low 32 bits
            (java.lang.Float.floatToRawIntBits(startX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(startY).toLong() and 4294967295L),
        )
    }
}
