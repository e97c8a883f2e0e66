/*
 * Holds an order-type label's text with its background and text colors.
 */
package app.cart4

import androidx.compose.ui.graphics.Color

data class OrderTypeComponent(
    val text: String,
    val backgroundColor: Color,
    val textColor: Color,
)
