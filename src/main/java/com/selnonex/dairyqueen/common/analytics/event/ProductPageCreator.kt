/*
 * Rebuilds ProductViewOrigin.PRODUCT_PAGE from a parcel by reading and dropping the one int it
 * writes, then returning the shared singleton.
 */
package com.selnonex.dairyqueen.common.analytics.event

import android.os.Parcel
import android.os.Parcelable

class ProductPageCreator : Parcelable.Creator<ProductViewOrigin.PRODUCT_PAGE> {
    override fun createFromParcel(parcel: Parcel): ProductViewOrigin.PRODUCT_PAGE {
        parcel.readInt()
        return ProductViewOrigin.PRODUCT_PAGE
    }

    override fun newArray(size: Int): Array<ProductViewOrigin.PRODUCT_PAGE?> = arrayOfNulls(size)
}
