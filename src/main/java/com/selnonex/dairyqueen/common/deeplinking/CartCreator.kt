/*
 * Rebuilds the DeepLink.Cart singleton from a Parcel, reading the one Int that Cart.writeToParcel
 * wrote so the parcel's read position stays aligned.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.Cart

class CartCreator : Parcelable.Creator<Cart> {
    override fun createFromParcel(parcel: Parcel): Cart {
        parcel.readInt() // reads the value, but not used
        return Cart
    }

    override fun newArray(size: Int): Array<Cart?> {
        return arrayOfNulls(size)
    }
}
