/*
 * Holds one saved item of a favorite order with its options; Parcelize generates the Parcelable
 * code.
 */
package com.selnonex.dairyqueen.common.domain.favorites

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteItem(
    val productId: String?,
    val name: String?,
    val recipient: String?,
    val quantity: Int,
    val specialInstructions: String,
    val options: List<FavoriteItemOption>?
) : Parcelable
