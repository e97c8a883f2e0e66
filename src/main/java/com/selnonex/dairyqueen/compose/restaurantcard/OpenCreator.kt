/*
 * Restores the Open singleton from a Parcel by reading and discarding one int, then returns the
 * existing object instead of building a new one.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import android.os.Parcel
import android.os.Parcelable

class OpenCreator : Parcelable.Creator<RestaurantDisplayModel.OpenStatus.Open> {
    override fun createFromParcel(parcel: Parcel): RestaurantDisplayModel.OpenStatus.Open {
        parcel.readInt()
        return RestaurantDisplayModel.OpenStatus.Open
    }

    override fun newArray(size: Int) = arrayOfNulls<RestaurantDisplayModel.OpenStatus.Open>(size)
}
