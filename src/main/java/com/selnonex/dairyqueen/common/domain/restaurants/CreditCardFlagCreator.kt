/*
 * Parcel creator for CREDIT_CARD_FLAG: createFromParcel advances the parcel past one int, ignores
 * its value, and returns the CREDIT_CARD_FLAG object instead of building one.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class CreditCardFlagCreator : Parcelable.Creator<AmenityType.CREDIT_CARD_FLAG> {
    override fun createFromParcel(parcel: Parcel): AmenityType.CREDIT_CARD_FLAG {
        return AmenityType.CREDIT_CARD_FLAG.let{
            parcel.readInt()
            AmenityType.CREDIT_CARD_FLAG
        }
    }

    override fun newArray(size: Int): Array<AmenityType.CREDIT_CARD_FLAG?> {
        return arrayOfNulls(size)
    }
}
