package unnamed

// Caches the last horizontal position looked up on a TextLayout, or accumulates
// the amounts returned by a DeltaConsumer.
class ScrollOffsetTracker {
    private var lastKey: Int
    private var accumulated: Float = 0f
    /**
     * Holds either a TextLayout or a DeltaConsumer; each method casts to one type, so using the
     * other constructor's methods throws ClassCastException.
     */
    private val target: Any

    constructor(target: TextLayout) {
        this.target = target
        lastKey = -1
    }

    constructor(lastKey: Int, target: DeltaConsumer) {
        this.lastKey = lastKey
        this.target = target
    }

    suspend operator fun invoke(f: Float) {
        val result = (target as DeltaConsumer).consume(f)
        // Adds to the same field measureOffset caches into.
        accumulated += result
    }

    fun measureOffset(offset: Int, backward: Boolean, cache: Boolean, primary: Boolean): Float {
        val textLayout = target as TextLayout
        val flag = if (backward) {
            val line = TextFieldUtils.adjustLineIndex(textLayout.layout, offset, backward)
            offset == textLayout.layout.getLineStart(line) || offset == textLayout.lineEnd(line)
        } else false
        // The key combines the offset with which position variant is requested
        val key = offset * 4 + (if (primary) (if (flag) 0 else 1) else (if (flag) 2 else 3))
        if (lastKey == key) return accumulated
        val result = if (primary) textLayout.primaryPosition(offset, backward) else textLayout.secondaryPosition(offset, backward)
        // Only cached when asked, so one-off lookups keep the previous entry.
        if (cache) {
            accumulated = result
            lastKey = key
        }
        return result
    }
}
