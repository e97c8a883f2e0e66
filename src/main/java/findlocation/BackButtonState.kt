/*
 * Holds the icon, accessibility label and click handler of a back button.
 */
package findlocation

import androidx.compose.ui.graphics.painter.Painter

data class BackButtonState(
    val icon: Painter,
    val contentDescription: String,
    val onClick: () -> Unit,
)
