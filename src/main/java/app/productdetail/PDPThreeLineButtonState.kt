/*
 * Texts, click callback and Compose colors for a button showing title, options and edit text.
 */
package app.productdetail

import androidx.compose.ui.graphics.Color

data class PDPThreeLineButtonState(
    val title: String,
    val options: String,
    val editText: String,
    val onClick: () -> Unit,
    val backgroundColor: Color,
    val textColor: Color,
)
