package ui

import android.content.Context
import android.graphics.Bitmap
import app.ui.BadgeBitmaps

/** The cart button's count image, as app.ui.BadgeBitmaps draws it. */
object CartBadge {

    @JvmStatic
    fun render(context: Context, count: Int): Bitmap = BadgeBitmaps.addBadgeToIcon(context, count)
}
