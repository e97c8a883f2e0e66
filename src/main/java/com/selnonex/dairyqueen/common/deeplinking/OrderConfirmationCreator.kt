/*
 * Reads two strings in order: the first must be non-null and becomes radarOloOrderId, and the
 * second may be null and becomes dispatchOrderId. Swapping the reads would swap the ids.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.OrderConfirmation

class OrderConfirmationCreator : Parcelable.Creator<OrderConfirmation> {
    override fun createFromParcel(parcel: Parcel) =
        OrderConfirmation(
            radarOloOrderId = parcel.readString()!!,
            dispatchOrderId = parcel.readString(),
        )
    override fun newArray(size: Int): Array<out OrderConfirmation?> = arrayOfNulls(size)
}
