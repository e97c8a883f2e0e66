/*
 * Rebuilds the RestaurantWeblinkDescription.POSTMATES object from a parcel after consuming one int
 * that is ignored; newArray returns arrays of the requested size filled with nulls.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class PostmatesWeblinkCreator :
    Parcelable.Creator<RestaurantWeblinkDescription.POSTMATES> {

    override fun createFromParcel(source: Parcel): RestaurantWeblinkDescription.POSTMATES {
        source.readInt()
        return RestaurantWeblinkDescription.POSTMATES
    }

    override fun newArray(size: Int): Array<RestaurantWeblinkDescription.POSTMATES?> = arrayOfNulls(size)
}
