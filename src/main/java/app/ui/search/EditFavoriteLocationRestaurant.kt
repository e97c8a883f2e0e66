/*
 * Restaurant row for the edit-favorite screen, marked favorite or not.
 */
package app.ui.search

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

data class EditFavoriteLocationRestaurant private constructor(
    val restaurant: RestaurantDisplayModel,
    val isFavorite: Boolean
) {
    /**
     * Favorite only when locationId is non-null and equals favoriteId, so a null id with a null
     * favoriteId yields false.
     */
    constructor(
        restaurant: RestaurantDisplayModel,
        favoriteId: String? // favorite locationId passed in
    ) : this(restaurant, restaurant.locationId != null && restaurant.locationId == favoriteId)
}
