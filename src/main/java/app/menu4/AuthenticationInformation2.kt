/*
 * Holds a signed-in session: required bff and refresh tokens, optional loyalty, checkout and
 * external identifiers, three Boolean flags and a UserProfile. It implements Apollo's
 * Fragment.Data and defines equals, hashCode and toString by hand, each covering the same ten
 * properties in declaration order.
 */
package app.menu4

import com.apollographql.apollo.api.Fragment

class AuthenticationInformation2(
    val bffToken: String,
    val refreshToken: String,
    val loyaltyAuthenticationToken: String?,
    val loyaltyAccessToken: String?,
    val checkoutAccessToken: String?,
    val externalId: String?,
    val basketClearedOnLogin: Boolean,
    val facebookSignup: Boolean,
    val googleSignup: Boolean,
    val userProfile: UserProfile
) : Fragment.Data {
    /**
     * After an identity shortcut and a type check, returns false at the first property that
     * differs. Nullable strings compare with Kotlin's null-aware !=, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationInformation2) return false

        if (bffToken != other.bffToken) return false
        if (refreshToken != other.refreshToken) return false
        if (loyaltyAuthenticationToken != other.loyaltyAuthenticationToken) return false
        if (loyaltyAccessToken != other.loyaltyAccessToken) return false
        if (checkoutAccessToken != other.checkoutAccessToken) return false
        if (externalId != other.externalId) return false
        if (basketClearedOnLogin != other.basketClearedOnLogin) return false
        if (facebookSignup != other.facebookSignup) return false
        if (googleSignup != other.googleSignup) return false
        if (userProfile != other.userProfile) return false

        return true
    }

    /**
     * Uses the same ten properties as equals, so equal objects hash alike, and a property added to
     * one must be added to the other. Each step multiplies by 31 and adds the next hash; a null
     * adds 0, a true Boolean adds 1231 and a false one adds 1237, and overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = bffToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + (loyaltyAuthenticationToken?.hashCode() ?: 0)
        result = 31 * result + (loyaltyAccessToken?.hashCode() ?: 0)
        result = 31 * result + (checkoutAccessToken?.hashCode() ?: 0)
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + basketClearedOnLogin.hashCode()
        result = 31 * result + facebookSignup.hashCode()
        result = 31 * result + googleSignup.hashCode()
        result = 31 * result + userProfile.hashCode()
        return result
    }

    override fun toString(): String =
        "AuthenticationInformationFragment(bffToken=$bffToken, refreshToken=$refreshToken, loyaltyAuthenticationToken=$loyaltyAuthenticationToken, loyaltyAccessToken=$loyaltyAccessToken, checkoutAccessToken=$checkoutAccessToken, externalId=$externalId, basketClearedOnLogin=$basketClearedOnLogin, facebookSignup=$facebookSignup, googleSignup=$googleSignup, userProfile=$userProfile)"
}
