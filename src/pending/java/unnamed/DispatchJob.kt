/*
 * Mode 0 and unknown modes call c; mode 1 calls a only when flag is false.
 */
package unnamed

internal suspend fun ph2.dispatchJob(mode: Byte, flag: Boolean) {
    when (mode) {
        0.toByte() -> c(g91.Default)
        1.toByte() -> if (!flag) a()
        else -> c(g91.UserInput)
    }
}
