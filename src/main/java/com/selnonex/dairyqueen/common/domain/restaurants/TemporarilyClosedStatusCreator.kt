/*
 * Rebuilds the StoreStatus.TemporarilyClosed object from a parcel after reading and discarding one
 * int; newArray returns arrays filled with nulls.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class TemporarilyClosedStatusCreator :
    Parcelable.Creator<StoreStatus.TemporarilyClosed> {

    override fun createFromParcel(source: Parcel): StoreStatus.TemporarilyClosed {
        source.readInt()
        return StoreStatus.TemporarilyClosed
    }

    override fun newArray(size: Int): Array<StoreStatus.TemporarilyClosed?> = arrayOfNulls(size)
}
