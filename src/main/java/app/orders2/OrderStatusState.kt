/*
 * Order status label with the Compose color it is drawn in.
 */
package app.orders2

import androidx.compose.ui.graphics.Color

internal data class OrderStatusState(
  val orderStatusText: String,
  val orderStatusTextColor: Color,
)
