/*
 * Restores DeepLink.Dashboard from a Parcel by skipping the single Int it wrote and returning the
 * same object instance, so no second Dashboard is created.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.Dashboard

class DashboardCreator : Parcelable.Creator<Dashboard> {
    override fun createFromParcel(parcel: Parcel): Dashboard {
        parcel.readInt() // reads the value, but not used
        return Dashboard
    }

    override fun newArray(size: Int): Array<Dashboard?> {
        return arrayOfNulls(size)
    }
}
