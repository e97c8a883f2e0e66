package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class AmenityTypeCreator : Parcelable.Creator<AmenityType.AMENITY_TYPE> {
    override fun createFromParcel(parcel: Parcel): AmenityType.AMENITY_TYPE {
        // Reads exactly one string, written non-null, and wraps it; nothing else is consumed.
        return AmenityType.AMENITY_TYPE(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<AmenityType.AMENITY_TYPE?> {
        return arrayOfNulls(size)
    }
}
