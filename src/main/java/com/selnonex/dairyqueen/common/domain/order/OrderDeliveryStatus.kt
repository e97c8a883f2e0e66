/*
 * Carries one delivery's service name, driver details, id and raw status text. It implements
 * Parcelable by hand, with a write method and a matching Creator.
 */
package com.selnonex.dairyqueen.common.domain.order

import android.os.Parcel
import android.os.Parcelable

class OrderDeliveryStatus(
    val deliveryService: String?,
    val driverName: String?,
    val driverPhoneNumber: String?,
    val id: String,
    val status: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order that createFromParcel must read back in the same order.
     * Reordering either side silently swaps values between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryService)
        dest.writeString(driverName)
        dest.writeString(driverPhoneNumber)
        dest.writeString(id)
        dest.writeString(status)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDeliveryStatus> = object : Parcelable.Creator<OrderDeliveryStatus> {
            // id and status are non-null, so a null read for either one throws a
            // NullPointerException through !!.
            override fun createFromParcel(parcel: Parcel): OrderDeliveryStatus = OrderDeliveryStatus(
                deliveryService = parcel.readString(),
                driverName = parcel.readString(),
                driverPhoneNumber = parcel.readString(),
                id = parcel.readString()!!,
                status = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<OrderDeliveryStatus?> = arrayOfNulls(size)
        }
    }

    /**
     * Lists every field by name, including the driver name and phone number.
     */
    override fun toString(): String = "deliveryService: $deliveryService, " +
        "driverName: $driverName, " +
        "driverPhoneNumber: $driverPhoneNumber, " +
        "id: $id, " +
        "status: $status"
}
