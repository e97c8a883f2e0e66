/*
 * Moshi response model with two optional strings, id and type.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BillingSchemeResponse(
    val id: String?,
    val type: String?
)
