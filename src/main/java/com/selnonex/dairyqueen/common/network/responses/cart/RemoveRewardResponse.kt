/*
 * Holds the CartResponse read from a "removeRewardFromBasket" JSON key.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveRewardResponse(
        val cart: CartResponse
)
