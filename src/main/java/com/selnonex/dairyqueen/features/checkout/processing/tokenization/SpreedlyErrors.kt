package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import com.squareup.moshi.JsonClass

/**
 * The errors the card tokenizer returns when it rejects a card; the list may be absent.
 */
@JsonClass(generateAdapter = true)
data class SpreedlyErrors(
    val errors: List<SpreedlyError>?,
)
