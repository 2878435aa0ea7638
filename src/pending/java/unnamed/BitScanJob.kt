/*
 * Sends ids to the collector in order: each spreadWords entry, then one id per set bit of
 * currentHigh, then one per set bit of currentLow.
 */
package unnamed

internal suspend fun g52.scanBits(collector: a12<Long>) {
    val currentLow = f
    val currentBase = h
    val currentHigh = g
    val spreadWords = i
    if (spreadWords != null) {
        for (word in spreadWords) collector.b(word)
    }
    if (currentHigh != 0L) {
        // Base 10 with bits 0 and 2 set emits 10 and 12.
        for (bit in 0 until 64) if ((currentHigh shr bit) and 1L != 0L) collector.b(currentBase + bit.toLong())
    }
    if (currentLow == 0L) return
    // Bits of this word stand for ids base + 64 + bit.
    for (bit in 0 until 64) {
        if ((currentLow shr bit) and 1L != 0L) collector.b(currentBase + 64 + bit.toLong())
    }
}
