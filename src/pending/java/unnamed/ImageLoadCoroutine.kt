/*
 * Loads one webp asset as a hand-written suspend lambda, and what it returns depends on kind.
 * invoke gets a fresh instance from create and starts it with a Unit result. invokeSuspend then
 * builds the file name, sets started and calls ResourcePreloader.load with itself as the
 * continuation. If load suspends, the resumed call finds started set and takes the bytes from its
 * result. Kinds 0 and 1 also mark completion by setting a slot in the shared BooleanArray.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.Unit
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda that loads a webp asset: kind 0 ground pixels, kind 1 signals, otherwise a vehicle image.
class ImageLoadCoroutine : kotlin.coroutines.jvm.internal.SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * False until the load is requested; invokeSuspend uses it to tell a first call from a
     * resumption.
     */
    private var started: Boolean = false
    private val kind: Byte
    var index: Int = 0
    /**
     * For kinds 0 and 1 this holds the BooleanArray of done flags; for kind 2 it holds the name
     * part of the file name.
     */
    private val flags: Serializable

    constructor(index: Int, flags: BooleanArray, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.index = index
        this.flags = flags
    }

    /**
     * Vehicle form: index stays 0 here and is filled in later by create from the invoke argument.
     */
    constructor(name: String, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 2
        flags = name
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as ImageLoadCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Each call returns a new instance, so this one serves only as a template and its own started
     * flag stays false.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind.toInt()) {
            0 -> ImageLoadCoroutine(index, this.flags as BooleanArray, continuation, 0)
            1 -> ImageLoadCoroutine(index, this.flags as BooleanArray, continuation, 1)
            else -> { val y = ImageLoadCoroutine(this.flags as String, continuation)
                // For example, name "bus" and value 7 give a loader for vehicle_bus_7.webp.
                y.index = (value as Number).toInt(); y }
        } as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val bytes: ByteArray
                if (started) {
                    bytes = result.getOrThrow() as ByteArray
                } else {
                    // Rethrows any failure passed in on the first call, before any loading starts.
                    result.getOrThrow()
                    val s = "ground_" + index + ".webp"
                    // Set before load so that a resumption takes the result branch above instead
                    // of loading again.
                    started = true
                    val res = ResourcePreloader.load(s, this)
                    if (res == suspended) return suspended
                    bytes = res as ByteArray
                }
                val image = ArrayUtils.decode(bytes)
                val bitmap = image.canvas
                // Holds one Int per pixel, so a 64 by 32 image gives 2048 entries.
                val pixels = IntArray(bitmap.width * bitmap.height)
                BitmapImage.readPixels(image, pixels, 0, 0, bitmap.width, bitmap.height, 96)
                bitmap.width
                ((this.flags) as BooleanArray)[0] = true
                return pixels
            }
            1 -> {
                val bytes: ByteArray
                if (started) {
                    bytes = result.getOrThrow() as ByteArray
                } else {
                    result.getOrThrow()
                    val s = "signals_" + index + ".webp"
                    started = true
                    val res = ResourcePreloader.load(s, this)
                    if (res == suspended) return suspended
                    bytes = res as ByteArray
                }
                val r = ArrayUtils.decode(bytes)
                ((this.flags) as BooleanArray)[4] = true
                return r
            }
            else -> {
                val current = index
                val bytes: ByteArray
                if (started) {
                    bytes = result.getOrThrow() as ByteArray
                } else {
                    result.getOrThrow()
                    // Indices below the minimum load nothing, and the coroutine completes with
                    // null.
                    if (current < Constants.minVehicleIndex) return null
                    val s = "vehicle_" + this.flags + "_" + current + ".webp"
                    index = current
                    started = true
                    val res = ResourcePreloader.load(s, this)
                    if (res == suspended) return suspended
                    bytes = res as ByteArray
                }
                // Vehicle images are returned as raw bytes, without decoding.
                return bytes
            }
        }
    }
}
