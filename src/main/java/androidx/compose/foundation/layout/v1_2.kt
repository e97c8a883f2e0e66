package androidx.compose.foundation.layout

import h3.ComposeBridge

/** PaddingValues as the library builds them. */
class v1_2(val values: PaddingValues) : t1_2, PaddingValues by values, ComposeBridge.Wrapper {
    override fun real(): Any = values
    override fun equals(other: Any?): Boolean = other is v1_2 && other.values == values
    override fun hashCode(): Int = values.hashCode()
    override fun toString(): String = values.toString()

    companion object {
        /** The library padding values as a t1_2. */
        @JvmStatic
        fun of(values: PaddingValues): t1_2 = values as? t1_2 ?: v1_2(values)
    }
}
