/*
 * Rebuilds the CurrentRestaurant singleton from a Parcel and serves as that object's CREATOR.
 */
package com.selnonex.dairyqueen.common.analytics.models

import android.os.Parcel
import android.os.Parcelable

class CurrentRestaurantCreator : Parcelable.Creator<AnalyticsLocationSearchMethod.CurrentRestaurant> {
    override fun createFromParcel(parcel: Parcel): AnalyticsLocationSearchMethod.CurrentRestaurant {
        // Consumes the marker int so the parcel position matches writeToParcel; its value is
        // ignored.
        parcel.readInt()
        return AnalyticsLocationSearchMethod.CurrentRestaurant
    }

    override fun newArray(size: Int) = arrayOfNulls<AnalyticsLocationSearchMethod.CurrentRestaurant>(size)
}
