package d5

import androidx.compose.ui.text.TextStyle
import h3.ComposeBridge

/** TextStyle. */
class u0_2(@JvmField val style: TextStyle) : ComposeBridge.Wrapper {
    override fun real(): Any = style
    override fun equals(other: Any?): Boolean = other is u0_2 && other.style == style
    override fun hashCode(): Int = style.hashCode()
    override fun toString(): String = style.toString()

    companion object {
        /** The library style as a u0_2. */
        @JvmStatic
        fun of(style: TextStyle): u0_2 = u0_2(style)
    }
}
