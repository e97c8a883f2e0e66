/*
 * Rebuilds the TemporarilyClosed open status from a Parcel. Because it is a single object, one int
 * is read and discarded, and that same instance is returned.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import android.os.Parcel
import android.os.Parcelable

class TemporarilyClosedCreator : Parcelable.Creator<RestaurantDisplayModel.OpenStatus.TemporarilyClosed> {
    override fun createFromParcel(parcel: Parcel): RestaurantDisplayModel.OpenStatus.TemporarilyClosed {
        // Reading the int moves the parcel position forward, so whatever is read next starts after
        // it.
        parcel.readInt()
        return RestaurantDisplayModel.OpenStatus.TemporarilyClosed
    }

    override fun newArray(size: Int) = arrayOfNulls<RestaurantDisplayModel.OpenStatus.TemporarilyClosed>(size)
}
