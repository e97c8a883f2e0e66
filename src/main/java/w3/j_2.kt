/*
 * Gives the library's three alignment types app-side interfaces and wraps a library value in a
 * holder that implements both. Calls delegate to the wrapped alignment, and real returns that
 * alignment for ComposeBridge. Equality, hash and text also come from the wrapped alignment, so
 * two holders of one alignment compare equal.
 */
package w3

import androidx.compose.ui.Alignment
import h3.ComposeBridge

/** Alignment. */
interface j_2 : Alignment

/** Alignment.Horizontal. */
interface h_2 : Alignment.Horizontal

/** Alignment.Vertical. */
interface i_2 : Alignment.Vertical

/**
 * equals matches only another AlignmentHolder: compared with the bare library alignment it is
 * false, even though both hash codes agree.
 */
internal class AlignmentHolder(val alignment: Alignment) : j_2, Alignment by alignment, ComposeBridge.Wrapper {
    override fun real(): Any = alignment
    override fun equals(other: Any?): Boolean = other is AlignmentHolder && other.alignment == alignment
    override fun hashCode(): Int = alignment.hashCode()
    override fun toString(): String = alignment.toString()
}

/**
 * Uses the same scheme for Alignment.Horizontal, so the holder can go wherever a horizontal
 * alignment is expected.
 */
internal class HorizontalHolder(val alignment: Alignment.Horizontal) : h_2, Alignment.Horizontal by alignment,
    ComposeBridge.Wrapper {
    override fun real(): Any = alignment
    override fun equals(other: Any?): Boolean = other is HorizontalHolder && other.alignment == alignment
    override fun hashCode(): Int = alignment.hashCode()
    override fun toString(): String = alignment.toString()
}

/**
 * Uses the same scheme for Alignment.Vertical; a VerticalHolder never equals a HorizontalHolder,
 * even across types.
 */
internal class VerticalHolder(val alignment: Alignment.Vertical) : i_2, Alignment.Vertical by alignment,
    ComposeBridge.Wrapper {
    override fun real(): Any = alignment
    override fun equals(other: Any?): Boolean = other is VerticalHolder && other.alignment == alignment
    override fun hashCode(): Int = alignment.hashCode()
    override fun toString(): String = alignment.toString()
}
