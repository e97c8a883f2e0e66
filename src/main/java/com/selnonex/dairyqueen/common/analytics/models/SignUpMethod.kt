/*
 * Lists the ways a user can sign up, each with a display label. writeToParcel stores only the
 * constant's name, and CREATOR is a SharedCreator built with 27.
 */
package com.selnonex.dairyqueen.common.analytics.models

import android.os.Parcel
import android.os.Parcelable

import creators.SharedCreator

enum class SignUpMethod(@JvmField val displayName: String) : Parcelable {
    Email("Email"),
    Facebook("Facebook"),
    Google("Google");

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<com.selnonex.dairyqueen.common.analytics.models.SignUpMethod> = SharedCreator(27)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }
}
