/*
 * Rebuilds ProductViewOrigin.MENU_ITEM from a parcel by reading and dropping the one int it
 * writes, then returning the shared singleton.
 */
package com.selnonex.dairyqueen.common.analytics.event

import android.os.Parcel
import android.os.Parcelable

class MenuItemCreator : Parcelable.Creator<ProductViewOrigin.MENU_ITEM> {
    override fun createFromParcel(parcel: Parcel): ProductViewOrigin.MENU_ITEM {
        parcel.readInt()
        return ProductViewOrigin.MENU_ITEM
    }

    override fun newArray(size: Int): Array<ProductViewOrigin.MENU_ITEM?> = arrayOfNulls(size)
}
