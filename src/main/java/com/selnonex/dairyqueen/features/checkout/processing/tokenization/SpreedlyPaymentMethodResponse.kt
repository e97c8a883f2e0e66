package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import com.squareup.moshi.JsonClass

/**
 * The tokenizer's answer to a new card; [transaction] may be absent.
 */
@JsonClass(generateAdapter = true)
data class SpreedlyPaymentMethodResponse(
    val transaction: SpreedlyTransaction?,
)
