/*
 * Holds the text and terms of a coupon and flattens them into an Android Parcel so they can be
 * passed between components. Strings are written directly. The nullable doubles and the handoff
 * list are preceded by a 0 or 1 presence flag. The list is then written as its size followed by
 * each element's enum name. The CREATOR produced by ParcelCreatorFactory handles the reading side.
 */
package com.selnonex.dairyqueen.common.repository

import android.os.Parcel
import android.os.Parcelable
import app.cart3.DeliveryMode
import parcel.ParcelCreatorFactory

data class CouponContent(
    val title: String?,
    val couponCode:String?,
    val spendMinimum:Double?,
    val maxDeliveryFee:Double?,
    val supportedHandoffMethods:List<DeliveryMode>?,
    val successHeader:String?,
    val successBody:String?,
    val dealError:String?,
    val rewardError:String?,
    val dealDisclaimer:String?,
    val rewardDisclaimer:String?,
    val trackerEligible: String?,
    val trackerEligibleDisclaimer:String?,
    val trackerApplied:String?,
    val trackerError:String?,
    val couponAppliedErrorReceived:String?
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A Parcel has no field names, so whatever reads this data must consume the values in exactly
     * this order, including the presence flags. Reordering or adding a write shifts every later
     * value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(couponCode)
        // Nullable values are prefixed with a presence flag
        if (spendMinimum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(spendMinimum)
        }
        if (maxDeliveryFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(maxDeliveryFee)
        }
        if (supportedHandoffMethods == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, a list of two modes writes 1, 2, name, name, while an empty list writes
            // 1, 0 and nothing more.
            dest.writeInt(supportedHandoffMethods.size)
            for (method in supportedHandoffMethods) {
                // Modes are stored by enum name, so renaming a DeliveryMode constant changes what
                // is written.
                dest.writeString(method.name)
            }
        }
        dest.writeString(successHeader)
        dest.writeString(successBody)
        dest.writeString(dealError)
        dest.writeString(rewardError)
        dest.writeString(dealDisclaimer)
        dest.writeString(rewardDisclaimer)
        dest.writeString(trackerEligible)
        dest.writeString(trackerEligibleDisclaimer)
        dest.writeString(trackerApplied)
        dest.writeString(trackerError)
        dest.writeString(couponAppliedErrorReceived)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory<CouponContent>(4)

    }
}
