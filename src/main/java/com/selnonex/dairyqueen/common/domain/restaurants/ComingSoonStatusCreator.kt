/*
 * Rebuilds the StoreStatus.ComingSoon object from a parcel after reading and discarding one int;
 * newArray returns arrays of the requested size filled with nulls.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class ComingSoonStatusCreator :
    Parcelable.Creator<StoreStatus.ComingSoon> {

    override fun createFromParcel(source: Parcel): StoreStatus.ComingSoon {
        source.readInt()
        return StoreStatus.ComingSoon
    }

    override fun newArray(size: Int): Array<StoreStatus.ComingSoon?> = arrayOfNulls(size)
}
