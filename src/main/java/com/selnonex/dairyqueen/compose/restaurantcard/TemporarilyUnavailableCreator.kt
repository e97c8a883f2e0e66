/*
 * Rebuilds the TemporarilyUnavailable open status from a Parcel. Because it is a single object,
 * one int is consumed and ignored, and that same instance comes back every time.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import android.os.Parcel
import android.os.Parcelable

class TemporarilyUnavailableCreator : Parcelable.Creator<RestaurantDisplayModel.OpenStatus.TemporarilyUnavailable> {
    override fun createFromParcel(parcel: Parcel): RestaurantDisplayModel.OpenStatus.TemporarilyUnavailable {
        // The read advances the parcel position past this int, so the next read starts after it.
        parcel.readInt()
        return RestaurantDisplayModel.OpenStatus.TemporarilyUnavailable
    }

    override fun newArray(size: Int) = arrayOfNulls<RestaurantDisplayModel.OpenStatus.TemporarilyUnavailable>(size)
}
