package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads the one string that [AmenityType.AMENITY_TYPE] writes; no marker int precedes it.
 */
class OtherAmenityTypeCreator : Parcelable.Creator<AmenityType.AMENITY_TYPE> {
    override fun createFromParcel(parcel: Parcel): AmenityType.AMENITY_TYPE {
        return AmenityType.AMENITY_TYPE(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<AmenityType.AMENITY_TYPE?> {
        return arrayOfNulls(size)
    }
}
