package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.tokenDp
import theme.tokenSpacedBy
import w3.q_2

/**
 * Padding by spacing tokens, in the form decompiled callers call it: the modifier first, then the tokens (a
 * DimensionValue, a Dp or a number of dp; null for none) and, but for all sides, a mask whose bit i marks token i as
 * absent. Three shapes, two also under the callers' other names: all sides, horizontal/vertical, and
 * start/top/end/bottom; and an arrangement spaced by a token.
 */
object ModifierExt {
    private fun absent(mask: Int, bit: Int) = mask and (1 shl bit) != 0

    private fun base(modifier: Any?): Modifier = q_2.real(modifier)

    /** Every side. */
    @JvmStatic
    fun paddingAll(modifier: Any?, all: Any?): q_2 = q_2.of(base(modifier).padding(tokenDp(all) ?: 0.dp))

    /** Horizontal and vertical. */
    @JvmStatic
    fun paddingSymmetric(modifier: Any?, horizontal: Any? = null, vertical: Any? = null, mask: Int = 0): q_2 =
        q_2.of(
            base(modifier).padding(
                horizontal = (if (absent(mask, 0)) null else tokenDp(horizontal)) ?: 0.dp,
                vertical = (if (absent(mask, 1)) null else tokenDp(vertical)) ?: 0.dp,
            )
        )

    /** Each side. */
    @JvmStatic
    fun paddingEdges(modifier: Any?, start: Any?, top: Any?, end: Any?, bottom: Any?, mask: Int): q_2 = q_2.of(
        base(modifier).padding(
            start = (if (absent(mask, 0)) null else tokenDp(start)) ?: 0.dp,
            top = (if (absent(mask, 1)) null else tokenDp(top)) ?: 0.dp,
            end = (if (absent(mask, 2)) null else tokenDp(end)) ?: 0.dp,
            bottom = (if (absent(mask, 3)) null else tokenDp(bottom)) ?: 0.dp,
        )
    )

    // The same shapes under the callers' other names.
    @JvmStatic
    fun withDefaults(modifier: Any?, horizontal: Any?, vertical: Any?, mask: Int): q_2 =
        paddingSymmetric(modifier, horizontal, vertical, mask)

    @JvmStatic
    fun spacingPadding(modifier: Any?, start: Any?, top: Any?, end: Any?, bottom: Any?, mask: Int): q_2 =
        paddingEdges(modifier, start, top, end, bottom, mask)

    /** Arrangement with a gap of the token between items. */
    @JvmStatic
    fun spacing(space: Any?): Arrangement.HorizontalOrVertical = tokenSpacedBy(space)
}
