/*
 * Rebuilds the RestaurantWeblinkDescription.TWITTER object from a parcel after consuming one int
 * that is ignored; newArray returns arrays of the requested size filled with nulls.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class TwitterWeblinkCreator :
    Parcelable.Creator<RestaurantWeblinkDescription.TWITTER> {

    override fun createFromParcel(source: Parcel): RestaurantWeblinkDescription.TWITTER {
        source.readInt()
        return RestaurantWeblinkDescription.TWITTER
    }

    override fun newArray(size: Int): Array<RestaurantWeblinkDescription.TWITTER?> = arrayOfNulls(size)
}
