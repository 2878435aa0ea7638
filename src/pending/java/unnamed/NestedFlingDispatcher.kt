package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Passes fling velocities on to the connections this dispatcher is attached to.
 */
class NestedFlingDispatcher {
    var parentConnection: Connection2? = null
    var childConnection: Connection2? = null
    var coroutineScope: CoroutineScope? = null
    /**
     * Reads coroutineScope on each call, so a later assignment is picked up.
     */
    var scopeProvider: () -> CoroutineScope? = { coroutineScope }

    /**
     * Hands the remaining velocity to the parent of [parentConnection], or to [childConnection]
     * when there is no such parent.
     *
     * @return the velocity consumed, zero when nobody took it
     */
    suspend fun postFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity {
        // The child is reached only when parentConnection has no parent, or parentConnection is
        // null.
        return if (parentConnection?.findParent() == null) {
            childConnection?.postFling(consumed, available) ?: FlingVelocity(0L)
        } else {
            parentConnection?.findParent()?.postFling(consumed, available) ?: FlingVelocity(0L)
        }
    }

    /**
     * Offers [available] to the parent of [parentConnection] before it is used here.
     *
     * @return the velocity consumed, zero when nobody took it
     */
    suspend fun preFling(available: FlingVelocity): FlingVelocity {
        // The child is never offered pre-fling velocity; with no parent, nothing is consumed.
        return parentConnection?.findParent()?.preFling(available) ?: FlingVelocity(0L)
    }

    /**
     * Throws IllegalStateException while the provider returns null.
     */
    val nestedScope: CoroutineScope
        get() = scopeProvider()
            ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
}
