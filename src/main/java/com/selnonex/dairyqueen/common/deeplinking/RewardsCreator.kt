/*
 * Restores the single Rewards object, reading and discarding one int to move past it in the
 * parcel; newArray returns arrays of nulls.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.Rewards

class RewardsCreator : Parcelable.Creator<Rewards> {
    override fun createFromParcel(parcel: Parcel) = Rewards.also { parcel.readInt() }
    override fun newArray(size: Int): Array<out Rewards?> = arrayOfNulls(size)
}
