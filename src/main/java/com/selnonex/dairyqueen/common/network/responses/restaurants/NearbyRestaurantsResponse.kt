/*
 * Wrapper holding one required RestaurantsResponse under the nearbyStores key.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

class NearbyRestaurantsResponse(
	val nearbyStores: RestaurantsResponse)
