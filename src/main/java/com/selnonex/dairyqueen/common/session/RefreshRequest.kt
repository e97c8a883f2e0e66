/*
 * Request body carrying a refresh token, serialized through Moshi's generated adapter.
 */
package com.selnonex.dairyqueen.common.session

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshRequest(
    val refreshToken: String

)
