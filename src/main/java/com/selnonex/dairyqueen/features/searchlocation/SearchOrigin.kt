/*
 * Marks where a location search began, as an enum that crosses Android Parcels as its constant
 * name.
 */
package com.selnonex.dairyqueen.features.searchlocation

import android.os.Parcel
import android.os.Parcelable

enum class SearchOrigin(): Parcelable {
    DINE_IN,
    DEFAULT;

    companion object {
        /**
         * Parcelable lookup needs CREATOR as a static field, which JvmField provides.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchOrigin>
                = object : Parcelable.Creator<SearchOrigin> {
            // Reverses writeToParcel; a null string or an unknown name throws.
            override fun createFromParcel(parcel: Parcel): SearchOrigin =
                SearchOrigin.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<SearchOrigin?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
