/*
 * Maps hour-type strings from JSON onto CalendarDayType and back for Moshi, renaming several on
 * the way, such as CARRYOUT to IN_SHOP and DISPATCH to DELIVERY.
 */
package com.selnonex.dairyqueen.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.storetime.CalendarDayType

class RestaurantHourTypeAdapter {
    @FromJson
    fun restaurantHourTypeFromJson(type: String): CalendarDayType {
        // Any unmatched string falls to BUSINESS, including "BUSINESS" itself, so reading "XYZ"
        // and writing it back gives "BUSINESS" and the original name is lost.
        return when(type) {
            "CARRYOUT" -> CalendarDayType.IN_SHOP
            "ELVETRO_PICKUP" -> CalendarDayType.ELVETRO
            "DISPATCH" -> CalendarDayType.DELIVERY
            "DINE_IN" -> CalendarDayType.DINE_IN
            "DRIVE_THRU" -> CalendarDayType.DRIVE_THRU
            else -> CalendarDayType.BUSINESS
        }
    }

    @ToJson
    fun restaurantHourTypeToJson(RestaurantHourType: CalendarDayType): String {
        // Each enum constant has its own branch and there is no else, so a new CalendarDayType
        // constant stops this from compiling until it is mapped.
        return when(RestaurantHourType)  {
            CalendarDayType.BUSINESS -> "BUSINESS"
            CalendarDayType.ELVETRO -> "ELVETRO_PICKUP"
            CalendarDayType.DELIVERY -> "DISPATCH"
            CalendarDayType.DINE_IN -> "DINE_IN"
            CalendarDayType.DRIVE_THRU -> "DRIVE_THRU"
            CalendarDayType.IN_SHOP -> "CARRYOUT"
        }
    }
}
