/*
 * Rebuilds the Default search type from a parcel by reading one int, which it ignores, and
 * returning the single Default object; newArray gives an all-null array.
 */
package com.selnonex.dairyqueen.features.findalocation.map

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType.Default

class DefaultParcelCreator : Parcelable.Creator<Default> {
    override fun newArray(size: Int): Array<Default?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): Default? {
        parcel.readInt()
        return Default
    }
}
