/*
 * Carries one amenity of a restaurant as a feature identifier and lets it cross Android component
 * boundaries as a Parcelable, writing that single string.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable
import app.parcel.restaurants.MultiParcelCreator

/**
 * Represents an amenity in the Restaurant.
 */
public data class RestaurantAmenity internal constructor(val featureId: String) :
        Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<com.selnonex.dairyqueen.common.domain.restaurants.RestaurantAmenity> =
                MultiParcelCreator<com.selnonex.dairyqueen.common.domain.restaurants.RestaurantAmenity>(20)
    }

    override fun describeContents(): Int = 0

    /**
     * The parcel holds only featureId, so any reader takes exactly one string back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(featureId)
    }
}
