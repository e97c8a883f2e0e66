/*
 * Renders an item count as white, bold, centred text on a square ARGB bitmap whose size scales
 * with the screen density.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/** Draws the cart button's item count as a bitmap for its image view. */
object BadgeBitmaps {

    @JvmStatic
    fun addBadgeToIcon(context: Context, count: Int): Bitmap {
        val density = context.resources.displayMetrics.density
        // At density 2.0 the bitmap is 48×48 px. coerceAtLeast(1) keeps createBitmap from getting
        // a zero size, which it rejects.
        val size = (24 * density).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = 14 * density
            isFakeBoldText = true
        }
        // ascent is negative, so subtracting half of descent plus ascent centres the glyphs
        // vertically on the middle of the bitmap.
        val y = size / 2f - (paint.descent() + paint.ascent()) / 2f
        Canvas(bitmap).drawText(count.toString(), size / 2f, y, paint)
        return bitmap
    }
}
