package unnamed

internal class ScrollDeltaEmitter(
    private val controller: ScrollTarget) {

    /**
     * Scrolls vertically by input and returns the amount consumed, in the caller's sign. Throws if
     * the node has no scroll action.
     */
    suspend fun emit(input: Float): Float {
        // Дія прокрутки з конфігурації вузла
        @Suppress("UNCHECKED_CAST")
        val scrollBy = controller.node.config.values[ActionKeys.scrollByOffset] as (suspend (Duration2) -> Duration2)?
            ?: throw HashUtils.newException("Required value was null.")

        // Перевіряємо, чи прокрутка у зворотному напрямку
        val inverted = (controller.node.config.require(PropertyKeys.verticalScrollRange) as ScrollRange).reverse

        // Застосовуємо інверсію, якщо потрібно
        val delta = if (inverted) -input else input

        // Only the y component carries the delta; x is always 0.
        val consumed = scrollBy(
            Duration2((0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL))
        ).packed

        // Повертаємо вертикальну складову з урахуванням напрямку
        val consumedY = Float.fromBits((consumed and 0xffffffffL).toInt())
        // Undoes the inversion. An input of 10 on a reversed range scrolls -10, and a consumed -10
        // is returned as 10.
        return if (inverted) -consumedY else consumedY
    }
}
