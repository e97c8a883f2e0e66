/*
 * Holds one store's restaurant id as decoded from JSON.
 */
package com.selnonex.dairyqueen.common.remoteConfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RadarStoreResponse(
    val restaurantId: String
)
