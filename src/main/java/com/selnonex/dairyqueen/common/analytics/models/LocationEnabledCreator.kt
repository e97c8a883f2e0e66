/*
 * Rebuilds the LocationEnabled singleton from a Parcel and serves as that object's CREATOR.
 */
package com.selnonex.dairyqueen.common.analytics.models

import android.os.Parcel
import android.os.Parcelable

class LocationEnabledCreator : Parcelable.Creator<AnalyticsLocationSearchMethod.LocationEnabled> {
    override fun createFromParcel(parcel: Parcel): AnalyticsLocationSearchMethod.LocationEnabled {
        // Reading the marker keeps the read position aligned with the single int written; its
        // value is never checked.
        parcel.readInt()
        return AnalyticsLocationSearchMethod.LocationEnabled
    }

    override fun newArray(size: Int) = arrayOfNulls<AnalyticsLocationSearchMethod.LocationEnabled>(size)
}
