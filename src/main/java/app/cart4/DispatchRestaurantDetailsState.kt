/*
 * Holds the delivering-store section; restaurantDetails is nullable and sits beside the
 * change-store label and its callback.
 */
package app.cart4

data class DispatchRestaurantDetailsState(
    val deliveringStoreSubheading: String,
    val restaurantDetails: DispatchRestaurantDetails?,
    val changeStoreButtonText: String,
    val onChangeDispatchRestaurantClick: () -> Unit,
)
