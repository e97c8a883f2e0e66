/*
 * Rebuilds an OpenUntil status from a Parcel by reading one string as its closing time, and
 * allocates arrays of nullable OpenUntil entries.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import android.os.Parcel
import android.os.Parcelable

class OpenUntilCreator :
    Parcelable.Creator<RestaurantDisplayModel.OpenStatus.OpenUntil> {
    override fun createFromParcel(source: Parcel) = RestaurantDisplayModel.OpenStatus.OpenUntil(closeTime =  source.readString())
    override fun newArray(size: Int) = arrayOfNulls<RestaurantDisplayModel.OpenStatus.OpenUntil>(size)
}
