/*
 * Checkout effect carrying the Order and an AnimatedBoolean named analyticsPaymentMethod.
 */
package app.checkout3

import com.selnonex.dairyqueen.common.domain.order.Order
import app.compose.AnimatedBoolean

data class Success(
    val order: Order,
    val analyticsPaymentMethod: AnimatedBoolean
) : CheckoutEffect()
