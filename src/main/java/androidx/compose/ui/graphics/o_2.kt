package androidx.compose.ui.graphics

import h3.ComposeBridge
import h3.ComposeValues

/**
 * BlendModeColorFilter (ColorFilter.tint) as the shrunk code builds it: o_2(blendMode, color), the blend mode as its
 * int value (5 = SrcIn) and the colour packed in a long.
 */
class o_2(blendMode: Int, color: Long) : ComposeBridge.Wrapper {
    @JvmField
    val filter: ColorFilter = ColorFilter.tint(ComposeValues.color(color), BLEND_MODES[blendMode])

    override fun real(): Any = filter
    override fun equals(other: Any?): Boolean = other is o_2 && other.filter == filter
    override fun hashCode(): Int = filter.hashCode()
    override fun toString(): String = filter.toString()

    private companion object {
        /** The blend modes by their int values (Clear 0 … Luminosity 28). */
        val BLEND_MODES = listOf(
            BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
            BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
            BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
            BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
            BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color,
            BlendMode.Luminosity,
        )
    }
}
