/*
 * Rebuilds the StoreStatus.Open object from a parcel after reading and discarding one int;
 * newArray returns null-filled arrays.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class OpenStatusCreator :
    Parcelable.Creator<StoreStatus.Open> {

    override fun createFromParcel(source: Parcel): StoreStatus.Open {
        source.readInt()
        return StoreStatus.Open
    }

    override fun newArray(size: Int): Array<StoreStatus.Open?> = arrayOfNulls(size)
}
