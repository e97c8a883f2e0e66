/*
 * Creator that turns a parcel entry back into AmenityType.DELIVERY_FLAG.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable

class DeliveryFlagCreator : Parcelable.Creator<AmenityType.DELIVERY_FLAG> {
    override fun createFromParcel(parcel: Parcel): AmenityType.DELIVERY_FLAG {
        return AmenityType.DELIVERY_FLAG.let{
            // Read only to move the parcel past one int; any value yields the same DELIVERY_FLAG
            // result.
            parcel.readInt()
            AmenityType.DELIVERY_FLAG
        }
    }

    override fun newArray(size: Int): Array<AmenityType.DELIVERY_FLAG?> {
        return arrayOfNulls(size)
    }
}
