/*
 * Draw callback that makes two calls in order: first p0_2.w with backgroundColor, then p0_2.v with
 * the brush, an o_2 filter built from tintColor, and 0.8f.
 */
package app.drawing

import androidx.compose.ui.graphics.o_2
import androidx.compose.ui.graphics.u0_2
import com.google.protobuf.p0_2
import d4.d_2

internal class DrawBehindSolidFunction(
    private val backgroundColor: Long,
    private val tintColor: Long,
    private val brush: u0_2,
) : (d_2) -> Unit {
    override fun invoke(d: d_2) {
        // Runs first, so the brush drawn next lands over this fill.
        p0_2.w(d, backgroundColor, 0L, 0L, 0.0f, null, 126)
        val colorFilter = o_2(5, tintColor)
        p0_2.v(d, brush, 0L, 0L, 0.8f, null, colorFilter, 86)
    }
}
