/*
 * Runs one of two suspendable steps for a tile slot: variant 0 passes a new TileSlotTask to kj1.p,
 * while variant 1 loads a texture, records it or a failure in the cache's per-slot arrays, and
 * bumps the version counter. The started flag lets a resumed call skip to checking its result.
 */
package unnamed

import kotlin.Unit
import java.util.concurrent.CancellationException

class SlotAcquireCoroutine(
    @JvmField val cache: TileCache,
    @JvmField val slot: Int,
    wz1: Continuation?,
    @JvmField val variant: Byte
) : SuspendLambda(2, wz1), ComposeFunction {
    /**
     * False before the first run; set just before the suspending call, so that resuming picks up
     * the result instead of starting again.
     */
    @JvmField var started: Boolean = false

    override fun invokeSuspend(o: Any?): Any? {
        val index = this.slot
        val tiles = this.cache

        when (variant) {
            0.toByte() -> {
                if (started) {
                    ResultUtils.throwIfFailed(o)
                    return o
                }
                ResultUtils.throwIfFailed(o)
                val qc = TileSlotTask(tiles, index, null, 2)
                started = true
                return kj1.p(qc, this)
            }
            else -> {
                val resumed = started
                if (!resumed) {
                    ResultUtils.throwIfFailed(o)
                }

                var v: Texture? = null
                try {
                    var res = o
                    if (resumed) {
                        ResultUtils.throwIfFailed(res)
                    } else {
                        val g = tiles.loadContext
                        val d = SlotLoadTask(index, null, 0)
                        started = true
                        res = n4.f0(g, d, this)
                        if (res === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return res
                        }
                    }
                    v = res as Texture?
                } catch (e: Exception) {
                    // Cancellation clears the slot's loading flag and propagates; other exceptions
                    // fall through with v still null, so the flag is cleared below.
                    if (e is CancellationException) {
                        tiles.loading[index] = false
                        throw e
                    }
                    // A failed load only counts against the slot.
                    tiles.failures[index]++
                } catch (e: Throwable) {
                    tiles.loading[index] = false
                    throw e
                }
                tiles.loading[index] = false

                // A slot with an override keeps it; a loaded texture is stored only when no
                // override is set.
                if (v != null && tiles.overrides[index] == null) {
                    tiles.textures[index] = v
                }

                val counter = tiles.version
                // Runs whether or not the load succeeded, as long as nothing was rethrown.
                counter.h(counter.g() + 1)
                return Unit
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (this.create(o1 as Continuation?, o) as SlotAcquireCoroutine).invokeSuspend(Unit)
    }

    override fun create(wz1: Continuation?, o: Any?): Continuation {
        return when (variant) {
            // Any nonzero variant becomes 1, and the new instance starts with started false.
            0.toByte() -> SlotAcquireCoroutine(cache, slot, wz1, 0)
            else -> SlotAcquireCoroutine(cache, slot, wz1, 1)
        }
    }
}
