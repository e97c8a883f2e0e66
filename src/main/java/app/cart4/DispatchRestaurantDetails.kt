/*
 * Holds a dispatching restaurant's address, type, open status and status message for display.
 */
package app.cart4

import app.restaurant.OpenStatus

data class DispatchRestaurantDetails(
    val streetAddress: String,
    val cityState: String,
    val restaurantType: String,
    val dispatchOpenStatus: OpenStatus,
    val dispatchOpenStatusMessage: String,
)
