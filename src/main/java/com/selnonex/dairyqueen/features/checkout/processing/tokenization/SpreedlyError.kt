/*
 * Holds an error's attribute, key and message, any of which may be null.
 */
package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpreedlyError(
    val attribute: String?,
    val key: String?,
    val message: String?,
)
