/*
 * Parcelable creator for the BREAKFAST_FLAG amenity: reading consumes one int and returns the
 * existing object, ignoring that int's value.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class BreakfastFlagCreator : Parcelable.Creator<AmenityType.BREAKFAST_FLAG> {
    override fun createFromParcel(parcel: Parcel): AmenityType.BREAKFAST_FLAG {
        return AmenityType.BREAKFAST_FLAG.let{
            // The value is discarded; only the parcel's read position moves.
            parcel.readInt()
            AmenityType.BREAKFAST_FLAG
        }
    }

    override fun newArray(size: Int): Array<AmenityType.BREAKFAST_FLAG?> {
        return arrayOfNulls(size)
    }
}
