package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** A drawable resource's painter under the name the sheets and deal screens use (see designsystem.components.drawablePainter). */
@Composable
fun resourcePainter(id: Int, changed: Int = 0): Painter = designsystem.components.drawablePainter(id, changed)
