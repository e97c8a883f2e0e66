package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Corners rounded by 28 dp on every side: the scan screen's cards (ScanRewardsComposables). */
@JvmField
val shapeInset28: Shape = RoundedCornerShape(28.dp)
