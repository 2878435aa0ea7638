package unnamed

import java.util.Arrays

/**
 * Emits chunks of chunkSize items, with each new chunk starting dropCount items after the previous
 * one. A short trailing chunk is still emitted.
 */
internal suspend fun chunkedFlowCoroutine(
	collector: ChunkCollector,
	chunkSize: Int,
	dropCount: Int,
	inputIterator: Iterator<Any?>,
) {
	// Capping at 1024 avoids a large upfront allocation for a huge chunkSize.
	val initialCapacity = minOf(chunkSize, 1024)
	val gap = dropCount - chunkSize

	if (gap >= 0) {
		// 간격이 0 이상이면 겹치지 않는 청크: 청크 사이의 요소는 건너뜀
		var list = ArrayList<Any?>(initialCapacity)
		var skip = 0
		for (item in inputIterator) {
			if (skip > 0) {
				skip--
				continue
			}
			list.add(item)
			if (list.size == chunkSize) {
				collector.emit(list)
				list = ArrayList(chunkSize)
				// With chunkSize 3 and dropCount 5, items 0-2 are emitted, 3-4 are skipped, and
				// the next chunk starts at 5.
				skip = gap
			}
		}

		// 마지막 청크는 크기 미만이어도 emit
		if (list.isNotEmpty()) {
			collector.emit(list)
		}
	} else {
		// 간격이 음수면 겹치는 청크: 링 버퍼에 모아 복사본을 emit 후 앞쪽을 제거
		var ring = RingBuffer(0, arrayOfNulls<Any?>(initialCapacity))
		for (item in inputIterator) {
			val capacity = ring.capacity
			if (ring.size == capacity) {
				error("ring buffer is full")
			}
			ring.buffer[(ring.startIndex + ring.size) % capacity] = item
			ring.size = ring.size + 1
			if (ring.size == capacity) {
				if (ring.size < chunkSize) {
					// 용량을 1.5배로 늘리되 청크 크기를 넘지 않음
					var newCapacity = capacity + (capacity shr 1) + 1
					if (newCapacity > chunkSize) {
						newCapacity = chunkSize
					}
					// Capacity 10 grows to 16, capped at chunkSize. An unwrapped ring (startIndex
					// 0) is copied directly.
					val newBuffer = if (ring.startIndex == 0) Arrays.copyOf(ring.buffer, newCapacity) else ring.toArray(arrayOfNulls<Any?>(newCapacity))
					ring = RingBuffer(ring.size, newBuffer)
					continue
				}
				// A copy is emitted because removeFirst then mutates the ring.
				collector.emit(ArrayList(ring))
				ring.removeFirst(dropCount)
			}
		}

		// 남은 요소로 마지막 청크들을 emit
		while (ring.size > dropCount) {
			collector.emit(ArrayList(ring))
			ring.removeFirst(dropCount)
		}
		if (!ring.isEmpty()) {
			collector.emit(ring)
		}
	}
}
