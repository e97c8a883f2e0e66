/*
 * A named item option with its quantity, parcelled by parcelize.
 */
package com.selnonex.dairyqueen.common.domain.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderItemOption(
    val name: String,
    val quantity: Int
) : Parcelable
