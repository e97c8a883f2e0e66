/*
 * Rebuilds the StoreStatus.Closed object from a parcel after reading and discarding one int;
 * newArray returns null-filled arrays.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class ClosedStatusCreator :
    Parcelable.Creator<StoreStatus.Closed> {

    override fun createFromParcel(source: Parcel): StoreStatus.Closed {
        // Reading this int moves the parcel position past it, so whatever is read next starts in
        // the right place.
        source.readInt()
        return StoreStatus.Closed
    }

    override fun newArray(size: Int): Array<StoreStatus.Closed?> = arrayOfNulls(size)
}
