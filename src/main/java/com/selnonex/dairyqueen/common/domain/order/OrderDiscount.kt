/*
 * A single named discount line on an order, holding its description and amount, parcelled by
 * parcelize.
 */
package com.selnonex.dairyqueen.common.domain.order

import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDiscount(
    val description: String,
    val discount: CurrencyAmount
) : Parcelable
