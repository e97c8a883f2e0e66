package r5

import androidx.compose.ui.unit.Dp
import h3.ComposeBridge

/** Dp, boxed, with its value in [a]; static a = compareTo, b = equals (on unboxed values). */
class f_2(@JvmField val a: Float) : ComposeBridge.Wrapper {
    constructor(value: Int) : this(value.toFloat())

    override fun real(): Any = Dp(a)
    override fun equals(other: Any?): Boolean = other is f_2 && b(other.a, a)
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = Dp(a).toString()

    companion object {
        /** compareTo */
        @JvmStatic
        fun a(first: Float, second: Float): Int = first.compareTo(second)

        /** equals */
        @JvmStatic
        fun b(first: Float, second: Float): Boolean = java.lang.Float.compare(first, second) == 0
    }
}
