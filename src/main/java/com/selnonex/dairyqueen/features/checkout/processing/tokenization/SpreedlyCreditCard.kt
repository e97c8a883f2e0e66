/*
 * Carries a card's full name, verification value, number, month and year, with the first two
 * renamed to snake_case JSON keys.
 */
package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpreedlyCreditCard(
    @Json(name = "full_name")
    val fullName: String,
    @Json(name = "verification_value")
    val verificationValue: String,
    val number: String,
    val month: Int,
    val year: Int
)
