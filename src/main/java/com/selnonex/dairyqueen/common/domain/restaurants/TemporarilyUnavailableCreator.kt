/*
 * Creator that StoreStatus.TemporarilyUnavailable exposes as its CREATOR; it reads one int and
 * returns the shared object, so every unparcelled value is that same instance.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

internal class TemporarilyUnavailableCreator :
    Parcelable.Creator<StoreStatus.TemporarilyUnavailable> {
    override fun createFromParcel(parcel: Parcel): StoreStatus.TemporarilyUnavailable {
        // Skips the placeholder int written by writeToParcel
        parcel.readInt()
        return StoreStatus.TemporarilyUnavailable
    }

    override fun newArray(size: Int): Array<StoreStatus.TemporarilyUnavailable?> {
        return arrayOfNulls(size)
    }
}
