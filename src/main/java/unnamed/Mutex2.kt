package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * A coroutine mutex: lock2 suspends until the lock is free, unlock2 frees it. owner, when given,
 * must be the same for both calls.
 */
class Mutex2 {
    private val mutex = Mutex()

    val isLocked: Boolean get() = mutex.isLocked

    suspend fun lock2(owner: Any? = null) {
        mutex.lock(owner)
    }

    fun tryLock2(owner: Any? = null): Boolean = mutex.tryLock(owner)

    fun unlock2(owner: Any?) {
        mutex.unlock(owner)
    }
}
