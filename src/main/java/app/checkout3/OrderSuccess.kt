/*
 * Wraps a placed Order; toString prints it under a Success label.
 */
package app.checkout3

import com.selnonex.dairyqueen.common.domain.order.Order

internal data class OrderSuccess(val order: Order) : TextFieldHolder() {

    override fun toString(): String = "Success(order=$order)"
}
