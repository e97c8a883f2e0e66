/*
 * Rebuilds the RestaurantWeblinkDescription.FACEBOOK object from a parcel after consuming one int
 * that is ignored; newArray returns arrays of the requested size filled with nulls.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class FacebookWeblinkCreator :
    Parcelable.Creator<RestaurantWeblinkDescription.FACEBOOK> {

    override fun createFromParcel(source: Parcel): RestaurantWeblinkDescription.FACEBOOK {
        source.readInt()
        return RestaurantWeblinkDescription.FACEBOOK
    }

    override fun newArray(size: Int): Array<RestaurantWeblinkDescription.FACEBOOK?> = arrayOfNulls(size)
}
