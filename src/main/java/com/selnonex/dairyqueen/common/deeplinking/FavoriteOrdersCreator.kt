/*
 * Brings DeepLink.FavoriteOrders back out of a Parcel by reading past its single written Int and
 * handing back the existing singleton instead of a copy.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable

class FavoriteOrdersCreator : Parcelable.Creator<DeepLink.FavoriteOrders> {
    override fun createFromParcel(parcel: Parcel): DeepLink.FavoriteOrders {
        parcel.readInt() // reads the value, but not used
        return DeepLink.FavoriteOrders
    }

    override fun newArray(size: Int): Array<DeepLink.FavoriteOrders?> {
        return arrayOfNulls(size)
    }
}
