/*
 * Holds a restaurant card's location text, optional type, favorite flag and label, and open
 * status.
 */
package app.restaurant

data class RaldaNoRestaurantCardState(
    val distanceInLocalUnits: String?,
    val address: String?,
    val cityStateProvince: String,
    val restaurantType: String?,
    val isFavorite: Boolean,
    val favoriteText: String,
    val openStatus: OpenStatus,
    val openStatusMessage: String
)
