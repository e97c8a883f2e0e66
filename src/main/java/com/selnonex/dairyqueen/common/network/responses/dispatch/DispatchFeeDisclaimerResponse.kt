package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.squareup.moshi.JsonClass

/**
 * Content search result holding the delivery fee disclaimer texts.
 */
@JsonClass(generateAdapter = true)
data class DispatchFeeDisclaimerResponse(
    val search: List<DeliveryFeeInfoDisclaimerResponse>,
) {
    /**
     * The search hits; the first one carries the disclaimer texts.
     */
    val list: List<DeliveryFeeInfoDisclaimerResponse>
        get() = search

    /**
     * Disclaimer copy for the cart, the delivery details and checkout, each with its modal. All
     * fields are required strings.
     */
    @JsonClass(generateAdapter = true)
    data class DeliveryFeeInfoDisclaimerResponse(
        val value: String,
        val title: String,
        val disclaimerBody: String,
        val cartDisclaimerCopy: String,
        val cartModalHeader: String,
        val cartModalBody: String,
        val deliveryDetailsDisclaimerCopy: String,
        val deliveryDetailsModalHeader: String,
        val deliveryDetailsModalBody: String,
        val checkoutDisclaimerCopy: String,
        val checkoutModalHeader: String,
        val checkoutModalBody: String,
    )
}
