/*
 * Rebuilds a SecondaryPromo by reading one string as its title; a null string throws at the
 * non-null assertion, and newArray returns null-filled arrays.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.SecondaryPromo

class SecondaryPromoCreator : Parcelable.Creator<SecondaryPromo> {
    override fun createFromParcel(parcel: Parcel) =
        SecondaryPromo(title = parcel.readString()!!)

    override fun newArray(size: Int): Array<SecondaryPromo?> = arrayOfNulls(size)
}
