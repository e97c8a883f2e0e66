package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import h3.ComposeValues

/** shadow(elevation, ambientColor, spotColor) with the colors as packed values (androidx.compose.ui.graphics.w_2). */
fun Modifier.shadow(elevation: Dp, ambientColor: Long, spotColor: Long): Modifier =
    shadow(elevation = elevation, ambientColor = ComposeValues.color(ambientColor), spotColor = ComposeValues.color(spotColor))
