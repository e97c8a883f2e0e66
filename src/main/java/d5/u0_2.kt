package d5

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import h3.ComposeValues
import h3.ComposeBridge

/** TextStyle. */
class u0_2(@JvmField val style: TextStyle) : ComposeBridge.Wrapper, text.TextStyle2 {
    /**
     * TextStyle's defaults constructor as the shrunk code calls it: color, fontSize, fontWeight, (fontStyle),
     * fontFamily, letterSpacing, (textAlign), lineHeight, and the defaults mask (bit 0 color, 1 fontSize,
     * 2 fontWeight, 5 fontFamily, 7 letterSpacing, 17 lineHeight: a set bit keeps the default).
     */
    constructor(
        color: Long, fontSize: Long, fontWeight: h5.x_2?, fontStyle: Any?, fontFamily: h5.q_2?, letterSpacing: Long,
        textAlign: Int, lineHeight: Long, mask: Int,
    ) : this(
        TextStyle(
            color = if (mask and 1 != 0) Color.Unspecified else ComposeValues.color(color),
            fontSize = if (mask and 2 != 0) TextUnit.Unspecified else ComposeValues.textUnit(fontSize),
            fontWeight = if (mask and 4 != 0) null else fontWeight?.weight,
            fontFamily = if (mask and 32 != 0) null else fontFamily?.family,
            letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else ComposeValues.textUnit(letterSpacing),
            lineHeight = if (mask and (1 shl 17) != 0) TextUnit.Unspecified else ComposeValues.textUnit(lineHeight),
        )
    )

    override fun real(): Any = style
    override fun equals(other: Any?): Boolean = other is u0_2 && other.style == style
    override fun hashCode(): Int = style.hashCode()
    override fun toString(): String = style.toString()

    companion object {
        /** The library style as a u0_2. */
        @JvmStatic
        fun of(style: TextStyle): u0_2 = u0_2(style)

        /**
         * TextStyle.copy's defaults form as the shrunk code calls it: the style, then color, fontSize, fontWeight,
         * fontStyle, fontFamily, letterSpacing, lineHeight and two dropped arguments, and the library's defaults mask
         * (a set bit keeps the style's own value). Written for the colour (bit 0) and the font size (bit 1), what the
         * compiling callers set; the other parts keep the style's own values.
         */
        @JvmStatic
        fun a(
            style: Any?, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontFamily: Any?,
            letterSpacing: Long, lineHeight: Long, dropped1: Any?, dropped2: Any?, mask: Int,
        ): u0_2 {
            val base = ComposeBridge.unwrap(style) as TextStyle
            return u0_2(
                base.copy(
                    color = if (mask and 1 != 0) base.color else ComposeValues.color(color),
                    fontSize = if (mask and 2 != 0) base.fontSize else ComposeValues.textUnit(fontSize),
                )
            )
        }
    }
}
