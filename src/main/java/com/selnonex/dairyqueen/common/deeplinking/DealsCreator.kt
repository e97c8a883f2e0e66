/*
 * Turns a parcel back into the DeepLink.Deals singleton, reading and discarding the one Int that
 * Deals.writeToParcel puts in, so later reads start correctly.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.Deals

class DealsCreator : Parcelable.Creator<Deals> {
    override fun createFromParcel(parcel: Parcel): Deals {
        parcel.readInt() // reads the value, but not used
        return Deals
    }

    override fun newArray(size: Int): Array<Deals?> {
        return arrayOfNulls(size)
    }
}
