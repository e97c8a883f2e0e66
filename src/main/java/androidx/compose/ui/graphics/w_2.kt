package androidx.compose.ui.graphics

import h3.ComposeBridge
import h3.ComposeValues
import androidx.compose.ui.graphics.colorspace.ColorSpace

/**
 * Color, boxed, with the packed value in [a]. Static members (Color.Companion merged in): b..h the named colors kept
 * (in declaration order: b Black, c DarkGray, d Gray, e LightGray, f White, g Red, h Magenta), i Transparent,
 * j Unspecified, k the stability flag; functions a = convert(colorSpace), b = copy(alpha), c = equals, d = alpha,
 * i = toString, all on packed values.
 */
class w_2(@JvmField val a: Long) : ComposeBridge.Wrapper {
    override fun real(): Any = ComposeValues.color(a)

    override fun equals(other: Any?): Boolean = other is w_2 && other.a == a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = ComposeValues.color(a).toString()

    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val c: Long = Color.DarkGray.value.toLong()
        @JvmField val d: Long = Color.Gray.value.toLong()
        @JvmField val e: Long = Color.LightGray.value.toLong()
        @JvmField val f: Long = Color.White.value.toLong()
        @JvmField val g: Long = Color.Red.value.toLong()
        @JvmField val h: Long = Color.Magenta.value.toLong()
        @JvmField val i: Long = Color.Transparent.value.toLong()
        @JvmField val j: Long = Color.Unspecified.value.toLong()
        @JvmField val k: Int = 0

        /** convert(colorSpace) */
        @JvmStatic
        fun a(color: Long, colorSpace: Any?): Long =
            ComposeValues.color(color).convert(ComposeBridge.unwrap(colorSpace) as ColorSpace).value.toLong()

        /** copy(alpha = alpha) */
        @JvmStatic
        fun b(color: Long, alpha: Float): Long = ComposeValues.color(color).copy(alpha = alpha).value.toLong()

        /** equals */
        @JvmStatic
        fun c(first: Long, second: Long): Boolean = first == second

        /** alpha */
        @JvmStatic
        fun d(color: Long): Float = ComposeValues.color(color).alpha

        /** toString */
        @JvmStatic
        fun i(color: Long): String = ComposeValues.color(color).toString()

        /** A value the runtime hands back (a boxed library Color) as the code's w_2; other values as they are. */
        @JvmStatic
        fun of(value: Any?): Any? = if (value is Color) w_2(value.value.toLong()) else value
    }
}
