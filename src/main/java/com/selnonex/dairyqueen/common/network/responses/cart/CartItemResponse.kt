package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

/**
 * One product line of a cart. Instructions and recipient may be absent; the rest are required.
 */
@JsonClass(generateAdapter = true)
data class CartItemResponse(
    val id: String,
    val productId: String,
    val name: String,
    val quantity: Int,
    val specialInstructions: String?,
    val recipient: String?,
    val baseCost: Float,
    val totalCost: Float,
    val cartItemOptions: List<CartItemOptionResponse>,
) {
    /**
     * One chosen option of the line.
     */
    @JsonClass(generateAdapter = true)
    data class CartItemOptionResponse(
        val id: String,
        val optionId: String,
        val name: String,
        val quantity: Int,
    )
}
