/*
 * Converts amenity strings in JSON to AmenityType values and back, for use as a Moshi adapter.
 * Reading maps nine known flag names to fixed values and wraps any other string in AMENITY_TYPE.
 * Writing reverses this and returns the wrapped string for AMENITY_TYPE, so an unknown amenity
 * comes back out exactly as it went in. The class holds no state; Moshi calls the two methods
 * through their @FromJson and @ToJson annotations.
 */
package com.selnonex.dairyqueen.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType
import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType.AMENITY_TYPE
import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType.BREAKFAST_FLAG
import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType.CAKES_FLAG
import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType.CREDIT_CARD_FLAG
import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType.DELIVERY_FLAG
import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType.DINE_IN_FLAG
import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType.DRIVE_THRU_FLAG
import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType.GIFT_CARD_FLAG
import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType.MOBILE_ORDERING_FLAG
import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType.MTD_FLAG

class AmenityTypeAdapter {
    @FromJson
    fun cmsAmenityTypeFromJson(type: String): AmenityType {
        // Matching is exact and case-sensitive, so "breakfast_flag" falls to else and becomes
        // AMENITY_TYPE("breakfast_flag") rather than BREAKFAST_FLAG.
        return when (type) {
            "BREAKFAST_FLAG" -> BREAKFAST_FLAG
            "CAKES_FLAG" -> CAKES_FLAG
            "CREDIT_CARD_FLAG" -> CREDIT_CARD_FLAG
            "DELIVERY_FLAG" -> DELIVERY_FLAG
            "DINE_IN_FLAG" -> DINE_IN_FLAG
            "DRIVE_THRU_FLAG" -> DRIVE_THRU_FLAG
            "GIFT_CARD_FLAG" -> GIFT_CARD_FLAG
            "MOBILE_ORDERING_FLAG" -> MOBILE_ORDERING_FLAG
            "MTD_FLAG" -> MTD_FLAG
            else -> AMENITY_TYPE(type)
        }
    }

    @ToJson
    fun cmsAmenityTypeToJson(amenityType: AmenityType): String {
        // This when has no else branch, so it compiles only while every AmenityType subtype has a
        // branch here; a new subtype needs one added.
        return when (amenityType) {
            is BREAKFAST_FLAG -> "BREAKFAST_FLAG"
            is CAKES_FLAG -> "CAKES_FLAG"
            is CREDIT_CARD_FLAG -> "CREDIT_CARD_FLAG"
            is DELIVERY_FLAG -> "DELIVERY_FLAG"
            is DINE_IN_FLAG -> "DINE_IN_FLAG"
            is DRIVE_THRU_FLAG -> "DRIVE_THRU_FLAG"
            is GIFT_CARD_FLAG -> "GIFT_CARD_FLAG"
            is MOBILE_ORDERING_FLAG -> "MOBILE_ORDERING_FLAG"
            is MTD_FLAG -> "MTD_FLAG"
            is AMENITY_TYPE -> amenityType.otherAmenityType
        }
    }
}
