/*
 * Names which flow opened the map, setting its title and filter action; it is Parcelable and
 * Serializable so it can travel in bundles or arguments.
 */
package com.selnonex.dairyqueen.features.findalocation.map

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class FindLocationMapSearchType : Parcelable {
    @Serializable
    @Parcelize
    data object Default : FindLocationMapSearchType()

    @Serializable
    @Parcelize
    data object MyDq : FindLocationMapSearchType()

    @Serializable
    @Parcelize
    data object DealDetail : FindLocationMapSearchType()

    @Serializable
    @Parcelize
    data object RewardDetail : FindLocationMapSearchType()
}
