package components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The menu's striped backdrop: [background] filled, with vertical stripes of [stripe] as wide as the
 * gaps between them (24dp each).
 */
fun Modifier.stripedBackground(background: Color, stripe: Color): Modifier = drawBehind {
    drawRect(background)
    val width = 24.dp.toPx()
    var x = width
    while (x < size.width) {
        drawRect(stripe, topLeft = Offset(x, 0f), size = Size(width, size.height))
        x += 2 * width
    }
}
