/*
 * Wraps a RoundedCornerShape as an r0_2, forwarding every Shape call to it and handing it back
 * from real().
 */
package q2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.r0_2
import h3.ComposeBridge

/** RoundedCornerShape (the library shape held in [shape]). */
class f_2(@JvmField val shape: RoundedCornerShape) : r0_2, Shape by shape, ComposeBridge.Wrapper {
    override fun real(): Any = shape
    /**
     * Wrappers of equal shapes compare equal.
     */
    override fun equals(other: Any?): Boolean = other is f_2 && other.shape == shape
    override fun hashCode(): Int = shape.hashCode()
    override fun toString(): String = shape.toString()
}
