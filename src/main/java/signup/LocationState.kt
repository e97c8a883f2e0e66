/*
 * Pairs an optional favorite restaurant with a flag for showing its missing-location error.
 */
package signup

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

public data class LocationState(
        val favoriteLocation: RestaurantDisplayModel?,
        val showMissingFavoriteLocationError: Boolean
)
