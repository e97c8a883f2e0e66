/*
 * Wrapper holding one required RestaurantResponse under the store key.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

class GetRestaurantResponse(
	val store: RestaurantResponse
)
