/*
 * Holds one tokenization result: whether it succeeded, plus optional payment method details.
 */
package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpreedlyTransaction(
  val succeeded: Boolean,
  @Json(name = "payment_method")
  val paymentMethod: SpreedlyPaymentMethodDetails?,
)
