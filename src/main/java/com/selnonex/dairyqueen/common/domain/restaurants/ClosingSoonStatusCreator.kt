package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class ClosingSoonStatusCreator :
    Parcelable.Creator<StoreStatus.ClosingSoon> {

    /**
     * Reads the time string, which may be null as it was written.
     */
    override fun createFromParcel(source: Parcel): StoreStatus.ClosingSoon =
        StoreStatus.ClosingSoon(source.readString())

    override fun newArray(size: Int) = arrayOfNulls<StoreStatus.ClosingSoon>(size)
}
