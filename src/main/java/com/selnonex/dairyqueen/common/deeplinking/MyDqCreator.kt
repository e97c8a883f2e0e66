/*
 * Restores the single MyDq object, reading and discarding one int to move past it in the parcel;
 * newArray returns null-filled arrays.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.MyDq

class MyDqCreator : Parcelable.Creator<MyDq> {
    override fun createFromParcel(parcel: Parcel) = MyDq.also { parcel.readInt() }
    override fun newArray(size: Int): Array<out MyDq?> = arrayOfNulls(size)
}
