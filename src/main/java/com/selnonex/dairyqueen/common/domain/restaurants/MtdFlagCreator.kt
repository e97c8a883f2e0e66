/*
 * Rebuilds AmenityType.MTD_FLAG from a parcel by consuming one int, whose value is ignored, and
 * returning the existing object.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class MtdFlagCreator : Parcelable.Creator<AmenityType.MTD_FLAG> {
    override fun createFromParcel(parcel: Parcel): AmenityType.MTD_FLAG {
        return AmenityType.MTD_FLAG.let{
            parcel.readInt()
            AmenityType.MTD_FLAG
        }
    }

    override fun newArray(size: Int): Array<AmenityType.MTD_FLAG?> {
        return arrayOfNulls(size)
    }
}
