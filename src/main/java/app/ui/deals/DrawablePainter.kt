package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** The design system's drawable painter under this package's name (see designsystem.components.drawablePainter). */
@Composable
fun drawablePainter(id: Int, changed: Int = 0): Painter = designsystem.components.drawablePainter(id, changed)
