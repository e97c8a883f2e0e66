/*
 * Fills the area, then draws a staggered grid of dots across it. Each length is converted through
 * d.S, and the area size is read from the packed value d.f(). Drawing runs inside a try, and the
 * finally block passes the canvas state and the value read before drawing to
 * HashCombiner.restoreCanvas. That restore happens even if a dot draw throws.
 */
package app.drawing

import app.errors.HashCombiner
import com.google.protobuf.p0_2
import d4.d_2
import ok.h_2
import ui.ShapeDrawing
import kotlin.math.ceil

class DrawDotGridFunction(
    private val fillColor: Long,
    private val dotWidth: Float,
    private val dotHeight: Float,
    private val gap: Float,
    private val topOffset: Float,
    private val dotColor: Long,
) : (d_2) -> Unit {

    override fun invoke(d: d_2) {
        p0_2.w(d, fillColor, 0L, 0L, 0.0f, null, 126)

        // All later positions and counts use these converted values, not the raw constructor
        // arguments.
        val dotWidthPx = d.S(dotWidth)
        val dotHeightPx = d.S(dotHeight)
        val gapPx = d.S(gap)
        val yOffsetPx = d.S(topOffset)
        // For example, a dot width of 4 and a gap of 2 give a cell width of 6.
        val cellWidth = dotWidthPx + gapPx

        // The size is packed as two floats: width in the high 32 bits, height in the low 32 bits
        val colCount = ceil(Float.fromBits((d.f() shr 32).toInt()) / cellWidth).toInt()
        // cellWidth and dotHeightPx must be positive: a positive size divided by zero gives
        // Infinity, which toInt turns into Int.MAX_VALUE. For example, a height of 100 with a dot
        // height of 12 gives ceil(8.33), which is 9.
        val rowCount = ceil(Float.fromBits((d.f() and 0xFFFFFFFFL).toInt()) / dotHeightPx).toInt()

        val contentWidth = Float.fromBits((d.f() shr 32).toInt())
        val contentHeight = Float.fromBits((d.f() and 0xFFFFFFFFL).toInt())

        val canvasState = d.U()
        // Read before the next call so that the finally block can hand it back to restoreCanvas.
        val canvasMeta = canvasState.m()
        canvasState.i().g()

        try {
            ((canvasState.b as h_2).b as ak.d_2).i().m(0.0f, 0.0f, contentWidth, contentHeight, 1)

            // The range 0..colCount is inclusive, so it runs colCount + 1 times; with rowCount the
            // same holds, and the grid reaches past the far edges.
            for (colIndex in 0..colCount) {
                // Column 0 sits at dotWidthPx; with a cell width of 6 and a dot width of 4, column
                // 1 sits at 10.
                val xPos = (colIndex * cellWidth) + dotWidthPx

                // Every other column is shifted up to stagger the dots
                val yStart = if (colIndex % 2 == 0) {
                    yOffsetPx
                } else {
                    // With a dot height of 10 and an offset of 0, odd columns start at -6.
                    yOffsetPx - (dotHeightPx * 0.6f)
                }

                for (rowIndex in 0..rowCount) {
                    // Row 0 with yStart 0 and a dot height of 10 gives 5, the middle of the first
                    // dot.
                    val yPos = dotHeightPx / 2f + (rowIndex * dotHeightPx + yStart)
                    // Packs x into the high 32 bits and y into the low 32 bits, the same layout as
                    // the size read from d.f().
                    val pivot = (xPos.toRawBits().toLong() shl 32) or (yPos.toRawBits().toLong() and 0xFFFFFFFFL)

                    ShapeDrawing.drawDot(
                        d,
                        pivot,
                        2f * dotWidthPx,
                        dotHeightPx,
                        dotColor
                    )
                }
            }
        } finally {
            HashCombiner.restoreCanvas(canvasState, canvasMeta)
        }
    }
}
