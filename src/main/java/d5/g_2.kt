package d5

import androidx.compose.ui.text.AnnotatedString
import h3.ComposeBridge

/** AnnotatedString (the library string held in [string]; b = its text). */
class g_2(@JvmField val string: AnnotatedString) : ComposeBridge.Wrapper {
    @JvmField
    val b: String = string.text

    override fun real(): Any = string
    override fun equals(other: Any?): Boolean = other is g_2 && other.string == string
    override fun hashCode(): Int = string.hashCode()
    override fun toString(): String = string.text

    companion object {
        /** The library string as a g_2. */
        @JvmStatic
        fun of(string: AnnotatedString): g_2 = g_2(string)
    }
}
