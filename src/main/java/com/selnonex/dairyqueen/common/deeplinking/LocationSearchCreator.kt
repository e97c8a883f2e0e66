/*
 * Recreates DeepLink.LocationSearch from a Parcel; the Int read keeps the parcel position matched
 * to LocationSearch.writeToParcel, and the shared object is returned.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable

class LocationSearchCreator : Parcelable.Creator<DeepLink.LocationSearch> {
    override fun createFromParcel(parcel: Parcel): DeepLink.LocationSearch {
        parcel.readInt() // reads the value, but not used
        return DeepLink.LocationSearch
    }

    override fun newArray(size: Int): Array<DeepLink.LocationSearch?> {
        return arrayOfNulls(size)
    }
}
