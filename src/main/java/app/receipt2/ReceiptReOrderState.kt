/*
 * CodeCardContent variant holding a restaurant that may be null, labelled ReceiptReOrder.
 */
package app.receipt2

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant

data class ReceiptReOrderState(val _restaurant: Restaurant?) : CodeCardContent() {
    override fun toString(): String {
        return "ReceiptReOrder(_restaurant=${_restaurant})"
    }
}
