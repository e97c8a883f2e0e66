/*
 * Rebuilds the RestaurantWeblinkDescription.INSTAGRAM object from a parcel after consuming one int
 * that is ignored; newArray returns arrays of the requested size filled with nulls.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class InstagramWeblinkCreator :
    Parcelable.Creator<RestaurantWeblinkDescription.INSTAGRAM> {

    override fun createFromParcel(source: Parcel): RestaurantWeblinkDescription.INSTAGRAM {
        source.readInt()
        return RestaurantWeblinkDescription.INSTAGRAM
    }

    override fun newArray(size: Int): Array<RestaurantWeblinkDescription.INSTAGRAM?> = arrayOfNulls(size)
}
