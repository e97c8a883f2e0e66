/*
 * Reads back DeepLink.DeliveryLocationSearch by consuming its single Int and returning the shared
 * object; newArray only allocates a null-filled array of the requested size.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.DeliveryLocationSearch

class DeliveryLocationSearchCreator : Parcelable.Creator<DeliveryLocationSearch> {
    override fun createFromParcel(parcel: Parcel): DeliveryLocationSearch {
        parcel.readInt() // reads the value, but not used
        return DeliveryLocationSearch
    }

    override fun newArray(size: Int): Array<DeliveryLocationSearch?> {
        return arrayOfNulls(size)
    }
}
