/*
 * Groups a restaurant's hours under one calendar day type and parcels them as a flat record: the
 * type's enum name, a count and then each hour's fields.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable
import app.parcel.restaurants.MultiParcelCreator
import app.storetime.CalendarDayType

public data class RestaurantCalendar internal constructor(
    public val calendarType: CalendarDayType,
    public val hours: ArrayList<RestaurantHour>,
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<com.selnonex.dairyqueen.common.domain.restaurants.RestaurantCalendar> =
                MultiParcelCreator<com.selnonex.dairyqueen.common.domain.restaurants.RestaurantCalendar>(21)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(calendarType.name)
        // An empty list writes 0 and no hour records after it, and each hour goes inline without
        // the class header that writeParcelable would add.
        dest.writeInt(hours.size)
        for (hour in hours) {
            hour.writeToParcel(dest, flags)
        }
    }
}
