/*
 * Colors, icon resource, title and click action for one navigation item.
 */
package app.navigation4

import androidx.compose.ui.graphics.Color

data class NavItemState(
    val buttonContentColor: Color,
    val color: Color,
    val iconRes: Int,
    val titleText: String,
    val onClick: () -> Unit
)
