package com.selnonex.dairyqueen.common.network.responses.giftCard

import com.squareup.moshi.JsonClass

/**
 * Balance of the gift card applied to a cart. [message] is optional; the other fields are
 * required.
 */
@JsonClass(generateAdapter = true)
data class GiftCardBalanceResponse(
    val balance: String,
    val success: Boolean,
    val message: String?,
    val supportsTip: Boolean,
)
