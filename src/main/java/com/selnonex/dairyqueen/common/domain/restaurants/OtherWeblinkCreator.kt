/*
 * Rebuilds a RestaurantWeblinkDescription.OTHER from the one string read from the parcel; if that
 * string is null, the !! throws NullPointerException.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class OtherWeblinkCreator :
    Parcelable.Creator<RestaurantWeblinkDescription.OTHER> {

    override fun createFromParcel(source: Parcel): RestaurantWeblinkDescription.OTHER =
        RestaurantWeblinkDescription.OTHER(source.readString()!!)


    override fun newArray(size: Int) = arrayOfNulls<RestaurantWeblinkDescription.OTHER>(size)
}
