/*
 * Captures the input of one location search, which is optional coordinates, country, region and
 * address text, together with the analytics search method and a search count, and parcels all six
 * fields in declaration order.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable
import app.parcel.restaurants.MultiParcelCreator
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod

public data class SearchLocation (
        val latLng: LatLng?,
        val countryCode: String?,
        val regionCode: String?,
        val addressText: String?,
        val analyticsLocationSearchMethod: AnalyticsLocationSearchMethod,
        val searchCount: Int
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // latLng may be null, and writeParcelable then writes a null marker in place of the class
        // and its data.
        dest.writeParcelable(latLng, flags)
        dest.writeString(countryCode)
        dest.writeString(regionCode)
        dest.writeString(addressText)
        dest.writeParcelable(analyticsLocationSearchMethod, flags)
        dest.writeInt(searchCount)
    }

    /**
     * 0 means none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SearchLocation> =
            MultiParcelCreator<SearchLocation>(25)
    }
}
