/*
 * Rebuilds the RestaurantWeblinkDescription.DOORDASH object from a parcel after consuming one int
 * that is ignored; newArray returns arrays of the requested size filled with nulls.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class DoorDashWeblinkCreator :
    Parcelable.Creator<RestaurantWeblinkDescription.DOORDASH> {

    override fun createFromParcel(source: Parcel): RestaurantWeblinkDescription.DOORDASH {
        source.readInt()
        return RestaurantWeblinkDescription.DOORDASH
    }

    override fun newArray(size: Int): Array<RestaurantWeblinkDescription.DOORDASH?> = arrayOfNulls(size)
}
