/*
 * Restores the single Preferences object, reading and discarding one int to move past it in the
 * parcel; newArray returns arrays filled with nulls.
 */
package com.selnonex.dairyqueen.common.deeplinking

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.deeplinking.DeepLink.Preferences

class PreferencesCreator : Parcelable.Creator<Preferences> {
    override fun createFromParcel(parcel: Parcel) = Preferences.also { parcel.readInt() }
    override fun newArray(size: Int): Array<out Preferences?> = arrayOfNulls(size)
}
