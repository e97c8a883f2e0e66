/*
 * Rebuilds ProductViewOrigin.CART from a parcel by reading and dropping the one int CART writes,
 * then returning the shared singleton.
 */
package com.selnonex.dairyqueen.common.analytics.event

import android.os.Parcel
import android.os.Parcelable

class CartCreator : Parcelable.Creator<ProductViewOrigin.CART> {
    override fun createFromParcel(parcel: Parcel): ProductViewOrigin.CART {
        parcel.readInt()
        return ProductViewOrigin.CART
    }

    override fun newArray(size: Int): Array<ProductViewOrigin.CART?> = arrayOfNulls(size)
}
