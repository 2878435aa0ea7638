/*
 * Walks the metadata words of source.storage eight bytes at a time, treating each byte below 128
 * as an occupied slot. For each occupied slot it writes the slot number to destination.index and
 * yields elements[slot] through the YieldScope, suspending after every element. All loop variables
 * are copied into fields before each yield and read back on resume, because invokeSuspend starts
 * with fresh locals.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class Utf8ScannerCoroutine(
    val source: ListBase,
    val destination: IndexKey,
    completion: Continuation<Unit>?,
) : SuspendLambda(completion), BinaryOperation {
    var collector: Any? = null

    var savedDestination: IndexKey? = null
    var savedSource: ListBase? = null
    var words: LongArray? = null
    var lastIndex: Int = 0
    var index: Int = 0
    var length: Int = 0
    var byteIndex: Int = 0
    var word: Long = 0
    var suspended: Boolean = false

    override fun invoke4(scope: Any?, any: Any?): Any? =
        (create(any as Continuation<*>, scope as YieldScope) as Utf8ScannerCoroutine).invokeSuspend(Unit)

    override fun create(
        result: Continuation<*>,
        value: Any?,
    ): Continuation<Unit> =
        Utf8ScannerCoroutine(source, destination, result as Continuation<Unit>).also {
            // The scope passed as value becomes the collector that receives each yielded element.
            it.collector = value
        }

    override fun invokeSuspend(result: Any?): Any? {
        var byteIndex = 0
        var length = 0
        var word = 0L
        var index = 0
        val lastIndex: Int
        val words: LongArray
        val container: ListBase
        val target: IndexKey
        val scope: YieldScope
        var found = false
        if (suspended) {
            byteIndex = this.byteIndex
            length = this.length
            word = this.word
            index = this.index
            lastIndex = this.lastIndex
            words = this.words!!
            container = savedSource!!
            target = savedDestination!!
            scope = collector as YieldScope
            ResultUtils.throwIfFailed(result)
            // step past the slot handed out before suspending
            while (true) {
                // Shifts past the byte already yielded. When the group runs out, a full group that
                // is not the last moves on to scan the next group, and anything else ends the
                // iteration.
                word = word shr 8
                if (++byteIndex >= length) {
                    if (length == 8 && index != lastIndex) {
                        index++
                        break
                    }
                    return Unit
                }
                if ((word and 0xffL) < 128L) {
                    found = true
                    break
                }
            }
        } else {
            ResultUtils.throwIfFailed(result)
            scope = collector as YieldScope
            container = source
            words = container.storage.metadata
            // lastIndex is words.size - 2, the last group scanned. With fewer than two words there
            // is nothing to scan.
            lastIndex = words.size - 2
            if (lastIndex < 0) return Unit
            target = destination
        }
        if (!found) {
            scan@ while (true) {
                word = words[index]
                // a group whose every slot is empty or deleted holds no element
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    byteIndex = 0
                    // length is 8 for groups before lastIndex and 7 for the group at lastIndex.
                    // For example, with index 3 and lastIndex 3, (0).inv() ushr 31 is 1, so 8 - 1
                    // gives 7.
                    length = 8 - ((index - lastIndex).inv() ushr 31)
                    while (byteIndex < length) {
                        if ((word and 0xffL) < 128L) break@scan
                        word = word shr 8
                        byteIndex++
                    }
                    // A length other than 8 means this was the last group and none of its bytes
                    // matched, so scanning ends.
                    if (length != 8) return Unit
                }
                if (index == lastIndex) return Unit
                index++
            }
        }
        // The slot number is the group index times 8 plus the byte position. For example, index 2
        // and byteIndex 5 give slot 21.
        val slot = (index shl 3) + byteIndex
        target.index = slot
        val element = container.storage.elements[slot]
        // Every loop variable is saved before yielding, and suspended is set, so the next call
        // restores them and continues after this slot.
        collector = scope
        savedDestination = target
        savedSource = container
        this.words = words
        this.lastIndex = lastIndex
        this.index = index
        this.word = word
        this.length = length
        this.byteIndex = byteIndex
        suspended = true
        scope.yieldValue(this, element)
        return COROUTINE_SUSPENDED
    }
}
