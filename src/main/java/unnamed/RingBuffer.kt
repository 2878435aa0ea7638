package unnamed

/**
 * The fixed-capacity ring chunkedFlowCoroutine gathers overlapping chunks in. The caller appends
 * by writing buffer[(startIndex + size) % capacity] and raising size; removeFirst drops items from
 * the front. It reads as a list in the order the items were added.
 */
class RingBuffer(filledSize: Int, val buffer: Array<Any?>) : AbstractList<Any?>(), RandomAccess {
    val capacity: Int = buffer.size
    var startIndex: Int = 0
    override var size: Int = filledSize

    init {
        require(filledSize >= 0) { "ring buffer filled size should not be negative but it is $filledSize" }
        require(filledSize <= buffer.size) { "ring buffer filled size: $filledSize cannot be larger than the buffer size: ${buffer.size}" }
    }

    override fun get(index: Int): Any? {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return buffer[(startIndex + index) % capacity]
    }

    fun isFull(): Boolean = size == capacity

    /** Copies the items in list order into array (or a larger copy of it when it is too short). */
    public override fun <T> toArray(array: Array<T>): Array<T> {
        @Suppress("UNCHECKED_CAST")
        val result: Array<T?> = (if (array.size < size) array.copyOf(size) else array) as Array<T?>
        var written = 0
        var index = startIndex
        while (written < size && index < capacity) {
            @Suppress("UNCHECKED_CAST")
            result[written++] = buffer[index++] as T
        }
        index = 0
        while (written < size) {
            @Suppress("UNCHECKED_CAST")
            result[written++] = buffer[index++] as T
        }
        // As java.util.Collection.toArray does: the slot after the last item marks the end.
        if (result.size > size) result[size] = null
        @Suppress("UNCHECKED_CAST")
        return result as Array<T>
    }

    /** Drops the first n items; their slots are cleared so the ring holds no stale references. */
    fun removeFirst(n: Int) {
        require(n >= 0) { "n shouldn't be negative but it is $n" }
        require(n <= size) { "n shouldn't be greater than the buffer size: n = $n, size = $size" }
        if (n > 0) {
            val start = startIndex
            val end = (start + n) % capacity
            if (start > end) {
                buffer.fill(null, start, capacity)
                buffer.fill(null, 0, end)
            } else {
                buffer.fill(null, start, end)
            }
            startIndex = end
            size -= n
        }
    }
}
