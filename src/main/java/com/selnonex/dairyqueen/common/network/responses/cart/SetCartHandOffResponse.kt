/*
 * Holds the CartResponse read from a "setCartHandoffMethod" JSON key.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetCartHandOffResponse(
        val cart: CartResponse
)
