/*
 * Types a weblink's description as a closed set of seven singleton subtypes plus OTHER, which
 * carries any other type as a string; @Parcelize generates the parcel code for each.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

public sealed class RestaurantWeblinkDescription : Parcelable {
    @Parcelize
    public object FACEBOOK : RestaurantWeblinkDescription()

    @Parcelize
    public object TWITTER : RestaurantWeblinkDescription()

    @Parcelize
    public object INSTAGRAM : RestaurantWeblinkDescription()

    @Parcelize
    public object UBEREATS : RestaurantWeblinkDescription()

    @Parcelize
    public object POSTMATES : RestaurantWeblinkDescription()

    @Parcelize
    public object DOORDASH : RestaurantWeblinkDescription()

    @Parcelize
    public object GRUBHUB : RestaurantWeblinkDescription()

    /**
     * Because it is a data class, two OTHER values with the same weblinkType compare equal.
     */
    @Parcelize
    public data class OTHER(public val weblinkType: String) : RestaurantWeblinkDescription()
}
