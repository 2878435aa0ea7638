/*
 * Wraps a byte kind code that toString turns into a label; the companion holds two shared,
 * nullable instances.
 */
package unnamed

open class SharingStrategy(@JvmField val kind: Byte) {

    override fun toString(): String {
        // Only codes 4 to 6 have labels; any other code uses the default object string.
        return when (kind.toInt()) {
            4 -> "SharingStarted.Eagerly"
            5 -> "SharingStarted.Lazily"
            6 -> "ReusedSlotId"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField var defaultInstance: SharingStrategy? = null
        @JvmField var fallbackInstance: SharingStrategy? = null
    }

    fun isAcceptedText(sequence: CharSequence): Boolean {
        return false
    }
}
