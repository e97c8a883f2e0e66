/*
 * Immutable snapshot of a cart's schedule time, optional address and delivery mode.
 */
package app.checkout3

import app.cart3.DeliveryMode
import app.cart3.ScheduleTime

internal data class CheckoutHeadingState(
    val cartTimeDisplayType: ScheduleTime,
    val address: String?,
    val cartDeliveryMode: DeliveryMode,
)
