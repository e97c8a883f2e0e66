/*
 * Carries the optional title, headline and body of a promo so they can be passed between Android
 * components as a Parcelable.
 */
package com.selnonex.dairyqueen.common.domain.dashboard

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.domain.ParcelCreator

// ====================================================================================================
// Model Classes
// ====================================================================================================

data class SecondaryPromo(
    val title: String?,
    val headline: String?,
    val body: String?
) : Parcelable {

    //region Parcelable Generated
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.writeString accepts null, so absent fields round-trip as null. The creator must read
     * the three strings back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(headline)
        dest.writeString(body)
    }

    //endregion

    companion object {
        /**
         * The shared ParcelCreator is selected by the argument 0.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SecondaryPromo> = ParcelCreator(0)
    }
}
