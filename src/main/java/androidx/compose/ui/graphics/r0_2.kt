/*
 * Gives any library Shape an r0_2 view. of returns the shape itself when it already is one, and
 * otherwise a ShapeHolder that delegates Shape calls, equality, hashing and toString to the held
 * shape.
 */
package androidx.compose.ui.graphics

import h3.ComposeBridge

/** Shape. */
interface r0_2 : w0_2 {
    companion object {
        /** The library shape as an r0_2. */
        @JvmStatic
        fun of(shape: Shape): r0_2 = shape as? r0_2 ?: ShapeHolder(shape)
    }
}

internal class ShapeHolder(val shape: Shape) : r0_2, Shape by shape, ComposeBridge.Wrapper {
    override fun real(): Any = shape
    override fun equals(other: Any?): Boolean = other is ShapeHolder && other.shape == shape
    override fun hashCode(): Int = shape.hashCode()
    override fun toString(): String = shape.toString()
}
