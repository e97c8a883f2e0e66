package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spacing of the restaurant search list (LocationsListContent): its padding and the gap between cards. */
object SpaceTokens {
    val standard: Dp = 16.dp
}
