/*
 * Holds the result of a cart transfer: the resulting cart plus an optional list of strings for
 * items that were not transferred, with an adapter generated for the outer and nested classes.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TransferCartResponse(
    val transferResponse: TransferResponse
) {
    /**
     * cartResponse is required, while itemsNotTransferred may be null when the key is absent or
     * JSON null.
     */
    @JsonClass(generateAdapter = true)
    class TransferResponse(
        val cartResponse: CartResponse,
        val itemsNotTransferred: List<String>?
    )
}
