package app.ui.image

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The painter drawn once at its intrinsic size (pixels, as a bitmap resource's painter gives it) into a bitmap. */
fun Painter.toImageBitmap(): ImageBitmap {
    val size = intrinsicSize
    val bitmap = ImageBitmap(size.width.toInt().coerceAtLeast(1), size.height.toInt().coerceAtLeast(1))
    val painter = this
    CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap), size) {
        with(painter) { draw(size) }
    }
    return bitmap
}
