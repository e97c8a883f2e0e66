/*
 * Rebuilds ProductViewOrigin.EYEBROW from a parcel by reading and dropping the one int EYEBROW
 * writes, returning the shared singleton.
 */
package com.selnonex.dairyqueen.common.analytics.event

import android.os.Parcel
import android.os.Parcelable

class EyebrowCreator : Parcelable.Creator<ProductViewOrigin.EYEBROW> {
    override fun createFromParcel(parcel: Parcel): ProductViewOrigin.EYEBROW {
        parcel.readInt()
        return ProductViewOrigin.EYEBROW
    }

    override fun newArray(size: Int): Array<ProductViewOrigin.EYEBROW?> = arrayOfNulls(size)
}
