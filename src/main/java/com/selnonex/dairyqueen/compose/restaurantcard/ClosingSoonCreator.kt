/*
 * Rebuilds a ClosingSoon status from a Parcel by reading one string as its closing time, and
 * allocates arrays of nullable ClosingSoon entries.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import android.os.Parcel
import android.os.Parcelable

class ClosingSoonCreator :
    Parcelable.Creator<RestaurantDisplayModel.OpenStatus.ClosingSoon> {
    override fun createFromParcel(source: Parcel) = RestaurantDisplayModel.OpenStatus.ClosingSoon(closeTime =  source.readString())
    override fun newArray(size: Int) = arrayOfNulls<RestaurantDisplayModel.OpenStatus.ClosingSoon>(size)
}
