/*
 * Describes one external link of a restaurant, with its typed description, a delivery-partner flag
 * and the URL, and parcels these in that order.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable
import app.parcel.restaurants.MultiParcelCreator

public data class RestaurantWeblink internal constructor(
        val description: com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblinkDescription,
        val isDeliveryPartner: Boolean,
        val url: String
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblink> =
                MultiParcelCreator<com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblink>(24)
    }

    /** isDeliveryPartner under the name the location detail's link callback reads (LambdaAdapter kind 16). */
    val isDelivery: Boolean get() = isDeliveryPartner

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the description's class before its data, so the sealed subtype
        // can be rebuilt, including OTHER with its string.
        dest.writeParcelable(description, flags)
        // true is written as 1 and false as 0.
        dest.writeInt(if (isDeliveryPartner) 1 else 0)
        dest.writeString(url)
    }
}
