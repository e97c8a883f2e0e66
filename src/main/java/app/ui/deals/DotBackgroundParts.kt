package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.imageResource
import androidx.compose.runtime.remember

/* The pieces the dot backgrounds of this package draw with. */

/** Color.Companion's shrunk member i (Transparent), as this package's gradients name it. */
val Color.Companion.i: Color get() = Color.Transparent

/** The dot background: the fill, the dots tinted, then the gradient over them. */
fun DrawScope.onDrawBehind(gradientStart: Color, brush: Brush, gradientEnd: Color, gradient: Brush) {
    drawRect(color = gradientStart)
    drawRect(brush = brush, colorFilter = ColorFilter.tint(gradientEnd))
    drawRect(brush = gradient)
}

/** The bitmap of a bitmap drawable resource, for an image shader. */
@Composable
fun drawableResource(id: Int): ImageBitmap = ImageBitmap.imageResource(id)

/** The bitmap, kept across recompositions while it is the same. */
@Composable
fun rememberImageBitmap(bitmap: ImageBitmap): ImageBitmap = remember(bitmap) { bitmap }
