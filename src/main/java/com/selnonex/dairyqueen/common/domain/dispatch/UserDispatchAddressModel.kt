/*
 * Represents an address saved for a user, identified by id, with an optional building number. It
 * can be serialized with kotlinx or parcelled through the shared creator.
 */
package com.selnonex.dairyqueen.common.domain.dispatch

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.parcel2.domain.ParcelCreator

@Serializable
data class UserDispatchAddressModel(
    val id: String,
    val addressFirstLine: String,
    val buildingNumber: String?,
    val city: String,
    val zip: String,
) : Parcelable {

    // =============================================================================================
    // Parcelable:
    // =============================================================================================

    override fun describeContents(): Int {
        return 0
    }

    /**
     * All five values are written as strings in declaration order, and the creator must read them
     * back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(addressFirstLine)
        // buildingNumber may be null, which writeString records so that it reads back as null.
        dest.writeString(buildingNumber)
        dest.writeString(city)
        dest.writeString(zip)
    }

    companion object {
        /**
         * The shared ParcelCreator is selected by the argument 4.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserDispatchAddressModel> = ParcelCreator(4)
    }
}
