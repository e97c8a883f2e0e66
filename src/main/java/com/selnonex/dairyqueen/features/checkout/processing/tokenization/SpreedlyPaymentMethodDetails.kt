package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import com.squareup.moshi.JsonClass

/**
 * The stored card the tokenizer created; [token] stands for the card in later payments.
 */
@JsonClass(generateAdapter = true)
data class SpreedlyPaymentMethodDetails(
    val token: String?,
)
