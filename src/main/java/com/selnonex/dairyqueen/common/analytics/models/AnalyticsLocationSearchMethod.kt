/*
 * Three fixed location search methods, each a singleton holding its label, that can be written to
 * and read from an Android Parcel. Each object writes one int marker and exposes a CREATOR backed
 * by a separate creator class. That class reads the int back and returns the same singleton, so
 * unparcelling gives the identical object instead of a copy.
 */
package com.selnonex.dairyqueen.common.analytics.models

import android.os.Parcel
import android.os.Parcelable

sealed class AnalyticsLocationSearchMethod(val label: String) : Parcelable {
    data object LocationEnabled : AnalyticsLocationSearchMethod("Location Enabled") {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationEnabled> = LocationEnabledCreator()

        override fun describeContents(): Int = 0

        // Singleton objects write only a presence marker.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object CurrentRestaurant : AnalyticsLocationSearchMethod("Current Location Selected") {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentRestaurant> = CurrentRestaurantCreator()

        override fun describeContents(): Int = 0

        // Singleton objects write only a presence marker.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object SearchTerm : AnalyticsLocationSearchMethod("Search Term") {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchTerm> = SearchTermCreator()

        override fun describeContents(): Int = 0

        // Singleton objects write only a presence marker.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
