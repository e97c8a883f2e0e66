/*
 * One plus or minus button: icon id, click action, enabled flag, color and accessibility text.
 */
package app.productdetail.state

import androidx.compose.ui.graphics.Color

data class PlusMinusButtonState(
    val icon: Int,
    val onClick: () -> Unit,
    val isEnabled: Boolean,
    val color: Color,
    val contentDesc: String,
)
