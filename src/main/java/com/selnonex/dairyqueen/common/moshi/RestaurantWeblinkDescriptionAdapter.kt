/*
 * Translates weblink labels in JSON, such as "Uber Eats", to RestaurantWeblinkDescription values
 * and back for Moshi. Seven display labels map to fixed values, and any other label is kept inside
 * OTHER. Writing OTHER returns that stored label, so an unrecognised link comes out exactly as it
 * was read, while the seven known ones are always written with their canonical spelling.
 */
package com.selnonex.dairyqueen.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblinkDescription
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblinkDescription.DOORDASH
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblinkDescription.FACEBOOK
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblinkDescription.GRUBHUB
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblinkDescription.INSTAGRAM
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblinkDescription.OTHER
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblinkDescription.POSTMATES
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblinkDescription.TWITTER
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblinkDescription.UBEREATS

class RestaurantWeblinkDescriptionAdapter {
    @FromJson
    fun restaurantWeblinkDescriptionFromJson(type: String): RestaurantWeblinkDescription {
        // Labels must match exactly, including case and the space, so "Uber Eats" gives UBEREATS
        // but "UberEats" becomes OTHER("UberEats").
        return when (type) {
            "DoorDash" -> DOORDASH
            "Facebook" -> FACEBOOK
            "Grubhub" -> GRUBHUB
            "Instagram" -> INSTAGRAM
            "Postmates" -> POSTMATES
            "Twitter" -> TWITTER
            "Uber Eats" -> UBEREATS

            else -> OTHER(type)
        }
    }

    @ToJson
    fun restaurantWeblinkDescriptionToJson(restaurantWeblinkDescription: RestaurantWeblinkDescription): String {
        // With no else branch, every RestaurantWeblinkDescription subtype must be listed here for
        // this to compile.
        return when (restaurantWeblinkDescription) {
            is DOORDASH -> "DoorDash"
            is FACEBOOK -> "Facebook"
            is GRUBHUB -> "Grubhub"
            is INSTAGRAM -> "Instagram"
            is OTHER -> restaurantWeblinkDescription.weblinkType
            is POSTMATES -> "Postmates"
            is TWITTER -> "Twitter"
            is UBEREATS -> "Uber Eats"
        }
    }
}
