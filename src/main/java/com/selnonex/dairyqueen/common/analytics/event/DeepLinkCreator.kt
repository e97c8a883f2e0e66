/*
 * Rebuilds ProductViewOrigin.DEEPLINK from a parcel by reading and dropping the one int it writes,
 * then returning the shared singleton.
 */
package com.selnonex.dairyqueen.common.analytics.event

import android.os.Parcel
import android.os.Parcelable

class DeepLinkCreator : Parcelable.Creator<ProductViewOrigin.DEEPLINK> {
    override fun createFromParcel(parcel: Parcel): ProductViewOrigin.DEEPLINK {
        parcel.readInt()
        return ProductViewOrigin.DEEPLINK
    }

    override fun newArray(size: Int): Array<ProductViewOrigin.DEEPLINK?> = arrayOfNulls(size)
}
