package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A card's header band: the card's 12 dp corners (theme.CardShape) at the top only. */
@JvmField
val CardHeaderShape: Shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
