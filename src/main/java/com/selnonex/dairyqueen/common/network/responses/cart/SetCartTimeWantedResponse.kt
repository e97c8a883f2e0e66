/*
 * Wraps a single CartResponse; Moshi code generation builds its JSON adapter.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetCartTimeWantedResponse(
        val cart: CartResponse
)
