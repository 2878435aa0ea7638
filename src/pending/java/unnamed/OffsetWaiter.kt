package unnamed

// Passes the amount as the second argument, or as the first one when swapped.
internal suspend fun OffsetWaiter(swapped: Boolean, owner: OffsetOwner, amount: Long) {
    val offsets = owner.offsets
    if (!swapped) {
        // Only one axis moves; the other is always 0.
        offsets.offset(0L, amount)
    } else {
        offsets.offset(amount, 0L)
    }
}
