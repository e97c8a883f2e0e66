/*
 * Rebuilds the shared Closed open-status object from a parcel, reading and discarding one int
 * first so the parcel position moves past it.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import android.os.Parcel
import android.os.Parcelable

class OpenStatusClosedCreator : Parcelable.Creator<RestaurantDisplayModel.OpenStatus.Closed> {
    override fun createFromParcel(parcel: Parcel) = parcel.run {
        readInt()
        RestaurantDisplayModel.OpenStatus.Closed
    }

    override fun newArray(size: Int): Array<RestaurantDisplayModel.OpenStatus.Closed?> {
        return arrayOfNulls(size)
    }
}
