/*
 * Restores the single ReferAFriend object, reading and discarding one int to move past it in the
 * parcel; newArray returns arrays filled with nulls.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.ReferAFriend

class ReferAFriendCreator : Parcelable.Creator<ReferAFriend> {
    override fun createFromParcel(parcel: Parcel) =
        ReferAFriend.also { parcel.readInt() }
    override fun newArray(size: Int): Array<out ReferAFriend?> = arrayOfNulls(size)
}
