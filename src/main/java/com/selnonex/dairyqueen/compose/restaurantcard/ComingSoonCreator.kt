/*
 * Restores the ComingSoon singleton from a Parcel. Because it carries no fields, one int is read
 * and discarded before the shared instance is returned.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import android.os.Parcel
import android.os.Parcelable

class ComingSoonCreator :
    Parcelable.Creator<RestaurantDisplayModel.OpenStatus.ComingSoon> {
    override fun createFromParcel(parcel: Parcel): RestaurantDisplayModel.OpenStatus.ComingSoon {
        parcel.readInt()
        return RestaurantDisplayModel.OpenStatus.ComingSoon
    }

    override fun newArray(size: Int) = arrayOfNulls<RestaurantDisplayModel.OpenStatus.ComingSoon>(size)
}
