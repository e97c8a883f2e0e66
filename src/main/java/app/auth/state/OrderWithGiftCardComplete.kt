/*
 * Auth result pairing a completed order with an AnimatedBoolean payment value.
 */
package app.auth.state

import app.compose.AnimatedBoolean
import com.selnonex.dairyqueen.common.domain.order.Order

data class OrderWithGiftCardComplete(
        val order: Order,
        val paymentMethod: AnimatedBoolean
) : AuthResult()
