/*
 * Restores the DeepLink.DineIn object from a Parcel, taking the one Int it wrote so the next
 * reader starts in place.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable

class DineInCreator : Parcelable.Creator<DeepLink.DineIn> {
    override fun createFromParcel(parcel: Parcel): DeepLink.DineIn {
        parcel.readInt() // reads the value, but not used
        return DeepLink.DineIn
    }

    override fun newArray(size: Int): Array<DeepLink.DineIn?> {
        return arrayOfNulls(size)
    }
}
