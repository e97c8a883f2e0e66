/*
 * Carries a favorite order's name, its item rows and three labels, together with three callbacks,
 * as one Parcelable value.
 */
package com.selnonex.dairyqueen.features.favoriteorders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteOrdersViewContentState(
    val orderName: String,
    val orderItems: List<FavoriteItemContentState>,
    val addToOrderText: String,
    val closeText: String,
    val deleteText: String,
    val onAddToOrder: () -> Unit,
    val onClose: () -> Unit,
    val onDelete: () -> Unit
) : Parcelable
