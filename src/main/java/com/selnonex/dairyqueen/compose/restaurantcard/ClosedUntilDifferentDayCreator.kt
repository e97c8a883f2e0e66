/*
 * Rebuilds a ClosedUntilDifferentDay status from a Parcel by reading the opening time and then the
 * opening day as strings, so whatever writes the parcel must use that same order.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import android.os.Parcel
import android.os.Parcelable

class ClosedUntilDifferentDayCreator :
    Parcelable.Creator<RestaurantDisplayModel.OpenStatus.ClosedUntilDifferentDay> {
    override fun createFromParcel(source: Parcel) = RestaurantDisplayModel.OpenStatus.ClosedUntilDifferentDay(openTime =  source.readString(),openDay =  source.readString())
    override fun newArray(size: Int) = arrayOfNulls<RestaurantDisplayModel.OpenStatus.ClosedUntilDifferentDay>(size)
}
