/*
 * Data class for the sign-in payload with five nullable tokens, two defaulted fields and three
 * required booleans. The inherited AuthResponse fields are left at null.
 */
package com.selnonex.dairyqueen.common.network.responses.auth

import c00.JsonClass

@JsonClass(generateAdapter = true)
data class SignInResponse(
    val bffToken: String?,
    val refreshToken: String?,
    val checkoutAccessToken: String?,
    val loyaltyAuthenticationToken: String?,
    val loyaltyAccessToken: String?,
    val bfcMember: Boolean = false,
    val externalId: String? = null,
    val basketClearedOnLogin: Boolean,
    val facebookSignup: Boolean,
    val googleSignup: Boolean,
) : AuthResponse()
