/*
 * Cart result variant pairing an order with its optional store open status.
 */
package app.dashboard

import com.selnonex.dairyqueen.common.domain.order.Order
import app.store2.StoreOpenStatus

data class Dispatch(
    val order: Order,
    val dispatchOrderInfo: StoreOpenStatus?,
) : CartResultSuccess()
