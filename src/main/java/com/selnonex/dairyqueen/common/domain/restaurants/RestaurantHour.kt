/*
 * Holds one open-to-close span of a restaurant with its weekday, and parcels the two timestamps by
 * Java serialization and the weekday by its enum name.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable
import app.parcel.restaurants.MultiParcelCreator
import java.time.DayOfWeek
import java.time.LocalDateTime

/**
 * Represents an openable hour of the Restaurant, from open to close on a specific weekday.
 */
public data class RestaurantHour internal constructor(
    val start: LocalDateTime,
    val end: LocalDateTime,
    val weekday: DayOfWeek,
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour> =
                MultiParcelCreator<com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour>(22)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // start goes before end, so a reader must take both serialized values in that order before
        // the weekday string, for example "MONDAY".
        dest.writeSerializable(start)
        dest.writeSerializable(end)
        dest.writeString(weekday.name)
    }
}
