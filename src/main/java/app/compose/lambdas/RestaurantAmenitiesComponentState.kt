/*
 * Header text plus the immutable list of amenities that AmenitiesSection renders.
 */
package app.compose.lambdas

import kotlinx.collections.immutable.ImmutableList

data class RestaurantAmenitiesComponentState(
    val restaurantAmenitiesHeader: String,
    val restaurantAmenities: ImmutableList<AmenityState>
)
