/*
 * Holds everything gathered during sign-up as one immutable record that can travel in Android
 * bundles as a Parcelable and be encoded with kotlinx.serialization. The primary constructor takes
 * every field. A secondary constructor builds an incomplete sign-up from an existing User plus
 * session tokens. A no-argument constructor gives an empty email sign-up. Since every property is
 * a val, a changed value means a new instance, for example through the data class copy.
 */
package com.selnonex.dairyqueen.features.signupv2

import android.os.Parcelable
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.user.User
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both Parcelize and Serializable work from the properties declared in the primary constructor, so
 * a field added there is carried by both forms. The storeNumber and storeLocation getters below
 * have no backing field, so neither form writes them.
 */
@Parcelize
@Serializable
data class SignUpUser(
    val bfcMember: Boolean,
    val externalId: String?,
    val userId: String?,
    val isFacebookSignup: Boolean,
    val isGoogleSignup: Boolean,
    val isIncompleteUser: Boolean,
    val signUpMethod: SignUpMethod,
    val firstName: String,
    val lastName: String,
    val referralCode: String,
    val email: String,
    val password: String,
    val phoneNumber: String,
    val birthday: String,
    val emailPromotionsAccepted: Boolean,
    val termsConditionsAccepted: Boolean,
    val favoriteLocationId: String?,
    val favoriteLocationPostalCode: String,
    val favoriteLocationStoreNumber: String?,
    val favoriteLocationStoreLocation: String?,
    val favoriteLocationCountryCode: String?,
    val favoriteLocationStateCode: String?,
    val transactionalTextsAccepted: Boolean,
    val promotionalTextsAccepted: Boolean,
    val checkoutAccessToken: String?,
    val loyaltyAuthToken: String?,
    val loyaltyAccessToken: String?,
    val bffToken: String?,
    val refreshToken: String?
) : Parcelable {

    /** The favorite store's number, as the sign-up analytics report it. */
    val storeNumber: String? get() = favoriteLocationStoreNumber

    /** The favorite store's location, as the sign-up analytics report it. */
    val storeLocation: String? get() = favoriteLocationStoreLocation

    // Builds an incomplete sign-up from an existing user account.
    constructor(
        signUpMethod: SignUpMethod,
        user: User,
        bffToken: String?,
        refreshToken: String?,
        isFacebookSignup: Boolean,
        isGoogleSignup: Boolean,
    ) : this(
        bfcMember = user.bfcMember,
        externalId = user.externalId,
        userId = user.id,
        isFacebookSignup = isFacebookSignup,
        isGoogleSignup = isGoogleSignup,
        isIncompleteUser = true,
        signUpMethod = signUpMethod,
        firstName = user.firstName,
        lastName = user.lastName,
        referralCode = "",
        email = user.emailAddress,
        password = "",
        phoneNumber = user.phoneNumber,
        birthday = user.birthday,
        emailPromotionsAccepted = false,
        termsConditionsAccepted = user.termsConditions,
        favoriteLocationId = user.favoriteLocations,
        favoriteLocationPostalCode = "",
        favoriteLocationStoreNumber = user.favoriteStoreNumbers,
        favoriteLocationStoreLocation = null,
        favoriteLocationCountryCode = null,
        favoriteLocationStateCode = null,
        transactionalTextsAccepted = false,
        promotionalTextsAccepted = false,
        checkoutAccessToken = user.checkoutAccessToken,
        loyaltyAuthToken = user.loyaltyAuthToken,
        loyaltyAccessToken = user.loyaltyAccessToken,
        bffToken = bffToken,
        refreshToken = refreshToken,
    )

    /**
     * Values are passed by position in the primary constructor's order, so adding or reordering a
     * field there shifts every value below. The result is an email sign-up with isIncompleteUser
     * false, empty strings for the required text, and null for optional ids and tokens.
     */
    constructor() : this(
        false,
        null,
        null,
        false,
        false,
        false,
        SignUpMethod.Email,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        false,
        false,
        null,
        "",
        null,
        null,
        null,
        null,
        false,
        false,
        null,
        null,
        null,
        null,
        null
    )
}
