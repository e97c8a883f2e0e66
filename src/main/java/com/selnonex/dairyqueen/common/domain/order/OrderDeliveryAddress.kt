/*
 * Carries a dispatch order's delivery address through Android parcels as eight nullable strings:
 * writeToParcel writes them in declaration order, and CREATOR rebuilds the object by reading them
 * back in that same sequence.
 */
package com.selnonex.dairyqueen.common.domain.order

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a dispatch order is delivered. Hand-written Parcelable, so field order matters:
 * writeToParcel and CREATOR must stay in step.
 */
data class OrderDeliveryAddress(
    val building: String?,
    val city: String?,
    val country: String?,
    val phoneNumber: String?,
    val specialInstructions: String?,
    val state: String?,
    val streetAddress: String?,
    val zipCode: String?,
) : Parcelable {

    /**
     * Zero because the contents hold only strings, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, so an absent part comes back as null rather than as empty text.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(building)
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(phoneNumber)
        dest.writeString(specialInstructions)
        dest.writeString(state)
        dest.writeString(streetAddress)
        dest.writeString(zipCode)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDeliveryAddress> = object : Parcelable.Creator<OrderDeliveryAddress> {
            // Reads are positional. A new field needs its read here at the same index as its write
            // above, or every later field lands in the wrong property.
            override fun createFromParcel(parcel: Parcel): OrderDeliveryAddress = OrderDeliveryAddress(
                building = parcel.readString(),
                city = parcel.readString(),
                country = parcel.readString(),
                phoneNumber = parcel.readString(),
                specialInstructions = parcel.readString(),
                state = parcel.readString(),
                streetAddress = parcel.readString(),
                zipCode = parcel.readString(),
            )

            override fun newArray(size: Int): Array<OrderDeliveryAddress?> = arrayOfNulls(size)
        }
    }
}
