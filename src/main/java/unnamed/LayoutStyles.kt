/*
 * Holds shared style constants (color roles, opacities, sizes, duration tables) and fixed
 * color-space data: CAM16 forward and inverse matrices, the D65 white point and an sRGB-to-XYZ
 * matrix, with the white point read by lstarToArgb in LayoutStylesRest. Small helpers clamp to the
 * unit range, validate index ranges, linearize sRGB channels and read a stream to bytes, with
 * readAllBytes driving copyStream.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.DisplayCutout
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.WeakHashMap
import kotlin.coroutines.coroutineContext
import kotlin.math.pow

object LayoutStyles {


    val lock = Any()
    val onSurfaceRole = ColorRole.OnSurface
    val disabledOpacity = 0.38f
    /**
     * Each disabled role aliases the one above it, so disabledContentRole, disabledIconRole and
     * disabledTextRole all resolve to ColorRole.OnSurface.
     */
    val disabledContentRole = onSurfaceRole
    val disabledContentAlpha = 0.38f
    val disabledIconRole = disabledContentRole
    val disabledIconAlpha = 0.38f
    val disabledTextRole = disabledIconRole
    val onSurfaceVariantRole = ColorRole.OnSurfaceVariant
    val iconSize24 = 24.0f
    val iconRole = onSurfaceVariantRole
    val iconSize = 24.0f


    val primaryRole = ColorRole.Primary
    /**
     * Aliases disabledTextRole, so this role, containerRole and containerContentRole all resolve
     * to ColorRole.OnSurface.
     */
    val primaryContentRole = disabledTextRole
    val pressedAlpha = 0.38f
    val containerRole = primaryContentRole
    val pressedOpacity = 0.38f
    val containerContentRole = containerRole
    val dragAlpha = 0.12f
    val primaryIconRole = primaryRole
    val fabSize = 44.0f
    val borderWidth = 4.0f
    val secondaryContainerRole = ColorRole.SecondaryContainer
    val padding16 = 16.0f
    @JvmField
    val borderThin = 4.0f
    @JvmField
    val fastDurations = intArrayOf(40, 90, 220, 420)
    val longDurations = intArrayOf(1836, 1836, 1915, 1950)
    @JvmField
    val tweenDurations = intArrayOf(35, 55, 80, 110)
    val extraLongDurations = longArrayOf(3000, 8000, 15000, 20000, 40000, 60000, 100000)
    @JvmField
    val shortDurations = intArrayOf(10, 15, 20)
    val mediumDurations = intArrayOf(30, 60, 100)

    @JvmField
    val lookupTable = FloatArray(91)
    @JvmField
    val cam16Matrix = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.0020790f, 0.048952f, 0.953127f)
    )
    @JvmField
    val cam16InverseMatrix = arrayOf(
        floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
        floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
        floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
    )
    @JvmField
    val d65WhitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)
    @JvmField
    val srgbToXyzMatrix = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
    )





    /**
     * Clamps value into [0, 1], writes it to out[index] and returns 1; if clamping moved it by
     * more than 1.05e-6, or the input was NaN, NaN is written and 0 returned. E.g. 1.0000005
     * stores 1.0 and returns 1, while 1.1 and -0.5 store NaN.
     */
    fun clampUnitFloat(value: Float, out: FloatArray, index: Int): Int {
        var clamped = 0.0f
        if (!(value < 0.0f)) {
            clamped = value
        }
        if (clamped > 1.0f) {
            clamped = 1.0f
        }
        if (Math.abs(clamped - value) > 1.05e-06f) {
            clamped = Float.NaN
        }
        out[index] = clamped
        return if (!java.lang.Float.isNaN(clamped)) 1 else 0
    }

    /**
     * Evaluates to about 18.42: the cube of 0.5689655 is about 0.1842, times 100.
     */
    fun cieEpsilon(): Float = (0.5689655172413793.pow(3.0)).toFloat() * 100.0f









    /**
     * fromIndex == toIndex passes as an empty range; bounds are checked before order, so (-1, -2)
     * raises IndexOutOfBoundsException rather than the argument error.
     */
    fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex <= toIndex) {
            return
        }
        PieceFunction.throwIllegalArgument("fromIndex: $fromIndex > toIndex: $toIndex")
    }

    @JvmStatic
    fun checkToIndex(toIndex: Int, size: Int) {
        if (toIndex <= size) {
            return
        }
        PieceFunction.throwIndexOutOfBounds("toIndex ($toIndex) is greater than size ($size).")
    }

    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: ByteArrayOutputStream) {
        val buffer = ByteArray(8192)
        var read = input.read(buffer)
        while (read >= 0) {
            output.write(buffer, 0, read)
            read = input.read(buffer)
        }
    }







    /**
     * Inverts the sRGB transfer curve and scales to 0–100: 255 gives 100, while 10 falls on the
     * linear segment, 10/255/12.92 × 100 ≈ 0.30.
     */
    fun argbChannelToLinear(channel: Int): Float {
        val normalized = channel / 255.0f
        return (if (normalized <= 0.04045f) normalized / 12.92f else ((normalized + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()) * 100.0f
    }






    @Throws(IOException::class)
    fun readAllBytes(stream: InputStream): ByteArray {
        val output = ByteArrayOutputStream(Math.max(8192, stream.available()))
        copyStream(stream, output)
        return output.toByteArray()
    }











}
