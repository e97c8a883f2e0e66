package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class ClosedUntilStatusCreator :
    Parcelable.Creator<StoreStatus.ClosedUntil> {

    /**
     * Reads the next-event time string, which may be null as it was written.
     */
    override fun createFromParcel(source: Parcel): StoreStatus.ClosedUntil {
        return StoreStatus.ClosedUntil(source.readString())
    }

    override fun newArray(size: Int): Array<StoreStatus.ClosedUntil?> = arrayOfNulls(size)
}
