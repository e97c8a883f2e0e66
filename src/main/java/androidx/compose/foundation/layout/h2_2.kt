/*
 * Applies Compose size modifiers to a modifier taken as Any?, with dp sizes passed as plain Float.
 * Each method turns the floats into Dp, applies the library modifier to q_2.real(modifier) and
 * passes the result through q_2.of. Methods with a trailing mask treat each set bit as an argument
 * left unspecified. Unspecified Dp means no bound for heightIn, widthIn and sizeIn. Instead of an
 * unspecified value, wrapContentHeight falls back to CenterVertically when bit 1 is set. p always
 * leaves maxHeight unspecified, whatever the mask holds. The Int overload of e only widens its
 * value to Float.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import h3.ComposeBridge
import w3.q_2

/** SizeKt (the shrinker passes Dp values as Float and the default-argument mask last). */
object h2_2 {
    /** fillMaxWidth() */
    @JvmField
    val c: q_2 = q_2.of(androidx.compose.ui.Modifier.fillMaxWidth())

    /**
     * Bit 1 stands for the first sized argument, 2 for the second, 4 for the third and 8 for the
     * fourth. For example, g(m, 48f, 200f, 2) gives heightIn(48.dp, Dp.Unspecified): a minimum
     * height with no maximum. Mask 0 keeps both values.
     */
    private fun dp(value: Float, mask: Int, bit: Int): Dp = if (mask and bit != 0) Dp.Unspecified else value.dp

    /** defaultMinSize(minWidth, minHeight) */
    @JvmStatic
    fun a(modifier: Any?, minWidth: Float, minHeight: Float): q_2 =
        q_2.of(q_2.real(modifier).defaultMinSize(minWidth.dp, minHeight.dp))

    /** fillMaxHeight(fraction) */
    @JvmStatic
    fun c(modifier: Any?, fraction: Float): q_2 = q_2.of(q_2.real(modifier).fillMaxHeight(fraction))

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun d(modifier: Any?, fraction: Float): q_2 = q_2.of(q_2.real(modifier).fillMaxWidth(fraction))

    /** height(height) */
    @JvmStatic
    fun e(modifier: Any?, height: Float): q_2 = q_2.of(q_2.real(modifier).height(height.dp))

    /** height(dp) with a whole number of dp (Kotlin callers pass an Int literal) */
    @JvmStatic
    fun e(modifier: Any?, height: Int): q_2 = e(modifier, height.toFloat())

    /** heightIn(min, max) */
    @JvmStatic
    fun g(modifier: Any?, min: Float, max: Float, mask: Int): q_2 =
        q_2.of(q_2.real(modifier).heightIn(dp(min, mask, 1), dp(max, mask, 2)))

    /** sizeIn(minWidth, minHeight, maxWidth, maxHeight) */
    @JvmStatic
    fun k(modifier: Any?, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): q_2 =
        q_2.of(
            q_2.real(modifier).sizeIn(
                dp(minWidth, mask, 1), dp(minHeight, mask, 2), dp(maxWidth, mask, 4), dp(maxHeight, mask, 8)
            )
        )

    /** size(size) */
    @JvmStatic
    fun m(modifier: Any?, size: Float): q_2 = q_2.of(q_2.real(modifier).size(size.dp))

    /** size(width, height) */
    @JvmStatic
    fun n(modifier: Any?, width: Float, height: Float): q_2 = q_2.of(q_2.real(modifier).size(width.dp, height.dp))

    /** sizeIn(minWidth, minHeight, maxWidth, maxHeight) with the defaults mask (bit 3: maxHeight unspecified) */
    @JvmStatic
    fun p(modifier: Any?, minWidth: Float, minHeight: Float, maxWidth: Float, mask: Int): q_2 =
        q_2.of(
            q_2.real(modifier).sizeIn(
                dp(minWidth, mask, 1), dp(minHeight, mask, 2), dp(maxWidth, mask, 4), Dp.Unspecified
            )
        )

    /** width(width) */
    @JvmStatic
    fun q(modifier: Any?, width: Float): q_2 = q_2.of(q_2.real(modifier).width(width.dp))

    /** widthIn(min, max) */
    @JvmStatic
    fun r(modifier: Any?, min: Float, max: Float, mask: Int): q_2 =
        q_2.of(q_2.real(modifier).widthIn(dp(min, mask, 1), dp(max, mask, 2)))

    /** wrapContentHeight(align) */
    @JvmStatic
    fun t(modifier: Any?, align: Any?, mask: Int): q_2 =
        q_2.of(
            q_2.real(modifier).wrapContentHeight(
                if (mask and 1 != 0) Alignment.CenterVertically else ComposeBridge.unwrap(align) as Alignment.Vertical
            )
        )
}
