/*
 * CodeCardContent variant holding a restaurant that may be null, labelled ReceiptNoReOrder.
 */
package app.receipt2

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant

data class ReceiptNoReOrderState(
    val _restaurant: Restaurant?
) : CodeCardContent() {
    override fun toString(): String {
        return "ReceiptNoReOrder(_restaurant=${_restaurant})"
    }
}
