/*
 * Holds the decoded secondary promo payload: a required list under search, where each entry
 * carries three optional text fields.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecondaryPromoResponse(
    val search: List<SecondaryPromoResponseInner>
) {
    @JsonClass(generateAdapter = true)
    data class SecondaryPromoResponseInner(
        val widgetTitle: String?,
        val secondaryPromoHeadline: String?,
        val secondaryPromoBody: String?
    )
}
