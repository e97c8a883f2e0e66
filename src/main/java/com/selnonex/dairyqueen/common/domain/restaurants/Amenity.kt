/*
 * Holds one restaurant amenity's display and filter attributes, plus a mutable selection flag, and
 * lets it travel in an Android Parcel. Equality and hashing cover the six constructor values only.
 * writeToParcel emits those values in a fixed order and hands the filter type to its own
 * Parcelable code.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable
import app.parcel.restaurants.MultiParcelCreator

data class Amenity(
    val title: String,
    val displayName: String,
    val displayOrder: Int,
    val showInFilters: Boolean,
    val filterType: AmenityType,
    val iconImg: String,
) : Parcelable {

    /**
     * Kept outside equals, hashCode and the parcel, so amenities that differ only here compare
     * equal and share a hash.
     */
    var selected = false

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }
        if (other !is Amenity) {
            return false
        }

        if (title != other.title) {
            return false
        }
        if (displayName != other.displayName) {
            return false
        }
        if (displayOrder != other.displayOrder) {
            return false
        }
        if (showInFilters != other.showInFilters) {
            return false
        }
        if (filterType != other.filterType) {
            return false
        }
        if (iconImg != other.iconImg) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + displayOrder
        // Uses the same constants as java.lang.Boolean.hashCode: the running value is multiplied
        // by 31, then 1231 is added for true or 1237 for false.
        result = 31 * result + (if (showInFilters) 1231 else 1237)
        result = 31 * result + filterType.hashCode()
        result = 31 * result + iconImg.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    /**
     * Fields go out in constructor order, with the Boolean as Int 1 or 0, and any reader must take
     * them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(displayName)
        dest.writeInt(displayOrder)
        dest.writeInt(if (showInFilters) 1 else 0)
        dest.writeParcelable(filterType, flags)
        dest.writeString(iconImg)
    }

    companion object {
        // Shared creator that picks the type to build by its index.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Amenity> =
            MultiParcelCreator<Amenity>(18)
    }
}
