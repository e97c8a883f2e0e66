/*
 * Wraps the restaurant returned under the store key; the store must be present.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.selnonex.dairyqueen.common.network.responses.restaurants.RestaurantResponse

import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryRestaurantResponse(
    val store: RestaurantResponse
)
