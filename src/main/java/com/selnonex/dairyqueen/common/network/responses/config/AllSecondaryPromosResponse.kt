/*
 * Models a JSON object whose required search list holds secondary promo entries, each with three
 * optional text fields.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AllSecondaryPromosResponse(
    val search: List<AllSecondaryPromosResponseInner>
) {
    @JsonClass(generateAdapter = true)
    data class AllSecondaryPromosResponseInner(
        val widgetTitle: String?,
        val secondaryPromoHeadline: String?,
        val secondaryPromoBody: String?
    )
}
