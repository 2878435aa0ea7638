/*
 * Builds a byte buffer from a shadow image chosen by size. It loads the resource named from size
 * with the shadows_ prefix and .webp suffix, decodes it with n4.y, and fills a height-by-width
 * array with one child task per row range from GoRules.chunkRanges. The state byte records where
 * to resume: 0 before loading, 1 after the load, 2 after waiting for the child tasks. When
 * finished it sets flags[3] and returns the buffer together with the width in a wg1.
 */
package unnamed

import kotlin.Unit
import android.graphics.Bitmap

class ShadowBitmapLoader(
    val size: Int,
    val flags: BooleanArray,
    completion: Continuation?
) : SuspendLambda(2, completion), ComposeFunction {
    var pixels: ByteArray? = null
    var width = 0
    var state: Byte = 0
    var scope: Any? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        val coroutine = create(completion as Continuation, scope) as ShadowBitmapLoader
        return coroutine.invokeSuspend(Unit)
    }

    override fun create(completion: Continuation?, value: Any?): Continuation {
        val coroutine = ShadowBitmapLoader(size, flags, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = this.scope as CoroutineScope?
        val state = this.state
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var current = result
        val width: Int
        val pixels: ByteArray?

        if (state.toInt() == 2) {
            width = this.width
            pixels = this.pixels
            ResultUtils.throwIfFailed(current)
        } else {
            if (state.toInt() == 1) {
                ResultUtils.throwIfFailed(current)
            } else if (state.toInt() == 0) {
                ResultUtils.throwIfFailed(current)
                // The resource name depends only on size, so equal sizes load the same file.
                val s = HashUtils.h(size, "shadows_", ".webp")
                this.scope = scope
                this.state = 1
                current = ResourcePreloader.loadResource(s, this)
                if (current == suspended) {
                    return suspended
                }
            } else {
                db.o("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            val texture = n4.y(current as ByteArray)
            val bitmap: Bitmap = texture.a
            width = bitmap.width
            // One byte per pixel, so a 4 by 3 bitmap gets a 12-byte buffer that every task writes
            // into.
            pixels = ByteArray(bitmap.height * width)
            val iterable = GoRules.chunkRanges(bitmap.height)
            val list = ArrayList<Any?>(xr.h0(iterable, 10))
            val iterator = iterable.iterator()

            // One task per range of rows, all writing into the shared buffer
            while (iterator.hasNext()) {
                val range = iterator.next()
                list.add(
					n4.H(scope, null, null,
					SuspendTask2(width, range, texture, pixels, null, 2.toByte()), 3))
            }

            // Keep the results for when the wait below resumes
            this.scope = null
            this.pixels = pixels
            this.width = width

            this.state = 2
            // zj2.A waits on the whole list; state 2 then resumes straight to the return, using
            // the saved width and pixels.
            if (zj2.A(list, this) == suspended) {
                return suspended
            }
        }

        flags[3] = true
        val integer = Integer(width)
        return wg1(pixels, integer)
    }
}
