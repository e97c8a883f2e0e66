/*
 * Rebuilds the DealDetail search type from a parcel: it reads one int, ignores it, and returns the
 * single DealDetail object; newArray gives an all-null array.
 */
package com.selnonex.dairyqueen.features.findalocation.map

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType.DealDetail

class DealDetailParcelCreator : Parcelable.Creator<DealDetail> {
    override fun newArray(size: Int): Array<DealDetail?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): DealDetail? {
        parcel.readInt()
        return DealDetail
    }
}
