/*
 * Rebuilds a ProductDetail by reading one string as its productId; a null string throws at the
 * non-null assertion, and newArray returns null-filled arrays.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.ProductDetail

class ProductDetailCreator : Parcelable.Creator<ProductDetail> {
    override fun createFromParcel(parcel: Parcel) =
        ProductDetail(productId = parcel.readString()!!)
    override fun newArray(size: Int): Array<out ProductDetail?> = arrayOfNulls(size)
}
