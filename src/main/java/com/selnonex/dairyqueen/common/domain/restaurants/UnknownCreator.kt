/*
 * Rebuilds StoreStatus.Unknown from a parcel: it consumes one int and returns the object itself,
 * and internal visibility keeps construction within this module.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

internal class UnknownCreator : Parcelable.Creator<StoreStatus.Unknown> {
    override fun createFromParcel(parcel: Parcel): StoreStatus.Unknown {
        // Skips the placeholder int written by writeToParcel
        parcel.readInt()
        return StoreStatus.Unknown
    }

    override fun newArray(size: Int): Array<StoreStatus.Unknown?> {
        return arrayOfNulls(size)
    }
}
