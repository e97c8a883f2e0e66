/*
 * Rebuilds ProductViewOrigin.CONTENT_CARD from a parcel by reading and dropping the one int it
 * writes, then returning the shared singleton.
 */
package com.selnonex.dairyqueen.common.analytics.event

import android.os.Parcel
import android.os.Parcelable

class ContentCardCreator : Parcelable.Creator<ProductViewOrigin.CONTENT_CARD> {
    override fun createFromParcel(parcel: Parcel): ProductViewOrigin.CONTENT_CARD {
        parcel.readInt()
        return ProductViewOrigin.CONTENT_CARD
    }

    override fun newArray(size: Int): Array<ProductViewOrigin.CONTENT_CARD?> = arrayOfNulls(size)
}
