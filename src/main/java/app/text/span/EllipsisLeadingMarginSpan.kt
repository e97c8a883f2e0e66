/*
 * Draws no margin of its own, but on an ellipsized last line it shifts the canvas horizontally by
 * the combined bf_2 offsets. The translate is not undone here, so it carries over to later drawing
 * on that canvas.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.ui2.bf_2

class EllipsisLeadingMarginSpan : LeadingMarginSpan {

    /**
     * Reserves no width, so the text layout is unchanged.
     */
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (layout == null || paint == null) return
        val line = layout.getLineForOffset(start)
        // Only the last line, when it is ellipsized, is shifted by the ellipsis padding.
        if (line == layout.lineCount - 1 && layout.getEllipsisCount(line) > 0) {
            val leftOffset = bf_2.c(layout, line, paint)
            val rightOffset = bf_2.d(layout, line, paint)
            val delta = leftOffset + rightOffset
            // A zero sum skips the translate; past this point canvas must be non-null or !!
            // throws.
            if (delta == 0f) return
            canvas!!.translate(delta, 0f)
        }
    }
}
