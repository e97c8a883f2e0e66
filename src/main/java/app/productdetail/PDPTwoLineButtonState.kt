/*
 * Title, subtitle, click callback and colors of a button, with an optional nullable border color.
 */
package app.productdetail

import androidx.compose.ui.graphics.Color

data class PDPTwoLineButtonState(
    val title: String,
    val subtitle: String,
    val onClick: () -> Unit,
    val backgroundColor: Color,
    val textColor: Color,
    val borderColor: Color?,
)
