package unnamed

/**
 * Walks the occupied slots of [source], storing each slot index in [sink] before yielding its element.
 */
class BitmapIterator(
    val source: ByteStream,
    val sink: IndexedItems
) {
    fun iterator(): Iterator<Any?> = iterator {
        val metadata = source.set.metadata
        // The final metadata entry is never read; the walk stops one short of it.
        val lastIndex = metadata.size - 2
        for (wordIndex in 0..lastIndex) {
            var word = metadata[wordIndex]
            // Skip words in which every slot is empty or deleted
            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                // The last word may hold fewer than eight slots
                val bitCount = 8 - ((wordIndex - lastIndex).inv() ushr 31)
                // Below lastIndex the expression gives 8. On lastIndex, (0).inv() ushr 31 is 1,
                // giving 7.
                for (slot in 0 until bitCount) {
                    // A low byte under 128 marks an occupied slot.
                    if ((0xFFL and word) < 128L) {
                        // For example, word 2, slot 3 gives element 19.
                        val index = (wordIndex shl 3) + slot
                        // Set before yielding, so the consumer reads the index of the element it
                        // just received.
                        sink.current = index
                        yield(source.set.elements[index])
                    }
                    // Brings the next slot's byte into the low 8 bits. The mask above hides the
                    // sign fill.
                    word = word shr 8
                }
                if (bitCount != 8) {
                    return@iterator
                }
            }
        }
    }
}
