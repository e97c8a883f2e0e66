/*
 * Parcelable pair of strings for one favorite item: its quantity name and customizations.
 */
package com.selnonex.dairyqueen.features.favoriteorders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteItemContentState(
    val quantityName: String,
    val customizations: String
) : Parcelable
