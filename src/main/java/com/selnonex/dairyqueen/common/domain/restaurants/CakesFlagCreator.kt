/*
 * Restores AmenityType.CAKES_FLAG from a parcel by reading one int, whose value is unused, and
 * handing back the existing CAKES_FLAG object.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class CakesFlagCreator : Parcelable.Creator<AmenityType.CAKES_FLAG> {
    override fun createFromParcel(parcel: Parcel): AmenityType.CAKES_FLAG {
        return AmenityType.CAKES_FLAG.let{
            parcel.readInt()
            AmenityType.CAKES_FLAG
        }
    }

    override fun newArray(size: Int): Array<AmenityType.CAKES_FLAG?> {
        return arrayOfNulls(size)
    }
}
