/*
 * Rebuilds a RewardDetail by reading one string as its rewardId; a null string throws at the
 * non-null assertion, and newArray returns null-filled arrays.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.RewardDetail

class RewardDetailCreator : Parcelable.Creator<RewardDetail> {
    override fun createFromParcel(parcel: Parcel) =
        RewardDetail(rewardId = parcel.readString()!!)
    override fun newArray(size: Int): Array<out RewardDetail?> = arrayOfNulls(size)
}
