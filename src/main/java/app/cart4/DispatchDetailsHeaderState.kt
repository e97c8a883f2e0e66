/*
 * Holds the header's order-type badge and the estimated delivery label and time text.
 */
package app.cart4

data class DispatchDetailsHeaderState(
    val orderTypeComponent: OrderTypeComponent,
    val estimatedDeliveryText: String,
    val estimatedDeliveryTime: String,
)
