/*
 * An ordered item with quantity, instructions, cost and options, plus a comma-joined option text
 * for display.
 */
package com.selnonex.dairyqueen.common.domain.order

import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderItem(
    val name: String,
    val quantity: Int,
    val specialInstructions: String?,
    val totalCost: CurrencyAmount,
    val options: ArrayList<OrderItemOption>
) : Parcelable {
    /**
     * Drops options named exactly "Add/Remove Ingredients" and joins the rest. For example, Large,
     * Add/Remove Ingredients, Extra Fudge gives "Large, Extra Fudge".
     */
    private fun parseOptions(options: ArrayList<OrderItemOption>): String = options
        .filter { it.name != "Add/Remove Ingredients" }
        .joinToString(separator = ", ") { it.name }

    /**
     * Built at construction and not parcelled, so it is rebuilt from options after unparcelling.
     * Later changes to the mutable options list do not update it.
     */
    @IgnoredOnParcel
    val displayOptions: String = parseOptions(options)
}
