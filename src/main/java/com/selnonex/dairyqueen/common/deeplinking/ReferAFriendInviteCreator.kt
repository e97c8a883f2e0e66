/*
 * Rebuilds a ReferAFriendInvite by reading one string as its referralCode; a null string throws at
 * the non-null assertion, and newArray returns arrays filled with nulls.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.ReferAFriendInvite

class ReferAFriendInviteCreator : Parcelable.Creator<ReferAFriendInvite> {
    override fun createFromParcel(parcel: Parcel) =
        ReferAFriendInvite(referralCode = parcel.readString()!!)
    override fun newArray(size: Int): Array<out ReferAFriendInvite?> = arrayOfNulls(size)
}
