package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.squareup.moshi.JsonClass

/**
 * Content search result holding the support contacts of the delivery service partners. A
 * missing or null "search" leaves [search] null.
 */
@JsonClass(generateAdapter = true)
data class DispatchDspSupportContactsResponse(
    val search: List<DispatchDspSupportContactsInnerResponse>?,
) {
    /**
     * The contacts found; the first one is used.
     */
    val contacts: List<DispatchDspSupportContactsInnerResponse>?
        get() = search

    /**
     * How to reach one delivery partner's support. The provider name is required.
     */
    @JsonClass(generateAdapter = true)
    data class DispatchDspSupportContactsInnerResponse(
        val deliveryServiceProvider: String,
        val dspEmail: String?,
        val dspPhoneNumber: String?,
    )
}
