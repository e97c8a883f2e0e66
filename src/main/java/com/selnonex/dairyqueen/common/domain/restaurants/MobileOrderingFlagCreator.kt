/*
 * Parcel creator for MOBILE_ORDERING_FLAG: createFromParcel reads one int, discards it, and
 * returns the MOBILE_ORDERING_FLAG object; newArray gives an all-null array of the requested size.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class MobileOrderingFlagCreator : Parcelable.Creator<AmenityType.MOBILE_ORDERING_FLAG> {
    override fun createFromParcel(parcel: Parcel): AmenityType.MOBILE_ORDERING_FLAG {
        return AmenityType.MOBILE_ORDERING_FLAG.let{
            parcel.readInt()
            AmenityType.MOBILE_ORDERING_FLAG
        }
    }

    override fun newArray(size: Int): Array<AmenityType.MOBILE_ORDERING_FLAG?> {
        return arrayOfNulls(size)
    }
}
