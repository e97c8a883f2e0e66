/*
 * Immutable user profile that Android components can pass between them as a Parcelable. The fields
 * hold identity, contact, consent and optional loyalty or login tokens, and two values are derived
 * once when the object is built.
 */
package com.selnonex.dairyqueen.common.domain.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(val id: String,
                val firstName: String,
                val lastName: String,
                val phoneNumber: String,
                val emailAddress: String,
                val favoriteStoreNumbers: String,
                val favoriteLocations: String,
                val termsConditions: Boolean,
                val birthday: String,
                val marketingPnSubscription: Boolean,
                val subscribeToMarketingEmails: Boolean,
                val loyaltyAuthToken: String? = null,
                val loyaltyAccessToken: String? = null,
                val loyaltySignupDate: String? = null,
                val checkoutAccessToken: String? = null,
                val fanReferralCode: String,
                val userAsBarcode: String?,
                val bfcMember: Boolean = false,
                val externalId: String? = null,
                val appleUid: String? = null,
                val facebookUid: String? = null) : Parcelable {
    /**
     * Computed at construction and not refreshed. It is true only if favoriteLocations,
     * phoneNumber, firstName, lastName and emailAddress each contain a non-whitespace character,
     * so a blank phone number makes it false.
     */
    val hasRequiredProfileFields: Boolean = favoriteLocations.isNotBlank() && phoneNumber.isNotBlank()
            && firstName.isNotBlank() && lastName.isNotBlank() && emailAddress.isNotBlank()

    /**
     * Joined with one space, so a blank lastName leaves a trailing space: "Ann" and "" give "Ann
     * ".
     */
    val fullName: String = "$firstName $lastName"
}
