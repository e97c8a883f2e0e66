/*
 * Parcel creator for DRIVE_THRU_FLAG: each read consumes exactly one int, never inspects it, and
 * returns the DRIVE_THRU_FLAG object, so every restored value is that instance.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class DriveThruFlagCreator : Parcelable.Creator<AmenityType.DRIVE_THRU_FLAG> {
    override fun createFromParcel(parcel: Parcel): AmenityType.DRIVE_THRU_FLAG {
        return AmenityType.DRIVE_THRU_FLAG.let{
            parcel.readInt()
            AmenityType.DRIVE_THRU_FLAG
        }
    }

    override fun newArray(size: Int): Array<AmenityType.DRIVE_THRU_FLAG?> {
        return arrayOfNulls(size)
    }
}
