/*
 * Reads AmenityType.DINE_IN_FLAG from a parcel by consuming one int and returning the existing
 * object.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class DineInFlagCreator : Parcelable.Creator<AmenityType.DINE_IN_FLAG> {
    override fun createFromParcel(parcel: Parcel): AmenityType.DINE_IN_FLAG {
        return AmenityType.DINE_IN_FLAG.let{
            parcel.readInt()
            AmenityType.DINE_IN_FLAG
        }
    }

    override fun newArray(size: Int): Array<AmenityType.DINE_IN_FLAG?> {
        // newArray leaves every slot null for the caller to fill.
        return arrayOfNulls(size)
    }
}
