/*
 * Rebuilds the SearchTerm singleton from a Parcel and serves as that object's CREATOR.
 */
package com.selnonex.dairyqueen.common.analytics.models

import android.os.Parcel
import android.os.Parcelable

class SearchTermCreator : Parcelable.Creator<AnalyticsLocationSearchMethod.SearchTerm> {
    override fun createFromParcel(parcel: Parcel): AnalyticsLocationSearchMethod.SearchTerm {
        // Consumes the one int written by writeToParcel so later reads stay aligned; the value is
        // discarded.
        parcel.readInt()
        return AnalyticsLocationSearchMethod.SearchTerm
    }

    override fun newArray(size: Int) = arrayOfNulls<AnalyticsLocationSearchMethod.SearchTerm>(size)
}
