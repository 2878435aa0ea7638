package unnamed

/**
 * Holds the items that get told about new bounds.
 */
class CallbackQueue {
    /**
     * Starts with room for 16 items.
     */
    val items = ArrayVector<ItemState>(arrayOfNulls(16))

    /**
     * Passes [bounds] to every item in turn, waiting for each one to finish.
     */
    suspend fun dispatchAll(bounds: RectF2) {
        // Content and size are read once, so items added during dispatch are skipped.
        val content = items.content
        val size = items.size
        for (i in 0 until size) {
            // Every slot below size must hold an ItemState.
            val item = content[i] as ItemState
            item.onChanged { bounds }
        }
    }
}
