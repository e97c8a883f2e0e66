/*
 * Rebuilds a ClosedUntil status from a Parcel by reading one string as its opening time, and
 * allocates arrays of nullable ClosedUntil entries.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import android.os.Parcel
import android.os.Parcelable

class ClosedUntilCreator :
    Parcelable.Creator<RestaurantDisplayModel.OpenStatus.ClosedUntil> {
    override fun createFromParcel(source: Parcel) = RestaurantDisplayModel.OpenStatus.ClosedUntil(openTime =  source.readString())
    override fun newArray(size: Int) = arrayOfNulls<RestaurantDisplayModel.OpenStatus.ClosedUntil>(size)
}
