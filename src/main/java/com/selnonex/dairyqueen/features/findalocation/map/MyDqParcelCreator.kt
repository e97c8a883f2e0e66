/*
 * Rebuilds the MyDq search type from a parcel: it reads one int, ignores it, and returns the
 * single MyDq object; newArray gives an all-null array.
 */
package com.selnonex.dairyqueen.features.findalocation.map

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType.MyDq

class MyDqParcelCreator : Parcelable.Creator<MyDq> {
    override fun newArray(size: Int): Array<MyDq?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): MyDq? {
        parcel.readInt()
        return MyDq
    }
}
