/*
 * Login request body with a required username and password and an optional basketId.
 */
package com.selnonex.dairyqueen.common.network.requests.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    val username: String,
    val password: String,
    val basketId: String?
)
