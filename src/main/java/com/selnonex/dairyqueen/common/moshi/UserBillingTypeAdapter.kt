/*
 * Maps card-brand strings to UserBillingCardType for Moshi: four named brands map directly and
 * anything else becomes OTHER.
 */
package com.selnonex.dairyqueen.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.selnonex.dairyqueen.common.domain.user.UserBillingCardType
import com.selnonex.dairyqueen.common.domain.user.UserBillingCardType.AMEX
import com.selnonex.dairyqueen.common.domain.user.UserBillingCardType.DISCOVER
import com.selnonex.dairyqueen.common.domain.user.UserBillingCardType.MASTERCARD
import com.selnonex.dairyqueen.common.domain.user.UserBillingCardType.OTHER
import com.selnonex.dairyqueen.common.domain.user.UserBillingCardType.VISA

class UserBillingTypeAdapter {
    @FromJson
    fun userBillingTypeFromJson(type: String): UserBillingCardType {
        // OTHER carries no text, so "JCB" reads as OTHER and writes back as "Other"; the original
        // brand string does not survive a round trip.
        return when(type) {
            "Amex" -> AMEX
            "Discover" -> DISCOVER
            "Mastercard" -> MASTERCARD
            "Visa" -> VISA
            else -> OTHER
        }
    }

    @ToJson
    fun userBillingTypeToJson(amenityCardType: UserBillingCardType): String {
        // Branches use "is", and there is no else, so every UserBillingCardType subtype needs a
        // branch.
        return when(amenityCardType) {
            is AMEX -> "Amex"
            is DISCOVER -> "Discover"
            is MASTERCARD -> "Mastercard"
            is OTHER -> "Other"
            is VISA -> "Visa"
        }
    }
}
