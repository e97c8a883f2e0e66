/*
 * Holds one option of a FavoriteItem; Parcelize generates its Parcelable implementation.
 */
package com.selnonex.dairyqueen.common.domain.favorites

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteItemOption(
    val optionId: String?,
    val name: String?,
    val quantity: Int
): Parcelable
