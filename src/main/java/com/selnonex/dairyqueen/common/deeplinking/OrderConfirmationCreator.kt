package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.OrderConfirmation

internal class OrderConfirmationCreator : Parcelable.Creator<OrderConfirmation> {
    /**
     * Fields are read in parcel order, orderId then marketId, so the writer must use the same
     * order. Either may be null.
     */
    override fun createFromParcel(parcel: Parcel) =
        OrderConfirmation(
            orderId = parcel.readString(),
            marketId = parcel.readString(),
        )
    override fun newArray(size: Int): Array<out OrderConfirmation?> = arrayOfNulls(size)
}
