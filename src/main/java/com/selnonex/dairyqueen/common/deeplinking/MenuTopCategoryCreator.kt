/*
 * Rebuilds a MenuTopCategory by reading one string as its topCategoryId; a null string throws at
 * the non-null assertion, and newArray returns null-filled arrays.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.MenuTopCategory

class MenuTopCategoryCreator : Parcelable.Creator<MenuTopCategory> {
    override fun createFromParcel(parcel: Parcel) =
        MenuTopCategory(topCategoryId = parcel.readString()!!)
    override fun newArray(size: Int): Array<out MenuTopCategory?> = arrayOfNulls(size)
}
