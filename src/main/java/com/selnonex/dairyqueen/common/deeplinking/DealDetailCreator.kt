/*
 * Rebuilds a DealDetail from its one parceled String; the !! throws if that entry is null, which
 * DealDetail's non-null dealId keeps from happening.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.DealDetail

class DealDetailCreator : Parcelable.Creator<DealDetail> {
    override fun createFromParcel(parcel: Parcel): DealDetail {
        return DealDetail(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<DealDetail?> {
        return arrayOfNulls(size)
    }
}
