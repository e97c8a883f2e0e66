/*
 * Restores the single None object, reading and discarding one int to move past it in the parcel;
 * newArray returns null-filled arrays.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.None

class NoneCreator : Parcelable.Creator<None> {
    override fun createFromParcel(parcel: Parcel) = None.also { parcel.readInt() }
    override fun newArray(size: Int): Array<out None?> = arrayOfNulls(size)
}
