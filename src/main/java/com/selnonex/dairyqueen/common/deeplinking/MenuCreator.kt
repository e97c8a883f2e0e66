/*
 * Restores the single Menu object, reading and discarding one int to move past it in the parcel;
 * newArray returns null-filled arrays.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.Menu

class MenuCreator : Parcelable.Creator<Menu> {
    override fun createFromParcel(parcel: Parcel) = Menu.also { parcel.readInt() }
    override fun newArray(size: Int): Array<out Menu?> = arrayOfNulls(size)
}
