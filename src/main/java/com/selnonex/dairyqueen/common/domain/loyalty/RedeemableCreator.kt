/*
 * Rebuilds a Redeemable from a Parcel by reading fields in a fixed order, which must match the
 * order in which they were written. The five leading strings are required and throw
 * NullPointerException if null. Booleans are stored as ints, the category as its enum name, and
 * the CustomDealTag sits behind a non-zero presence flag.
 */
package com.selnonex.dairyqueen.common.domain.loyalty

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import app.loyalty.model.RedeemableCategory

class RedeemableCreator : android.os.Parcelable.Creator<Redeemable> {
    override fun createFromParcel(parcel: Parcel): Redeemable {
        return Redeemable(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            RedeemableCategory.valueOf(parcel.readString()!!),
            parcel.readParcelable<Redeemable.RedeemableType>(Redeemable::class.java.classLoader)!!,
            if (parcel.readInt() != 0) parcelableCreator<CustomDealTag>().createFromParcel(
                parcel
            ) as CustomDealTag else null,
            parcel.readString(),
        )
    }

    override fun newArray(size: Int): Array<Redeemable?> = arrayOfNulls(size)
}
