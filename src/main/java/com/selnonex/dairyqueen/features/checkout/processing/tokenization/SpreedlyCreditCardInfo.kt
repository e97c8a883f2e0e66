/*
 * Wraps a SpreedlyPaymentMethod together with an environment key, both required and both sent
 * under snake_case JSON names.
 */
package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpreedlyCreditCardInfo(
    @Json(name = "payment_method")
    val paymentMethod: SpreedlyPaymentMethod,
    @Json(name = "environment_key")
    val environmentKey: String,
)
