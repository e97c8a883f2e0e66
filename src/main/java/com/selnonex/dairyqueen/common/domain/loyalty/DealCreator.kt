/*
 * Rebuilds a Deal from a Parcel. An int flag, non-zero meaning present, comes before the
 * DisplayExpirationDate's own fields, and a second flag comes before the OfferType, which is
 * stored as its enum constant name.
 */
package com.selnonex.dairyqueen.common.domain.loyalty

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import redeemable.OfferType

class DealCreator : android.os.Parcelable.Creator<Redeemable.RedeemableType.Deal> {
    override fun createFromParcel(parcel: Parcel): Redeemable.RedeemableType.Deal {
        return Redeemable.RedeemableType.Deal(
            if (parcel.readInt() != 0) parcelableCreator<DisplayExpirationDate>().createFromParcel(
                parcel
            ) as DisplayExpirationDate else null,
            if (parcel.readInt() != 0) OfferType.valueOf(parcel.readString()!!) else null,
        )
    }

    override fun newArray(size: Int): Array<Redeemable.RedeemableType.Deal?> = arrayOfNulls(size)
}
