/*
 * Holds a saved favorite order with its items and restaurant; FavoriteOrderMetadata carries the
 * same fields without items.
 */
package com.selnonex.dairyqueen.common.domain.favorites

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteOrder(
    val available: Boolean,
    val id: String?,
    val isDefault: Boolean,
    val items: List<FavoriteItem>?,
    val name: String?,
    val restaurantId: String?,
    val storeName: String?,
) : Parcelable
