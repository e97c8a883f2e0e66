package com.selnonex.dairyqueen.common.remoteConfig

import com.squareup.moshi.JsonClass

/**
 * The remote-config list of restaurants where arrival detection is enabled. A missing or null
 * list stays null.
 */
@JsonClass(generateAdapter = true)
data class RadarWrapperResponse(
    val restaurantIds: List<RadarStoreResponse>?,
) {
    /**
     * The stores listed under "restaurantIds".
     */
    val stores: List<RadarStoreResponse>?
        get() = restaurantIds
}
