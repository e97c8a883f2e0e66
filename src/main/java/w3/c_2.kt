/*
 * Holds one wrapper per library Alignment constant, readable as static fields: a to i wrap the
 * nine two-dimensional alignments as j_2, j to l the vertical ones as i_2, and m to o the
 * horizontal ones as h_2.
 */
package w3

import androidx.compose.ui.Alignment

/** Alignment.Companion, its members in declaration order. */
object c_2 {
    /**
     * Each field is created once when c_2 initializes, so every alias that reads it shares that
     * instance.
     */
    @JvmField val a: j_2 = AlignmentHolder(Alignment.TopStart)
    @JvmField val b: j_2 = AlignmentHolder(Alignment.TopCenter)
    @JvmField val c: j_2 = AlignmentHolder(Alignment.TopEnd)
    @JvmField val d: j_2 = AlignmentHolder(Alignment.CenterStart)
    @JvmField val e: j_2 = AlignmentHolder(Alignment.Center)
    @JvmField val f: j_2 = AlignmentHolder(Alignment.CenterEnd)
    @JvmField val g: j_2 = AlignmentHolder(Alignment.BottomStart)
    @JvmField val h: j_2 = AlignmentHolder(Alignment.BottomCenter)
    @JvmField val i: j_2 = AlignmentHolder(Alignment.BottomEnd)
    /**
     * Alignment.Top and the constants below are Alignment.Vertical or Alignment.Horizontal rather
     * than Alignment, so they go into their own holder types.
     */
    @JvmField val j: i_2 = VerticalHolder(Alignment.Top)
    @JvmField val k: i_2 = VerticalHolder(Alignment.CenterVertically)
    @JvmField val l: i_2 = VerticalHolder(Alignment.Bottom)
    @JvmField val m: h_2 = HorizontalHolder(Alignment.Start)
    @JvmField val n: h_2 = HorizontalHolder(Alignment.CenterHorizontally)
    @JvmField val o: h_2 = HorizontalHolder(Alignment.End)
}
