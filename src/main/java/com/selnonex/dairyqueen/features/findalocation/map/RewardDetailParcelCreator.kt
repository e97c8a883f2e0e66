/*
 * Rebuilds the RewardDetail search type from a parcel by reading one int, which it ignores, and
 * returning the single RewardDetail object; newArray gives an all-null array.
 */
package com.selnonex.dairyqueen.features.findalocation.map

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType.RewardDetail

class RewardDetailParcelCreator : Parcelable.Creator<RewardDetail> {
    override fun newArray(size: Int): Array<RewardDetail?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): RewardDetail? {
        parcel.readInt()
        return RewardDetail
    }
}
