/*
 * Groups the loyalty, checkout and other tokens; bffToken and refreshToken may be null.
 */
package app.auth

data class SignInTokens(
    val loyaltyAuthenticationToken: String,
    val checkoutAccessToken: String,
    val loyaltyAccessToken: String,
    val bffToken: String?,
    val refreshToken: String?,
)
