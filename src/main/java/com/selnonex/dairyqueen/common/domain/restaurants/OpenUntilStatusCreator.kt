package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class OpenUntilStatusCreator :
    Parcelable.Creator<StoreStatus.OpenUntil> {

    /**
     * Reads the time string, which may be null as it was written.
     */
    override fun createFromParcel(source: Parcel): StoreStatus.OpenUntil =
        StoreStatus.OpenUntil(source.readString())


    override fun newArray(size: Int) = arrayOfNulls<StoreStatus.OpenUntil>(size)
}
