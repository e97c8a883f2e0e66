/*
 * Reserves space in text without drawing anything. getSize records the paint's font metrics plus a
 * width and height and adjusts the line metrics, while draw is empty.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import k5.a_2
import kotlin.math.ceil

class PlaceholderSpan : ReplacementSpan() {
    /**
     * Stays 0 until getSize runs, and fontMetrics throws if it is read before then.
     */
    var width: Int = 0
        private set
    private var height: Int = 0
    lateinit var fontMetrics: Paint.FontMetricsInt
        private set
    private var laidOut: Boolean = false

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?,
    ): Int {
        laidOut = true
        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // A descent at or above the ascent is reported through a_2.a, but execution continues.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            a_2.a("Invalid fontMetrics: line height can not be negative.")
        }
        width = ceil(0f).toInt()
        height = ceil(0f).toInt()
        if (fmi != null) {
            fmi.ascent = fontMetrics.ascent
            fmi.descent = fontMetrics.descent
            fmi.leading = fontMetrics.leading
            // Raises the ascent to at least height above the baseline. With height 0 and ascent
            // -20 the test fails and -20 is kept; top and bottom then widen to cover the ascent
            // and descent.
            if (fmi.ascent > -height) {
                fmi.ascent = -height
            }
            fmi.top = kotlin.math.min(fontMetrics.top, fmi.ascent)
            fmi.bottom = kotlin.math.max(fontMetrics.bottom, fmi.descent)
        }
        if (!laidOut) {
            a_2.b("PlaceholderSpan is not laid out yet.")
        }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) = Unit

    fun getHeight(): Int {
        if (!laidOut) {
            a_2.b("PlaceholderSpan is not laid out yet.")
        }
        return height
    }
}
