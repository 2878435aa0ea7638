package unnamed

class DelayedNotifier(private val time: Long, private val owner: Ticker) {
    suspend operator fun invoke() {
        // Wait until shortly before the target time, then for the remaining margin
        CommonOps.sleep(time - 8L)
        CommonOps.sleep(8L)
        // Posts only if the owner still has a channel when the wait ends.
        val channel = owner.channel
        if (channel != null) {
            val point = TimePoint(time)
            channel.post(LoadFailure(point))
        }
    }
}
