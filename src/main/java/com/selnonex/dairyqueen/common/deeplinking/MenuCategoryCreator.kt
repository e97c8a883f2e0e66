/*
 * Rebuilds a MenuCategory by reading one string as its categoryId; a null string throws at the
 * non-null assertion, and newArray returns null-filled arrays.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.MenuCategory

class MenuCategoryCreator : Parcelable.Creator<MenuCategory> {
    override fun createFromParcel(parcel: Parcel) =
        MenuCategory(categoryId = parcel.readString()!!)
    override fun newArray(size: Int): Array<out MenuCategory?> = arrayOfNulls(size)
}
