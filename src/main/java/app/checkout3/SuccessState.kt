package app.checkout3

import com.selnonex.dairyqueen.common.domain.order.Order

/** The order went through; the screen moves on to the confirmation. */
data class SuccessState(val order: Order) : CheckoutEffect()
