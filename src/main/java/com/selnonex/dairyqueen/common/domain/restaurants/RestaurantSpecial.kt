/*
 * Pairs a weekday with an optional special description and parcels both as strings, with the
 * weekday written by its enum name.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable
import app.parcel.restaurants.MultiParcelCreator
import java.time.DayOfWeek

/**
 * Represents a weekly special of the Restaurant for a given day.
 */
public data class RestaurantSpecial internal constructor(
        public val dayOfWeek: DayOfWeek,
        public val description: String?,
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<com.selnonex.dairyqueen.common.domain.restaurants.RestaurantSpecial> =
                MultiParcelCreator<com.selnonex.dairyqueen.common.domain.restaurants.RestaurantSpecial>(23)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dayOfWeek.name)
        // description may be null; Parcel.writeString accepts null and readString gives null back,
        // so a day with no text survives the round trip.
        dest.writeString(description)
    }
}
