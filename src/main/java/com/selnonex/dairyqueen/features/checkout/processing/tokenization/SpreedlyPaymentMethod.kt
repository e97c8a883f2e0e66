/*
 * Nests one required SpreedlyCreditCard under the JSON key credit_card.
 */
package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpreedlyPaymentMethod(
    @Json(name = "credit_card")
    val creditCard: SpreedlyCreditCard
)
