/*
 * Models a dispatch address: street line, city, state, zip, a preformatted full address,
 * coordinates and a country code. It is both kotlinx Serializable and an Android Parcelable, so
 * the same object can be encoded for transport or passed between components.
 */
package com.selnonex.dairyqueen.common.domain.dispatch

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.parcel2.domain.ParcelCreator

// ====================================================================================================
// Model Classes
// ====================================================================================================

@Serializable
data class DispatchAddressModel(
    val addressFirstLine: String,
    val city: String,
    val state: String,
    val zip: String,
    val fullAddressFormatted: String,
    val lat: Double,
    val lon: Double,
    val countryCode: String,
) : Parcelable {

    //region Parcelable Generated
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings and doubles are interleaved here. The reading side must match this exact sequence
     * and these types, or every later field will be misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressFirstLine)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        dest.writeString(fullAddressFormatted)
        dest.writeDouble(lat)
        dest.writeDouble(lon)
        dest.writeString(countryCode)
    }

    //endregion

    companion object {
        /**
         * The shared ParcelCreator is selected by the argument 3.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DispatchAddressModel> = ParcelCreator(3)
    }
}
