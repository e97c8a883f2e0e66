/*
 * Rebuilds a Reward from a Parcel: pointsRequired as an int, then eligible as an int, where any
 * non-zero value means true.
 */
package com.selnonex.dairyqueen.common.domain.loyalty

import android.os.Parcel

class RewardCreator : android.os.Parcelable.Creator<Redeemable.RedeemableType.Reward> {
    override fun createFromParcel(parcel: Parcel): Redeemable.RedeemableType.Reward {
        return Redeemable.RedeemableType.Reward(
            parcel.readInt(),
            parcel.readInt() != 0,
        )
    }

    override fun newArray(size: Int): Array<Redeemable.RedeemableType.Reward?> = arrayOfNulls(size)
}
