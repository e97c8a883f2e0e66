/*
 * Rebuilds the RestaurantWeblinkDescription.UBEREATS object from a parcel after consuming one int
 * that is ignored; newArray returns arrays of the requested size filled with nulls.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class UberEatsWeblinkCreator :
    Parcelable.Creator<RestaurantWeblinkDescription.UBEREATS> {

    override fun createFromParcel(source: Parcel): RestaurantWeblinkDescription.UBEREATS {
        source.readInt()
        return RestaurantWeblinkDescription.UBEREATS
    }

    override fun newArray(size: Int): Array<RestaurantWeblinkDescription.UBEREATS?> = arrayOfNulls(size)
}
