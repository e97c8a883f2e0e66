/*
 * Rebuilds a ClosingSoonOnDifferentDay status from a Parcel by reading the closing time and then
 * the closing day as strings, so whatever writes the parcel must use that same order.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import android.os.Parcel
import android.os.Parcelable

class ClosingSoonOnDifferentDayCreator :
    Parcelable.Creator<RestaurantDisplayModel.OpenStatus.ClosingSoonOnDifferentDay> {
    override fun createFromParcel(source: Parcel) = RestaurantDisplayModel.OpenStatus.ClosingSoonOnDifferentDay(closeTime =  source.readString(),closeDay =  source.readString())
    override fun newArray(size: Int) = arrayOfNulls<RestaurantDisplayModel.OpenStatus.ClosingSoonOnDifferentDay>(size)
}
