/*
 * Holds the summary fields of a favorite order without its item list, as a Parcelable.
 */
package com.selnonex.dairyqueen.common.domain.favorites

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteOrderMetadata(
    val available: Boolean,
    val id: String?,
    val isDefault: Boolean,
    val name: String?,
    val restaurantId: String?,
    val storeName: String?,
) : Parcelable
