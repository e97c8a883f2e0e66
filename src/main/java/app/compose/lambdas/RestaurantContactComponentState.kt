/*
 * Contact details for a restaurant: nullable address and phone strings, the directions button
 * label, and the LocationDetailActions2 handlers for phone and directions taps.
 */
package app.compose.lambdas

import app.productdetail.coroutines.LocationDetailActions2

data class RestaurantContactComponentState(
    val addressStreet: String?,
    val addressCityStatePostalCode: String?,
    val phoneNumber: String?,
    val onPhoneNumberClick: LocationDetailActions2,
    val onGetDirectionsClick: LocationDetailActions2,
    val getDirectionsBtnText: String?
)
