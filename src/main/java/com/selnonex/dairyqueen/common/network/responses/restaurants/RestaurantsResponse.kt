/*
 * Moshi maps the JSON "nodes" array to a list of entries, each holding a store object, its
 * distance and a distanceType string.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RestaurantsResponse(@Json(name = "nodes") val restaurants: List<InternalRestaurant>) {

    /**
     * No field is nullable or defaulted, so the generated adapter rejects an entry with any of
     * these keys missing or null.
     */
    @JsonClass(generateAdapter = true)
    class InternalRestaurant(
        @Json(name = "store") val store: RestaurantResponse,
        @Json(name = "distance") val distance: Float,
        @Json(name = "distanceType") val distanceType: String
    )
}
