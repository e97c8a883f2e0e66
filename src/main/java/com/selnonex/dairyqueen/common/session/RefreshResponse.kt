/*
 * Response carrying a new bffToken and refreshToken, both required non-null strings.
 */
package com.selnonex.dairyqueen.common.session

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshResponse(
    val bffToken: String,
    val refreshToken: String

)
