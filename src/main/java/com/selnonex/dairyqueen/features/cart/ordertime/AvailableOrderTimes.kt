/*
 * Pairs one day of restaurant hours with a list of order times and parcels them by hand. The hours
 * go first through their own parcel code, then the count of times, then each time as a
 * Serializable. createFromParcel must read back in exactly that order, building a fresh list of
 * that count.
 */
package com.selnonex.dairyqueen.features.cart.ordertime

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour
import java.io.Serializable

data class AvailableOrderTimes(
    val day: RestaurantHour,

    val times: List<Serializable>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        day.writeToParcel(dest, flags)

        dest.writeInt(times.size)

        times.forEach {
            dest.writeSerializable(it)
        }
    }

    companion object CREATOR : Parcelable.Creator<AvailableOrderTimes> {
        override fun createFromParcel(source: Parcel) = AvailableOrderTimes(
            RestaurantHour.CREATOR.createFromParcel(source),
            ArrayList<Serializable>().apply {
                repeat(source.readInt()) { add(source.readSerializable() as Serializable) }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<AvailableOrderTimes>(size)
    }
}
