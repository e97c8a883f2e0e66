/*
 * Lets one type stand for both horizontal and vertical Compose arrangements. b_2.of returns an
 * argument that already is a b_2 unchanged and otherwise wraps it in ArrangementHolder. The holder
 * forwards spacing and both arrange overloads to the wrapped arrangement, and real() hands the
 * wrapped object back.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import h3.ComposeBridge

/** Arrangement.Horizontal and Arrangement.Vertical, merged by the shrinker into one type. */
interface b_2 : Arrangement.HorizontalOrVertical {
    companion object {
        /** The library arrangement as a b_2. */
        @JvmStatic
        fun of(arrangement: Any): b_2 = arrangement as? b_2 ?: ArrangementHolder(arrangement)
    }
}

internal class ArrangementHolder(val arrangement: Any) : b_2, ComposeBridge.Wrapper {
    /**
     * An arrangement that is both horizontal and vertical takes the first branch. One that is
     * neither reports Dp.Unspecified instead of failing.
     */
    override val spacing: Dp
        get() = when (arrangement) {
            is Arrangement.Horizontal -> arrangement.spacing
            is Arrangement.Vertical -> arrangement.spacing
            else -> Dp.Unspecified
        }

    /**
     * Used when a row arranges its children. A wrapped arrangement that is only vertical throws
     * ClassCastException here.
     */
    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(arrangement as Arrangement.Horizontal) { arrange(totalSize, sizes, layoutDirection, outPositions) }

    /**
     * Used by columns. A wrapped arrangement that is only horizontal throws ClassCastException
     * here.
     */
    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        with(arrangement as Arrangement.Vertical) { arrange(totalSize, sizes, outPositions) }

    override fun real(): Any = arrangement
    /**
     * Equality, hash and text all follow the wrapped arrangement, so two holders of one
     * arrangement act as the same key.
     */
    override fun equals(other: Any?): Boolean = other is ArrangementHolder && other.arrangement == arrangement
    override fun hashCode(): Int = arrangement.hashCode()
    override fun toString(): String = arrangement.toString()
}
