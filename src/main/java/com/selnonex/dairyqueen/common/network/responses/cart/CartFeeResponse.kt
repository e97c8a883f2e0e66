/*
 * Moshi response model for a fee: a required description and a required Float amount.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartFeeResponse(
    val description: String,
    val amount: Float
)
