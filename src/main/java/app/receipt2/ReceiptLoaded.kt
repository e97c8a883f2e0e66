/*
 * Holds the loaded receipt state, which ReceiptViewModel produces once both an order and a
 * restaurant are known.
 */
package app.receipt2

import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant

data class ReceiptLoaded(
    val order: Order,
    val restaurant: Restaurant,
    val showReOrder: Boolean
) : ComposerConstants() {

    /**
     * Labels the state "Loaded" rather than using the class name.
     */
    override fun toString(): String {
        return "Loaded(order=${order}, restaurant=${restaurant}, showReOrder=${showReOrder})"
    }
}
