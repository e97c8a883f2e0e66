/*
 * Favorite-location state after a choice: a heading plus the card state showing it.
 */
package app.favorites.nav

import app.selectlocation.FavoriteLocationState

import app.restaurant.RestaurantEditFavoriteCardState

data class Selected(
    val heading: String,
    val restaurantState: RestaurantEditFavoriteCardState,
) : FavoriteLocationState()
