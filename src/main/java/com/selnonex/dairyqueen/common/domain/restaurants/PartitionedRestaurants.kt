package com.selnonex.dairyqueen.common.domain.restaurants

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlinx.collections.immutable.ImmutableList

/** Search results as cards: the restaurants available now ([primary]) and the others ([secondary]). */
data class PartitionedRestaurants(
    val primary: ImmutableList<RestaurantDisplayModel>,
    val secondary: ImmutableList<RestaurantDisplayModel>,
)
