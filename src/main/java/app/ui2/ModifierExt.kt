package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.DimensionValue
import w3.q_2

/**
 * Padding by spacing tokens, in the form decompiled callers call it: the modifier first, then the tokens (a
 * DimensionValue, a Dp or a number of dp; null for none) and, in the forms with defaults, a mask whose bit i marks
 * token i as absent. Three shapes under the callers' several names: all sides, horizontal/vertical, and
 * start/top/end/bottom.
 */
object ModifierExt {
    private fun dpOf(value: Any?): Dp? = when (value) {
        null -> null
        is Dp -> value
        is DimensionValue -> value.dp.dp
        is Number -> value.toFloat().dp
        else -> null
    }

    private fun absent(mask: Int, bit: Int) = mask and (1 shl bit) != 0

    private fun base(modifier: Any?): Modifier = q_2.real(modifier)

    /** Every side. */
    @JvmStatic
    fun paddingAll(modifier: Any?, all: Any?): q_2 = q_2.of(base(modifier).padding(dpOf(all) ?: 0.dp))

    /** Horizontal and vertical. */
    @JvmStatic
    @JvmOverloads
    fun paddingSymmetric(modifier: Any?, horizontal: Any? = null, vertical: Any? = null, mask: Int = 0): q_2 =
        q_2.of(
            base(modifier).padding(
                horizontal = (if (absent(mask, 0)) null else dpOf(horizontal)) ?: 0.dp,
                vertical = (if (absent(mask, 1)) null else dpOf(vertical)) ?: 0.dp,
            )
        )

    /** Each side. */
    @JvmStatic
    @JvmOverloads
    fun paddingEdges(
        modifier: Any?, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null, mask: Int = 0,
    ): q_2 = q_2.of(
        base(modifier).padding(
            start = (if (absent(mask, 0)) null else dpOf(start)) ?: 0.dp,
            top = (if (absent(mask, 1)) null else dpOf(top)) ?: 0.dp,
            end = (if (absent(mask, 2)) null else dpOf(end)) ?: 0.dp,
            bottom = (if (absent(mask, 3)) null else dpOf(bottom)) ?: 0.dp,
        )
    )

    @JvmStatic
    fun padding(modifier: Any?, all: Any?): q_2 = paddingAll(modifier, all)

    @JvmStatic
    fun padding(modifier: Any?, horizontal: Any?, vertical: Any?): q_2 = paddingSymmetric(modifier, horizontal, vertical)

    @JvmStatic
    fun padding(modifier: Any?, start: Any?, top: Any?, end: Any?, bottom: Any?): q_2 =
        paddingEdges(modifier, start, top, end, bottom)

    @JvmStatic
    fun padding(modifier: Any?, start: Any?, top: Any?, end: Any?, bottom: Any?, mask: Int): q_2 =
        paddingEdges(modifier, start, top, end, bottom, mask)

    // The same three shapes under the callers' other names.
    @JvmStatic fun applyPadding(modifier: Any?, all: Any?): q_2 = paddingAll(modifier, all)

    @JvmStatic fun withSpacing(modifier: Any?, all: Any?): q_2 = paddingAll(modifier, all)

    @JvmStatic @JvmOverloads
    fun withSpacing(modifier: Any?, horizontal: Any?, vertical: Any?, mask: Int = 0): q_2 = paddingSymmetric(modifier, horizontal, vertical, mask)

    @JvmStatic @JvmOverloads
    fun symmetricPadding(modifier: Any?, horizontal: Any? = null, vertical: Any? = null, mask: Int = 0): q_2 =
        paddingSymmetric(modifier, horizontal, vertical, mask)

    @JvmStatic @JvmOverloads
    fun applySpacing(modifier: Any?, horizontal: Any? = null, vertical: Any? = null, mask: Int = 0): q_2 =
        paddingSymmetric(modifier, horizontal, vertical, mask)

    @JvmStatic
    fun buildModifier(modifier: Any?, horizontal: Any?, vertical: Any?): q_2 = paddingSymmetric(modifier, horizontal, vertical)

    @JvmStatic @JvmOverloads
    fun paddedBy(modifier: Any?, horizontal: Any? = null, vertical: Any? = null, mask: Int = 0): q_2 =
        paddingSymmetric(modifier, horizontal, vertical, mask)

    @JvmStatic @JvmOverloads
    fun paddingHorizontal(modifier: Any?, horizontal: Any? = null, vertical: Any? = null, mask: Int = 0): q_2 =
        paddingSymmetric(modifier, horizontal, vertical, mask)

    @JvmStatic @JvmOverloads
    fun paddingDefault(modifier: Any?, horizontal: Any? = null, vertical: Any? = null, mask: Int = 0): q_2 =
        paddingSymmetric(modifier, horizontal, vertical, mask)

    @JvmStatic @JvmOverloads
    fun modifierOf(modifier: Any?, horizontal: Any? = null, vertical: Any? = null, mask: Int = 0): q_2 =
        paddingSymmetric(modifier, horizontal, vertical, mask)

    @JvmStatic @JvmOverloads
    fun withDefaults(modifier: Any?, horizontal: Any? = null, vertical: Any? = null, mask: Int = 0): q_2 =
        paddingSymmetric(modifier, horizontal, vertical, mask)

    @JvmStatic @JvmOverloads
    fun paddingSides(modifier: Any?, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null, mask: Int = 0): q_2 =
        paddingEdges(modifier, start, top, end, bottom, mask)

    @JvmStatic @JvmOverloads
    fun sidePadding(modifier: Any?, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null, mask: Int = 0): q_2 =
        paddingEdges(modifier, start, top, end, bottom, mask)

    @JvmStatic @JvmOverloads
    fun spacingPadding(modifier: Any?, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null, mask: Int = 0): q_2 =
        paddingEdges(modifier, start, top, end, bottom, mask)

    @JvmStatic @JvmOverloads
    fun applySpace(modifier: Any?, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null, mask: Int = 0): q_2 =
        paddingEdges(modifier, start, top, end, bottom, mask)

    @JvmStatic @JvmOverloads
    fun applyColor(modifier: Any?, start: Any? = null, top: Any? = null, end: Any? = null, bottom: Any? = null, mask: Int = 0): q_2 =
        paddingEdges(modifier, start, top, end, bottom, mask)

    @JvmStatic
    fun paddingSpaces(modifier: Any?, start: Any?, top: Any?, end: Any?, bottom: Any?): q_2 =
        paddingEdges(modifier, start, top, end, bottom)

    /** A box of the given width and height tokens. */
    @JvmStatic
    fun sized(modifier: Any?, width: Any?, height: Any?): q_2 =
        q_2.of(base(modifier).size(width = dpOf(width) ?: 0.dp, height = dpOf(height) ?: 0.dp))

    /** Arrangement with a gap of the token between items. */
    @JvmStatic
    fun spacedBy(space: Any?): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(dpOf(space) ?: 0.dp)

    @JvmStatic
    fun spacing(space: Any?): Arrangement.HorizontalOrVertical = spacedBy(space)
}
