/*
 * Rebuilds the RestaurantWeblinkDescription.GRUBHUB object from a parcel after consuming one int
 * that is ignored; newArray returns arrays of the requested size filled with nulls.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class GrubhubWeblinkCreator :
    Parcelable.Creator<RestaurantWeblinkDescription.GRUBHUB> {

    override fun createFromParcel(source: Parcel): RestaurantWeblinkDescription.GRUBHUB {
        source.readInt()
        return RestaurantWeblinkDescription.GRUBHUB
    }

    override fun newArray(size: Int): Array<RestaurantWeblinkDescription.GRUBHUB?> = arrayOfNulls(size)
}
