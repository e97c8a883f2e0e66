/*
 * Display state for a restaurant card. Distance is preformatted text, and allowFavoriting is kept
 * separate from isFavorite.
 */
package app.restaurant

data class RestaurantFavoriteCardState(
    val distanceInLocalUnits: String?,
    val storeIsUnavailable: Boolean,
    val address: String?,
    val cityStateProvince: String,
    val restaurantType: String?,
    val openStatus: OpenStatus,
    val openStatusMessage: String,
    val availabilityStatusMessage: String?,
    val isFavorite: Boolean,
    val allowFavoriting: Boolean,
    val onClick: () -> Unit,
)
